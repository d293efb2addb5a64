/*
 * Runs the screen for changing the withdrawal password, with two digit-entry fields that share one
 * on-screen keypad. When a field gains focus, the keypad is pointed at that field. When a field's
 * input finishes, its value is passed to the view model. The next button compares the stored old
 * and new values and either shows an alert or asks the view model to submit the reset. While the
 * screen is started, events from the view model become toasts or close the screen.
 */
package com.mt.jxf.ui.mine.personal.withdraw

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.databinding.ActivityModifyWithdrawPwdBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/mine/modifyWithdrawPwd")
@AndroidEntryPoint
class ModifyWithdrawPwdActivity : Hilt_ModifyWithdrawPwdActivity<ActivityModifyWithdrawPwdBinding>(R.layout.activity_modify_withdraw_pwd){
    /**
     * Shared with the layout through data binding. It holds oldPassword and newPassword, which the
     * input-finish callbacks fill and the next button reads.
     */
    private val modifyWithdrawPasswordViewModel: ModifyWithdrawPasswordViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val binding = binding
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        binding.viewmodel = modifyWithdrawPasswordViewModel

        binding.title.titleText.text = getString(R.string.modify_withdraw_password)
        
        // setupDigitInput requests focus before setupCustomKeyboard attaches the focus listeners,
        // so that first focus change reaches no listener. The explicit setEditText at the end of
        // setupCustomKeyboard is what first points the keypad at the old-password field.
        setupDigitInput()
        setupCustomKeyboard()
    }

    private fun setupCustomKeyboard() {
        val binding = binding
        
        // 旧密码框聚焦时显示自定义键盘
        binding.withdrawPasswordLayout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Retargets the single keypad, so keys go only to whichever field last gained
                // focus.
                binding.customKeyboard.setEditText(binding.withdrawPasswordLayout)
            }
        }
        // 新密码框聚焦时显示自定义键盘
        binding.withdrawNewPasswordLayout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.customKeyboard.setEditText(binding.withdrawNewPasswordLayout)
            }
        }
        
        // 初始默认显示旧密码框的键盘
        binding.customKeyboard.setEditText(binding.withdrawPasswordLayout)
    }

    override fun initListeners() {
        super.initListeners()
        val binding = binding
        binding.title.backButton.debounceClick { finish() }
        binding.tvForgotPassword.debounceClick {
            // The cached user's phone is passed along, or null when no user info is cached.
            ARouter.getInstance().build("/mine/authenticationPhoneOrEmail")
                .withString("toolbarTitle", getString(R.string.phone_authentication))
                .withString("phoneAndEmail", GlobalCache.getInstance().userInfo?.phone)
                .withInt("type", 5)
                .navigation()
        }

        binding.btnNext.debounceClick {
            val newPassword: String? = modifyWithdrawPasswordViewModel.newPassword.value
            val oldPassword: String? = modifyWithdrawPasswordViewModel.oldPassword.value
            // The request is held back only when both values are non-empty and equal. For example,
            // old 123456 and new 123456 shows the alert. Old 123456 and new 654321, or any empty
            // value, goes to fetchResetWithdrawPassword.
            if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(oldPassword) && newPassword == oldPassword) {
                val dialogFragment = CommonAlertDialogFragment.newInstance(getString(R.string.kind_tips),
                    getString(R.string.new_old_password_same),
                    rightButton = getString(R.string.sure))
                dialogFragment.show(supportFragmentManager, "CommonAlertDialog")
            } else {
                modifyWithdrawPasswordViewModel.fetchResetWithdrawPassword()
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection stops when the screen stops and restarts when it starts again, so toasts
            // and finish run only while the screen is at least started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    modifyWithdrawPasswordViewModel.uiEvent.collect { event ->
                        if (event is UiEvent.ShowToast) {
                            this@ModifyWithdrawPwdActivity.showCustomToast(event.message)
                        } else if (event is UiEvent.FinishPage) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * The view model receives a value only through setOnInputFinish, so oldPassword and
     * newPassword change only when a field reports finished input, not on each digit.
     */
    private fun setupDigitInput() {
        val binding = binding
        binding.withdrawPasswordLayout.setUseCustomKeyboard(true)
        binding.withdrawNewPasswordLayout.setUseCustomKeyboard(true)

        // 默认显示旧密码输入框
        binding.withdrawPasswordLayout.requestFocus()

        // 监听旧密码输入完成
        binding.withdrawPasswordLayout.setOnInputFinish { password ->
            modifyWithdrawPasswordViewModel.onOldPasswordChanged(password)
        }

        // 监听新密码输入完成
        binding.withdrawNewPasswordLayout.setOnInputFinish { password ->
            modifyWithdrawPasswordViewModel.onNewPasswordChanged(password)
        }
    }

}
