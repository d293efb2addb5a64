/*
 * Drives the set-password screen. Each edit in either password field is pushed into
 * LoginPasswordViewModel, and the view model's four state flows are combined and drawn as error
 * tips, the Next button's enabled state and a success layout. The Next button has two roles,
 * chosen by the success flag: before success it submits the new password with loginName, and after
 * success it routes back to the login/register screen. loginName is the only input taken from
 * outside, supplied through ARouter autowiring, and the UI is only redrawn while the activity is
 * at least started.
 */
package com.mt.jxf.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivitySetPasswordBinding
import com.mt.jxf.ui.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * 设置登录密码页面
 */
@AndroidEntryPoint
@Route(path = "/setLoginPassword/setLoginPassword")
class SetLoginPasswordActivity :
    Hilt_SetLoginPasswordActivity<ActivitySetPasswordBinding>(R.layout.activity_set_password) {

    /**
     * Filled from the "loginName" extra by the generated ARouter injector. It stays empty if no
     * such extra is supplied, and it is sent with every password submission.
     */
    @JvmField
    @Autowired(name = "loginName")
    var loginName: String = ""

    // ==================== ViewModel ====================
    private val passwordViewModel: LoginPasswordViewModel by viewModels()

    // ==================== 初始化 ====================
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 状态栏适配
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)

        // DataBinding 绑定
        binding.lifecycleOwner = this
        // With lifecycleOwner set just above, layout expressions bound to this view model refresh
        // as its observable state changes.
        binding.viewModel = passwordViewModel

        // 设置顶部标题
        binding.title.titleText.text = UiUtils.getStringById(R.string.set_login_password)
    }

    override fun initListeners() {
        super.initListeners()

        // 输入框文本监听
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The whole current text is sent on every edit, so the view model always holds the
                // field's latest full contents rather than deltas.
                passwordViewModel.updateNewPassword(s.toString())
            }
        })

        binding.etConformPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same pattern as the new-password field, feeding the confirmation value
                // separately so the two can be compared in the view model.
                passwordViewModel.updateConfirmPassword(s.toString())
            }
        })

        // 返回按钮
        binding.title.backButton.debounceClick {
            finish()
        }

        // 下一步按钮
        binding.btnNext.debounceClick {
            // 如果处于成功状态，点击按钮进行跳转
            if (passwordViewModel.isSuccessLayoutVisible.value) {
                // With CLEAR_TOP plus SINGLE_TOP, an existing login/register activity in the task
                // is reused and everything above it, including this screen, is finished.
                ARouter.getInstance()
                    .build("/loginRegister/loginRegister")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation()
                // Returning here stops a second submit after success. Otherwise only the
                // new-password text, not the confirmation, is sent along with loginName.
                return@debounceClick
            }

            // 否则正常请求设置密码
            passwordViewModel.submitNewPassword(binding.etNewPassword.text.toString(), loginName)
        }
    }

    override fun initObservers() {
        super.initObservers()
        // UI 状态变化监听
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted when it starts again,
            // so views are never touched while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine waits until all four flows have emitted, then emits on any change.
                // Packing the values into a List<Boolean> allows the positional destructuring
                // below.
                combine(
                    passwordViewModel.showNewPasswordError,
                    passwordViewModel.showConfirmPasswordError,
                    passwordViewModel.enableNextButton,
                    passwordViewModel.isSuccessLayoutVisible
                ) { showNewError, showConfirmError, enableNext, isSuccess ->
                    listOf(showNewError, showConfirmError, enableNext, isSuccess)
                }.collectLatest { (showNewError, showConfirmError, enableNext, isSuccess) ->
                    binding.tvNewPasswordTip.visibility = if (showNewError) View.VISIBLE else View.GONE
                    binding.tvConfirmNewPasswordTip.visibility = if (showConfirmError) View.VISIBLE else View.GONE
                    
                    binding.btnNext.isEnabled = enableNext
                    
                    // 成功状态切换
                    binding.successLayout.visibility = if (isSuccess) View.VISIBLE else View.GONE
                    // The success layout and chipGroup are mutually exclusive: true shows the
                    // success layout and hides the chips, and false does the reverse.
                    binding.chipGroup.visibility = if (isSuccess) View.GONE else View.VISIBLE
                    
                    // 调整 spaceMargin 高度
                    val lp = (binding.spaceMargin.layoutParams as? ConstraintLayout.LayoutParams) 
                        ?: ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams(
                                binding.spaceMargin.layoutParams?.width ?: 0,
                                binding.spaceMargin.layoutParams?.height ?: 0
                            )
                        )
                    // When the spacer's params are not ConstraintLayout params, a new object is
                    // built that carries only width and height (0 if absent). Its height becomes
                    // dp_60 on success and dp_40 otherwise.
                    lp.height = if (isSuccess) resources.getDimensionPixelSize(R.dimen.dp_60) else resources.getDimensionPixelSize(R.dimen.dp_40)
                    // Reassigning layoutParams is what triggers a relayout; mutating lp alone
                    // would not apply the new height.
                    binding.spaceMargin.layoutParams = lp
                }
            }
        }
    }
}
