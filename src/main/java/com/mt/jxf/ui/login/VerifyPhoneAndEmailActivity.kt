/*
 * Runs an account verification screen that works by phone number or by email address, depending on
 * the routed "type" value. Text watchers on the account, phone/email and code rows send every edit
 * to VerifyPhoneAndEmailViewModel. Tapping the code button asks the view model which check to run,
 * and it calls back into renderCaptchaView or renderNumberCaptchaView. Both paths end by
 * requesting an SMS or email code for the account and the phone/email. The next button submits the
 * code, and the UI events collected while started show toasts, start the resend countdown, or open
 * the set-login-password route.
 */
package com.mt.jxf.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityVerifyPhoneEmailBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.mine.personal.bind.OptionalEmailsDialog
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/login/verifyPhoneEmail")
class VerifyPhoneAndEmailActivity : Hilt_VerifyPhoneAndEmailActivity<ActivityVerifyPhoneEmailBinding>(R.layout.activity_verify_phone_email) {
    /**
     * Scoped to this activity through the viewModels delegate, so the typed values it holds
     * survive configuration changes.
     */
    private val verifyViewModel by viewModels<VerifyPhoneAndEmailViewModel>()
    @JvmField
    @Autowired(name = "type")
    var phoneAndEmail = 0
    /**
     * Built at most once, and only in email mode. It stays null in phone mode, which the
     * phone/email watcher checks before touching it.
     */
    private var mOptionalEmailsDialog: OptionalEmailsDialog? = null
    /**
     * renderPageByType reads phoneAndEmail here, so the route value must already be injected when
     * initView runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            StatusBarUtils.setTranslucentForImageView(this@VerifyPhoneAndEmailActivity, 0, statusBar)
            ThemeManager.updateStatusBar(this@VerifyPhoneAndEmailActivity)
            // Binding the lifecycle owner lets LiveData-backed expressions in the layout refresh.
            // The viewModel variable then gives those expressions their source.
            lifecycleOwner = this@VerifyPhoneAndEmailActivity
            viewModel = verifyViewModel
            title.titleText.text = UiUtils.getStringById(R.string.verify_account)
        }
        renderPageByType(phoneAndEmail)
    }

    // 0: phone, 1: email
    private fun renderPageByType(fromPage: Int) {
        // This label setup is the same for both modes and runs before the mode-specific branch.
        binding.apply {
            llAccount.leftText.setTextColor(getColorFromRes(R.color.color_text_primary))
            llPhoneEmail.leftText.setTextColor(getColorFromRes(R.color.color_text_primary))
            llVerifyCode.leftText.setTextColor(getColorFromRes(R.color.color_text_primary))
            llAccount.leftText.text = getString(R.string.your_account)
            llAccount.setTvLeft()
            // Only 0 and 1 configure the phone/email and code rows. Other values leave those rows
            // with just the shared setup above.
            when (fromPage) {
                0 -> {
                    llPhoneEmail.leftText.text = getString(R.string.phone_number)
                    llPhoneEmail.showAccountNoIcon(1)
                    llVerifyCode.showSmsViewNoIcon(3)
                }
                1 -> {
                    llPhoneEmail.leftText.text = getString(R.string.email_address)
                    llPhoneEmail.showAccountNoIcon(2)
                    llVerifyCode.showSmsViewNoIcon(2)
                    // This guard keeps a second call from replacing a dialog that already has its
                    // suffix list and listener wired.
                    if (mOptionalEmailsDialog == null) {
                        mOptionalEmailsDialog = OptionalEmailsDialog()
                        val emailSuffixes: List<String> =
                            UiUtils.getStringArray2(R.array.email_suffixes).toList()
                        mOptionalEmailsDialog!!.init(this@VerifyPhoneAndEmailActivity, emailSuffixes)
                        // Choosing a suggestion rewrites the phone/email field. That fires its
                        // TextWatcher again, so the view model and the popup both see the chosen
                        // text.
                        mOptionalEmailsDialog!!.addOnItemChooseListener { content: String -> llPhoneEmail.etCenter.setText(content) }
                    }
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.apply {
            title.backButton.debounceClick { finish() }
            llAccount.etCenter.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                // The whole current text is sent on every change, not just the edited span, so the
                // view model always holds the latest value.
                override fun afterTextChanged(editable: Editable) {
                    verifyViewModel.inputAccount(editable.toString())
                }
            })
            llPhoneEmail.etCenter.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // The view model gets the text before any popup handling, so the early return
                    // below only skips the suggestion popup.
                    verifyViewModel.inputPhoneOrEmail(editable.toString())
                    if (phoneAndEmail == 1) {
                        if (mOptionalEmailsDialog == null) return
                        // The popup is shown with the current text only while UiUtils.isEmail
                        // accepts that text. Otherwise it is dismissed.
                        if (UiUtils.isEmail(editable.toString())) {
                            mOptionalEmailsDialog!!.showPopup(llPhoneEmail, editable.toString())
                        } else {
                            mOptionalEmailsDialog!!.dismissPopup()
                        }
                    }
                }
            })
            llVerifyCode.etCenter.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    verifyViewModel.inputVerifyCode(editable.toString())
                }
            })
            // Only the account and phone/email rows are checked here. The verification code row
            // may be empty when a code is requested.
            llVerifyCode.setRightClick {
                //业务规则：验证码输入前必须要输入账号
                if (llPhoneEmail.centerContent.isEmpty() || llAccount.centerContent.isEmpty()) {
                    this@VerifyPhoneAndEmailActivity.showCustomToast(
                        if (phoneAndEmail == 0) "请输入账号及手机号" else "请输入账号及邮箱地址",
                    )
                    return@setRightClick
                }
                // The view model picks which callback runs. The first opens the captcha, and the
                // second gets a switch string that is forwarded to the numeric code dialog.
                verifyViewModel.fetchVerifyType(
                    { renderCaptchaView() },
                ) { renderNumberCaptchaView(it) }
            }
            llContactService.debounceClick {
                ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
            }
            // Only the phone/email and the code are submitted; the account field is not sent. Mode
            // 0 validates by SMS, and every other value validates by email.
            btnNext.debounceClick {
                if (phoneAndEmail == 0) {
                    verifyViewModel.fetchValidateSmsCode(
                        binding.llPhoneEmail.etCenter.text.toString(),
                        binding.llVerifyCode.etCenter.text.toString(),
                    )
                } else {
                    verifyViewModel.fetchValidateEmailCode(
                        binding.llPhoneEmail.etCenter.text.toString(),
                        binding.llVerifyCode.etCenter.text.toString(),
                    )
                }
            }
        }
    }

    /**
     * After the captcha succeeds, its validate token goes in as the third argument with an empty
     * fourth. This mirrors the numeric dialog path, which fills the fourth argument instead.
     */
    override fun generateCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?, captchaType: String?, errorValidate: String?) {
                super.onValidate(result, validate, msg, captchaType, errorValidate)
                val account = binding.llAccount.etCenter.text.toString()
                val phoneOrEmail = binding.llPhoneEmail.etCenter.text.toString()
                // It returns quietly without a token or a non-blank phone/email. An empty account
                // is not checked here.
                if (validate.isNullOrEmpty() || phoneOrEmail.isNullOrBlank()) return
                if (phoneAndEmail == 0) {
                    verifyViewModel.getSmsVerificationCode(account, phoneOrEmail, validate, "")
                } else {
                    verifyViewModel.getEmailVerificationCode(account, phoneOrEmail, validate, "")
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on start, so events are never handled in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    verifyViewModel.uiEvent.collect { event ->
                        when (event) {
                            is UiEvent.ShowToast -> {
                                this@VerifyPhoneAndEmailActivity.showCustomToast(
                                    event.message,
                                    0,
                                    null,
                                    0,
                                    true,
                                )
                            }
                            is UiEvent.NavigateToProfile -> {
                                // The account is read from the field when the event arrives, so
                                // the password screen gets whatever text is in the field at that
                                // moment.
                                ARouter.getInstance()
                                    .build("/setLoginPassword/setLoginPassword")
                                    .withString("loginName", binding.llAccount.etCenter.text.toString())
                                    .navigation()
                            }
                            is UiEvent.VerifyCodeDownTime -> {
                                // This starts a 60-second resend countdown on the get-code text of
                                // the code row.
                                TimingUtil.startReacquireCountdown(
                                    60,
                                    binding.llVerifyCode.tvGetCode,
                                    this@VerifyPhoneAndEmailActivity,
                                )
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
    }

    // 获取数字验证码
    fun renderNumberCaptchaView(validateSwitch: String?) {
        // navigation() on this route returns the fragment instance, which is cast and later
        // attached under the tag "code". validateSwitch is passed to it as its "type" argument.
        val codeDialog: DigitalVerifyCodeDialog =
            getPostcard("/app/digitalCodeDialogFragment").withString("type", validateSwitch)
                .navigation() as DigitalVerifyCodeDialog
        codeDialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            // This is the numeric-code twin of the captcha listener. The entered code goes in the
            // fourth argument with an empty token, and the request is skipped when the code or the
            // phone/email is missing.
            override fun onCodeEntered(verificationCode: String?) {
                val account = binding.llAccount.etCenter.text.toString()
                val phoneOrEmail = binding.llPhoneEmail.etCenter.text.toString()
                if (verificationCode.isNullOrEmpty() || phoneOrEmail.isNullOrBlank()) return
                if (phoneAndEmail == 0) {
                    verifyViewModel.getSmsVerificationCode(account, phoneOrEmail, "", verificationCode)
                } else {
                    verifyViewModel.getEmailVerificationCode(account, phoneOrEmail, "", verificationCode)
                }
            }
        })
        addDialogFragmentToContent(codeDialog, "code")
    }
}
