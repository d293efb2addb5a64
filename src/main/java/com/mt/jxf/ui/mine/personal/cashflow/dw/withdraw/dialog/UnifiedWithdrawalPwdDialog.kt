/*
 * Shows a bottom-sheet dialog where the user confirms a withdrawal with a withdrawal password and,
 * optionally, an SMS code. createInstance puts the WithdrawalInfo and the SMS flag into arguments
 * and stores the result callback in a companion field. onViewReady reads the arguments, fills in
 * the account details and wires the listeners. Without SMS, confirm passes the password straight
 * to the callback. With SMS, the presenter checks the code and may call showVerify for a captcha
 * or digital code first. The flow ends in onVerifyDone, which invokes the callback and dismisses.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.databinding.UnifiedWithdrawalPwdDialogBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog.UnifiedWithdrawalPwdContract.UnifiedWithdrawalPwdPresent
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog.UnifiedWithdrawalPwdContract.UnifiedWithdrawalPwdView
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager.WithdrawalInfo
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.netease.nis.captcha.CaptchaListener

/**
 * 提现密码弹窗
 */
class UnifiedWithdrawalPwdDialog : BaseDialogFragment<UnifiedWithdrawalPwdPresent, UnifiedWithdrawalPwdDialogBinding>(),
    UnifiedWithdrawalPwdView {

    /**
     * Stays null when the "info" argument is missing; populateViews then leaves the layout
     * untouched.
     */
    private var withdrawalInfo: WithdrawalInfo? = null
    private var requiresSms = false
    /**
     * Copies the companion callback when this instance is constructed, so onDestroy can tell
     * whether a newer createInstance has since replaced it.
     */
    private val boundCallback = onConfirmCallback

    override fun isBottomSheet(): Boolean = true

    override fun generatePresenter(): UnifiedWithdrawalPwdImpl = UnifiedWithdrawalPwdImpl()

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): UnifiedWithdrawalPwdDialogBinding {
        return UnifiedWithdrawalPwdDialogBinding.inflate(inflater, parent, false)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Outside touches and back presses cannot close the dialog, so it closes only through
        // cancel, forgot-password or a completed confirm.
        isCancelable = false                         // 禁用外部取消
        dialog?.setCanceledOnTouchOutside(false)     // 禁止点击外部关闭
        arguments?.let {
            withdrawalInfo = it.getSerializable("info") as? WithdrawalInfo
            requiresSms = it.getBoolean("requiresSmsVerification", false)
        }
        // requiresSms must be read before populateViews and setupClickListeners, because both
        // branch on it.
        populateViews()

        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared callback is cleared only when the activity is really finishing and the
        // callback is still the one this dialog captured. On rotation the recreated dialog
        // captures the same callback again. A newer dialog's callback is never cleared here.
        if (activity?.isChangingConfigurations != true && onConfirmCallback === boundCallback) {
            onConfirmCallback = null
        }
    }

    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            /**
             * An empty validate result, or a dialog no longer attached to an activity, shows an
             * error and stops. Otherwise the result is posted to the UI thread and submitted with
             * an empty code.
             */
            override fun onValidate(result: String?, validate: String?, msg: String?, captchaType: String?, errorValidate: String?) {
                super.onValidate(result, validate, msg, captchaType, errorValidate)
                if (TextUtils.isEmpty(validate) || activity == null) {
                    showErrorMsg(R.string.verification_failed)
                    return
                }

                activity?.runOnUiThread { presenter?.submitValidate(validate, "") }
            }
        }
    }

    private fun setupClickListeners() {
        val binding = binding ?: return
        // Cancel dismisses without invoking the callback.
        binding.dialogCancelTv.debounceClick {
            dismissAllowingStateLoss()
        }

        binding.tvForgotPwd.debounceClick {
            navigateTo("/mine/modifyWithdrawPwd")
            dismissAllowingStateLoss()
        }

        // The get-code button is wired only when SMS is required; otherwise it gets no click
        // handler here.
        if (requiresSms) {
            binding.tvGetSmsCode.debounceClick {
                presenter?.requestSmsCode()
            }
        }

        binding.btnConfirm.debounceClick {
            // In the SMS path, the callback is not called here. It runs later in onVerifyDone,
            // after the presenter accepts the code and the logged-in user's phone.
            if (requiresSms) {
                presenter?.checkVerificationCode(
                    binding.etPhoneSms.text.toString(),
                    LoginManager.userInfoFlow.value?.phone
                )
            } else {
                val etText = UiUtils.getTrimmedEditText(binding.etWithdrawalPwd)
                // An empty trimmed password is ignored, and the dialog stays open.
                if (etText.isNullOrEmpty()) return@debounceClick
                onConfirmCallback?.invoke(etText.toString(), null)
                dismissAllowingStateLoss()
            }
        }

        addInputWatchers()
    }

    private fun addInputWatchers() {
        val binding = binding ?: return
        // One watcher is shared by both fields. The button state is recomputed only after a text
        // change, not when the view is set up.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateConfirmButtonState()
        }
        binding.etWithdrawalPwd.addTextChangedListener(watcher)
        if (requiresSms) binding.etPhoneSms.addTextChangedListener(watcher)
    }

    /**
     * Example: with requiresSms false, the button enables as soon as the password is non-empty.
     * With requiresSms true, a password of "1234" and an empty SMS field leave it disabled.
     */
    fun updateConfirmButtonState() {
        val binding = binding ?: return
        val textValid = UiUtils.allEditTextsNotEmpty(binding.etWithdrawalPwd)
        val smsValid = !requiresSms || UiUtils.allEditTextsNotEmpty(binding.etPhoneSms)
        binding.btnConfirm.isEnabled = textValid && smsValid
    }

    private fun populateViews() {
        // An early return here also skips updateSmsVisibility, so the SMS section keeps its layout
        // visibility.
        val info = withdrawalInfo ?: return
        val binding = binding ?: return
        bindWithdrawalInfo(info)
        updateSmsVisibility(requiresSms)
        UiUtils.addUnderline(binding.tvForgotPwd)
    }

    @SuppressLint("SetTextI18n")
    private fun bindWithdrawalInfo(info: WithdrawalInfo) {
        val binding = binding ?: return
        val card = info.bankCardModel

        // Branches are tested in order, so a card flagged both isBankCard and isAlipay shows the
        // bank-card labels. A card matching none of the flags keeps the layout's default titles
        // and rows.
        when {
            card.isBankCard -> {
                binding.tvAccountNameTitle.text = "账户姓名"
                binding.tvAccountName.text = UiUtils.maskAllButFirstChar(card.familyName)
                binding.tvAccountTypeTitle.text = "银行卡号"
                binding.tvAccountNumber.text = card.bankCardNumber
                binding.tvWalletProtocolTitle.visibility = View.GONE
                binding.tvWalletProtocol.visibility = View.GONE
                binding.tvExpectAmountContainer.visibility = View.GONE
            }

            card.isAlipay -> {
                binding.tvAccountNameTitle.text = "账户姓名"
                binding.tvAccountName.text = UiUtils.maskAllButFirstChar(card.familyName)
                binding.tvAccountTypeTitle.text = "支付宝账号"
                binding.tvAccountNumber.text = card.bankCardNumber
                binding.tvWalletProtocolTitle.visibility = View.GONE
                binding.tvWalletProtocol.visibility = View.GONE
                binding.tvExpectAmountContainer.visibility = View.GONE
            }

            card.isDigitalWallet -> {
                binding.tvAccountNameTitle.text = "钱包名称"
                binding.tvAccountName.text = card.bankName
                binding.tvAccountTypeTitle.text = "钱包地址"
                binding.tvAccountNumber.text = card.bankCardNumber
                // Only USDT and UBIT wallets show a protocol row, and a null protocol shows as
                // empty text.
                if (card.isUSDT || card.isUBIT) {
                    binding.tvWalletProtocolTitle.visibility = View.VISIBLE
                    binding.tvWalletProtocol.visibility = View.VISIBLE
                    binding.tvWalletProtocol.text = card.protocol ?: ""
                } else {
                    binding.tvWalletProtocolTitle.visibility = View.GONE
                    binding.tvWalletProtocol.visibility = View.GONE
                }
                binding.tvExpectAmountContainer.visibility = if (shouldShowExpectedAmount(card)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The expected amount is written only when its container is visible, so hidden
                // containers keep their old text.
                if (binding.tvExpectAmountContainer.visibility == View.VISIBLE) {
                    binding.tvExpectAmount.text = info.expectedAmountCurrency
                }
            }
        }

        // The amount gets a "元" suffix; for example, an amount of 100 shows "100元".
        binding.tvWithdrawalAmount.text = "%s元".format(info.amount)
    }

    /**
     * Example: a UPAY wallet shows the expected amount but no protocol row, because the protocol
     * check covers only USDT and UBIT.
     */
    fun shouldShowExpectedAmount(bankCardModel: BankCardModel): Boolean {
        return bankCardModel.isUSDT || bankCardModel.isUPAY || bankCardModel.isUBIT
    }

    fun updateSmsVisibility(requiresSms: Boolean) {
        val binding = binding ?: return
        binding.tvEnterSmsCodeTitle.visibility = if (requiresSms) View.VISIBLE else View.GONE
        binding.llSmsContainer.visibility = if (requiresSms) View.VISIBLE else View.GONE
        // The phone number comes from the current login state, not from the arguments.
        if (requiresSms) {
            showPhoneNumber(LoginManager.userInfoFlow.value?.phone)
        }
    }

    override fun showPhoneNumber(phoneNumber: String?) {
        // A null phone leaves the title text from the layout unchanged. Otherwise the title shows
        // the number masked by UiUtils.maskPhoneNumber.
        if (phoneNumber == null) return
        binding?.tvEnterSmsCodeTitle?.let {
            it.text = "输入发送到%s的 6 位验证码".format(UiUtils.maskPhoneNumber(phoneNumber))
        }
    }

    override fun onSmsCodeSent() {
        showMessage(getString(R.string.sms_verification_code_sent_your_phone_please_check))
        // Starts a 60-second countdown on the get-code button, with this dialog as its owner.
        TimingUtil.startReacquireCountdown(60, binding?.tvGetSmsCode, this)
    }

    override fun onVerifyDone() {
        // Passes the trimmed password, plus the trimmed SMS code only when SMS is required and
        // null otherwise.
        onConfirmCallback?.invoke(
            UiUtils.getTrimmedEditText(binding?.etWithdrawalPwd),
            if (requiresSms) UiUtils.getTrimmedEditText(binding?.etPhoneSms) else null
        )
        dismissAllowingStateLoss()
    }

    override fun showVerify(validateSwitch: String?) {
        // A switch value of "2" opens the captcha, whose result goes through
        // createCaptchaListener. Any other value, including null, becomes the "type" of a
        // digital-code dialog. That dialog's entered code is submitted with an empty validate
        // string.
        if ("2" == validateSwitch) {
            showCaptcha()
        } else {
            val codeDialog = buildRoute("/app/digitalCodeDialogFragment")
                .withString("type", validateSwitch)
                .navigation() as DigitalVerifyCodeDialog
            codeDialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
                override fun onCodeEntered(code: String?) {
                    presenter?.submitValidate("", code)
                }
            })
            addDialogFragment(codeDialog, "code")
        }
    }

    companion object {
        /**
         * Shared by all instances, so each createInstance call replaces the callback of any dialog
         * still showing.
         */
        private var onConfirmCallback: ((String, String?) -> Unit)? = null

        @JvmStatic
        fun createInstance(
            withdrawalInfo: WithdrawalInfo,
            requiresSmsVerification: Boolean,
            block: (withdrawalPwd: String, smsCode: String?) -> Unit
        ): UnifiedWithdrawalPwdDialog {
            val bundle = Bundle().apply {
                putSerializable("info", withdrawalInfo)
                putBoolean("requiresSmsVerification", requiresSmsVerification)
            }
            // The callback is stored outside the Bundle because a lambda cannot be put into
            // arguments.
            onConfirmCallback = block
            return UnifiedWithdrawalPwdDialog().apply { arguments = bundle }
        }
    }
}
