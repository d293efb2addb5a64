/*
 * Handles the home screen's login and third-party token requests, and exposes Compose state that
 * the UI reads. On creation it restores a stored logged-in user. Login either calls the internal
 * API directly or, through loginWithVerification and fetchAuthenticationMethod, first checks
 * whether a captcha is needed and runs it with getValidateCode. A successful login requests the
 * third-party tokens. Most coroutines share one context: the IO dispatcher, a handler that clears
 * loading and shows the error, and a SupervisorJob whose parent is the viewModelScope job.
 */
package com.norvonor.sport.ui.pages.home

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.exceptions.CompositeException
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion

@HiltViewModel
@ExperimentalCoroutinesApi
class HomeViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set true when a login starts. Cleared by the exception handler, by the completion blocks,
     * and at the end of the two-argument login.
     */
    val loading = mutableStateOf(false)
    /**
     * Becomes true after a stored user is restored or a login succeeds. Each login resets it to
     * false first, so the list hides while a request runs.
     */
    val showApisAfterLoggedIn = mutableStateOf(false)

    /**
     * Keyed as a CoroutineExceptionHandler so coroutines launched with coroutineContext send their
     * uncaught exceptions here instead of crashing.
     */
    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) =
            run {
                loading.value = false

                // Only the SdkException entries of an RxJava CompositeException are shown, one per
                // line. For example, two SdkExceptions produce two lines, each with the platform
                // text, the code in brackets and the message. Any other exception type in the
                // composite is dropped from the message.
                if (exception is CompositeException) {
                    val ex: List<SdkException> = exception.exceptions.filterIsInstance<SdkException>()
                    ToastAlertManager.showMessage(
                        ex.joinToString("\n") {
                            "${it.platformIdentifierDesc}[${it.code}]${it.message}"
                        }
                    )
                } else {
                    ToastAlertManager.showMessage(exception.message)
                }

                exception.printStackTrace()
            }
    }

    /**
     * Because the parent is the scope's Job, clearing the ViewModel cancels these coroutines. The
     * supervisor keeps one failed request from cancelling its siblings.
     */
    private val coroutineContext = Dispatchers.IO + coroutineExceptionHandler + SupervisorJob(viewModelScope.coroutineContext[Job])

    init {
        // also returns the user it was given, so the elvis branch runs only when no user is stored
        // under the key.
        App.storageManager.userStorage().getEntity<LoggedInUser>(
            "key_app_platform_login_user",
            LoggedInUser::class.java
        )?.also { loggedInUser ->
            App.appDataSource.saveUser(loggedInUser)
            showApisAfterLoggedIn.value = true
        } ?: ToastAlertManager.showMessage("登录已过期或未登录, 请重新登录.")
    }

    fun fetchAuthenticationMethod(
        context: Context,
        captchaId: String?,
        name: String,
        password: String
    ) {
        // Runs on Main, not the shared context, because the collect block may open the captcha UI.
        // Errors here never reach the custom handler.
        viewModelScope.launch(Dispatchers.Main) {
            // catch covers only the upstream request. A failure shows its message and skips both
            // login paths.
            App.internalApis!!.fetchAuthenticationMethod().catch {
                ToastAlertManager.showMessage(it.message.toString())
            }.collect {
                // Only validateSwitch "2" opens the captcha; any other value, or a null result,
                // logs in without a captcha code and the server checks it.
                if (it?.validateSwitch == "2") {
                    getValidateCode(context, captchaId) { validateCode ->
                        login(name, password, validateCode)
                    }
                } else {
                    login(name, password)
                }
            }
        }
    }

    fun fetchRequiredThirdPartyApis(
        platformList: List<PlatformIdentifier> = listOf(
            PlatformIdentifier.FB,
            PlatformIdentifier.OB
        )
    ) {
        viewModelScope.launch(coroutineContext) {
            // The result of the token request is shown in a message, whatever it is.
            App.serviceLocator.fetchRequiredThirdPartyApis(platformList).also {
                ToastAlertManager.showMessage("token请求是否成功 -> $it")
            }
        }
    }

    fun fetchThirdPartyAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        isAnonymous: Boolean
    ) {
        // Two chained requests: each emission from the app service triggers a collection of the
        // service locator's code flow. Null responses are dropped by filterNotNull.
        viewModelScope.launch(coroutineContext) {
            App.internalApis!!.fetchThirdPartyAuthorizationCodeFromAppService(
                platformIdentifier,
                isAnonymous
            ).collect {
                App.serviceLocator.fetchThirdPartyAuthorizationCode(platformIdentifier).filterNotNull().collect { response ->
                    when (platformIdentifier) {
                        PlatformIdentifier.OB -> ToastAlertManager.showMessage("熊猫体育授权码：${response.ob?.authorization}")
                        PlatformIdentifier.IM -> ToastAlertManager.showMessage("IM授权码：${response.im?.authorization}")
                        PlatformIdentifier.IM_CRAWLER -> ToastAlertManager.showMessage("IM爬虫授权码：${response.imCrawler?.authorization}")
                        PlatformIdentifier.FB -> ToastAlertManager.showMessage("FB授权码：${response.fb?.authorization}")
                        PlatformIdentifier.BTI -> ToastAlertManager.showMessage("BTI授权码：${response.bti?.authorization}")
                        else -> error("Incorrect platform parameter passed.")
                    }
                }
            }
        }
    }

    fun getValidateCode(
        context: Context,
        captchaId: String?,
        validateCallback: (validateCode: String) -> Unit
    ) {
        val configuration: CaptchaConfiguration = CaptchaConfiguration
            .Builder()
            .captchaId(captchaId) //产品标识
            .touchOutsideDisappear(false) //是否支持触摸以外的区域使验证码消失
            .hideCloseButton(true) //是否隐藏验证码窗口的关闭按钮
            .languageType(CaptchaConfiguration.LangType.LANG_ZH_CN) //验证码显示的语言
            .listener(object : CaptchaListener {
                override fun onCaptchaShow() { }
                override fun onClose(closeType: Captcha.CloseType) { }
                // A null or empty validate token shows a failure message and goes no further. A
                // non-empty token is passed to validateCallback, which in
                // fetchAuthenticationMethod retries the login with that code.
                override fun onValidate(result: String?, validate: String?, msg: String?, captchaType: String?, errorValidate: String?) {
                    if (validate.isNullOrEmpty()) {
                        ToastAlertManager.showMessage("验证失败！")
                    } else {
                        validateCallback(validate)
                    }
                }
                override fun onError(code: Int, msg: String) {
                    // Destroys the shared Captcha singleton after an error, so the next
                    // getValidateCode call runs init on it again.
                    Captcha.getInstance().destroy()
                }
            })
            .build(context)
        // init must come before validate, which shows the captcha with this configuration.
        Captcha.getInstance().apply {
            init(configuration)
            validate()
        }
    }

    /**
     * Lives on the ViewModel and is not local to one call, so every call to the three-argument
     * login shares it. It is reset at the start, set in catch and read in onCompletion.
     */
    var loginError = false

    @ExperimentalCoroutinesApi
    fun login(
        name: String = "demo_user",
        password: String = "PASSWORD_PLACEHOLDER",
        validateCode: String? = null
    ) {
        viewModelScope.launch(coroutineContext) {
            showApisAfterLoggedIn.value = false
            loading.value = true
            loginError = false
            // catch sits upstream of onCompletion and consumes the error, so onCompletion always
            // sees a normal finish. The loginError flag is the only way it knows the login failed.
            App.internalApis!!.login(
                account = name,
                password = password,
                validateCode = validateCode
            ).catch {
                ToastAlertManager.showMessage(it.message.toString())
                loginError = true
            }.onCompletion {
                loading.value = false
                if (!loginError) showApisAfterLoggedIn.value = true
            }.collect {
                // Each emitted value launches a separate token request. This collect does not wait
                // for that request to finish.
                fetchRequiredThirdPartyApis()
            }
        }
    }

    fun loginWithVerification(
        context: Context,
        name: String = "demo_user",
        password: String = "PASSWORD_PLACEHOLDER"
    ) {
        viewModelScope.launch(coroutineContext) {
            // A flag of true sends the login through the authentication-method check with the
            // returned captchaId. A false flag, or a null result, logs in directly.
            App.internalApis!!.checkVerificationBeforeLogin().collect {
                if (it?.flag == true) {
                    fetchAuthenticationMethod(context, it.captchaId, name, password)
                } else {
                    login(name, password)
                }
            }
        }
    }

    @ExperimentalCoroutinesApi
    fun login(
        name: String = "demo_user",
        password: String = "PASSWORD_PLACEHOLDER"
    ) {
        viewModelScope.launch(coroutineContext) {
            showApisAfterLoggedIn.value = false
            loading.value = true

            // When internalApis is null, nothing is requested and only the final line clears
            // loading.
            App.internalApis?.let {
                it.login(
                    productIdentifier = App.productIdentifier,
                    account = name,
                    password = password
                )?.onCompletion {
                    // The API list is shown only when logged in; loading is cleared after the
                    // flow, or through the exception handler on a thrown error.
                    if (App.get().isLoggedIn) {
                        loading.value = false
                        showApisAfterLoggedIn.value = true
                    }
                }?.collect {
                    // Unlike the three-argument login, the token request runs inside this
                    // coroutine and suspends the collect until it returns.
                    if (App.get().isLoggedIn) {
                        App.serviceLocator.fetchRequiredThirdPartyApis(
                            listOf(
                                PlatformIdentifier.FB,
                                PlatformIdentifier.OB
                            )
                        ).also { result ->
                            ToastAlertManager.showMessage("所有三方token请求成功:$result")
                        }
                    }
                }
            }
            // Runs after the flow finishes without throwing, so loading is cleared even when the
            // user is not logged in.
            loading.value = false
        }
    }

    @ExperimentalCoroutinesApi
    fun logout() {
        viewModelScope.launch(coroutineContext) {
            App.internalApis?.let {
                // first() suspends until the logout flow emits once. An empty flow throws
                // NoSuchElementException, which reaches the exception handler.
                val log = it.logout(productIdentifier = App.productIdentifier)
                log?.first()
            }
        }
    }
}
