/*
 * Shows the screen that follows a completed withdrawal, as a routed fragment whose arguments
 * arrive by ARouter field injection. The injected bank card and the fragment itself go to the
 * data-binding layout, which draws the result from them. The back and confirm buttons both end the
 * whole host activity, so the user never returns to an earlier step of the flow.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail

import android.annotation.SuppressLint
import android.text.Html
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.databinding.FragmentSuccessfulWithdrawalBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/recharegewithdraw/withdraw/detail/withdrawalSuccessfulFragment")
class WithdrawSuccessfulFragment :
    Hilt_WithdrawSuccessfulFragment<FragmentSuccessfulWithdrawalBinding>(R.layout.fragment_successful_withdrawal) {

    @Autowired
    @JvmField
    var resultDesc: String? = null

    @Autowired
    @JvmField
    var selectModel: BankCardModel? = null

    @Autowired
    @JvmField
    var networkFee: String? = null

    @Autowired
    @JvmField
    var withdrawAmount: String = ""

    @Autowired
    @JvmField
    var usdtActualAmountText: String = ""

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.run {
            StatusBarUtils.setTranslucentForImageView(
                requireActivity(),
                0,
                statusBar
            )
            ThemeManager.updateStatusBar(requireActivity())

            // Giving the binding the view lifecycle lets observable values in the layout refresh
            // only while this view exists.
            lifecycleOwner = viewLifecycleOwner
            bankModel = selectModel
            fragment = this@WithdrawSuccessfulFragment
            title.titleText.text = getString(R.string.withdraw)
            renderView()
        }
    }

    private fun renderView() {
        binding.run {
            // Mode 0 with no image getter or tag handler turns the string's markup into styled
            // text, and images in it are not loaded.
            tvTimerReminder.text =
                Html.fromHtml(
                    getString(R.string.arrival_time_reminder),
                    0,
                    null,
                    null
                )
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.run {
            title.backButton.debounceClick {
                requireActivity().finish()
            }
            btnConfirm.debounceClick {
                requireActivity().finish()
            }
            btnContactCS.debounceClick {
                navigateToPath("/customerService/customerServiceCenter")
            }
        }
    }

}
