/*
 * Hosts the recharge progress screen. Routed arguments fill the nullable fields, and getFragment
 * uses them to choose which detail fragment the activity shows. An order with data goes to the app
 * detail fragment with every argument plus a typeOrder flag; anything else goes to the
 * external-page detail fragment with only amounts, name, points and the order.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean
import com.mt.jxf.databinding.SplashFragmentBinding
import com.mt.jxf.ui.base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@Route(path = "/mine/recharegewithdraw/recharge/progress")
@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class RechargeProgressActivity :
    Hilt_RechargeProgressActivity<SplashFragmentBinding>(R.layout.splash_fragment) {
    @JvmField
    @Autowired(name = "detailOrder")
    var model: RechargeOrderBean? = null

    /**
     * Stays 0 when no type argument is routed in.
     */
    @JvmField
    @Autowired(name = "type")
    var rechargeType: Int = 0

    @Autowired(name = "subType")
    @JvmField
    var subType: String? = null

    @Autowired(name = "name")
    @JvmField
    var chargeTypeName: String? = null

    @Autowired(name = "amount")
    @JvmField
    var amount: String? = null

    @Autowired(name = "actualAmount")
    @JvmField
    var actualAmount: String? = null

    @Autowired(name = "point")
    @JvmField
    var points = 0

    @Autowired(name = "origin")
    @JvmField
    var isOriginWake = false

    @Autowired(name = "maintain")
    @JvmField
    var isNeedBank = false

    override fun getFragment(): BaseBindingFragment<*>? {
        // A null model or null data makes both comparisons false. For example, type "json" gives
        // true, and typeOrder is then sent as 1 instead of 0.
        val isH5 = model?.type == "json" || model?.data?.orderType == "data"
        // The app branch runs only when both model and its data are non-null; a missing order or
        // missing data falls through to the external-page fragment.
        return if (model?.data != null) {
            getPostcard("/mine/recharegewithdraw/recharge/progress/app/detailFragment")
                .withParcelable("detailOrder", model)
                .withInt("type", rechargeType)
                .withInt("typeOrder", if (isH5) 1 else 0)
                .withString("amount", amount)
                .withString("actualAmount", actualAmount)
                .withInt("point", points)
                .withBoolean("origin", isOriginWake)
                .withBoolean("maintain", isNeedBank)
                .withString("subType", subType)
                .withString("name", chargeTypeName)
                .navigation() as BaseBindingFragment<*>
        } else {
            // Here type, subType, origin and maintain are not forwarded, so the receiving fragment
            // keeps its own default for isOriginWake.
            getPostcard("/mine/recharegewithdraw/recharge/progress/h5/detailFragment")
                .withString("amount", amount)
                .withString("actualAmount", actualAmount)
                .withString("name", chargeTypeName)
                .withInt("point", points)
                .withParcelable("detailOrder", model)
                .navigation() as BaseBindingFragment<*>
        }
    }

}
