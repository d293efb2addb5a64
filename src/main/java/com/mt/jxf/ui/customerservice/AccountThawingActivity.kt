/*
 * Runs a self-service account unfreeze form. Four input rows (account, registered name, email and
 * phone) copy each edit into SelfThawingViewModel. The next button asks the ViewModel for the
 * verification type, which leads either to a captcha view or to a digit-code dialog. Whichever
 * check completes, its callback reads the four fields again and passes them, with the captcha
 * token or the digit code, to selfUnfreeze. Results come back as UiEvent values, collected while
 * the screen is started and shown as alert dialogs; the success dialog offers a restart into
 * customer service or login.
 */
package com.mt.jxf.ui.customerservice

import android.content.Intent
import android.graphics.Color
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
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityAccountThawingBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.common.dialog.CommonAlertDialog
import com.mt.jxf.ui.mine.personal.bind.OptionalEmailsDialog
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.UiUtils
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/accountThawing/accountThawing")
class AccountThawingActivity :
    Hilt_AccountThawingActivity<ActivityAccountThawingBinding>(R.layout.activity_account_thawing) {

    /**
     * Suffix picker shown under the email row. It is created in renderPageByType and used by the
     * email watcher, so an email edit before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOptionalEmailsDialog: OptionalEmailsDialog

    @Autowired(name = "fromCustomerService")
    @JvmField
    var fromCustomerService: Boolean = true
    
    internal val selfThawingViewModel: SelfThawingViewModel by viewModels()

    /**
     * 设置各输入项的左侧文字样式，并初始化邮箱后缀选择弹窗
     */
    private fun renderPageByType() {
        binding.llAccount.leftText.setTextColor(getColorFromRes(this, R.color.color_text_primary))
        binding.llRegisterName.leftText.setTextColor(getColorFromRes(this, R.color.color_text_primary))
        binding.llRegisterEmail.leftText.setTextColor(getColorFromRes(this, R.color.color_text_primary))
        binding.llRegisterPhone.leftText.setTextColor(getColorFromRes(this, R.color.color_text_primary))

        binding.llAccount.setTvLeft()
        binding.llRegisterName.setTvLeft()
        binding.llRegisterEmail.showAccountNoIcon(2)
        binding.llRegisterPhone.showAccountNoIcon(1)

        mOptionalEmailsDialog = OptionalEmailsDialog()
        mOptionalEmailsDialog.init(
            this, UiUtils.getStringArray2(R.array.email_suffixes).toList()
        )
        // Picking a suffix writes the full address into the email field. setText fires the email
        // watcher again, so the ViewModel receives the chosen address and the popup check runs on
        // it.
        mOptionalEmailsDialog.addOnItemChooseListener { resultMail: String ->
            binding.llRegisterEmail.etCenter.setText(
                resultMail
            )
        }
    }

    /**
     * Receives the result of the captcha flow opened by renderCaptchaView. A submit happens only
     * with a non-empty validate token and all four fields filled; in any other case the callback
     * does nothing.
     */
    override fun generateCaptchaListener(): CaptchaListener = object : CaptchaListenerAdapter() {
        override fun onValidate(
            result: String?,
            validate: String?,
            msg: String?,
            captchaType: String?,
            errorValidate: String?
        ) {
            super.onValidate(result, validate, msg, captchaType, errorValidate)

            // Values are read from the views at callback time, not from the ViewModel copies, so a
            // field edited while the captcha was open is sent as it now stands.
            val inputAccount = binding.llAccount.etCenter.text.toString()
            val inputRegisterName = binding.llRegisterName.etCenter.text.toString()
            val inputRegisterEmail = binding.llRegisterEmail.etCenter.text.toString()
            val inputRegisterPhone = binding.llRegisterPhone.etCenter.text.toString()

            if (!validate.isNullOrEmpty()) {
                if (inputAccount.isNotEmpty() && inputRegisterName.isNotEmpty()
                    && inputRegisterEmail.isNotEmpty() && inputRegisterPhone.isNotEmpty()
                ) {
                    // The captcha token goes in the fifth argument and the digit-code argument is
                    // empty; renderNumberCaptchaView fills them the other way round.
                    selfThawingViewModel.selfUnfreeze(
                        inputAccount,
                        inputRegisterName,
                        inputRegisterEmail,
                        inputRegisterPhone,
                        validate,
                        ""
                    )
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        binding.title.backButton.debounceClick {
            finish()
        }

        binding.llAccount.etCenter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit is pushed into the ViewModel so its copy of the account follows the
                // field.
                selfThawingViewModel.inputAccount(s.toString())
            }
        })

        binding.llRegisterEmail.etCenter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                selfThawingViewModel.inputRegisterEmail(s.toString())
                // If UiUtils.isEmail accepts the current text, the popup opens anchored on the
                // email row with that text. Any edit that makes the check fail closes the popup
                // again.
                val isEmail = UiUtils.isEmail(s.toString())
                if (isEmail) {
                    mOptionalEmailsDialog.showPopup(binding.llRegisterEmail, s.toString())
                } else {
                    mOptionalEmailsDialog.dismissPopup()
                }
            }
        })

        binding.llRegisterName.etCenter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                selfThawingViewModel.inputRegisterName(s.toString())
            }
        })

        binding.llRegisterPhone.etCenter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                selfThawingViewModel.inputRegisterPhone(s.toString())
            }
        })

        // fetchVerifyType is given two callbacks: the first opens the captcha view, the second
        // opens the digit-code dialog with the value it is handed. Which one runs is decided
        // inside the ViewModel.
        binding.btnNext.debounceClick {
            selfThawingViewModel.fetchVerifyType(
                { renderCaptchaView() })
            { renderNumberCaptchaView(it) }

        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start, so no dialogs are shown for a stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    selfThawingViewModel.uiEvent.collect { event ->
                        handleUiEvent(event)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, Color.TRANSPARENT, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        // A lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = selfThawingViewModel
        binding.title.titleText.text = UiUtils.getStringById(R.string.self_help_thawing)
        // Creates mOptionalEmailsDialog, which the email watcher needs before any email text
        // changes.
        renderPageByType()
    }

    /**
     * 渲染数字验证码验证View
     */
    fun renderNumberCaptchaView(validateSwitch: String?) {
        // Here navigation() on the route returns the fragment instance instead of opening it, and
        // the cast fails if the route resolves to another type. validateSwitch is passed through
        // as the "type" argument.
        val digitalVerifyCodeDialog: DigitalVerifyCodeDialog =
            getPostcard("/app/digitalCodeDialogFragment")
                .withString("type", validateSwitch).navigation() as DigitalVerifyCodeDialog
        digitalVerifyCodeDialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(code: String?) {
                val inputAccount = binding.llAccount.etCenter.text.toString()
                val inputRegisterName = binding.llRegisterName.etCenter.text.toString()
                val inputRegisterEmail = binding.llRegisterEmail.etCenter.text.toString()
                val inputRegisterPhone = binding.llRegisterPhone.etCenter.text.toString()

                // Same checks as the captcha path: the code must be non-empty and all four fields
                // filled. The code goes in the sixth argument, with an empty captcha token.
                if (!code.isNullOrEmpty()) {
                    if (inputAccount.isNotEmpty() && inputRegisterName.isNotEmpty()
                        && inputRegisterEmail.isNotEmpty() && inputRegisterPhone.isNotEmpty()
                    ) {
                        selfThawingViewModel.selfUnfreeze(
                            inputAccount,
                            inputRegisterName,
                            inputRegisterEmail,
                            inputRegisterPhone,
                            "",
                            code
                        )
                    }
                }
            }
        })
        // The callback is set before the dialog is attached under the tag "code".
        addDialogFragmentToContent(digitalVerifyCodeDialog, "code")
    }

    private suspend fun handleUiEvent(event: UiEvent) {
        // Only ShowDialog and NavigateToProfile are handled; every other UiEvent falls into the
        // empty branch.
        when (event) {
            is UiEvent.ShowDialog -> {
                val title = event.title
                val message = event.message
                // Single-button alert that shows the event's own title and message.
                CommonAlertDialog(this, message = message, title = title, rightButton = getString(R.string.sure)).show()
            }

            is UiEvent.NavigateToProfile -> {
                // Success dialog: the left button restarts into the customer service center, the
                // right one into login/registration, and both clear the current task.
                CommonAlertDialog(
                    this,
                    iconRes = R.mipmap.icon_comment_success,
                    title = getString(R.string.commit_successfully),
                    message = getString(R.string.frozen_success),
                    leftButton = getString(R.string.contact_customer_service),
                    rightButton = getString(R.string.sure),
                    onLeftClick = ::navigateToCustomerService,
                    onRightClick = ::navigateToLogin
                ).show()
            }

            else -> {

            }
        }
    }

    private fun navigateToCustomerService() {
        // CLEAR_TASK combined with NEW_TASK replaces the whole task, this activity included, so
        // back cannot return to the unfreeze form.
        ARouter.getInstance().build("/customerService/customerServiceCenter")
            .withFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            .navigation()
    }

    private fun navigateToLogin() {
        // Same task reset as navigateToCustomerService, but it ends on the login/register screen.
        ARouter.getInstance().build("/loginRegister/loginRegister")
            .withFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            .navigation()
    }
}
