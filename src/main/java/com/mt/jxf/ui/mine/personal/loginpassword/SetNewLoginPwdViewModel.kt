/*
 * Holds the new-password and confirmation fields as state flows, derives error flags and a
 * submit-enabled flag from them, and sends the reset request. The UI writes input through the two
 * input methods, and the combined flows recompute on every change. submitNewPassword reports the
 * result as a UI event.
 */
package com.mt.jxf.ui.mine.personal.loginpassword

import androidx.lifecycle.viewModelScope
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.ModifyLoginPwdRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SetNewLoginPwdViewModel @Inject constructor(
    val repository: AccountRepository
) : BaseUiEventViewModel() {

    /**
     * 新密码
     */
    val newPassword = MutableStateFlow("")

    /**
     * 确认密码
     */
    val confirmNewPassword = MutableStateFlow("")

    /**
     * 是否显示新密码
     */
    val showNewPassword = MutableStateFlow(false)

    /**
     * 是否显示确认新密码
     */
    val showConfirmNewPassword = MutableStateFlow(false)

    /**
     * 输入密码规则：6-12位非纯数字的由小写字母和数字组成的字符集
     */
    private val passwordPattern = "^(?!\\d+$)[a-z0-9]{6,12}$".toRegex()

    /**
     * 新密码是否显示错误
     */
    val showNewPasswordError = combine(newPassword) { password ->
        password[0].isNotEmpty() && password[0].matches(passwordPattern).not()
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * 确认密码是否显示错误
     */
    val showConfirmPasswordError = combine(
        newPassword,
        confirmNewPassword,
    ) { new, confirm ->
        confirm.isNotEmpty() && confirm != new
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Uses isNotBlank, so whitespace-only input still counts as unfilled. Empty fields raise no
     * error flag, so this check is what keeps submit off at the start.
     */
    private val allFieldsFilled = combine(
        newPassword,
        confirmNewPassword
    ) { new, confirm ->
        new.isNotBlank() && confirm.isNotBlank()
    }

    /**
     * For example, "abc123" entered twice enables submit. "123456" fails the pattern because it is
     * all digits, and "Abc123" fails on the uppercase letter. The flow reads false until its first
     * subscriber starts collection.
     */
    val isSubmitEnabled = combine(
        allFieldsFilled,
        showNewPasswordError,
        showConfirmPasswordError
    ) { isAllFilled, newError, confirmError ->
        isAllFilled && !newError && !confirmError
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * 处理二次输入验证
     */
    fun inputConfirmPassword(password: String) {
        confirmNewPassword.value = password
    }

    /**
     * 处理新密码输入
     */
    fun inputNewPassword(password: String) {
        newPassword.value = password
    }

    /**
     * Sends the string passed in, not the value of the newPassword flow.
     */
    fun submitNewPassword(newPassword: String, loginName: String?) {
        val requestParam = ModifyLoginPwdRequest(
            loginName,
            newPassword = newPassword
        )
        // On success this emits OnSuccess(true). On failure it shows a toast only when the error
        // carries a message; otherwise nothing is shown.
        repository.securityResetPassword(requestParam)
            .execute(viewModelScope, onSuccess = {
                sendUiEvent(UiEvent.OnSuccess(true))
            }) { error ->
                error.message?.let {
                    sendUiEvent(UiEvent.ShowToast(it))
                }
            }
    }

}
