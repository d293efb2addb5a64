/*
 * Lets the logged-in account set a new login password. Every edit of the two password fields is
 * passed to the view model. The activity collects view model flows for the two error tips, the
 * submit button's enabled state and one-off UI events. A successful result sets isModifySuccess,
 * swaps the password form for the success layout, and makes both the back and submit buttons lead
 * to the login route with the task stack cleared.
 */
package com.mt.jxf.ui.mine.personal.loginpassword

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivitySetNewLoginPwdBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.login.LoginRegisterActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/setNewLoginPwd")
class SetNewLoginPwdActivity :
    Hilt_SetNewLoginPwdActivity<ActivitySetNewLoginPwdBinding>(R.layout.activity_set_new_login_pwd) {

    private val setNewLoginPwdViewModel: SetNewLoginPwdViewModel by viewModels()
    
    /**
     * Set to true only by a UiEvent.OnSuccess whose isSucceed is true, and reset by one whose
     * isSucceed is false. While it stays false, back just finishes and submit sends the password.
     */
    private var isModifySuccess = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        binding.title.titleText.text = getString(R.string.set_new_login_password)
        // The login name is shown to the user as the account whose password is being set.
        val phone = LoginManager.getLoginName()
        // Builds one styled line with three parts: the prompt in the primary text colour, the
        // account in the accent colour, and the closing text in the primary colour again. Each
        // part is separated by an appendSpace(10) gap.
        val spannable = SpanUtils()
            .append(getString(R.string.please_for_account))
            .setForegroundColor(getColorFromRes(this,R.color.color_text_primary))
            .appendSpace(10)
            .append(phone)
            .setForegroundColor(getColorFromRes(this,R.color.jxf_colorAccent))
            .appendSpace(10)
            .append(getString(R.string.set_new_password))
            .setForegroundColor(getColorFromRes(this,R.color.color_text_primary))
            .create()
        binding.tvUserName.text = spannable
        binding.llNewPwd.showPwdViewNoIcon()
        binding.llNewPwdAgain.showPwdViewAgain()
        binding.llNewPwd.leftText.setTextColor(getColorFromRes(this,R.color.color_text_primary))
        binding.llNewPwdAgain.leftText.setTextColor(getColorFromRes(this,R.color.color_text_primary))
    }

    override fun initListeners() {
        super.initListeners()
        // 返回按钮点击事件
        binding.title.backButton.debounceClick {
            // 如果修改成功，返回时跳转到登录页面并清空任务栈
            if (isModifySuccess) {
                // After success, back opens the login route with NEW_TASK and CLEAR_TASK, so the
                // screens stacked under this one are dropped. Unlike submit, it passes no action
                // or toHome extras.
                ARouter.getInstance().build("/loginRegister/loginRegister")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            }
            
            finish()
        }

        // 新密码输入框文本变化监听
        binding.llNewPwd.etCenter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every single edit, so the view model receives each intermediate
                // value, not just the final text.
                setNewLoginPwdViewModel.inputNewPassword(s.toString())
            }
        })

        // 确认密码输入框文本变化监听
        binding.llNewPwdAgain.etCenter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setNewLoginPwdViewModel.inputConfirmPassword(s.toString())
            }
        })

        // 提交按钮点击事件
        binding.btnSubmit.debounceClick {
            // Once the change has succeeded, the button no longer submits. It opens login with
            // LOGIN_ACTION and toHome set to true, clearing the task. The return keeps the
            // password from being sent a second time.
            if (isModifySuccess) {
                ARouter.getInstance().build("/loginRegister/loginRegister")
                    .withInt("action",LoginRegisterActivity.LOGIN_ACTION)
                    .withBoolean("toHome",true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
                finish()
                return@debounceClick
            }
            // Only the first field's text is sent, together with the login name.
            val newPwd = binding.llNewPwd.etCenter.text.toString()
            val loginName = LoginManager.getLoginName()
            setNewLoginPwdViewModel.submitNewPassword(newPwd, loginName)
        }
    }

    override fun initObservers() {
        super.initObservers()

        // Each collector runs in its own child coroutine. collect suspends for as long as its flow
        // runs, so a single sequential block would never reach the later collectors.
        launchWhenStarted {
            // 观察新密码错误提示
            launch {
                // On true the tip shows password_tip. On false the tip is set to GONE, so it takes
                // no layout space.
                setNewLoginPwdViewModel.showNewPasswordError.collect { show ->
                    if (show) {
                        binding.llNewPwd.tipText.visibility = View.VISIBLE
                        binding.llNewPwd.tipText.text = getString(R.string.password_tip)
                    } else {
                        binding.llNewPwd.tipText.visibility = View.GONE
                    }
                }
            }

            // 观察确认密码错误提示
            launch {
                // Same pattern as the first tip, but for the confirmation field, showing the
                // not_same text.
                setNewLoginPwdViewModel.showConfirmPasswordError.collect { show ->
                    if (show) {
                        binding.llNewPwdAgain.tipText.visibility = View.VISIBLE
                        binding.llNewPwdAgain.tipText.text = getString(R.string.not_same)
                    } else {
                        binding.llNewPwdAgain.tipText.visibility = View.GONE
                    }
                }
            }

            // 观察提交按钮状态
            launch {
                // The button's enabled state is driven only by this flow and is never set anywhere
                // else in the activity.
                setNewLoginPwdViewModel.isSubmitEnabled.collect { enabled ->
                    binding.btnSubmit.isEnabled = enabled
                }
            }

            // 观察UI事件
            launch {
                // Event types other than OnSuccess and ShowToast are ignored.
                setNewLoginPwdViewModel.uiEvent.collect { event ->
                    when (event) {
                        is UiEvent.OnSuccess -> {
                            // 根据结果切换成功页面与密码输入区域
                            if (event.isSucceed) {
                                // The flag is set before the views are swapped, so back and submit
                                // change behaviour as soon as the success layout appears.
                                isModifySuccess = true
                                binding.successLayout.visibility  = View.VISIBLE
                                binding.llPasswordContainer.visibility  = View.GONE
                            } else {
                                binding.successLayout.visibility  = View.GONE
                                binding.llPasswordContainer.visibility  = View.VISIBLE
                                isModifySuccess = false
                            }
                            // 布局参数不是 LinearLayout.LayoutParams 时按原宽高新建
                            val spaceParams = binding.spaceMargin.layoutParams as? LinearLayout.LayoutParams
                                ?: LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams(
                                        binding.spaceMargin.layoutParams?.width ?: 0,
                                        binding.spaceMargin.layoutParams?.height ?: 0
                                    )
                                )
                            // Assigning the params back, instead of only changing their height,
                            // makes the view request a new layout. The spacer height uses dp_60 on
                            // success and dp_30 otherwise.
                            binding.spaceMargin.layoutParams = spaceParams.apply {
                                height = if (event.isSucceed)resources.getDimensionPixelSize(R.dimen.dp_60) else resources.getDimensionPixelSize(R.dimen.dp_30)
                            }
                        }
                        is UiEvent.ShowToast -> {
                            // The activity is passed explicitly as the context because this@
                            // refers to the activity, not the coroutine scope.
                            ToastUtils.showCustomToast(event.message, context = this@SetNewLoginPwdActivity)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
