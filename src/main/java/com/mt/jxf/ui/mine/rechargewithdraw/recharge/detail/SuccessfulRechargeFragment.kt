/*
 * Shows the result screen after a successful deposit, using values that ARouter injects into the
 * annotated fields. initView fills the method and amount labels from the routed order's data when
 * it is present, and otherwise from the separately routed name and amount. initListeners makes the
 * back and confirm buttons close the host activity, and makes a third button navigate to the main
 * route.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail

import android.annotation.SuppressLint
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean
import com.mt.jxf.databinding.FragmentSuccessfulRechargeBinding
import com.mt.jxf.ui.base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

/**
 * 充值成功
 */
@Route(path = "/mine/recharegewithdraw/recharge/successfulFragment")
@AndroidEntryPoint
class SuccessfulRechargeFragment : Hilt_SuccessfulRechargeFragment<FragmentSuccessfulRechargeBinding>(R.layout.fragment_successful_recharge) {

    /**
     * Fallback amount text, shown when the order has neither a non-empty rmbAmount nor a
     * payAmount.
     */
    @Autowired(name = "amount")
    lateinit var amount: String

    /**
     * Fallback payment-method label, shown when the order's rechargeMethod is null or empty.
     */
    @Autowired(name = "name")
    lateinit var name: String

    @JvmField
    @Autowired(name = "point")
    var points: Int = 0

    @Autowired(name = "actualAmount")
    lateinit var actualAmount: String

    /**
     * Optional routed order: initView checks isInitialized before reading it, so a missing value
     * does not throw.
     */
    @Autowired(name = "detailOrder")
    lateinit var model: RechargeOrderBean

    @SuppressLint("SetTextI18n")
    override fun initView() {
        this.binding.apply {
            // Ties data-binding observers to the view's lifecycle rather than the fragment's, so
            // they stop when the view is destroyed.
            this.lifecycleOwner = viewLifecycleOwner
            StatusBarUtils.setTranslucentForImageView(requireActivity(), 0, this.statusBar)
            ThemeManager.updateStatusBar(requireActivity())
            this.title.titleText.text = getString(R.string.deposit_done)
            (if (this@SuccessfulRechargeFragment::model.isInitialized) model.data else null)?.let {
                this@apply.tvType.text = it.rechargeMethod?.takeIf { str -> str.isNotEmpty() } ?: name
                // Uses the first usable source: rmbAmount if it is non-empty, else payAmount
                // through toString(), else the routed amount. For example, an empty rmbAmount with
                // a set payAmount shows the payAmount value.
                this@apply.tvAmount.text = when {
                    !it.rmbAmount.isNullOrEmpty() -> it.rmbAmount
                    it.payAmount != null -> it.payAmount?.toString()
                    else -> amount
                }
            } ?: run {
                // Reached when no order was routed or its data is null. Both name and amount are
                // lateinit, so reading them throws if the route did not supply them.
                this@apply.tvType.text = name
                this.tvAmount.text = amount
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        this.binding.apply {
            // The back arrow and the confirm button both close the whole host activity, not just
            // this fragment.
            this.title.backButton.debounceClick { this@SuccessfulRechargeFragment.requireActivity().finish() }
            this.successfulWithdrawalIGotItBtn.debounceClick { this@SuccessfulRechargeFragment.requireActivity().finish() }
            this.btnComeBackUserCenter.debounceClick {
                // CLEAR_TOP combined with SINGLE_TOP reuses an existing instance of the target and
                // drops the activities above it, instead of stacking a new one.
                ARouter.getInstance().build("/main/main")
                    .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(this@SuccessfulRechargeFragment.requireActivity())
            }
        }
    }

}
