/*
 * A bottom-sheet dialog that collects a withdrawal password and, when the route asks for it, an
 * SMS code, then passes them to a registered listener. Route extras fill the annotated fields, and
 * onInit hands them to the view model. onBind routes input from customKeyboard into the two
 * fields, and text watchers copy each edit into model state. Getting an SMS code first asks the
 * view model for the verification type, then opens either the captcha or the digital code dialog;
 * both paths end in model.getSmsVerificationCode with the logged-in phone. observeViewModel turns
 * view model events into toasts and the resend countdown.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.databinding.DialogVerifyWithdrawPwdBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Callers must build this exact route path, misspellings included, to open the dialog.
 */
@AndroidEntryPoint
@Route(path = "/mine/recharegewithdraw/withdraw/dialog/vertifyWithdrawPwdDialogDialogFragment")
class VerifyWithdrawPwdDialog :
    Hilt_VerifyWithdrawPwdDialog<DialogVerifyWithdrawPwdBinding>(R.layout.dialog_verify_withdraw_pwd) {
    /**
     * Set through setOnItemSelectListener; while it is null, confirming still dismisses but
     * delivers nothing.
     */
    private var listener: OnItemSelectListener? = null

    /**
     * Filled from the selectModel extra; when null, the bank logo is left unset and null is still
     * passed to setViewModel.
     */
    @JvmField
    @Autowired(name = "selectModel")
    var selectModel: BankCardModel? = null

    /**
     * The extra key differs from the field name. The confirm button reads
     * model.isNeedSmsVerification, not this field, so the two must agree through setViewModel.
     */
    @JvmField
    @Autowired(name = "requiresSmsVerification")
    var isNeedSmsVerification: Boolean = false

    /**
     * Stays empty when the extra is absent and is forwarded unchanged as the amount.
     */
    @JvmField
    @Autowired(name = "withdrawAmount")
    var withdrawAmount: String = ""

    /**
     * Forwarded as actualAmount; defaults to empty like withdrawAmount.
     */
    @JvmField
    @Autowired(name = "usdtActualAmountText")
    var usdtActualAmountText: String = ""

    /**
     * Both flags are false, so setupWindow blocks closing by the back key and by outside taps,
     * leaving only the buttons to close the dialog.
     */
    override var cancelableOnBack: Boolean = false
    override var cancelableOutside: Boolean = false

    /**
     * Used only by the centered layout in setupWindow: 1.0 of a 1080 px screen gives a 1080 px
     * wide window.
     */
    override val dialogWidthPercent: Float = 1.0f

    /**
     * Scoped to this fragment, so the state typed into the fields lasts only as long as the
     * dialog.
     */
    internal val model: VerifyWithdrawPwdDialogViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        // Collection runs inside launchWhenResumed, so events are handled only through that
        // helper's lifecycle window.
        launchWhenResumed {
            launch {
                model.uiEvent.collect { event ->
                    when (event) {
                        is UiEvent.ShowToast -> activity?.let { activity ->
                            ToastUtils.showCustomToast(
                                context = activity,
                                message = event.message
                            )
                        }

                        is UiEvent.VerifyCodeDownTime -> {
                            // Starts a 60 second resend countdown on the get-code button once the
                            // view model reports that a code was sent.
                            TimingUtil.startReacquireCountdown(
                                60, binding.tvGetSmsCode, this@VerifyWithdrawPwdDialog
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Returning true makes setupWindow take the full-screen, bottom-gravity branch.
     */
    override fun isBottomSheetStyle(): Boolean = true

    override fun onBind() {
        super.onBind()
        binding.apply {
            dialogCancelTv.debounceClick {
                dismissSafe()
            }
            tvForgotPwd.debounceClick {
                ARouter.getInstance().build("/mine/modifyWithdrawPwd").navigation()
                dismissSafe()
            }
            // The system keyboard is turned off for both fields, so input comes only from
            // customKeyboard, which the focus listeners retarget.
            etWithdrawalPwd.showSoftInputOnFocus = false
            etPhoneSms.showSoftInputOnFocus = false
            etWithdrawalPwd.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) customKeyboard.setEditText(binding.etWithdrawalPwd)
            }
            etWithdrawalPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Copies the whole untrimmed text on every edit, while the confirm button
                    // trims what it reads from the view.
                    model.withdrawPwd.value = s.toString()
                }

            })
            etPhoneSms.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    model.smsCode.value = s.toString()
                }

            })
            etPhoneSms.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) customKeyboard.setEditText(binding.etPhoneSms)
            }
            //首先获取焦点
            etWithdrawalPwd.requestFocus()
            // Also set directly, not only through the focus listener, so the keyboard targets the
            // password field as soon as the dialog opens.
            customKeyboard.setEditText(binding.etWithdrawalPwd)
            tvGetSmsCode.debounceClick {
                //获取60s验证码   先获取验证方式
                model.fetchVerifyType({
                    renderCaptchaView()
                }, {
                    renderNumberCaptchaView(it)
                })

            }
            btnConfirm.debounceClick {
                // Reads the views directly and trims them, rather than using the mirrored model
                // values.
                val pwd = binding.etWithdrawalPwd.text.toString().trim()
                val smsCode = binding.etPhoneSms.text.toString().trim()
                if (model.isNeedSmsVerification) {
                    // With no phone in the current user info, the click ends quietly with no
                    // toast.
                    val phone = LoginManager.userInfoFlow.value?.phone ?: return@debounceClick
                    // The listener and dismissal run only inside the action callback, so this
                    // dialog stays open unless the view model invokes it.
                    model.checkVerificationCode(
                        smsCode = smsCode,
                        phone = phone,
                        action = {
                            listener?.onItemSelected(pwd, smsCode)
                            dismissSafe()
                        }
                    )
                } else {
                    // smsCode takes its null default when no SMS step is required.
                    listener?.onItemSelected(pwd)
                    dismissSafe()
                }
            }
        }
    }

    override fun onInit() {
        super.onInit()
        binding.apply {
            viewModel = model
            lifecycleOwner = viewLifecycleOwner
        }
        // Hands over the route extras: selection, SMS flag, amount and actual amount.
        model.setViewModel(
            selectModel,
            isNeedSmsVerification,
            amount = withdrawAmount,
            actualAmount = usdtActualAmountText
        )
        selectModel?.let {
            binding.bankCardLogo.setImageURI(it.bankIcon)
        }
        if (isNeedSmsVerification) {
            LoginManager.userInfoFlow.value?.let {
                // The masked phone goes into "Enter the 6-digit code sent to %s"; with no user
                // info the title is left as it was.
                binding.tvEnterSmsCodeTitle.text =
                    String.format("输入发送到%s的 6 位验证码", UiUtils.maskPhoneNumber(it.phone))
            }
        }
    }

    /**
     * 渲染 数字验证码的验证视图
     */
    fun renderNumberCaptchaView(validateSwitch: String?) {
        (getPostcard("/app/digitalCodeDialogFragment")
            .withString("type", validateSwitch)
            .navigation() as DigitalVerifyCodeDialog).apply {
                // Runs when the user submits the digital code dialog.
                setCallBack(object : DigitalVerifyCodeDialog.CallBack {
                    override fun onCodeEntered(code: String?) {
                        // An empty or null code is ignored, and no request is sent.
                        if (code.isNullOrEmpty()) return
                        val mobile = LoginManager.userInfoFlow.value?.phone
                        if (mobile.isNullOrBlank()) {
                            this@VerifyWithdrawPwdDialog.activity?.let { activity ->
                                ToastUtils.showCustomToast(
                                    "手机号为空，无法发送验证码",
                                    context = activity
                                )
                            }
                            return
                        }
                        // The digital path sends an empty validate token with the entered code;
                        // the captcha path below does the opposite.
                        this@VerifyWithdrawPwdDialog.model.getSmsVerificationCode(mobile, "", code)

                    }
                })
            }
            .also {
                addDialogFragmentToContent(it, "code")
            }
    }

    override fun generateCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            /**
             * Sends the SMS request once the captcha returns a validate token.
             */
            override fun onValidate(
                result: String?,
                validate: String?,
                msg: String?,
                captchaType: String?,
                errorValidate: String?,
            ) {
                // The adapter's handling runs first, before the token checks.
                super.onValidate(result, validate, msg, captchaType, errorValidate)
                // A missing validate token means the captcha did not pass, so nothing is
                // requested.
                if (validate.isNullOrEmpty()) return
                val mobile = LoginManager.userInfoFlow.value?.phone
                if (mobile.isNullOrBlank()) {
                    activity?.let { activity ->
                        ToastUtils.showCustomToast(
                            "手机号为空，无法发送验证码",
                            context = activity
                        )
                    }
                    return
                }

                // Sends the validate token with an empty digital code, the reverse of
                // renderNumberCaptchaView.
                model.getSmsVerificationCode(mobile, validate, "")
            }
        }
    }

    /**
     * 选择回调接口
     */
    interface OnItemSelectListener {
        /**
         * smsCode is non-null only on the SMS-verified path of the confirm button.
         */
        fun onItemSelected(pws: String, smsCode: String? = null)
    }

    /**
     * 设置选择回调
     */
    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this@VerifyWithdrawPwdDialog.listener = listener
    }

    override fun setupWindow() {
        super.setupWindow()
        // Applies the back and outside flags to the underlying Dialog, which setting the fields
        // alone does not do.
        dialog?.setCanceledOnTouchOutside(cancelableOutside)
        dialog?.setCancelable(cancelableOnBack)

        val window = dialog?.window ?: return
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        if (isBottomSheetStyle()) {
            // Full-screen size with bottom gravity lets the layout place the sheet at the bottom
            // of the screen.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setGravity(Gravity.BOTTOM)

            // ✅ 设置底部动画
            window.setWindowAnimations(R.style.BottomSheetDialogAnim)
        } else {
            // Width is the screen width times dialogWidthPercent, truncated to whole pixels;
            // height wraps the content.
            window.setLayout(
                (resources.displayMetrics.widthPixels * dialogWidthPercent).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
        }
    }
}
