/*
 * Drives a login screen. It loads remembered credentials from LoginManager into bindable fields,
 * queries the repository for the wrong-attempt flag, the verification type and SMS codes, and
 * reports results through callbacks or UI events. login() builds the request from selectedType
 * and, on success, stores account, role and token through LoginManager, passes a LoggedInUser to
 * App.appDataSource, then sends NavigateToHome. selectedType is read both when the request is
 * built and again in the success callback, so it should not change while a login call is running.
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
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.mt.jxf.R
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.error.ResponseThrowable
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.LoginRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.LoginWrongTimeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.LoginResponse
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(
    val repository: AccountRepository,
) : BaseUiEventViewModel() {

    /**
     * 0 selects account/password login; any other value selects phone plus SMS code. Only
     * setTypeIndex writes it.
     */
    @get:Bindable
    var selectedType by bindingProperty(0)
        private set

    /**
     * Defaults to true until loadSavedLoginInfo overwrites it. On a successful password login it
     * decides whether the account and password are stored.
     */
    @get:Bindable
    var rememberPassword by bindingProperty(true)

    @get:Bindable
    var savedPassword by bindingProperty("")

    @get:Bindable
    var savedAccount by bindingProperty("")

    /**
     * Holds the last wrong-attempt flag. It is exposed as a MutableStateFlow, so code outside this
     * class can also write it.
     */
    private val _errorCount = MutableStateFlow(false)
    val errorCount: MutableStateFlow<Boolean> = _errorCount


    fun fetchLoginWrongTimeFlag(
        loginName: String,
        onWrongTime: (Boolean) -> Unit,
    ) {
        val request = LoginWrongTimeRequest(loginName)
        // A null response or a null or false flag becomes false. That value is both stored in
        // _errorCount and passed to onWrongTime. On error, a toast shows the message, or an empty
        // string if there is none.
        repository.fetchLoginWrongTimeFlag(request).executeNullData(
            viewModelScope,
            { response ->
                val flag = response?.flag == true
                _errorCount.value = flag
                onWrongTime(flag)
            },
            { error -> sendUiEvent(UiEvent.ShowToast(error.message ?: "")) }
        )
    }

    fun fetchVerifyType(
        onSliderCaptcha: () -> Unit,
        onOtherVerify: (String?) -> Unit,
    ) {
        repository.fetchGetVerifyType().executeNullData(
            viewModelScope,
            { response ->
                when (response?.validateSwitch) {
                    "2" -> onSliderCaptcha()
                    else -> onOtherVerify(response?.validateSwitch)
                }
            },
            { error -> sendUiEvent(UiEvent.ShowToast(error.message ?: "")) }
        )
    }

    // 获取短信验证码
    fun getSmsVerificationCode(
        phoneNumber: String,
        validate: String,
        validateCode: String?,
    ) {
        repository.fetchGetSmsCode(phoneNumber, 2, validate, validateCode).execute(
            viewModelScope,
            onSuccess = { _: NullData ->
                viewModelScope.launch {
                    sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_phone_please_check)))
                    sendUiEvent(UiEvent.VerifyCodeDownTime)
                }
            },
            onError = { error: com.mt.jxf.core.net.error.ResponseThrowable ->
                error.message?.let { sendUiEvent(UiEvent.ShowToast(it)) }
            }
        )
    }

    /**
     * The account is shown whenever one is stored, even if remember-me is off. The password is
     * filled only when remember-me is on. Null values leave the current field contents untouched
     * rather than clearing them.
     */
    fun loadSavedLoginInfo() {
        // 1. 优先获取“是否记住登录”状态（获取结果只能是 true 或 false）
        val isRemember = LoginManager.isRememberMe()
        // 2. 获取保存的“账号”
        val account = LoginManager.getAccount(false)
        // 3. 若账号不为 null，赋值给 UI 层显示
        if (account != null) {
            savedAccount = account
        }
        // 4. 仅当“勾选了记住密码 + 获取到密码”时，才给密码输入框赋值
        //    密码为空（未保存）或未勾选记住密码时，密码框保持不变
        if (isRemember) {
            LoginManager.getPassword(false)?.let { password ->
                savedPassword = password
            }
        }
        // 5. 将“是否记住登录”的状态赋值给 UI 层的记住密码开关
        rememberPassword = isRemember
    }

    fun login(
        accountOrPhone: String,
        passwordOrSmsCode: String,
        validateCode: String?
    ) {
        // ticketType: 1 账号密码登录；2 手机号验证码登录
        val request = if (selectedType == 0) {
            // Password login lowercases the account, sends loginType 1, and passes null for the
            // SMS code.
            LoginRequest(
                accountOrPhone.lowercase(),
                passwordOrSmsCode,
                null,
                1,
                validateCode,
                "",
                "",
                "",
            )
        } else {
            // SMS login also lowercases the phone or account and relies on LoginRequest defaults
            // for the remaining fields.
            LoginRequest(
                accountOrPhone.lowercase(),
                smsCode = passwordOrSmsCode,
                loginType = 2,
                validateCode = validateCode
            )
        }

        repository.fetchLogin(request).execute(
            viewModelScope,
            onSuccess = { response: LoginResponse ->
                val callbackValidateCode = response.validateCode.orEmpty()
                val callbackToken = response.token.orEmpty()
                val callbackLoginName = response.loginName.orEmpty()
                
                // 账号密码登录时, 需要验证码或没有 token 则提示并结束
                if (selectedType == 0 && (callbackValidateCode.isNotEmpty() || callbackToken.isEmpty())) {
                    response.message?.let { sendUiEvent(UiEvent.ShowToast(it)) }
                    return@execute
                }
                if (selectedType == 0) {
                    // 只有选中了记住密码复选框才保存
                    if (rememberPassword) {
                        // Stores the account as typed, not the lowercased value that was sent.
                        LoginManager.saveAccount(accountOrPhone, false)
                        LoginManager.savePassword(passwordOrSmsCode, false)
                    }
                    // The checkbox state is saved whether it is true or false.
                    LoginManager.saveRememberMe(rememberPassword)
                }
                response.role?.let {
                    LoginManager.saveRole(it)
                }
                if (callbackToken.isNotEmpty()) {
                    // With SMS login an empty token is possible. In that case onLoginSuccess is
                    // skipped, but the flow still continues.
                    LoginManager.onLoginSuccess(callbackToken, callbackLoginName)
                }
                // 保存用户信息和 token 到体育 SDK
                saveLoggedInUserAndTokenForSportSdk(response)
                logDebug("登录成功(已移除所有三方授权码), 产品授权码: ${App.appDataSource.getAuthorizationCode(PlatformIdentifier.APP)}")
                // 更新 LoginName 的本地缓存
                if (callbackLoginName.isNotEmpty()) {
                    LoginManager.saveLoginName(callbackLoginName)
                }
                sendUiEvent(event = UiEvent.NavigateToHome) // 跳转到主页
                sendUiEvent(event = UiEvent.ShowToast(message = getString(R.string.login_success)))
            },
            onError = { error: ResponseThrowable ->
                val errorCode = error.code
                val message = error.message
                if (errorCode != null && message != null) {
                    // 错误码 90002 时不弹出提示
                    if (errorCode != "90002") {
                        sendUiEvent(event = UiEvent.ShowToast(message = message))
                    }
                    sendUiEvent(UiEvent.OnError(code = errorCode, message = message))
                }
            }
        )
    }

    /**
     * 保存用户信息和 token 到体育 SDK
     */
    private fun saveLoggedInUserAndTokenForSportSdk(response: LoginResponse) {
        // A null environment becomes "" before it is passed to AppEnvironment.fromValue.
        val envValue = AppConfigManager.getEnvironment() ?: ""
        val configuredEnvironment = AppEnvironment.fromValue(envValue)

        // Build.VERSION.RELEASE is the Android OS release string, so deviceInfo describes the OS,
        // for example "版本: 14".
        val versionName = Build.VERSION.RELEASE
        val versionTag = "版本: $versionName"

        // 创建登录用户对象
        val loggedInUser = LoggedInUser(
            token = response.token ?: "",
            loginName = response.loginName ?: "",
            validateCode = response.validateCode,
            loggedEnvironment = configuredEnvironment,
            role = response.role,
            deviceInfo = versionTag
        )
        Timber.tag("===DEBUG===").d("[AuthorizationManager] 登录成功")
        App.appDataSource.saveUser(loggedInUser)
    }

    /**
     * Sets the login mode that login() reads; pass 0 for password login.
     */
    fun setTypeIndex(selectedFragment: Int) {
        selectedType = selectedFragment
    }
}
