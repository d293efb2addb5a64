/*
 * Backs a login-password change screen. The input functions write three MutableStateFlows, and
 * derived flows check the new password's format, whether the confirmation matches, and whether all
 * fields are filled, which together drive isSubmitEnabled. The derived flows start lazily on first
 * collection and then stay active in viewModelScope. Submitting and looking up the verify type
 * both go through the repository with executeNullData, and report back through UiEvents or caller
 * callbacks.
 */
package com.mt.jxf.ui.mine.personal.loginpassword

import androidx.lifecycle.viewModelScope
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.ModifyLoginPwdRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ModifyLoginPwdViewModel @Inject constructor(
    val repository: AccountRepository
) : BaseUiEventViewModel() {

    val oldPassword = MutableStateFlow<String>("")

    val newPassword = MutableStateFlow<String>("")

    val confirmPassword = MutableStateFlow<String>("")

    val showOldPassword = MutableStateFlow(false)
    val showNewPassword = MutableStateFlow(false)
    val showConfirmPassword = MutableStateFlow(false)

    /**
     * Allows 6 to 12 letters or digits but not only digits: "abc123" passes, "123456" fails the
     * lookahead, and "abc_12" fails the character class.
     */
    private val passwordPattern = Regex("^(?!\\d+\$)[A-Za-z\\d]{6,12}$")

    // 校验新密码格式
    val showNewPasswordError: StateFlow<Boolean> = combine(newPassword) {
        newPass ->
        val newPass = newPass[0]
        // An empty field is not flagged, so the error shows only once typing starts.
        newPass.isNotEmpty() && !passwordPattern.matches(newPass)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily, //保持最新状态
        initialValue = false
    )

    // 校验是否输入的2次新密码一致
    val showConfirmPasswordError: StateFlow<Boolean> = combine(newPassword, confirmPassword) { newPass, confirmPass ->
        confirmPass.isNotEmpty() && newPass != confirmPass
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily, //保持最新状态
        initialValue = false
    )

    /**
     * Uses isNotBlank, so a field of spaces counts as unfilled. This flow is only collected
     * through isSubmitEnabled.
     */
    private val allFieldsFilled = combine(oldPassword, newPassword, confirmPassword) { oldPass, newPass, confirmPass ->
        oldPass.isNotBlank() && newPass.isNotBlank() && confirmPass.isNotBlank()
    }

    /**
     * Stays false until first collected, then requires every field filled and neither error flag
     * set.
     */
    val isSubmitEnabled: StateFlow<Boolean> = combine(allFieldsFilled, showNewPasswordError, showConfirmPasswordError) { filled, newPasError, confirmError ->
        filled && !newPasError && !confirmError
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily, //保持最新状态
        initialValue = false
    )

    fun fetchModifyLoginPwd(oldPassword: String, newPassword: String) {
        val request = ModifyLoginPwdRequest(originalPassword = oldPassword, newPassword = newPassword)
        repository.changePasswordByOldPassword(request).executeNullData(
            viewModelScope,
            { _ ->
                sendUiEvent(UiEvent.OnSuccess(true))
            },
            {
                // A failure with a null message sends no toast.
                it.message?.let {
                    sendUiEvent(UiEvent.ShowToast(it))
                }
            }
        )
    }

    fun fetchVerifyType(onSliderCaptcha: () -> Unit, onOtherVerify: (String?) -> Unit): Unit {
        repository.fetchGetVerifyType().executeNullData(
            viewModelScope,
            {
                // Only the value "2" selects the slider captcha. Any other value, including a null
                // result, goes to onOtherVerify.
                if (it?.validateSwitch == "2") {
                    onSliderCaptcha.invoke()
                } else {
                    onOtherVerify.invoke(it?.validateSwitch)
                }
            },
            {
                // Unlike the password change, a null message here still sends a toast, with empty
                // text.
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    fun inputConfirmPassword(password: String) {
        confirmPassword.value = password
    }

    fun inputNewPassword(password: String) {
        newPassword.value = password
    }

    fun inputOldPassword(password: String) {
        oldPassword.value = password
    }
}
