/*
 * Holds the new and confirm password inputs as state flows, derives validity and error flags from
 * them, and submits the new password through the account repository. The UI pushes text through
 * the update methods, and map and combine recompute every flag on each change. A successful reset
 * shows the success layout; a failed one raises a toast event.
 */
package com.mt.jxf.ui.login

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.ModifyLoginPwdRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LoginPasswordViewModel @Inject constructor(
    private val repository: AccountRepository
) : BaseUiEventViewModel() {

    // 新密码状态
    private val _newPassword = MutableStateFlow<String>("")
    val newPassword: StateFlow<String> = _newPassword.asStateFlow()

    // 确认密码状态
    private val _confirmPassword = MutableStateFlow<String>("")
    val confirmPassword: StateFlow<String> = _confirmPassword.asStateFlow()

    /**
     * Only ever set to true, after a successful reset; nothing here sets it back to false.
     */
    private val _isSuccessLayoutVisible = MutableStateFlow(false)
    val isSuccessLayoutVisible = _isSuccessLayoutVisible.asStateFlow()

    // 验证码状态 (Bindable)
    @get:Bindable
    var verifyPassword: String by bindingProperty("")
        private set

    //提交新密码
    fun submitNewPassword(newPassword: String, loginName: String?) {
        // The request carries the possibly null login name and a null second field; an error whose
        // message is null produces no toast.
        repository.securityResetPassword(ModifyLoginPwdRequest(loginName, null, newPassword)).execute(
            viewModelScope,
            onSuccess = {
                _isSuccessLayoutVisible.value = true
            },
            onError = {
                it.message?.let { msg ->
                    sendUiEvent(UiEvent.ShowToast(msg))
                }
            }
        )
    }

    // UI 逻辑状态 (用于控制错误提示和按钮状态)

    // 新密码是否格式有效?
    val passwordValid: Flow<Boolean> = newPassword.map { pass ->
        pass.isNotEmpty() && pass.matches("^(?!\\d+\$)[A-Za-z\\d]{6,12}\$".toRegex())
    }

    // 确认密码是否与新密码一致?
    val confirmPasswordValid: Flow<Boolean> = combine(
        newPassword,
        confirmPassword
    ) { newPass, confirmPass ->
                confirmPass == newPass
    }

    // 是否显示新密码"格式错误"文本
    val showNewPasswordError: Flow<Boolean> = newPassword.map { pass ->
        pass.isNotEmpty() && !pass.matches("^(?!\\d+\$)[A-Za-z\\d]{6,12}\$".toRegex())
    }

    // 是否显示确认密码"不一致"文本
    val showConfirmPasswordError: Flow<Boolean> = combine(
        newPassword,
        confirmPassword
    ) { newPass, confirmPass ->
        confirmPass.isNotEmpty() && confirmPass != newPass
    }

    // 是否启用"下一步"按钮(两个密码都有效?)
    val enableNextButton: StateFlow<Boolean> =
        combine(passwordValid, confirmPasswordValid) { p, cp -> p && cp }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    // Actions (供 UI 调用来更新状态)
    fun updateNewPassword(pwd: String) {
        // Feeds passwordValid and showNewPasswordError: "abc123" is valid, "123456" fails the
        // all-digits rule, and "" is invalid yet shows no error text.
        _newPassword.value = pwd
    }

    fun updateConfirmPassword(pwd: String) {
        // An empty confirmation hides the mismatch text, but Next still stays disabled unless it
        // equals a valid new password.
        _confirmPassword.value = pwd
    }

    /**
     * Kept as a Bindable property outside the flows, so it takes no part in validation or in
     * enabling Next.
     */
    fun updateVerifyPassword(pwd: String) {
        verifyPassword = pwd
    }
}
