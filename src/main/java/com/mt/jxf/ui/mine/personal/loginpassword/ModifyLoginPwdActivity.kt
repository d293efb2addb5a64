/*
 * Runs the screen for changing the login password. Each edit to the three password fields is
 * pushed into ModifyLoginPwdViewModel, and the activity renders that view model's flows back as
 * error tips, the submit button's enabled state and each field's masked or plain input type. The
 * change request goes through fetchModifyLoginPwd from three places: the submit button, a
 * non-empty captcha validate result, and a non-empty code from the digital verify dialog. Each of
 * these sends the current text of the old and confirm fields. A UiEvent.OnSuccess with isSucceed
 * true sets isModifySuccess, swaps the form for the success layout, and makes back and submit lead
 * to the login page.
 */
package com.mt.jxf.ui.mine.personal.loginpassword

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getString as getResString
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.databinding.ModifyLoginPwdActivityBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.login.LoginRegisterActivity
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/modifyLoginPwd")
class ModifyLoginPwdActivity : Hilt_ModifyLoginPwdActivity<ModifyLoginPwdActivityBinding>(R.layout.modify_login_pwd_activity) {

    /** 是否已经修改成功 */
    private var isModifySuccess = false

    private val modifyLoginPwdViewModel: ModifyLoginPwdViewModel by viewModels()

    /**
     * 设置密码输入类型，保持光标位置
     * @param editText 输入框
     * @param visible 是否显示明文
     */
    private fun setPasswordInputType(editText: EditText, visible: Boolean) {
        // The caret index is read before inputType is replaced so it can be put back afterwards.
        // For example, a caret at index 5 in "abcdefgh" stays at 5 when the eye toggle flips.
        val selectionStart = editText.selectionStart
        // Both branches keep TYPE_CLASS_TEXT and differ only in the variation. VISIBLE_PASSWORD
        // shows the characters and PASSWORD masks them.
        editText.inputType = if (visible) {
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        editText.setSelection(selectionStart)
    }

    /**
     * Supplies the listener for the captcha flow so that a passed captcha triggers the same
     * password change request as the submit button.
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
                // The adapter's own onValidate runs first, then this screen's handling.
                super.onValidate(result, validate, msg, captchaType, errorValidate)
                // A null or empty validate string sends nothing, so a failed or cancelled captcha
                // leaves the form untouched.
                if (!validate.isNullOrEmpty()) {
                    val confirmPassword=binding.etConfirmPassword.text.toString()
                    val oldPassword=binding.etOldPassword.text.toString()
                    // The confirm field's text is what is sent as the new password. In this
                    // activity, etNewPassword's text is only passed to inputNewPassword and never
                    // sent directly.
                    modifyLoginPwdViewModel.fetchModifyLoginPwd(oldPassword,confirmPassword)
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        
        // 返回按钮
        binding.title.backButton.debounceClick {
            // Once the change has succeeded, back goes to the login route instead of returning to
            // the previous screen with finish().
            if (isModifySuccess) {
                navigateToPath("/loginRegister/loginRegister")
            }else{
                finish()
            }
        }
        
        // 旧密码输入监听
        binding.etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The full current text is pushed on every edit, so the view model always holds the
            // latest value for its validation flows.
            override fun afterTextChanged(s: Editable?) {
                modifyLoginPwdViewModel.inputOldPassword(s.toString())
            }
        })
        
        // 新密码输入监听
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                modifyLoginPwdViewModel.inputNewPassword(s.toString())
            }
        })
        
        // 确认密码输入监听
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                modifyLoginPwdViewModel.inputConfirmPassword(s.toString())
            }
        })
        
        // 旧密码显示/隐藏切换
        binding.oldCbPwd.setOnCheckedChangeListener { _, isChecked ->
            modifyLoginPwdViewModel.showOldPassword.value = isChecked
        }
        
        // 新密码显示/隐藏切换
        binding.newCbPwd.setOnCheckedChangeListener { _, isChecked ->
            modifyLoginPwdViewModel.showNewPassword.value = isChecked
        }

        // 确认新密码显示/隐藏切换
        binding.newCbPwdAgain.setOnCheckedChangeListener { _, isChecked ->
            modifyLoginPwdViewModel.showConfirmPassword.value = isChecked
        }

        
        // 提交按钮
        binding.btnSubmit.debounceClick{
            // The submit button has two roles. After success it opens the login page, and before
            // success it sends the change request.
            if (isModifySuccess){
                //修改登录密码成功，点击回到登录页面
                ARouter.getInstance().build("/loginRegister/loginRegister").withInt("action", LoginRegisterActivity.LOGIN_ACTION)
                    .withBoolean("toHome", true).withFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ).navigation()
            }else{
                //发送请求
                val confirmPassword=binding.etConfirmPassword.text.toString()
                val oldPassword=binding.etOldPassword.text.toString()
                // No extra checks are made here. The button can only be clicked while
                // isSubmitEnabled has last emitted true.
                modifyLoginPwdViewModel.fetchModifyLoginPwd(oldPassword, confirmPassword)
            }
        }

        // 忘记密码
        binding.tvForgotPassword.debounceClick{
            // userInfo may be null. In that case both phone and email read as null, isNullOrEmpty
            // is true for both, and the bind dialog is shown.
            val userInfo = GlobalCache.instance.userInfo
           if(userInfo?.phone.isNullOrEmpty()&&userInfo?.email.isNullOrEmpty()){
               // 手机号和邮箱都为空，重新绑定
               val dialog = CommonAlertDialogFragment.newInstance(
                   getString(R.string.kind_tips),
                   getString(R.string.no_bind_phone_email),
                   onRightClick = {
                       ARouter.getInstance().build("/mine/bindEmail")
                           .withString("toolbarTitle",getResString(R.string.bind_phone))
                           .withInt("phoneAndEmail", 7).navigation()
                   },
                   leftButton = getString(R.string.cancel),
                   rightButton = getString(R.string.go_bind)
               )
               // The dialog's right button opens the bind route with the toolbar title and the
               // phoneAndEmail value 7 as given; the left button only cancels.
               dialog.show(supportFragmentManager, "CommonAlertDialog")
           }else{
               // This route is reached when at least one of phone or email is present.
               navigateToPath("/mine/authentication")
           }
        }
    }

    /**
     * Sets up the status bar, the data binding and the title, and leaves submit disabled until the
     * view model says otherwise.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        
        // 设置状态栏
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        // Runs after the translucent setup so the theme's status bar styling is applied on top of
        // it.
        ThemeManager.updateStatusBar(this)
        
        // 绑定 ViewModel
        binding.lifecycleOwner = this
        // lifecycleOwner is set before the view model is bound so that the layout's binding
        // expressions can observe lifecycle-aware values from it.
        binding.viewModel = modifyLoginPwdViewModel
        
        // 设置标题
        binding.title.titleText.text =getString(R.string.modify_login_password)
        // Starts disabled so that nothing can be submitted before the first isSubmitEnabled value
        // is collected.
        binding.btnSubmit.isEnabled = false
    }

    override fun initObservers() {
        super.initObservers()
        // Each collector runs in its own child coroutine. collect suspends for as long as its flow
        // keeps emitting, so sequential collects would block every later one.
        launchWhenStarted {
            launch {
                // The tip text is set each time it is shown, and hiding uses GONE so the tip takes
                // no space.
                modifyLoginPwdViewModel.showNewPasswordError.collect { showError ->
                    if (showError) {
                        binding.newErrorTip.visibility = View.VISIBLE
                        binding.newErrorTip.text = getString(R.string.password_error_tip)
                    }else{
                        binding.newErrorTip.visibility = View.GONE
                    }
                }
            }

            launch {
                // Mirrors the new-password tip for the confirm field, using its own flow and tip
                // view.
                modifyLoginPwdViewModel.showConfirmPasswordError.collect { showError ->
                    if (showError) {
                        binding.newErrorTipAgain.visibility = View.VISIBLE
                        binding.newErrorTipAgain.text = getString(R.string.password_error_tip)
                    }else{
                        binding.newErrorTipAgain.visibility = View.GONE
                    }
                }
            }

            launch {
                // The button's enabled state follows the view model's flow directly.
                modifyLoginPwdViewModel.isSubmitEnabled.collect { enabled ->
                    binding.btnSubmit.isEnabled = enabled
                }
            }
            
            // 观察旧密码可见性变化
            launch {
                // These collectors finish the round trip started by the checkbox listeners. A
                // checkbox writes showOldPassword.value, and the collected value changes the
                // field's input type.
                modifyLoginPwdViewModel.showOldPassword.collect { visible ->
                    setPasswordInputType(binding.etOldPassword, visible)
                }
            }
            
            // 观察新密码可见性变化
            launch {
                modifyLoginPwdViewModel.showNewPassword.collect { visible ->
                    setPasswordInputType(binding.etNewPassword, visible)
                }
            }
            
            // 观察确认密码可见性变化
            launch {
                modifyLoginPwdViewModel.showConfirmPassword.collect { visible ->
                    setPasswordInputType(binding.etConfirmPassword, visible)
                }
            }
            
            // 观察界面事件
            launch {
                // Only OnSuccess and ShowToast are handled here; any other UiEvent is ignored.
                modifyLoginPwdViewModel.uiEvent.collect {
                    when (it) {
                        is UiEvent.OnSuccess -> {
                            // isModifySuccess is set to match the result in both branches, so a
                            // later failure event restores the form and the normal back and submit
                            // behaviour.
                            if (it.isSucceed) {
                                isModifySuccess = true
                                binding.successLayout.visibility = View.VISIBLE
                                binding.llPasswordContainer.visibility = View.GONE
                                binding.tvForgotPassword.visibility = View.GONE
                            } else {
                                binding.successLayout.visibility = View.GONE
                                binding.llPasswordContainer.visibility = View.VISIBLE
                                binding.tvForgotPassword.visibility = View.VISIBLE
                                isModifySuccess = false
                            }
                            // 调整 spaceMargin 高度：成功 60dp，失败 40dp
                            val spaceMarginView = binding.spaceMargin
                            // The existing params are reused when they are LinearLayout params.
                            // Otherwise new ones are built from the old width and height, with 0
                            // used where there were no params.
                            val layoutParams = spaceMarginView.layoutParams as? LinearLayout.LayoutParams
                                ?: LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams(
                                        spaceMarginView.layoutParams?.width ?: 0,
                                        spaceMarginView.layoutParams?.height ?: 0
                                    )
                                )
                            // The success layout gets the dp_60 gap and the form gets the dp_40
                            // gap. For example, isSucceed false sets the height to the pixel size
                            // of R.dimen.dp_40.
                            layoutParams.height = if (it.isSucceed) {
                                resources.getDimensionPixelSize(R.dimen.dp_60)
                            } else {
                                resources.getDimensionPixelSize(R.dimen.dp_40)
                            }
                            spaceMarginView.layoutParams = layoutParams
                        }
                        is UiEvent.ShowToast -> {
                            // The message is shown exactly as received.
                            this@ModifyLoginPwdActivity.showCustomToast(it.message)
                        }
                        else -> {}
                    }
                }

            }

        }
    }

    /**
     * Opens the digital verify code dialog through its route, passing validateSwitch as "type". A
     * non-empty entered code then sends the password change request.
     */
    fun renderNumberCaptchaView(validateSwitch: String?) {
        val dialog = getPostcard("/app/digitalCodeDialogFragment")
            .withString("type", validateSwitch)
            .navigation() as DigitalVerifyCodeDialog
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(value: String?) {
                // An empty or null code is ignored, and nothing is sent.
                if (!value.isNullOrEmpty()) {
                    val confirmPassword = binding.etConfirmPassword.text.toString()
                    val oldPassword = binding.etOldPassword.text.toString()
                    modifyLoginPwdViewModel.fetchModifyLoginPwd(oldPassword,confirmPassword)
                }
            }
        })
        // The dialog is attached with the tag "code" instead of being shown through the fragment
        // manager as the bind dialog is.
        addDialogFragmentToContent(dialog, "code")
    }
}
