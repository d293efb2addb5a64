/*
 * Shows the summary of a recharge paid through an external page. Routed arguments are injected
 * into the fields, and initView fills the title and labels and opens the order's url. The back and
 * retry buttons close the host activity, while confirm pushes a success fragment carrying the same
 * arguments.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.DateUtils
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean
import com.mt.jxf.databinding.FragmentRechargeH5DetailBinding
import com.mt.jxf.ui.base.BaseBindingFragment
import com.mt.jxf.ui.utils.WebNavigator
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
@Route(path = "/mine/recharegewithdraw/recharge/progress/h5/detailFragment")
@StabilityInferred(parameters = 0)
class RechargeH5DetailFragment :
    Hilt_RechargeH5DetailFragment<FragmentRechargeH5DetailBinding>(R.layout.fragment_recharge_h5_detail) {
    /**
     * Unlike the strings below, this property is always checked with isInitialized before it is
     * read, because the order may not be supplied.
     */
    @Autowired(name = "detailOrder")
    lateinit var model: RechargeOrderBean

    /**
     * Like actualAmount and name, this must be set before initView runs, since reading an unset
     * lateinit property throws.
     */
    @Autowired(name = "amount")
    lateinit var amount: String

    @Autowired(name = "actualAmount")
    lateinit var actualAmount: String

    @Autowired(name = "name")
    lateinit var name: String

    @Autowired(name = "point")
    @JvmField
    var points = 0

    @Autowired(name = "origin")
    @JvmField
    var isOriginWake = false

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.lifecycleOwner = viewLifecycleOwner
        StatusBarUtils.setTranslucentForImageView(requireActivity(), 0, binding.statusBar)
        ThemeManager.updateStatusBar(requireActivity())
        // Appends the pay string only when it is missing: a name that already contains it is shown
        // unchanged, and any other name gets the suffix added.
        binding.title.titleText.text = if (name.contains(getString(R.string.pay))) {
            name
        } else {
            name + getString(R.string.pay)
        }

        // requireActivity throws once the fragment is detached, so the external page opens only
        // while an activity and an order are present.
        if (activity != null && this::model.isInitialized) {
            WebNavigator.openUrl(requireActivity(), model.openType, model.url, name)
        }
        binding.tvType.text = name

        // Amounts are shown as received, with the currency string appended; an amount of "100"
        // becomes "100" followed by R.string.yuan.
        binding.tvAmount.text = amount + getString(R.string.yuan)
        binding.tvActualAmount.text = actualAmount + getString(R.string.yuan)

        binding.tvPoint.text = points.toString() + getString(R.string.coin)

        // The time label comes from DateUtils.getDateTime() while the view is built, not from any
        // field of model.
        binding.tvTime.text = DateUtils.getDateTime()
    }


    override fun initListeners() {
        super.initListeners()
        // Back and retry behave the same way: each finishes the whole host activity, not just this
        // fragment.
        binding.title.backButton.debounceClick {
            requireActivity().finish()
        }
        binding.btnAgain.debounceClick {
            requireActivity().finish()
        }
        binding.btnConfirm.debounceClick {
            // Passes model, or null when it was never set, with the same amounts, name and points;
            // isOriginWake is not forwarded. The fragment is added under the tag
            // "SuccessfulDeposit".
            addFragmentToContent(
                getPostcard("/mine/recharegewithdraw/recharge/successfulFragment")
                    .withParcelable(
                        "detailOrder",
                        if (this::model.isInitialized) model else null
                    )
                    .withString("amount", amount)
                    .withString("actualAmount", actualAmount)
                    .withString("name", name)
                    .withInt("point", points)
                    .navigation() as BaseBindingFragment<*>,
                "SuccessfulDeposit"
            )
        }
    }

}
