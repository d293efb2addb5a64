/*
 * Fetches and caches access tokens for the IM, OB, BTI and FB sports platforms from the app
 * server's common sport endpoints. fetchAuthorizationCode returns a cold Flow that picks a suspend
 * helper by platform, and that helper emits into the flow's collector on Dispatchers.IO.
 * fetchAuthorizationCodeSync makes a blocking Retrofit call and returns the token string or throws
 * SdkException. Each helper checks the HTTP status first, then the business code inside
 * AppHttpResult, and on success writes the platform base URL through App.setBaseUrl and the token,
 * headers or image URL through AppDataSource. Failure codes lead to re-login, a toast, a
 * maintenance notice or an exception, and each helper that got a response closes its bodies in a
 * finally block.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.bti.BTIApiService
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.FBAnonymousNoAuthResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.FBAuthResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBAuthAnonymousResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBAuthResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.IMLogin
import com.welvarix.sport.sdk.core.network.entities.response.ImageUrl
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.StorageManager
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.welvarix.sport.sdk.core.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Holds no mutable state of its own: results go to the injected repository, the StorageManager
 * user storage and App.setBaseUrl, so calls affect each other only through those shared stores.
 * apiAESConverterService serves every app-server request, and btiApiGsonConverterService is used
 * only for the second step of the blocking BTI fetch.
 */
class ThirdPartyAuthHelper(
    private val apiAESConverterService: AppApiService,
    private val btiApiGsonConverterService: BTIApiService,
    private val storageManager: StorageManager,
    private val repository: AppDataSource
) {

    /**
     * Collects every timestamp of the form four-digit year, two-digit month, day, hour, minute and
     * second, then joins them with " - ". With placeholders, "from T1 until T2" gives "T1 - T2", a
     * single match gives it alone, three give "T1 - T2 - T3", and a message with none gives an
     * empty string. Only handlePlatformMaintenance calls this; the suspend helpers repeat the same
     * regex inline.
     */
    private fun extractMaintenanceTimeRange(message: String): String {
        // The pattern needs exact digit counts, dashes, colons and a single space, so a timestamp
        // written with slashes, a "T" separator or one-digit fields is not found.
        val regex = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
        return regex.findAll(message).map { it.value }.joinToString(" - ")
    }

    /**
     * 核心方法：获取BTI授权码
     * 业务逻辑：
     *  1. 从服务器获取BTI授权码
     *  2. 将授权码保存到本地存储
     *  3. 将授权码发送给下游收集者
     */
    internal suspend fun fetchBTIAuthorizationCode(
        isAnonymous: Boolean,
        flowCollector: FlowCollector<Any>
    ) {
        // 1. 从APP服务器获取BTI授权码
        val response = if (!isAnonymous) {
            // Both branches post to the same sport/v1/getAuth URL and differ only in the service
            // method. A null response from either one returns before the try block, so the flow
            // completes with no value and no error.
            apiAESConverterService.fetchBtiAuthorizationCodeFromServer(
                "${getCommonBaseUrl()}sport/v1/getAuth", tag = RequestTag("APP")
            )
        } else {
            apiAESConverterService.fetchBtiAuthorizationCodeFromServerByAnonymous(
                "${getCommonBaseUrl()}sport/v1/getAuth", tag = RequestTag("APP")
            )
        } ?: return
        // Fixed to BTI so that headers, the token, the image URL and maintenance notices from this
        // helper are all stored under the same key.
        val platformIdentifier = PlatformIdentifier.BTI
        // Taken before the try block so that finally can close it even when parsing throws. It is
        // the same object that is read again as httpErrorBody below.
        val body = response.errorBody()
        try {
            // 2. 解析响应数据
            val httpResult: AppHttpResult<*>? = response.body()
            val httpErrorBody: ResponseBody? = response.errorBody()
            // A non-2xx response never reaches the when block. A non-empty error body is decoded
            // as JSON straight into an SdkException and thrown; a missing or empty body throws the
            // exception built by createSdkExceptionByApp instead. Reading the body with string()
            // consumes it.
            val httpCode: Int = if (!response.isSuccessful) {
                if (httpErrorBody == null) {
                    throw response.createSdkExceptionByApp()
                }
                val errorMsg: String = httpErrorBody.string()
                if (!TextUtils.isEmpty(errorMsg)) {
                    throw GsonUtils.fromJson(errorMsg, SdkException::class.java)!!
                } else {
                    throw response.createSdkExceptionByApp()
                }
            } else {
                // A 2xx response with no body or no code becomes -1, which is then matched against
                // the branches below like any other business code.
                httpResult?.code?.toInt() ?: -1
            }

            when {
                // The conditions are checked from top to bottom and the first match wins, so the
                // success check runs before the expired-token list and the single-code branches.
                httpCode == ApiStatus.APP_SUCCESS -> { // 成功
                    // The nullable cast lets a null data field skip the whole block, so nothing is
                    // saved and nothing is emitted. A non-null data of another type throws
                    // ClassCastException, which finally still closes the bodies.
                    val data = httpResult?.data as BTIAuthResponse?
                    data?.run {
                        // 1. 设置BTI平台的基础URL
                        App.setBaseUrl(BaseUrlType.BTI, url)

                        // 2. 将jwt保存到请求头中
                        val headers = ProductUiModel(
                            bti = ProductUiModel.BTI(jwtFromService = jwt),
                            platformIdentifier = platformIdentifier
                        )
                        // The header model carries the app-server jwt as jwtFromService, and the
                        // next call stores the same jwt as the authorization code, so both stores
                        // hold that jwt after this path.
                        repository.saveHeaders(platformIdentifier, headers)

                        // 3. 保存授权码到本地存储
                        repository.saveAuthorizationCode(platformIdentifier, jwt)
                        // Keeps everything before the first "com/" in the BTI url and appends
                        // "com/", img_address and a slash. For example, url "aacom/api/" with
                        // img_address "pic" gives "aacom/pic/". A url without "com/" is kept
                        // whole, giving url + "com/pic/".
                        val imgUrl = url.substringBefore("com/") + "com/$img_address/"
                        repository.saveImageUrl(platformIdentifier, ImageUrl(bti = ImageUrl.BTI(imgUrl))) // 缓存图片地址

                        // The jwt is masked in the log, and only the anonymous flag changes the
                        // text.
                        logDebug("[AuthorizationManager] 已缓存 BTI${if (isAnonymous) "(试玩)" else ""} jwt: ***")
                        // The value emitted here is the jwt String. The IM helper emits a
                        // different type, which is why the flow is typed Any.
                        flowCollector.emit(jwt)
                    }
                }

                // Token-expired codes are checked before the specific codes below. They pass the
                // business message to reLogin and emit nothing.
                ApiStatus.tokenHasExpiredCodeList.contains(httpCode) -> {
                    // internalApis is nullable, so when it is null an expired code is dropped and
                    // the flow completes without a value or an error.
                    App.internalApis?.reLogin(httpCode, httpResult?.message ?: response.message())
                }
                httpCode == ApiStatus.ERROR_JOB_CANCELLATION_EXCEPTION -> {} // 272 不做处理
                httpCode == ApiStatus.ERROR_UPLOAD_FAILED -> {
                    // Only logs; nothing is emitted and nothing is thrown, so the collector sees
                    // an empty completion.
                    Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${httpResult?.message}")
                }
                httpCode == ApiStatus.APP_IP_ILLEGAL -> {
                    // Shows the illegal-IP string resource as a toast and otherwise ends like the
                    // branch above, with no value and no error.
                    toast(App.context.getString(R.string.sdk_illegal_ip))
                }
                // A null or blank business message is replaced by the maintenance string resource
                // before timestamps are extracted, so a message with none still notifies the app,
                // with an empty time range. This path only notifies and emits nothing, while the
                // blocking variant also throws.
                httpCode == ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                    val text = httpResult?.message?.takeUnless { it.isBlank() }
                        ?: App.context.getString(R.string.sdk_system_is_under_maintenance)
                    // Same extraction as extractMaintenanceTimeRange: with placeholders, "T1 ...
                    // T2" gives "T1 - T2".
                    val time = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
                        .findAll(text)
                        .map { it.value }
                        .joinToString(" - ")
                    // Notifies the app with the platform and the joined time range, which may be
                    // empty.
                    App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, time)
                }
                else -> throw response.createSdkExceptionByApp()
            }
        } finally {
            // Closes the raw OkHttp body so that the connection is released on every exit path.
            // Exceptions from close are swallowed so that they cannot replace an exception already
            // thrown in the try block or a normal completion.
            try {
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            try {
                // Closes the error body separately, because it is a different stream from the raw
                // success body.
                body?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 同步获取BTI授权码
     * 业务逻辑：
     *  1. 调用APP服务器接口获取授权码
     *  2. 保存授权码到本地存储
     *  3. 返回授权码字符串
     */
    private fun fetchBTIAuthorizationCodeSync(): String {
        // Blocking BTI flow in two steps: first the app server returns a jwt and a BTI base URL,
        // then that jwt is sent to BTI's own auth endpoint, whose jwt is stored and returned. The
        // old BTI headers are cleared first, so a throw from either step leaves no stale BTI
        // header behind.
        val platformIdentifier = PlatformIdentifier.BTI

        // 清除旧的BTI缓存header
        repository.clearHeaders(platformIdentifier)

        // 1. 从APP服务器获取BTI授权码（同步请求）
        val response = apiAESConverterService.fetchBtiAuthorizationCodeFromAppServerSync(
            "${getCommonBaseUrl()}sport/v1/getAuth", tag = RequestTag("APP")
        ).execute()

        // Captured before the try block so that finally can close it. On this path the error body
        // is only closed and never read for a message.
        val httpErrorBody = response.errorBody()
        try {
            val httpCode = response.code()
            val errMessage = response.message()

            // Unlike the suspend helpers, a failed or empty response is not parsed. The HTTP
            // status code, as text, and the reason phrase become the SdkException, for example
            // code "502" with message "Bad Gateway".
            if (!response.isSuccessful || response.body() == null) {
                throw SdkException(
                    httpCode.toString(),
                    errMessage
                )
            }

            // The body is non-null here because of the check above, so the non-null cast only
            // fixes the static type.
            val httpResult = response.body() as AppHttpResult
            val httpResultCode = httpResult.code.toInt()

            // 2. 根据业务响应码处理
            return when (httpResultCode) {
                ApiStatus.APP_SUCCESS -> {
                    // The cast has no null check, so a success code with null or mismatched data
                    // throws from here and skips the second step.
                    val authData = httpResult.data as BTIAuthResponse

                    // 创建headers并保存
                    App.setBaseUrl(BaseUrlType.BTI, authData.url)
                    val headers = ProductUiModel(
                        bti = ProductUiModel.BTI(jwtFromService = authData.jwt),
                        platformIdentifier = platformIdentifier
                    )
                    // The header holds the app-server jwt before the second request goes out.
                    repository.saveHeaders(platformIdentifier, headers)
                    val anonymousJwt = authData.jwt
                    // The base URL for the second call is read back from the repository after
                    // App.setBaseUrl, not taken from authData.url directly.
                    val baseUrl = repository.getBaseUrl(platformIdentifier)
                    // The login state chooses the endpoint: a logged-out user hits baseUrl +
                    // "v1/auth/anonymous", and a logged-in user hits baseUrl + "v1/auth/login".
                    // Both send the app-server jwt.
                    val checkApiUrl = if (!App.get().isLoggedIn) {
                        "${baseUrl}v1/auth/anonymous" // 游客模式
                    } else {
                        "${baseUrl}v1/auth/login" // 登录模式
                    }
                    // 调用checkAPI获取授权码
                    val response = btiApiGsonConverterService.fetchThirdPartyAuthorizationCodeSync(
                        checkApiUrl,
                        anonymousJwt,
                        RequestTag("BTI")
                    ).execute()

                    // These names shadow the outer response and httpErrorBody, so the inner
                    // finally closes only the BTI call and the outer finally still closes the
                    // app-server call.
                    val httpErrorBody = response.errorBody()
                    try {
                        val httpCode = response.code()

                        // Only a 2xx response with a body counts as success; there is no
                        // business-code check on the BTI response.
                        if (response.isSuccessful && response.body() != null) {
                            // The authorization code saved here is the jwt returned by BTI, while
                            // the header saved earlier keeps the app-server jwt. The async BTI
                            // helper stores the app-server jwt in both places.
                            val btiResponse: BTIAuthResponse = response.body()!!

                            // 保存授权码到本地存储
                            repository.saveAuthorizationCode(platformIdentifier, btiResponse.jwt)

                            // 返回授权码字符串
                            btiResponse.jwt
                        } else {
                            // The message falls back in order: the reason phrase, then
                            // ExceptionHandle's text for the status code, then the fixed Chinese
                            // text. An empty reason phrase with status 401 therefore uses
                            // getHttpErrorMessage(401) if it returns non-null.
                            throw SdkException(
                                httpCode.toString(),
                                response.message().ifEmpty {
                                    ExceptionHandle.getHttpErrorMessage(httpCode)
                                        ?: "BTI授权码已过期，无法获取最新授权码"
                                }
                            )
                        }
                    } finally {
                        // The inner finally runs before the outer one, so the BTI connection is
                        // released before the app-server connection.
                        try {
                            response.raw().body?.close()
                        } catch (e: Exception) {
                        }
                        try {
                            httpErrorBody?.close()
                        } catch (e: Exception) {
                        }
                    }
                }

                // Notifies the app of maintenance and then throws with the business code as text,
                // so blocking callers get an exception where the async path completes quietly.
                ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                    val message = httpResult.message
                    // 处理维护状态
                    handlePlatformMaintenance(platformIdentifier, message)
                    throw SdkException(
                        httpResultCode.toString(),
                        message ?: ""
                    )
                }

                ApiStatus.HAS_OTHER_DEVICE_LOGIN -> {
                    // On HAS_OTHER_DEVICE_LOGIN the literal "50001" is returned in place of a
                    // token and nothing is stored, so callers have to compare the returned string
                    // before using it as a token.
                    return "50001"
                }

                // 其他错误
                else -> {
                    // Every other business code ends here, including the expired-token codes,
                    // which the blocking path does not pass to reLogin. A null message becomes the
                    // login-expired string resource.
                    val errorMessage = httpResult.message
                        ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    throw SdkException(
                        httpResultCode.toString(),
                        errorMessage
                    )
                }
            }
        } finally {
            // 确保 OkHttp 连接被释放
            try {
                // Releases the app-server response on every exit, including the early throws and
                // the return from the nested BTI call.
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            try {
                httpErrorBody?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 核心方法：获取FB体育授权码
     * 业务逻辑：
     *  1. 从服务器获取FB体育授权码
     *  2. 将授权码保存到本地存储
     *  3. 将授权码发送给下游收集者
     */
    internal suspend fun fetchFBAuthorizationCode(
        isAnonymous: Boolean,
        tokenType: TokenType,
        flowCollector: FlowCollector<Any>
    ) {
        // The tag only labels the log lines; the request URL is chosen by matching on tokenType
        // below.
        val tag = if (tokenType.name == "NFB") "NFB" else "FB"
        // The logged-in and anonymous paths use different endpoints, response types and success
        // handling, but the same status and business-code routing.
        if (!isAnonymous) { // 非游客
            // 1. 从APP服务器获取FB授权码
            val url = when (tokenType) {
                // NFB adds the query "?code=nfb" to the same v2 getToken path; every other
                // TokenType uses the plain path.
                TokenType.NFB -> "${getCommonBaseUrl()}fbsport/v2/getToken?code=nfb"
                else -> "${getCommonBaseUrl()}fbsport/v2/getToken"
            }
            // A null response returns before any parsing, so the flow completes empty.
            val response = apiAESConverterService.fetchFBAuthorizationCodeFromServer(
                url, tag = RequestTag("APP")
            ) ?: return
            val platformIdentifier = PlatformIdentifier.FB
            // Captured up front so that finally can close it; it is the same object as errorBody
            // below.
            val body = response.errorBody()
            try {
                // 2. 解析响应数据
                val httpResult: AppHttpResult<*>? = response.body()
                val errorBody: ResponseBody? = response.errorBody()
                // The same status handling as the BTI helper: the decoded SdkException on a
                // non-empty error body, createSdkExceptionByApp otherwise, and -1 when a 2xx body
                // has no code.
                val httpCode: Int = if (!response.isSuccessful) {
                    if (errorBody == null) {
                        throw response.createSdkExceptionByApp()
                    }
                    val errorMsg: String = errorBody.string()
                    if (!TextUtils.isEmpty(errorMsg)) {
                        throw GsonUtils.fromJson(errorMsg, SdkException::class.java)!!
                    } else {
                        throw response.createSdkExceptionByApp()
                    }
                } else {
                    httpResult?.code?.toInt() ?: -1
                }

                when {
                    httpCode == ApiStatus.APP_SUCCESS -> { // 成功
                        // A null data field skips storage and emission. On success the token is
                        // stored together with tokenType, and the base URL comes from
                        // serverInfo.apiServerAddress. No headers or image URL are saved for FB.
                        val data = httpResult?.data as FBAuthResponse?
                        data?.run {
                            // 3. 保存授权码到本地存储
                            repository.saveAuthorizationCode(
                                platformIdentifier,
                                data.data.token,
                                tokenType,
                            )
                            // 存储Base URL
                            App.setBaseUrl(BaseUrlType.FB, data.data.serverInfo.apiServerAddress)
                            logDebug("[AuthorizationManager] 已缓存 $tag token: ***")
                            // Emits the token String, the same value that was just stored.
                            flowCollector.emit(data.data.token)
                        }
                    }
                    // A null internalApis drops the expired code, as in the other helpers.
                    ApiStatus.tokenHasExpiredCodeList.contains(httpCode) -> {
                        App.internalApis?.reLogin(httpCode, httpResult?.message ?: response.message())
                    }
                    httpCode == ApiStatus.ERROR_JOB_CANCELLATION_EXCEPTION -> {} // 272 不做处理
                    httpCode == ApiStatus.ERROR_UPLOAD_FAILED -> {
                        Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${httpResult?.message}")
                    }
                    httpCode == ApiStatus.APP_IP_ILLEGAL -> {
                        toast(App.context.getString(R.string.sdk_illegal_ip))
                    }
                    // Blank or null messages fall back to the maintenance string resource. The
                    // helper notifies and emits nothing.
                    httpCode == ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                        val text = httpResult?.message?.takeUnless { it.isBlank() }
                            ?: App.context.getString(R.string.sdk_system_is_under_maintenance)
                        val time = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
                            .findAll(text)
                            .map { it.value }
                            .joinToString(" - ")
                        App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, time)
                    }
                    else -> throw response.createSdkExceptionByApp()
                }
            } finally {
                // Releases the FB response whether parsing threw or not, and swallows errors from
                // close.
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    body?.close()
                } catch (e: Exception) {
                }
            }
        } else { // 游客
            // 1. 从APP服务器获取FB试玩授权信息
            val url = when (tokenType) {
                // The anonymous path uses the v1 getTryToken endpoint, with the same "?code=nfb"
                // suffix for NFB.
                TokenType.NFB -> "${getCommonBaseUrl()}fbsport/v1/getTryToken?code=nfb"
                else -> "${getCommonBaseUrl()}fbsport/v1/getTryToken"
            }
            // A null response here also ends the flow with no value.
            val response = apiAESConverterService.fetchFBAuthorizationCodeFromServerByAnonymous(
                url, tag = RequestTag("APP")
            ) ?: return
            val platformIdentifier = PlatformIdentifier.FB
            // Closed in finally together with the raw body.
            val body = response.errorBody()
            try {
                // 2. 解析响应数据
                val httpResult: AppHttpResult<*>? = response.body()
                val httpErrorBody: ResponseBody? = response.errorBody()
                // The same non-2xx handling as the logged-in branch.
                val httpCode: Int = if (!response.isSuccessful) {
                    if (httpErrorBody == null) {
                        throw response.createSdkExceptionByApp()
                    }
                    val errorMsg: String = httpErrorBody.string()
                    if (!TextUtils.isEmpty(errorMsg)) {
                        throw GsonUtils.fromJson(errorMsg, SdkException::class.java)!!
                    } else {
                        throw response.createSdkExceptionByApp()
                    }
                } else {
                    httpResult?.code?.toInt() ?: -1
                }

                when {
                    httpCode == ApiStatus.APP_SUCCESS -> { // 成功
                        // The trial response carries no token, only domain data, and nothing is
                        // saved through the repository on this path.
                        val data = httpResult?.data as FBAnonymousNoAuthResponse?
                        // 找到 type 为 1 的 domainData，取其第一个 domainList 的 domain
                        val domain = data?.data?.find { it.type == 1 }?.domainList?.firstOrNull()
                        // Only the first entry with type 1 and the first domain in its list are
                        // used. If no entry has type 1, or its list is null or empty, the base URL
                        // is left unchanged and nothing is emitted. On success an empty string is
                        // emitted as the value.
                        domain?.let { domainObj ->
                            // 存储Base URL
                            App.setBaseUrl(BaseUrlType.FB, domainObj.domain)
                            // The domain is logged in clear text, unlike the masked tokens.
                            logDebug("[AuthorizationManager] 已缓存 $tag(试玩) BaseUrl: ${domainObj.domain}")
                            // 由于无token，emit 空字符串
                            flowCollector.emit("")
                        }
                    }
                    // Routed to reLogin when internalApis exists, otherwise dropped.
                    ApiStatus.tokenHasExpiredCodeList.contains(httpCode) -> {
                        App.internalApis?.reLogin(httpCode, httpResult?.message ?: response.message())
                    }
                    httpCode == ApiStatus.ERROR_JOB_CANCELLATION_EXCEPTION -> {} // 272 不做处理
                    httpCode == ApiStatus.ERROR_UPLOAD_FAILED -> {
                        Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${httpResult?.message}")
                    }
                    httpCode == ApiStatus.APP_IP_ILLEGAL -> {
                        toast(App.context.getString(R.string.sdk_illegal_ip))
                    }
                    // Notifies maintenance for FB with the extracted range and emits nothing.
                    httpCode == ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                        val text = httpResult?.message?.takeUnless { it.isBlank() }
                            ?: App.context.getString(R.string.sdk_system_is_under_maintenance)
                        val time = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
                            .findAll(text)
                            .map { it.value }
                            .joinToString(" - ")
                        App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, time)
                    }
                    else -> throw response.createSdkExceptionByApp()
                }
            } finally {
                // Releases the anonymous FB response on every exit.
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    body?.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 同步获取FB体育授权码
     * 业务逻辑：
     *  1. 调用APP服务器接口获取授权码
     *  2. 保存授权码到本地存储
     *  3. 返回授权码字符串
     */
    private fun fetchFBAuthorizationCodeSync(tokenType: TokenType): String {
        // Blocking FB fetch: the same URL choice as the logged-in async path, with the token and
        // tokenType stored and the token returned. There is no anonymous variant, so this path
        // always calls the logged-in getToken endpoint.
        val url = when (tokenType) {
            TokenType.NFB -> "${getCommonBaseUrl()}fbsport/v2/getToken?code=nfb"
            else -> "${getCommonBaseUrl()}fbsport/v2/getToken"
        }
        // 从服务器获取FB授权码（同步请求）
        val response = apiAESConverterService.fetchFBAuthorizationCodeFromServerSync(
            url, tag = RequestTag("APP")
        ).execute()

        // Captured so the finally block can close it.
        val httpErrorBody = response.errorBody()
        try {
            val httpCode = response.code()
            val errMessage = response.message()

            // Unlike the BTI, IM and OB blocking paths, an empty reason phrase falls back to
            // ExceptionHandle's text for the status and then to a fixed Chinese text.
            if (!response.isSuccessful || response.body() == null) {
                throw SdkException(
                    httpCode.toString(),
                    errMessage
                        .ifEmpty {
                            ExceptionHandle.getHttpErrorMessage(httpCode) ?: "FB授权码已过期，无法获取最新授权码"
                        }
                )
            }

            // Non-null because of the check above.
            val httpResult = response.body() as AppHttpResult
            val httpResultCode = httpResult.code.toInt()

            // 根据业务响应码处理
            return when (httpResultCode) {
                ApiStatus.APP_SUCCESS -> {
                    // Cast without a null check, so missing data throws before anything is stored.
                    val authData = httpResult.data as FBAuthResponse

                    // 存储Base URL
                    App.setBaseUrl(BaseUrlType.FB, authData.data.serverInfo.apiServerAddress)
                    // The base URL is set before the token is saved, so a failure in saving leaves
                    // the new URL in place.
                    repository.saveAuthorizationCode(
                        PlatformIdentifier.FB,
                        authData.data.token,
                        tokenType
                    )
                    // 返回token
                    return authData.data.token
                }

                // Notifies the app and then throws, so the caller gets an exception with the
                // business code.
                ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                    val message = httpResult.message
                    // 处理维护状态
                    handlePlatformMaintenance(PlatformIdentifier.FB, message)
                    throw SdkException(
                        httpResultCode.toString(),
                        message ?: ""
                    )
                }

                // Returns the literal "50001" instead of a token and stores nothing.
                ApiStatus.HAS_OTHER_DEVICE_LOGIN -> {
                    return "50001"
                }

                // 其他错误
                else -> {
                    // Covers every other business code, including the expired-token codes, which
                    // are not passed to reLogin here.
                    val errorMessage = httpResult.message
                        ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    throw SdkException(
                        httpResultCode.toString(),
                        errorMessage
                    )
                }
            }
        } finally {
            // 确保 OkHttp 连接被释放
            try {
                // Releases the FB connection on every exit.
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            try {
                httpErrorBody?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 核心方法：获取IM授权码
     * 业务逻辑：
     *  1. 从服务器获取IM授权码
     *  2. 将授权码保存到本地存储
     *  3. 将IM登录信息发送给下游收集者
     */
    internal suspend fun fetchIMAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        isAnonymous: Boolean,
        flowCollector: FlowCollector<Any>
    ) {
        // 1. 从APP服务器获取IM授权码
        val response = apiAESConverterService.fetchIMAuthorizationCodeFromServer(
            "${getCommonBaseUrl()}imsport/v1/login", tag = RequestTag("APP")
        ) ?: return
        // Maintenance notices always use IM, and the token is stored under the platformIdentifier
        // argument, which fetchAuthorizationCode always passes as IM. isAnonymous does not change
        // the endpoint and only alters the log text.
        val imPlatformIdentifier = PlatformIdentifier.IM
        // Closed in finally, together with the raw body.
        val body = response.errorBody()
        try {
            // 2. 解析响应数据
            val httpResult: AppHttpResult<*>? = response.body()
            val httpErrorBody: ResponseBody? = response.errorBody()
            // The same non-2xx handling as the other suspend helpers.
            val httpCode: Int = if (!response.isSuccessful) {
                if (httpErrorBody == null) {
                    throw response.createSdkExceptionByApp()
                }
                val errorMsg: String = httpErrorBody.string()
                if (!TextUtils.isEmpty(errorMsg)) {
                    throw GsonUtils.fromJson(errorMsg, SdkException::class.java)!!
                } else {
                    throw response.createSdkExceptionByApp()
                }
            } else {
                httpResult?.code?.toInt() ?: -1
            }

            when {
                httpCode == ApiStatus.APP_SUCCESS -> { // 成功
                    // The whole IMLogin object is emitted rather than just the token string, so
                    // collectors get a different type from this platform than from the others.
                    val data = httpResult?.data as IMLogin?
                    data?.run {
                        // 存储Base URL
                        App.setBaseUrl(BaseUrlType.IM, data.url)

                        // 3. 保存授权码到本地存储
                        repository.saveAuthorizationCode(platformIdentifier, data.token)

                        logDebug("[AuthorizationManager] 已缓存 IM${if (isAnonymous) "(试玩)" else ""} token: ***")
                        // 返回IM登录响应对象
                        flowCollector.emit(data)
                    }
                }

                // Passed to reLogin when internalApis is not null.
                ApiStatus.tokenHasExpiredCodeList.contains(httpCode) -> {
                    App.internalApis?.reLogin(httpCode, httpResult?.message ?: response.message())
                }
                httpCode == ApiStatus.ERROR_JOB_CANCELLATION_EXCEPTION -> {} // 272 不做处理
                httpCode == ApiStatus.ERROR_UPLOAD_FAILED -> {
                    Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${httpResult?.message}")
                }
                httpCode == ApiStatus.APP_IP_ILLEGAL -> {
                    toast(App.context.getString(R.string.sdk_illegal_ip))
                }
                // Notifies maintenance for IM and emits nothing.
                httpCode == ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                    val text = httpResult?.message?.takeUnless { it.isBlank() }
                        ?: App.context.getString(R.string.sdk_system_is_under_maintenance)
                    val time = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
                        .findAll(text)
                        .map { it.value }
                        .joinToString(" - ")
                    App.get().notifyAppCatchUnderMaintenanceStatus(imPlatformIdentifier, time)
                }
                else -> throw response.createSdkExceptionByApp()
            }
        } finally {
            // Releases the IM response on every exit.
            try {
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            try {
                body?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 同步获取IM授权码
     * 业务逻辑：
     *  1. 调用APP服务器接口获取授权码
     *  2. 保存授权码到本地存储
     *  3. 返回授权码字符串
     */
    private fun fetchIMAuthorizationCodeSync(): String {
        // 从服务器获取IM授权码（同步请求）
        val response = apiAESConverterService.fetchIMAuthorizationCodeFromServerSync(
            "${getCommonBaseUrl()}imsport/v1/login", tag = RequestTag("APP")
        ).execute()

        // Blocking IM fetch from the same imsport/v1/login URL. Unlike the async helper, it
        // returns only the token string, and the token is stored under IM. The error body is
        // captured here so finally can close it.
        val httpErrorBody = response.errorBody()
        try {
            val httpCode = response.code()
            val errMessage = response.message()

            // A failed or empty response throws with the status code and the bare reason phrase,
            // which may be empty.
            if (!response.isSuccessful || response.body() == null) {
                throw SdkException(
                    httpCode.toString(),
                    errMessage
                )
            }

            // Non-null after the check above.
            val httpResult = response.body() as AppHttpResult
            val httpResultCode = httpResult.code.toInt()

            // 根据业务响应码处理
            return when (httpResultCode) {
                ApiStatus.APP_SUCCESS -> {
                    // Cast without a null check, so missing data throws before the base URL is
                    // set.
                    val data = httpResult.data as IMLogin
                    // 存储Base URL
                    App.setBaseUrl(BaseUrlType.IM, data.url)
                    // Stored with no tokenType, so the repository's default applies.
                    repository.saveAuthorizationCode(
                        PlatformIdentifier.IM,
                        data.token
                    )
                    // 返回token
                    return data.token
                }

                // Notifies maintenance for IM, then throws with the business code.
                ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                    val message = httpResult.message
                    // 处理维护状态
                    handlePlatformMaintenance(PlatformIdentifier.IM, message)
                    throw SdkException(
                        httpResultCode.toString(),
                        message ?: ""
                    )
                }

                // Returns "50001" as the result without storing anything.
                ApiStatus.HAS_OTHER_DEVICE_LOGIN -> {
                    return "50001"
                }

                // 其他错误
                else -> {
                    // Every other code, including the expired-token ones, becomes an SdkException
                    // with the server message or the login-expired string.
                    val errorMessage = httpResult.message
                        ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    throw SdkException(
                        httpResultCode.toString(),
                        errorMessage
                    )
                }
            }
        } finally {
            // 确保 OkHttp 连接被释放
            try {
                // Releases the IM connection whether the method returns or throws.
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            try {
                httpErrorBody?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 核心方法：获取OB授权码
     * 业务逻辑：
     *  1. 从服务器获取OB授权码
     *  2. 将授权码保存到本地存储
     *  3. 将授权码发送给下游收集者
     */
    internal suspend fun fetchOBAuthorizationCode(
        isAnonymous: Boolean,
        flowCollector: FlowCollector<Any>
    ) {
        // The logged-in and anonymous OB paths differ in endpoint, response shape and whether the
        // user id is stored.
        if (!isAnonymous) { // 非游客
            // 1. 从APP服务器获取OB授权码
            val response = apiAESConverterService.fetchOBAuthorizationCodeFromServer(
                "${getCommonBaseUrl()}ob/v2/getToken", tag = RequestTag("APP")
            ) ?: return
            // Used for storage keys and maintenance notices in this branch.
            val platformIdentifier = PlatformIdentifier.OB
            // Closed in finally along with the raw body.
            val body = response.errorBody()
            try {
                // 2. 解析响应数据
                val httpResult: AppHttpResult<*>? = response.body()
                val httpErrorBody: ResponseBody? = response.errorBody()
                // The same non-2xx handling as the other helpers.
                val httpCode: Int = if (!response.isSuccessful) {
                    if (httpErrorBody == null) {
                        throw response.createSdkExceptionByApp()
                    }
                    val errorMsg: String = httpErrorBody.string()
                    if (!TextUtils.isEmpty(errorMsg)) {
                        throw GsonUtils.fromJson(errorMsg, SdkException::class.java)!!
                    } else {
                        throw response.createSdkExceptionByApp()
                    }
                } else {
                    httpResult?.code?.toInt() ?: -1
                }

                when {
                    httpCode == ApiStatus.APP_SUCCESS -> { // 成功
                        // The token fields sit one level down, inside data; if either level is
                        // null, nothing is stored and nothing is emitted.
                        val data = httpResult?.data as OBAuthResponse?
                        data?.data?.let { tokenData ->
                            // 3. 保存授权码到本地存储
                            App.setBaseUrl(BaseUrlType.OB, tokenData.apiDomain)
                            repository.saveImageUrl(
                                platformIdentifier,
                                ImageUrl(ob = ImageUrl.OB(tokenData.imgDomain))
                            ) // 缓存图片地址
                            repository.saveAuthorizationCode(platformIdentifier, tokenData.token)
                            // Only the logged-in path writes the OB user id to user storage under
                            // "ob_cuid"; the anonymous path leaves any earlier value in place.
                            storageManager.userStorage().putString("ob_cuid", tokenData.userId)
                            logDebug("[AuthorizationManager] 已缓存 OB token: ***")
                            // Emits the token String after the base URL, image URL, token and user
                            // id are stored.
                            flowCollector.emit(tokenData.token)
                        }
                    }

                    // Passed to reLogin when internalApis is not null.
                    ApiStatus.tokenHasExpiredCodeList.contains(httpCode) -> {
                        App.internalApis?.reLogin(httpCode, httpResult?.message ?: response.message())
                    }
                    httpCode == ApiStatus.ERROR_JOB_CANCELLATION_EXCEPTION -> {} // 272 不做处理
                    httpCode == ApiStatus.ERROR_UPLOAD_FAILED -> {
                        Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${httpResult?.message}")
                    }
                    httpCode == ApiStatus.APP_IP_ILLEGAL -> {
                        toast(App.context.getString(R.string.sdk_illegal_ip))
                    }
                    // Notifies maintenance for OB and emits nothing.
                    httpCode == ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                        val text = httpResult?.message?.takeUnless { it.isBlank() }
                            ?: App.context.getString(R.string.sdk_system_is_under_maintenance)
                        val time = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
                            .findAll(text)
                            .map { it.value }
                            .joinToString(" - ")
                        App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, time)
                    }
                    else -> throw response.createSdkExceptionByApp()
                }
            } finally {
                // Releases the logged-in OB response on every exit.
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    body?.close()
                } catch (e: Exception) {
                }
            }
        } else { // 游客
            // 1. 从APP服务器获取OB试玩授权码
            val response = apiAESConverterService.fetchOBAuthorizationCodeAnonymousFromServer(
                "${getCommonBaseUrl()}ob/v1/getTryToken", tag = RequestTag("APP")
            ) ?: return
            // The anonymous response is flat: the api domain, image domain and token are read
            // straight from data.
            val platformIdentifier = PlatformIdentifier.OB
            // Closed in finally.
            val body = response.errorBody()
            try {
                // 2. 解析响应数据
                val httpResult: AppHttpResult<*>? = response.body()
                val httpErrorBody: ResponseBody? = response.errorBody()
                // The same non-2xx handling as the other helpers.
                val httpCode: Int = if (!response.isSuccessful) {
                    if (httpErrorBody == null) {
                        throw response.createSdkExceptionByApp()
                    }
                    val errorMsg: String = httpErrorBody.string()
                    if (!TextUtils.isEmpty(errorMsg)) {
                        throw GsonUtils.fromJson(errorMsg, SdkException::class.java)!!
                    } else {
                        throw response.createSdkExceptionByApp()
                    }
                } else {
                    httpResult?.code?.toInt() ?: -1
                }

                when {
                    httpCode == ApiStatus.APP_SUCCESS -> { // 成功
                        // A null data field skips storage and emission.
                        val data = httpResult?.data as OBAuthAnonymousResponse?
                        data?.run {
                            // 3. 保存授权码到本地存储
                            // 存储Base URL
                            App.setBaseUrl(BaseUrlType.OB, data.apiDomain)
                            repository.saveImageUrl(
                                platformIdentifier,
                                ImageUrl(ob = ImageUrl.OB(data.imgDomain))
                            ) // 缓存图片地址
                            // The trial token is stored under the same OB key as a logged-in
                            // token, so it replaces whatever was there.
                            repository.saveAuthorizationCode(platformIdentifier, data.token)

                            logDebug("[AuthorizationManager] 已缓存 OB(试玩) token: ***")
                            flowCollector.emit(data.token)
                        }
                    }

                    // Passed to reLogin when internalApis is not null.
                    ApiStatus.tokenHasExpiredCodeList.contains(httpCode) -> {
                        App.internalApis?.reLogin(httpCode, httpResult?.message ?: response.message())
                    }
                    httpCode == ApiStatus.ERROR_JOB_CANCELLATION_EXCEPTION -> {} // 272 不做处理
                    httpCode == ApiStatus.ERROR_UPLOAD_FAILED -> {
                        Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${httpResult?.message}")
                    }
                    httpCode == ApiStatus.APP_IP_ILLEGAL -> {
                        toast(App.context.getString(R.string.sdk_illegal_ip))
                    }
                    // Notifies maintenance for OB and emits nothing.
                    httpCode == ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                        val text = httpResult?.message?.takeUnless { it.isBlank() }
                            ?: App.context.getString(R.string.sdk_system_is_under_maintenance)
                        val time = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
                            .findAll(text)
                            .map { it.value }
                            .joinToString(" - ")
                        App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, time)
                    }
                    else -> throw response.createSdkExceptionByApp()
                }
            } finally {
                // Releases the anonymous OB response on every exit.
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    body?.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 同步获取OB授权码
     * 业务逻辑：
     *  1. 调用APP服务器接口获取授权码
     *  2. 保存授权码到本地存储
     *  3. 返回授权码字符串
     */
    private fun fetchOBAuthorizationCodeSync(): String {
        // The blocking OB fetch has no anonymous parameter and chooses the endpoint from the
        // current login state instead.
        return if (App.get().isLoggedIn) fetchOBAuthorizationCodeSyncForLoggedIn()
        else fetchOBAuthorizationCodeSyncForAnonymous()
    }

    /**
     * Blocking trial-token fetch: it stores the base URL, image URL and token, but not ob_cuid.
     */
    private fun fetchOBAuthorizationCodeSyncForAnonymous(): String {
        // 从服务器获取OB试玩授权码（同步请求）
        val response = apiAESConverterService.fetchOBAuthorizationCodeAnonymousFromServerSync(
            "${getCommonBaseUrl()}ob/v1/getTryToken", tag = RequestTag("APP")
        ).execute()

        // Captured so finally can close it.
        val httpErrorBody = response.errorBody()
        try {
            val httpCode = response.code()
            val errMessage = response.message()

            // A failed or empty response throws with the status code and the bare reason phrase.
            if (!response.isSuccessful || response.body() == null) {
                throw SdkException(
                    httpCode.toString(),
                    errMessage
                )
            }

            val httpResult = response.body() as AppHttpResult
            val httpResultCode = httpResult.code.toInt()

            // 根据业务响应码处理
            return when (httpResultCode) {
                ApiStatus.APP_SUCCESS -> {
                    // Cast without a null check, so missing data throws before anything is stored.
                    val authData = httpResult.data as OBAuthAnonymousResponse

                    // 存储Base URL
                    App.setBaseUrl(BaseUrlType.OB, authData.apiDomain)
                    repository.saveImageUrl(
                        PlatformIdentifier.OB,
                        ImageUrl(ob = ImageUrl.OB(authData.imgDomain))
                    ) // 缓存图片地址
                    // Overwrites any OB token stored earlier.
                    repository.saveAuthorizationCode(PlatformIdentifier.OB, authData.token)

                    logDebug("[AuthorizationManager] 已缓存 OB(试玩) token: ***")

                    // 返回token
                    return authData.token
                }

                // Notifies maintenance for OB, then throws.
                ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                    val message = httpResult.message
                    // 处理维护状态
                    handlePlatformMaintenance(PlatformIdentifier.OB, message)
                    throw SdkException(
                        httpResultCode.toString(),
                        message ?: ""
                    )
                }

                // Returns "50001" without storing anything.
                ApiStatus.HAS_OTHER_DEVICE_LOGIN -> {
                    return "50001"
                }

                // 其他错误
                else -> {
                    // Every other code, including the expired-token ones, becomes an SdkException
                    // with the server message or the login-expired string.
                    val errorMessage = httpResult.message
                        ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    throw SdkException(
                        httpResultCode.toString(),
                        errorMessage
                    )
                }
            }
        } finally {
            // 确保 OkHttp 连接被释放
            try {
                // Releases the connection on every exit.
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            try {
                httpErrorBody?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Blocking logged-in OB fetch; it stores the same items as the trial path plus the user id.
     */
    private fun fetchOBAuthorizationCodeSyncForLoggedIn(): String {
        // 从服务器获取OB授权码（同步请求）
        val response = apiAESConverterService.fetchOBAuthorizationCodeFromServerSync(
            "${getCommonBaseUrl()}ob/v2/getToken", tag = RequestTag("APP")
        ).execute()

        // Captured so finally can close it.
        val httpErrorBody = response.errorBody()
        try {
            val httpCode = response.code()
            val errMessage = response.message()

            // A failed or empty response throws with the status code and the bare reason phrase.
            if (!response.isSuccessful || response.body() == null) {
                throw SdkException(
                    httpCode.toString(),
                    errMessage
                )
            }

            val httpResult = response.body() as AppHttpResult
            val httpResultCode = httpResult.code.toInt()

            // 根据业务响应码处理
            return when (httpResultCode) {
                ApiStatus.APP_SUCCESS -> {
                    // Unwraps the nested data object in one step, so a null inner data throws
                    // here.
                    val authData = (httpResult.data as OBAuthResponse).data

                    // 存储Base URL
                    App.setBaseUrl(BaseUrlType.OB, authData.apiDomain)
                    repository.saveImageUrl(
                        PlatformIdentifier.OB,
                        ImageUrl(ob = ImageUrl.OB(authData.imgDomain))
                    ) // 缓存图片地址
                    repository.saveAuthorizationCode(PlatformIdentifier.OB, authData.token)
                    // Writes the OB user id under "ob_cuid", as the async logged-in path does.
                    storageManager.userStorage().putString("ob_cuid", authData.userId)

                    logDebug("[AuthorizationManager] 已缓存 OB token: ***")

                    // 返回token
                    return authData.token
                }

                // Notifies maintenance for OB, then throws.
                ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                    val message = httpResult.message
                    // 处理维护状态
                    handlePlatformMaintenance(PlatformIdentifier.OB, message)
                    throw SdkException(
                        httpResultCode.toString(),
                        message ?: ""
                    )
                }

                // Returns "50001" without storing anything.
                ApiStatus.HAS_OTHER_DEVICE_LOGIN -> {
                    return "50001"
                }

                // 其他错误
                else -> {
                    // Every other code, including the expired-token ones, becomes an SdkException
                    // with the server message or the login-expired string.
                    val errorMessage = httpResult.message
                        ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    throw SdkException(
                        httpResultCode.toString(),
                        errorMessage
                    )
                }
            }
        } finally {
            // 确保 OkHttp 连接被释放
            try {
                // Releases the connection on every exit.
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            try {
                httpErrorBody?.close()
            } catch (e: Exception) {
            }
        }
    }

    /** 获取公共体育接口的基础URL */
    private fun getCommonBaseUrl(): String {
        // Appends "common/sport/" with no separator check, so the PRODUCT base URL must end with
        // "/". The callers then append paths such as "sport/v1/getAuth", which gives base +
        // "common/sport/sport/v1/getAuth".
        val baseUrl = App.getBaseUrl(BaseUrlType.PRODUCT)
        return baseUrl + "common/sport/"
    }

    /** 处理平台维护状态 */
    private fun handlePlatformMaintenance(platformIdentifier: PlatformIdentifier, message: String?) {
        // Null and blank messages both fall back to the maintenance string resource: null gives
        // the resource text, and "   " also gives the resource text.
        val maintenanceMessage = message.takeUnless { it.isNullOrBlank() } ?: App.context.getString(
            R.string.sdk_system_is_under_maintenance
        )
        // May be an empty string when the message has no timestamp.
        val maintenanceTimeRange = extractMaintenanceTimeRange(maintenanceMessage)

        // Notifies the app; the blocking callers throw right after this returns.
        App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, maintenanceTimeRange)
    }

    // region - Authorization Code Fetching

    fun fetchAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        isAnonymous: Boolean = false,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<Any> {
        // The flow is cold: nothing is requested until it is collected, and each collection starts
        // a fresh request. It emits at most one value and may complete without one.
        return flow {
            // The platform is checked only when the flow is collected, so an unsupported platform
            // surfaces as an SdkException in the collector, not when this method is called.
            when (platformIdentifier) {
                // Passes IM as the storage key for the IM helper.
                PlatformIdentifier.IM -> fetchIMAuthorizationCode(platformIdentifier, isAnonymous, this)
                PlatformIdentifier.OB -> fetchOBAuthorizationCode(isAnonymous, this)
                PlatformIdentifier.BTI -> fetchBTIAuthorizationCode(isAnonymous, this)
                // Only FB uses tokenType; the other platforms ignore it.
                PlatformIdentifier.FB -> fetchFBAuthorizationCode(isAnonymous, tokenType, this)
                else -> throw SdkException("-1", "不支持的平台类型")
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Declares the checked SdkException for Java callers. Every branch blocks the calling thread
     * through Retrofit's execute(), and the result is either a token or the literal "50001".
     */
    @Throws(SdkException::class)
    fun fetchAuthorizationCodeSync(platformIdentifier: PlatformIdentifier, tokenType: TokenType): String {
        // OB and BTI read the current login state inside their helpers, and FB picks its endpoint
        // from tokenType.
        return when (platformIdentifier) {
            PlatformIdentifier.IM -> {
                fetchIMAuthorizationCodeSync()
            }

            PlatformIdentifier.OB -> {
                fetchOBAuthorizationCodeSync()
            }

            PlatformIdentifier.BTI -> {
                fetchBTIAuthorizationCodeSync()
            }

            PlatformIdentifier.FB -> {
                fetchFBAuthorizationCodeSync(tokenType)
            }

            else -> {
                // Any platform other than the four listed throws with code "-1" before a request
                // is made.
                throw SdkException("-1", "不支持的平台类型")
            }
        }
    }

    // endregion - Authorization Code Fetching
}
