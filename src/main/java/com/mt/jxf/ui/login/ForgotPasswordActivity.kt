/*
 * Shows the password-recovery screen. It binds a LoginPasswordViewModel to the layout and sets the
 * title and status bar. Taps are routed through ARouter, either to the customer service center or
 * to one shared phone/e-mail verification screen. initView and initListeners each call their
 * superclass first.
 */
package com.mt.jxf.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityForgotPasswordBinding
import com.mt.jxf.ui.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 忘记密码
 */
@Route(path = "/forgotPassword/forgotPassword")
@AndroidEntryPoint
class ForgotPasswordActivity :
    Hilt_ForgotPasswordActivity<ActivityForgotPasswordBinding>(R.layout.activity_forgot_password) {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val passwordViewModel: LoginPasswordViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(
            this,
            0,
            binding.statusBar
        )

        ThemeManager.updateStatusBar(this)

        // Without a lifecycle owner, LiveData read by the layout's bindings would not refresh the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = passwordViewModel
        binding.title.titleText.text = UiUtils.getStringById(R.string.find_password)
    }

    override fun initListeners() {
        super.initListeners()

        binding.title.backButton.debounceClick {
            // Closes only this screen, leaving the activities beneath it in place.
            finish()
        }

        binding.llContactService.debounceClick {
            ARouter.getInstance().build("/customerService/customerServiceCenter")
                .navigation()
        }

        // type 0: verify by phone
        binding.phoneVerificationMethod.debounceClick {
            // Both verification buttons open the same route, and the target screen can tell them
            // apart only by this int extra.
            ARouter.getInstance()
                .build("/login/verifyPhoneEmail")
                .withInt("type", 0)
                .navigation()
        }

        // type 1: verify by e-mail
        binding.emailVerificationMethod.debounceClick {
            ARouter.getInstance()
                .build("/login/verifyPhoneEmail")
                .withInt("type", 1)
                .navigation()
        }

    }
}
