/*
 * Routed activity that receives a withdrawal detail through ARouter and forwards it to the
 * withdraw-progress fragment route under the same withdrawal_progress key. It inflates the
 * splash_fragment layout and supplies its content through getFragment. If getFragment runs before
 * the autowired class has filled withdrawDetail, it forwards null.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse
import com.mt.jxf.databinding.SplashFragmentBinding
import com.mt.jxf.ui.base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
@Route(path = "/mine/recharegewithdraw/withdraw/detail/withdrawProgress")
class WithdrawProgressActivity : Hilt_WithdrawProgressActivity<SplashFragmentBinding>(
    R.layout.splash_fragment
) {

    /**
     * Read from the intent extra with the same key; it stays null when that extra is absent.
     */
    @JvmField
    @Autowired(name = "withdrawal_progress")
    var withdrawDetail: WithdrawUnconfirmedDetailResponse? = null

    override fun getFragment(): BaseBindingFragment<*> {
        // The cast throws unless the fragment route resolves to a BaseBindingFragment.
        return getPostcard("/mine/recharegewithdraw/withdraw/detail/withdrawProgressFragment")
            .withParcelable("withdrawal_progress", withdrawDetail)
            .navigation() as BaseBindingFragment<*>
    }
}
