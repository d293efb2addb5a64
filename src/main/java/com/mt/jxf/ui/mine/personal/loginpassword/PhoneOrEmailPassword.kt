/*
 * Sends a one-time code to a phone number or email passed in by route, then checks the six-digit
 * code the user types and moves on to the next screen. The integer `type` decides everything: 0,
 * 3, 5 and 6 take the SMS path, while 1 and 4 take the email path. Before any code is sent, the
 * view model's fetchVerifyType picks one of two checks: a captcha, whose listener then sends the
 * code, or a digital code dialog, whose callback then sends it. View-model results come back as
 * UiEvent values collected while the screen is started: toasts, a resend countdown, a flag that a
 * code went out, and a navigation event resolved per type.
 */
package com.mt.jxf.ui.mine.personal.loginpassword

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.blankj.utilcode.util.SpanUtils
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.databinding.ActivityAuthenticationPhoneOrEmailBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/authenticationPhoneOrEmail")
class PhoneOrEmailPassword :
    Hilt_PhoneOrEmailPassword<ActivityAuthenticationPhoneOrEmailBinding>(R.layout.activity_authentication_phone_or_email) {
    /**
     * Shared by the send, submit and observer paths, so every request and its resulting UiEvent go
     * through the same instance.
     */
    private val phoneOrEmailPasswordViewModel by viewModels<PhoneOrEmailPasswordViewModel>()

    /**
     * Route parameter under key "type". It selects the send call, the validate call, the masking,
     * the back-dialog text and the destination after success.
     */
    @Autowired(name = "type")
    @JvmField
    var type = 0

    @Autowired(name = "toolbarTitle")
    @JvmField
    var toolbarTitle = ""

    /**
     * Raw phone number or email. It goes unmasked to every view-model call and is shown masked in
     * initView.
     */
    @Autowired(name = "phoneAndEmail")
    @JvmField
    var phoneAndEmail: String = ""

    /**
     * Becomes true only on UiEvent.OnSuccess and never resets. After that, leaving with back needs
     * confirmation.
     */
    private var isReceiveCode = false


    /**
     * Captcha path: the captcha's validate token goes in the third argument and an empty string in
     * the fourth. renderNumberCaptchaView does the reverse, with an empty token and the digital
     * code.
     */
    override fun generateCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(
                result: String?,
                validate: String?,
                msg: String?,
                captchaType: String?,
                errorValidate: String?
            ) {
                // Without a token no code is requested.
                if (validate.isNullOrEmpty()) return
                // May be null when no user is cached. Only types 0 and 1 pass it on.
                val loginname = GlobalCache.instance.userInfo?.loginname
                // Any type outside 0, 1, 3, 4, 5 and 6 requests nothing here.
                when (type) {
                    0 -> {
                        phoneOrEmailPasswordViewModel.getSmsVerificationCode2(
                            loginname,
                            phoneAndEmail,
                            validate,
                            ""
                        )
                    }

                    1 -> {
                        // 发送邮箱验证码
                        phoneOrEmailPasswordViewModel.getEmailVerificationCode2(
                            loginname,
                            phoneAndEmail,
                            validate,
                            ""
                        )
                    }

                    // These phone types use the call without loginname. The same grouping is used
                    // in renderNumberCaptchaView.
                    3, 5, 6 -> {
                        phoneOrEmailPasswordViewModel.getSmsVerificationCode(
                            phoneAndEmail,
                            validate,
                            ""
                        )
                    }

                    4 -> {
                        phoneOrEmailPasswordViewModel.getEmailVerificationCode(
                            phoneAndEmail,
                            validate,
                            ""
                        )
                    }
                }
            }
        }
    }
    override fun initListeners() {
        super.initListeners()
        // The submit button follows the input length: "12345" leaves it disabled, while "123456"
        // enables it.
        binding.llVerifyCode.getEtCenter().doAfterTextChanged {
            binding.btnSubmit.isEnabled = it.toString().isNotEmpty() && it.toString().length == 6
        }
        // Asks the view model which check to use. The first lambda shows the captcha, and the
        // second receives validateSwitch for the digital code dialog.
        binding.llVerifyCode.setRightClick {
            phoneOrEmailPasswordViewModel.fetchVerifyType({ renderCaptchaView() },{validateSwitch ->
                renderNumberCaptchaView(validateSwitch)
            })
        }

        binding.title.backButton.debounceClick {
            // Once a code has been sent, back shows a confirmation and finishes only on the right
            // button. Types 0, 3, 5 and 6 get the phone wording, and all others get the email
            // wording.
            if (isReceiveCode) {
                val gsCommonDialog = CommonAlertDialogFragment.newInstance(
                    title = getString(R.string.kind_tips),
                    message = if (type == 0 || type == 3 || type == 5 || type == 6) getString(
                        R.string.click_return_will_interrupt_verification_phone
                    ) else getString(R.string.click_return_will_interrupt_verification_email),
                    leftButton = getString(R.string.cancel),
                    rightButton = getString(R.string.sure),
                    onRightClick = {
                        finish()
                    }
                )
                gsCommonDialog.show(supportFragmentManager, "CommonAlertDialog")
            } else {
                finish()
            }

        }
        binding.tvNotReceive.debounceClick {
            val gsCommonDialog = CommonAlertDialogFragment.newInstance(
                title = getString(R.string.sms_not_received_message),
                message = getString(R.string.sms_not_received_message_tip),
                rightButton = getString(R.string.contact_customer_service),
                onRightClick = {
                    ARouter.getInstance().build("/customerService/customerServiceCenter")
                        .navigation()
                }
            )
            gsCommonDialog.show(
                supportFragmentManager,
                "CommonAlertDialog"
            )
        }
        // Types 0 and 1 return to the previous screen to pick another method. For other types,
        // initView leaves this text empty, and a tap only shows a toast.
        binding.switchAuthenticationMethod.debounceClick {
            if (type == 0 || type == 1) {
                finish()
                return@debounceClick
            }
            ToastUtils.showCustomToast("去申诉", context = this@PhoneOrEmailPassword)
        }
        binding.btnSubmit.debounceClick {
            // Read when tapped, so it is the same text that enabled the button.
            val code = binding.llVerifyCode.getEtCenter().text.toString()
            when (type) {
                0 -> {
                    phoneOrEmailPasswordViewModel.fetchValidateSmsCode2(
                        phoneAndEmail,
                        code
                    )
                }

                1 -> {
                    phoneOrEmailPasswordViewModel.securityValidateEmailCode(phoneAndEmail, code)
                }

                // Types 3 and 6 send the digital code that renderNumberCaptchaView cached in
                // GlobalCache.
                3 -> {
                    phoneOrEmailPasswordViewModel.fetchValidateSmsCode(
                        phoneAndEmail,
                        code, GlobalCache.instance.digitalVerifyCode
                    )
                }

                5 -> {
                    // Type 5 asks for the check type again at submit. After a captcha it validates
                    // with an empty digital code, and after the digital dialog it validates with
                    // the cached one.
                    phoneOrEmailPasswordViewModel.fetchVerifyType(
                        {
                            phoneOrEmailPasswordViewModel.fetchValidateSmsCode(
                                phoneAndEmail,
                                code, ""
                            )
                        },
                        { validateSwitch ->
                            phoneOrEmailPasswordViewModel.fetchValidateSmsCode(
                                phoneAndEmail,
                                code, GlobalCache.instance.digitalVerifyCode)
                        })
                }

                6 -> {
                    phoneOrEmailPasswordViewModel.fetchValidateSmsCode(phoneAndEmail,
                        code,GlobalCache.instance.digitalVerifyCode)
                }

                else -> {
                    // Reached by type 4 and by any type value not listed above, all validated as
                    // email codes.
                    phoneOrEmailPasswordViewModel.fetchValidateEmailCode(phoneAndEmail, code)
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Collection runs only while the activity is at least STARTED and starts again each time
        // it returns to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch{
                    phoneOrEmailPasswordViewModel.uiEvent.collect { event ->
                        when (event) {
                            is UiEvent.ShowToast -> {
                                ToastUtils.showCustomToast(event.message, context = this@PhoneOrEmailPassword)
                            }

                            is UiEvent.VerifyCodeDownTime -> {
                                // Starts a 60-second resend countdown on the get-code text, with
                                // tvNotReceive passed along as the hint view.
                                TimingUtil.startReacquireCountdownWithHint(
                                    60,
                                    binding.llVerifyCode.getTvGetCode(),
                                    binding.tvNotReceive, this@PhoneOrEmailPassword
                                )
                            }

                            is UiEvent.OnSuccess -> {
                                isReceiveCode = true
                            }

                            is UiEvent.NavigateToProfile -> {
                                // Destination after a successful validation depends on the type.
                                // Types 1 and 4 differ from each other even though both are email.
                                when (type) {
                                    0, 1 -> {
                                        // Types 0 and 1 open the new-login-password screen, and
                                        // this screen stays on the back stack.
                                        navigateToPath("/mine/setNewLoginPwd")
                                    }

                                    3 -> {
                                        finish()
                                    }

                                    // Opens email binding with a new-email title, then closes this
                                    // screen.
                                    4 -> {
                                        ARouter.getInstance().build("/mine/bindEmail")
                                            .withString("toolbarTitle",getString(R.string.bind_new_email))
                                            .withInt("phoneAndEmail",6)
                                            .navigation()
                                        finish()
                                    }

                                    // Opens the withdrawal-password screen with type 2, and this
                                    // screen stays open.
                                    5 -> {
                                        ARouter.getInstance().build("/mine/setWithdrawPwdOne")
                                            .withInt("type",2)
                                            .navigation()
                                    }

                                    6 -> {
                                        val userInfo = GlobalCache.instance.userInfo
                                        // A missing or empty payPassword, or no cached user at
                                        // all, leads to withdrawal-password setup with type 1.
                                        // Otherwise bank card binding opens with from_page
                                        // "phone_or_email".
                                        if (userInfo?.payPassword.isNullOrEmpty()) {
                                            ARouter.getInstance().build("/mine/setWithdrawPwdOne")
                                                .withInt("type",1)
                                                .navigation()
                                        } else {
                                            ARouter.getInstance().build("/mine/bindBankCard")
                                                .withString("from_page", "phone_or_email")
                                                .navigation()
                                        }
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this,0,binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        // Sets up the verify-code row before the title and masked target are filled in.
        binding.llVerifyCode.showSmsViewNoIcon(1)
        if (toolbarTitle.isNotEmpty()) {
            binding.title.titleText.text = toolbarTitle
        }
        if (phoneAndEmail.isNotEmpty()) {
            binding.tvType.text = phoneAndEmail.let {
                // Uses the same phone group as elsewhere. For example, type 4 with an address
                // shows UiUtils.maskEmail's output.
                if (type == 0 || type == 3 || type == 5 || type == 6) {
                    UiUtils.maskPhoneNumber(it)
                } else {
                    UiUtils.maskEmail(it)
                }
            }
        }
        binding.switchAuthenticationMethod.text =
            if (type == 3 || type == 4 || type == 5 || type == 6) {
                ""
            } else {
                SpanUtils().append(getString(R.string.change_verification_method))
                    .setForegroundColor(getColorFromRes(this, R.color.color_367EF2))
                    .create()
            }
        binding.llVerifyCode.getLeftText()
            .setTextColor(getColorFromRes(this, R.color.color_text_primary))
    }

    /**
     * Gets the dialog by route path, passes validateSwitch as its "type" and casts the result to
     * DigitalVerifyCodeDialog, then attaches it to the content.
     */
    fun renderNumberCaptchaView(validateSwitch: String?) {
        val digitalVerifyCodeDialog =
            getPostcard("/app/digitalCodeDialogFragment")
                .withString("type", validateSwitch).navigation() as DigitalVerifyCodeDialog
        digitalVerifyCodeDialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(code: String?) {
                // An empty or null code sends nothing and leaves the cached digital code
                // unchanged.
                if (!code.isNullOrEmpty()) {
                    // Cached globally so that submit for types 3, 5 and 6 can send it with the SMS
                    // code later.
                    GlobalCache.instance.digitalVerifyCode = code
                    val loginname = GlobalCache.instance.userInfo?.loginname
                    when (type) {
                        0 -> {
                            phoneOrEmailPasswordViewModel.getSmsVerificationCode2(
                                loginname,
                                phoneAndEmail,
                                "",
                                code
                            )
                        }

                        1 -> {
                            // 发送邮箱验证码
                            phoneOrEmailPasswordViewModel.getEmailVerificationCode2(
                                loginname,
                                phoneAndEmail,
                                "",
                                code
                            )
                        }

                        3, 5, 6 -> {
                            phoneOrEmailPasswordViewModel.getSmsVerificationCode(phoneAndEmail,"",code)
                        }

                        4 -> {
                            phoneOrEmailPasswordViewModel.getEmailVerificationCode(phoneAndEmail,"",code)
                        }
                    }
                }
        }
        })
        // Shows the dialog through the base class under the tag "code". The callback is set before
        // this, so the first entry is not lost.
        addDialogFragmentToContent(digitalVerifyCodeDialog,"code")
    }
}
