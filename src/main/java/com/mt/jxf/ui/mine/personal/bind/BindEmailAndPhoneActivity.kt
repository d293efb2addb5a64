/*
 * Runs one screen that binds or verifies a phone number or email address with a verification code.
 * The integer mode in fromPage chooses its layout and what happens after success. The account and
 * code fields stream their text into BindEmailViewModel. That view model's isSubmitEnabled and
 * uiEvent flows drive the Next button state, toasts, error dialogs, the resend countdown and the
 * navigation after success. Requesting a code first asks the view model for the verification type,
 * then shows either a captcha or a numeric-code dialog, and whichever one succeeds requests the
 * SMS or email code.
 */
package com.mt.jxf.ui.mine.personal.bind

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityBindEmailBinding
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.mine.rechargewithdraw.RechargeWithdrawActivity
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Mode values fall into three groups: phone (1, 4, 5, 7, 8), new email (2, 6) and the existing
 * email (3). The same grouping is repeated in the back, code-request, submit, captcha and
 * numeric-dialog handlers, so adding or moving a mode means updating every one of those checks
 * consistently.
 */
@AndroidEntryPoint
@Route(path = "/mine/bindEmail")
class BindEmailAndPhoneActivity :
    Hilt_BindEmailAndPhoneActivity<ActivityBindEmailBinding>(R.layout.activity_bind_email) {
    /**
     * 是否收到验证码（用于控制点击返回按钮时显示提示样式）
     */
    private var isReceiveCode: Boolean = false

    /**
     * Filled by ARouter from the extra named phoneAndEmail; if the caller sends none it stays 1,
     * so the screen renders as phone binding.
     */
    @Autowired(name = "phoneAndEmail")
    @JvmField
    var fromPage: Int = 1

    /**
     * Filled from the toolbarTitle extra; the empty default makes initView keep whatever title the
     * layout already shows.
     */
    @Autowired(name = "toolbarTitle")
    @JvmField
    var toolbarTitle: String = ""

    /**
     * Activity-scoped ViewModel, so the typed account, code and collected flows outlive
     * configuration changes of this activity.
     */
    private val emailViewModel by viewModels<BindEmailViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this

        if (toolbarTitle.isNotEmpty()) {
            binding.title.titleText.text = toolbarTitle
        }
        // 根据fromPage类型渲染页面
        renderPageByType(fromPage)
    }

    /**
     * 根据类型渲染页面
     * @param fromPage
     * 1：通过通讯方式绑定手机
     * 2：通过邮箱绑定邮箱
     * 3：通过邮箱验证邮箱
     * 4：绑定手机号（跳转设置密码）
     * 5：绑定手机号（跳转银行卡绑定）
     * 6：修改绑定邮箱
     * 7：绑定手机号
     * 8：绑定手机号（跳转充值提现）
     */
    private fun renderPageByType(fromPage: Int) {
        binding.llAccount.leftText.setTextColor(
            getColorFromRes(
                this,
                R.color.color_text_primary
            )
        )
        binding.llVerifyCode.leftText.setTextColor(
            getColorFromRes(
                this,
                R.color.color_text_primary
            )
        )
        // A value outside 1 to 8 matches no branch, leaving both rows recolored but with no label
        // text, row variant or top tip set.
        when (fromPage) {
            1, 4, 5, 7, 8 -> {
                binding.llAccount.leftText.text = getString(R.string.phone_number)
                binding.llAccount.showAccountNoIcon(1)
                binding.llVerifyCode.showSmsViewNoIcon(3)
                binding.tvTopTip.text = getString(R.string.bind_phone_top_tip)
            }

            2, 6 -> {
                binding.llAccount.leftText.text = getString(R.string.email_address)
                binding.llAccount.showAccountNoIcon(2)
                binding.llVerifyCode.showSmsViewNoIcon(2)
                binding.tvTopTip.text = getString(R.string.bind_email_top_tip)
                // 邮箱类型初始化下拉框
                if (mOptionalEmailsDialog == null) {
                    mOptionalEmailsDialog = OptionalEmailsDialog()
                    val stringArray2 = UiUtils.getStringArray2(R.array.email_suffixes).toList()
                    mOptionalEmailsDialog!!.init(this, stringArray2)
                    // Writing the chosen suffix address into the field fires the account
                    // TextWatcher, which forwards it to the view model and re-evaluates whether
                    // the popup stays shown.
                    mOptionalEmailsDialog!!.addOnItemChooseListener { item ->
                        binding.llAccount.etCenter.setText(item)
                    }
                }
            }

            3 -> {
                binding.llAccount.leftText.text = getString(R.string.email)
                binding.tvTopTip.text = getString(R.string.bind_email_top_tip)
                // Mode 3 locks the account field against focus, touch and typing. The code-request
                // handler skips its empty-account check for this mode, and on submit it falls
                // through to fetchBindEmail.
                binding.llAccount.etCenter.apply {
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isClickable = false
                    isCursorVisible = false
                    keyListener = null
                }
                binding.llVerifyCode.showSmsViewNoIcon(2)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        binding.title.backButton.debounceClick {
            // isReceiveCode turns true on the first countdown event and this class never sets it
            // back. After a code has been sent, leaving goes through a confirm dialog whose
            // positive action finishes the activity. Before that, back finishes immediately.
            if (isReceiveCode) {
                val tips = if (fromPage == 1 || fromPage == 4 || fromPage == 5 || fromPage == 7 || fromPage == 8) {
                    getString(R.string.click_return_will_interrupt_verification_phone)
                } else {
                    getString(R.string.click_return_will_interrupt_verification_email)
                }
                CommonAlertDialogFragment.newInstance(
                    getString(R.string.kind_tips),
                    tips,
                    null,
                    null,
                    getString(R.string.cancel),
                    getString(R.string.sure),
                    null,
                    {
                        finish()
                    }
                ).show(supportFragmentManager, "CommonAlertDialog")

            } else {
                finish()
            }
        }
        binding.tvNotReceive.debounceClick {
            // The positive action opens the customer service centre route, and this activity is
            // not finished, so the user returns here afterwards.
            CommonAlertDialogFragment.newInstance(
                getString(R.string.sms_not_received_message),
                getString(R.string.sms_not_received_message_tip),
                null,
                null,
                null,
                getString(R.string.contact_customer_service),
                null,
                {
                    ARouter.getInstance().build("/customerService/customerServiceCenter")
                        .navigation()
                }
            ).show(supportFragmentManager, "CommonAlertDialog")
        }

        binding.llAccount.etCenter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the field, is forwarded so the view model can
                // recompute isSubmitEnabled and keep the account it later checks on code request.
                emailViewModel.inputEmailAccount(s.toString())
                // The suffix popup exists only for modes 2 and 6. It is shown anchored to the
                // account row while UiUtils.isEmail accepts the text, and dismissed otherwise.
                if ((fromPage == 2 || fromPage == 6) && mOptionalEmailsDialog != null) {
                    if (UiUtils.isEmail(s.toString())) {
                        mOptionalEmailsDialog!!.showPopup(binding.llAccount, s.toString())
                    } else {
                        mOptionalEmailsDialog!!.dismissPopup()
                    }
                }
            }
        })
        binding.llVerifyCode.etCenter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                emailViewModel.inputEmailCode(s.toString())
            }
        })
        binding.llVerifyCode.setRightClick {
            // The empty check reads the view model's stored account rather than the EditText, so
            // it relies on the watcher above having forwarded every edit. Mode 3 is exempt because
            // its field is locked.
            if (emailViewModel.emailAccount.value.isEmpty() && fromPage != 3) {
                if (fromPage == 1 || fromPage == 4 || fromPage == 5 || fromPage == 7 || fromPage == 8) {
                    ToastUtils.showCustomToast(getString(R.string.please_enter_your_phone), context = this@BindEmailAndPhoneActivity)
                } else {
                    ToastUtils.showCustomToast(getString(R.string.please_enter_your_email_address), context = this@BindEmailAndPhoneActivity)
                }
                return@setRightClick
            }
            // The view model decides the verification type. The first callback shows the captcha
            // whose result arrives in generateCaptchaListener, and the second passes the returned
            // switch string to renderNumberCaptchaView.
            emailViewModel.fetchVerifyType({
                renderCaptchaView()
            }, {
                renderNumberCaptchaView(it)
            })
        }

        binding.btnNext.debounceClick {
            // Phone modes call bindOrVerifyPhoneNumber with true, mode 6 uses fetchChangeEmail,
            // and modes 2 and 3 both use fetchBindEmail. Account and code are read straight from
            // the fields here, not from the view model.
            val userName = binding.llAccount.etCenter.text.toString()
            if (fromPage == 1 || fromPage == 4 || fromPage == 5 || fromPage == 7 || fromPage == 8) {
                emailViewModel.bindOrVerifyPhoneNumber(
                    true,
                    userName,
                    binding.llVerifyCode.etCenter.text.toString()
                )
            } else if (fromPage == 6) {
                emailViewModel.fetchChangeEmail(
                    userName,
                    binding.llVerifyCode.etCenter.text.toString()
                )
            } else {
                emailViewModel.fetchBindEmail(
                    userName,
                    binding.llVerifyCode.etCenter.text.toString()
                )
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Each flow is collected in its own child coroutine because collect suspends for as long
        // as its flow runs. A single sequential block would never reach the second collector.
        launchWhenStarted{
            launch{
                emailViewModel.isSubmitEnabled.collect {
                    binding.btnNext.isEnabled = it
                    // Enabled state, background and text color are set together in both branches,
                    // so the disabled look always matches isEnabled.
                    if (it) {
                        binding.btnNext.setBackgroundResource(R.drawable.shape_common_button_bg)
                        binding.btnNext.setTextColor(
                            getColorFromRes(
                                this@BindEmailAndPhoneActivity,
                                R.color.color_FFFFFF
                            )
                        )
                    } else {
                        binding.btnNext.setBackgroundResource(R.drawable.shape_button_left_bg)
                        binding.btnNext.setTextColor(
                            getColorFromRes(
                                this@BindEmailAndPhoneActivity,
                                R.color.color_666666
                            )
                        )
                    }
                }
            }
            launch{
                emailViewModel.uiEvent.collect {
                    when (it) {
                        is UiEvent.OnSuccess -> {
                            // Mode 4 opens the withdraw-password setup without finishing, so this
                            // screen stays on the back stack behind it.
                            if (fromPage == 4) {
                                //跳转设置取款密码
                                ARouter.getInstance().build("/mine/setWithdrawPwdOne")
                                    .navigation()
                            } else if (fromPage == 5) {
                                // Mode 5 branches on the cached pay password; a missing user or a
                                // null or empty password counts as none. With none, it opens
                                // password setup with type 1 and keeps this screen. Otherwise it
                                // opens bank card binding with from_page bind_phone_or_email and
                                // then finishes.
                                val userInfo = GlobalCache.instance.userInfo
                                if (userInfo?.payPassword.isNullOrEmpty()) {
                                    //跳转设置取款密码
                                    ARouter.getInstance()
                                        .build("/mine/setWithdrawPwdOne").withInt(
                                        "type",
                                        1
                                    ).navigation()
                                } else {
                                    //跳转绑定银行卡
                                    ARouter.getInstance()
                                        .build("/mine/bindBankCard").withString(
                                        "from_page",
                                        "bind_phone_or_email"
                                    )
                                        .navigation()
                                    finish()
                                }
                            } else if (fromPage == 8) {
                                //是否有取款密码
                                val userInfo = GlobalCache.instance.userInfo
                                // Mode 8 mirrors mode 5. Without a pay password it opens setup
                                // with type 7 and stays; otherwise it opens the recharge/withdraw
                                // route with type RechargeWithdrawActivity.WITHDRAW and finishes.
                                if (userInfo?.payPassword.isNullOrEmpty()) {
                                    //跳转设置取款密码
                                    ARouter.getInstance()
                                        .build("/mine/setWithdrawPwdOne").withInt(
                                        "type",
                                        7
                                    ).navigation()
                                } else {
                                    getPostcard("/mine/rechargeWithdrawMain")
                                        .withInt("type", RechargeWithdrawActivity.WITHDRAW)
                                        .navigation()
                                    finish()
                                }
                            } else {
                                // Modes 1, 2, 3, 6 and 7 simply close the screen on success.
                                finish()
                            }
                        }

                        is UiEvent.ShowToast -> {
                            ToastUtils.showCustomToast(it.message, context = this@BindEmailAndPhoneActivity)
                        }

                        is UiEvent.VerifyCodeDownTime -> {
                            // Marks that a code was sent, which arms the back-button warning. It
                            // then starts the resend countdown with 60 on the get-code text,
                            // passing the not-received hint view as well.
                            isReceiveCode = true
                            TimingUtil.startReacquireCountdownWithHint(
                                60,
                                binding.llVerifyCode.tvGetCode,
                                binding.tvNotReceive,
                                this@BindEmailAndPhoneActivity
                            )
                        }

                        is UiEvent.OnError -> {
                            // Only error codes 31007 and 31006 produce a dialog here. Any other
                            // OnError code, like any unlisted event type, produces no UI in this
                            // activity.
                            if (it.code == "31007") {
                                //短信验证码已达当日获取次数上限，请明天再试！
                                CommonAlertDialogFragment.newInstance(
                                    getString(R.string.kind_tips),
                                    getString(R.string.sms_verification_code_count_limit),
                                    null,
                                    null,
                                    null,
                                    getString(R.string.sure)
                                ).show(supportFragmentManager, "CommonAlertDialog")
                            } else if (it.code == "31006") {
                                //邮箱已绑定，请直接前往使用
                                CommonAlertDialogFragment.newInstance(
                                    getString(R.string.kind_tips),
                                    getString(R.string.email_already_bind_tip),
                                    null,
                                    null,
                                    null,
                                    getString(R.string.sure)
                                ).show(supportFragmentManager, "CommonAlertDialog")
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Created in renderPageByType only for modes 2 and 6 and left null otherwise, which is why the
     * account watcher checks it before use.
     */
    private var mOptionalEmailsDialog: OptionalEmailsDialog? = null

    /**
     * The returned listener is handed to the base activity's captcha handling. Its onValidate
     * turns a passed captcha into a code request for the current mode.
     */
    override fun generateCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(
                result: String?,
                validate: String?,
                message: String?,
                captchaId: String?,
                errorValidate: String?,
            ) {
                super.onValidate(result, validate, message, captchaId, errorValidate)
                // Without a validate token no code is requested, and the user must tap get-code
                // again.
                if (null == validate || validate.isEmpty()) {
                    return
                }
                val userName = binding.llAccount.etCenter.text.toString()
                if (fromPage == 1 || fromPage == 4 || fromPage == 5 || fromPage == 7 || fromPage == 8) {
                    // The captcha token goes in the second argument and the numeric code is left
                    // empty. renderNumberCaptchaView does the reverse, so each request fills
                    // exactly one of the two.
                    emailViewModel.fetchGetSmsCode(userName, validate, "")
                } else {
                    emailViewModel.fetchGetEmailCode(userName, validate, "")
                }
            }
        }
    }

    /**
     * 渲染数字验证码视图
     */
    fun renderNumberCaptchaView(validateSwitch: String?) {
        // The route yields a fragment instance that is cast directly to DigitalVerifyCodeDialog,
        // with validateSwitch forwarded as its type extra.
        val digitalVerifyCodeDialog = getPostcard("/app/digitalCodeDialogFragment")
            .withString("type", validateSwitch)
            .navigation() as DigitalVerifyCodeDialog

        digitalVerifyCodeDialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(code: String?) {
                // An empty or null entry sends no request.
                if (null == code || code.isEmpty()) {
                    return
                }
                val userName = binding.llAccount.etCenter.text.toString()
                // The same phone-mode grouping as elsewhere picks SMS versus email; mode 3 falls
                // into the email branch.
                if (fromPage == 1 || fromPage == 4 || fromPage == 5 || fromPage == 7 || fromPage == 8) {
                    emailViewModel.fetchGetSmsCode(
                        userName,
                        "",
                        code
                    )
                } else {
                    emailViewModel.fetchGetEmailCode(
                        userName,
                        "",
                        code
                    )
                }
            }
        })
        // The callback is attached before the dialog is added to the content under the tag code,
        // so the first entered code already reaches the view model.
        addDialogFragmentToContent(digitalVerifyCodeDialog, "code")    }
}
