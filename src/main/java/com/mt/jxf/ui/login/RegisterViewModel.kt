/*
 * Holds the registration screen's state and drives its network calls through AccountRepository,
 * reporting results either as StateFlow values or as one-shot UiEvents. The verify-type, SMS and
 * account-check calls feed the form, and register finishes the flow. On success, register stores
 * credentials and session data in LoginManager and the Sport SDK, then asks the UI to navigate
 * home. selectedType, set through setTypeIndex, decides whether the password may be remembered.
 */
package com.mt.jxf.ui.login

import android.os.Build
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.norvonor.runtime.extension.android.getString
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.response.AppEnvironment
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.RegisterRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.ValidateRegisterRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.RegisterResponse
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val repository: AccountRepository
) : BaseUiEventViewModel() {
    /**
     * Read by register when it calls isAccountRegister, so it must be set before register is
     * called.
     */
    @get:Bindable
    var selectedType: Int by bindingProperty(0)  // 默认选中"账号注册"
        private set

    /**
     * Starts true, and toggleChecked flips it on each call.
     */
    private val _isChecked = MutableStateFlow(true)
    val isChecked: StateFlow<Boolean> = _isChecked

    /**
     * Three states: null means not checked or cleared, true means the name is taken, and false
     * means it is free.
     */
    private val _isAccountRegistered = MutableStateFlow<Boolean?>(null)
    val isAccountRegistered: StateFlow<Boolean?> = _isAccountRegistered.asStateFlow()

    private val _accountValidateError = MutableStateFlow<String?>(null)
    val accountValidateError: StateFlow<String?> = _accountValidateError.asStateFlow()

    private val _validateSwitch = MutableStateFlow<String?>(null)
    val validateSwitch: StateFlow<String?> = _validateSwitch

    fun setTypeIndex(selectedFragment: Int) {
        selectedType = selectedFragment
    }

    fun toggleChecked() {
        _isChecked.value = !_isChecked.value
    }

    /**
     * Puts the account check back into the same neutral state that validateAccount sets for a
     * blank name.
     */
    fun clearAccountValidateState() {
        _isAccountRegistered.value = null
        _accountValidateError.value = null
    }

    fun clearValidateSwitch() {
        _validateSwitch.value = null
    }

    fun fetchVerifyType(
        onSliderCaptcha: () -> Unit,
        onOtherVerify: (String?) -> Unit
    ) {
        // Only "2" selects the slider captcha; any other value, including null data, goes to
        // onOtherVerify. On error neither callback runs; the error is shown.
        repository.fetchGetVerifyType().executeNullData(
            scope = viewModelScope,
            onSuccess = { data ->
                if (data?.validateSwitch == "2") {
                    onSliderCaptcha()
                } else {
                    onOtherVerify(data?.validateSwitch)
                }
            },
            onError = { e ->
                sendUiEvent(UiEvent.ShowToast(e.message ?: ""))
            }
        )
    }

    /**
     * Each failure reaches the UI only when it carries a message. Success sends the toast first,
     * then the countdown event.
     */
    fun getSmsVerificationCode(phoneNumber: String, validate: String?, validateCode: String?) {
        repository.fetchGetSmsCode(phoneNumber, 1, validate, validateCode).execute(
            scope = viewModelScope,
            onSuccess = {
                sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_phone_please_check)))
                sendUiEvent(UiEvent.VerifyCodeDownTime)
            },
            onError = { error ->
                error.message?.let { message ->
                    sendUiEvent(UiEvent.ShowToast(message))
                }
            }
        )
    }

    /**
     * For example, registerType 3 with selectedType 0 gives true, while 3 with selectedType 1
     * gives false. Types 0 and 2 give true whatever the tab, and any type outside 0, 2, 3 and 4
     * gives false.
     */
    private fun isAccountRegister(registerType: Int, selectedType: Int): Boolean {
        return when (registerType) {
            0, 2 -> true
            3, 4 -> selectedType == 0
            else -> false
        }
    }

    /**
     * 注册成功后，将 RegisterResponse 保存为 Sport SDK 所需的 LoggedInUser + Token
     */
    private fun saveLoggedInUserAndTokenForSportSdk(response: RegisterResponse) {
        // A null token or login name is stored as an empty string rather than failing the save.
        val token = response.token ?: ""
        val userId = response.loginName ?: ""
        val environmentStr = AppConfigManager.getEnvironment() ?: ""
        val environment = AppEnvironment.fromValue(environmentStr)
        val productKey = "MONEY_CUSTOMER"
        val versionName = "版本: ${Build.VERSION.RELEASE}"
        val user = LoggedInUser(
            token = token,
            loginName = userId,
            loggedEnvironment = environment,
            role = productKey,
            deviceInfo = versionName
        )
        // The stored authorization code is cleared before the new user is saved.
        App.appDataSource.clearAuthorizationCode(PlatformIdentifier.NONE, true)
        App.appDataSource.saveUser(user)
    }

    /**
     * Stored credentials need all three conditions: an account-type registration, rememberPassword
     * set, and a non-empty login name and password. Every success saves the login name, role, SDK
     * user and session, in that order, then shows a toast and navigates. An error is sent as
     * OnError with its code, but only when it has a message.
     */
    fun register(registerRequest: RegisterRequest, rememberPassword: Boolean, registerType: Int) {
        repository.fetchRegister(registerRequest).execute(
            scope = viewModelScope,
            onSuccess = { response ->
                // 保存登录信息
                if (isAccountRegister(registerType, selectedType) && rememberPassword) {
                    // loginname may be null, so it is checked with isNullOrEmpty; password is
                    // non-null, so isNotEmpty is enough.
                    if (!registerRequest.loginname.isNullOrEmpty() && registerRequest.password.isNotEmpty()){
                        // 使用 LoginManager 保存登录信息
                        LoginManager.saveAccount(registerRequest.loginname, false)
                        LoginManager.savePassword(registerRequest.password, false)
                        LoginManager.saveRememberMe(true)
                    }
                }
                // 直接使用 RegisterResponse 中的数据
                LoginManager.saveLoginName(response.loginName)
                LoginManager.saveRole("MONEY_CUSTOMER") // 注册成功后默认角色
                // 保存给 Sport SDK 使用的 LoggedInUser + Token
                saveLoggedInUserAndTokenForSportSdk(response)
                LoginManager.onLoginSuccess(response.token, response.loginName)
                sendUiEvent(UiEvent.ShowToast(getString(R.string.register_success)))
                sendUiEvent(UiEvent.NavigateToHome)
            },
            onError = { error ->
                error.message?.let { message ->
                    sendUiEvent(UiEvent.OnError(error.code, message))
                }
            }
        )
    }

    /**
     * Blank input sends no request. Other input is lowercased before the check, so names that
     * differ only in case are checked the same way.
     */
    fun validateAccount(loginname: String) {
        if (loginname.isBlank()) {
            _isAccountRegistered.value = null
            _accountValidateError.value = null
            return
        }
        val request = ValidateRegisterRequest(loginname.lowercase())
        repository.validateAccount(request).executeNullData(
            scope = viewModelScope,
            onSuccess = { errorMessage ->
                if (!errorMessage.isNullOrBlank()) {
                    _isAccountRegistered.value = true
                    _accountValidateError.value = errorMessage
                } else {
                    // A null or blank reply means the name is free and clears any earlier error.
                    _isAccountRegistered.value = false
                    _accountValidateError.value = null
                }
            },
            onError = { e ->
                sendUiEvent(UiEvent.ShowToast(e.message ?: ""))
            }
        )
    }
}
