/*
 * Shows the withdrawal-complete screen from four routed arguments. initViewsAndEvents picks the
 * arrival reminder text, fills in the account and amount, and shows the fee and expected-amount
 * rows only for digital wallets. The undone flag sets both the button label and the confirm
 * action. When it is set, the presenter confirms the order and calls closePage; otherwise the
 * button just finishes. The arguments must be injected before initViewsAndEvents reads them.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.success

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.databinding.SuccessfulWithdrawalFragmentBinding
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager.WithdrawalInfo
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager.WithdrawalSubType
import com.mt.jxf.ui.utils.UiUtils
import kotlin.jvm.JvmField

/**
 * 提现完成
 */
@Route(path = "/withdrawal/withdrawal/successfulWithdrawalFragment")
class SuccessfulWithdrawalFragment :
    BaseTitleFragment<SuccessfulWithdrawalContract.SuccessfulWithdrawalPresenter, SuccessfulWithdrawalFragmentBinding>(),
    SuccessfulWithdrawalContract.SuccessfulWithdrawalView {

  /**
   * When undone is set, it hides the arrival reminder, turns the button into a confirm request and
   * always shows the contact button.
   */
  @Autowired(name = "isUndone")
  @JvmField
  var undone = false

  @Autowired(name = "withdrawalInfo")
  @JvmField
  var withdrawalInfo: WithdrawalInfo? = null

  @Autowired(name = "resultDesc")
  @JvmField
  var resultDesc: String? = null

  @Autowired(name = "merchantOrderId")
  @JvmField
  var merchantOrderId: String? = null


    override fun generatePresenter(): SuccessfulWithdrawalPresenterImpl {
        return SuccessfulWithdrawalPresenterImpl()
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.let { self ->
            self.timerReminderText.visibility = if (!undone) View.VISIBLE else View.GONE
            // This is true only for BANK_CARD_C2C; a null withdrawalInfo also gives false.
            val type = withdrawalInfo?.withdrawalType == WithdrawalSubType.BANK_CARD_C2C
            // With no withdrawalInfo, none of the text or visibility below is set and the layout's
            // defaults remain, but the click handlers are still attached.
            withdrawalInfo?.let { info ->
                self.timerReminderText.text = if (type) {
                    //C2C
                    Html.fromHtml(
                        getString(R.string.arrival_time_reminder_c2c),
                        Html.FROM_HTML_MODE_LEGACY,
                        null,
                        null
                    )
                } else {
                    // The server's result text is used only for a non-wallet card with a non-empty
                    // resultDesc. A null bankCardModel makes the comparison null rather than
                    // false, so the generic reminder shows.
                    if (info.bankCardModel?.isDigitalWallet == false && !TextUtils.isEmpty(resultDesc)) {
                        //银行卡
                        resultDesc
                    } else {
                        Html.fromHtml(
                            getString(R.string.arrival_time_reminder),
                            Html.FROM_HTML_MODE_LEGACY,
                            null,
                            null
                        )
                    }
                }
                // The account name and amount come straight from withdrawalInfo with no
                // formatting.
                self.withdrawalAccountText.text = withdrawalInfo?.bankCardModel?.bankName
                self.withdrawalAmountText.text = withdrawalInfo?.amount
                // Digital wallets show an expected-amount row. USDT or UBIT wallets also show the
                // network fee and use the expected amount in currency; other wallets use the plain
                // expected amount.
                if (info.bankCardModel.isDigitalWallet) {
                    if (info.bankCardModel.isUSDT || info.bankCardModel.isUBIT) {
                        //USDT/UBIT：Fee(USDT): 预期到账金额(USDT)
                        self.networkFeeUsdtTitleText.visibility = View.VISIBLE
                        self.networkFeeUsdtText.visibility = View.VISIBLE
                        self.networkFeeUsdtText.text = info.handlingFee
                        self.expectUsdtTitleText.visibility = View.VISIBLE
                        self.expectUsdtText.visibility = View.VISIBLE
                        self.expectUsdtText.text = info.expectedAmountCurrency
                    } else {
                        //预期到账金额
                        self.expectUsdtTitleText.visibility = View.VISIBLE
                        self.expectUsdtText.visibility = View.VISIBLE
                        self.expectUsdtText.text = info.expectedAmount
                    }
                }else{
                    //银行卡不显示
                    self.networkFeeUsdtTitleText.visibility = View.GONE
                    self.networkFeeUsdtText.visibility = View.GONE
                    self.expectUsdtTitleText.visibility = View.GONE
                    self.expectUsdtText.visibility = View.GONE
                }
                self.confirmButton.text =
                    if (undone) UiUtils.getStringById(R.string.ensure_withdrawal) else UiUtils.getStringById(
                        R.string.i_got_it
                    )

                // The button shows when undone is set or the payout goes to a bank card, and is
                // hidden otherwise.
                self.contactCsButton.visibility =
                    if (undone || info.bankCardModel.isBankCard) View.VISIBLE else View.GONE
            }

            // Both clicks are debounced; when undone is set, the page closes once the presenter's
            // request emits and calls closePage.
            self.confirmButton.debounceClick {
                if (undone) {
                    mPresenter?.confirmWithdrawalDone(merchantOrderId)
                } else {
                    finish()
                }
            }
            self.contactCsButton.debounceClick {
                navigateToPath("/customerService/customerServiceCenter")
            }
        }
    }

    override fun getTitleText(): Int {
        return R.string.withdraw
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SuccessfulWithdrawalFragmentBinding? {
        return SuccessfulWithdrawalFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * The presenter calls this after the confirmation request emits a result.
     */
    override fun closePage() {
        finish()
    }
}
