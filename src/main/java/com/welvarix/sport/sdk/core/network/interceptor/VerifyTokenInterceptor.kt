/*
 * Wraps every OkHttp call with logging and classifies the result through abstract hooks that a
 * subclass supplies: business success, server maintenance, an expired authorization code, or some
 * other error. The response body is read once into bytes before any check, and a rebuilt copy is
 * what flows through the rest of the method. When the code has expired, a shared lock covers
 * refreshing or reusing a cached code and retrying the request once. The cache fields and the
 * other-device flag are shared by all calls through one instance. Any exception becomes a
 * synthesized JSON error response instead of propagating.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.utils.LoggerUtil
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber

abstract class VerifyTokenInterceptor(
    private val localAuthorizationCodeDataSource: LocalAuthorizationCodeDataSource,
    private val platformIdentifier: PlatformIdentifier
) : Interceptor {

    /**
     * Serializes the whole expired-code path, so concurrent calls that hit an expired code either
     * reuse one fresh code or each wait for a fetch in turn.
     */
    private val lock = ReentrantLock()
    /**
     * Set when the fetch returns "50001"; while set, expired-code responses are returned without a
     * fetch, and only a later successful response clears it.
     */
    private var hasOtherDeviceLogin = false

    // 缓存的数据
    @Volatile
    private var cachedAuthorizationCode: String? = null
    private var cachedTokenType: TokenType? = null
    private var cachedPlatformIdentifier: String? = null
    /**
     * Epoch millis of the last fetch that returned a usable code; resetting it to 0 makes the
     * cache read as stale.
     */
    private var tokenFetchTime: Long = 0
    private var cachedLoginStatus: Boolean? = null  // 缓存登录状态
    /**
     * A code fetched at 1,000 ms is reused for requests at up to 15,999 ms, since 15,999 − 1,000 =
     * 14,999 is below 15,000; at 16,000 ms it is fetched again.
     */
    private val tokenCacheDuration = 15 * 1000L // 缓存有效期(15秒)

    /***
     * 当需要处理的时候创建新的请求
     */
    abstract fun createNewRequest(request: Request): Request

    /***
     * 当授权码过期,重新请求获取授权码
     */
    @Throws(SdkException::class)
    abstract fun fetchAuthorizationCodeFromAppServiceSync(url: HttpUrl, tokenType: TokenType): String?

    /***
     * 当授权码拿回重新构造请求
     */
    abstract fun buildRequestWithCookie(request: Request, auth: String): Request

    /**
     * 当前接口是否服务端维护中
     */
    @Throws(IOException::class)
    abstract fun checkIfUnderMaintenanceStatus(
        request: Request,
        response: Response
    ): Triple<PlatformIdentifier, String?, Response?>?

    /***
     * 当前请求未发生异常,但是返回的响应内容是异常的,
     * 则构建一个异常响应体返回给上层业务,无需处理时返回 null
     */
    abstract fun buildResponseWithSdkExceptionOrNull(request: Request, response: Response): Response?

    /***
     * 授权码是否已过期,过期则重新拿授权码再来一次
     */
    @Throws(IOException::class)
    abstract fun checkIfTokenExpired(response: Response): Boolean

    /***
     * 请求成功(业务流程)
     */
    @Throws(IOException::class)
    abstract fun isSuccessful(response: Response): Boolean

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //<editor-fold desc="请求包裹">
        val request = chain.request()
        val sendTime = System.nanoTime()
        val beforeRequestBody = bodyToString(request)
        val requestBody: RequestBody? = request.body
        val contentType = requestBody?.contentType()
        //</editor-fold>
        LoggerUtil.okhttpStartLog(
            request.url.toString(),
            request.headers.toString(),
            beforeRequestBody,
            contentType
        )

        val response: Response = try {
            // The first attempt goes out as createNewRequest's version, but a retry builds on the
            // unmodified request through buildRequestWithCookie.
            chain.proceed(createNewRequest(request))
        } catch (e: Exception) {
            // Cancellations are converted like any other failure but skip the stack trace.
            if (e !is CancellationException) {
                e.printStackTrace()
            }
            return responseWithException(request, e)
        }
        //<editor-fold desc="响应包裹">
        val receiveTime = System.nanoTime()
        // Converts nanoseconds to milliseconds, for example 12,345,678 ns gives 12.3ms in the log.
        val duration = (receiveTime - sendTime) / 1000000.0
        // The body can be read only once, so it is read here into bytes and the returned
        // response carries a fresh body built from those bytes; every later check and the caller
        // use responseWithoutBody, never response.
        val (responseWithoutBody, afterResponseBody, mediaType) = try {
            // A read failure here is reported like a network failure, through
            // responseWithException.
            readResponseBody(response)
        } catch (e: Exception) {
            return responseWithException(request, e)
        }
        //</editor-fold>
        LoggerUtil.okhttpEndLog(
            responseWithoutBody.code,
            responseWithoutBody.headers.toString(),
            afterResponseBody,
            mediaType,
            "${request.url}(${"%.1f".format(duration)}ms)"
        )

        /* 请求处理 */
        if (isSuccessful(responseWithoutBody)) {
            // Success is the only place the other-device flag is cleared.
            hasOtherDeviceLogin = false
            return responseWithoutBody
        }
        //<editor-fold desc="检查是否处于服务器维护状态">
        /* 检查是否处于服务器维护状态 */
        val (platform, underMaintenanceStatusMessage, underMaintenanceStatusResponse) = checkIfUnderMaintenanceStatus(
            request,
            responseWithoutBody
        ) ?: Triple(PlatformIdentifier.NONE, "", null)
        // A null result from the maintenance hook is replaced by a triple with a null response, so
        // only a hook that builds its own response ends the call here.
        if (underMaintenanceStatusResponse != null) {
            App.get()
                .notifyAppCatchUnderMaintenanceStatus(platform, underMaintenanceStatusMessage)
            return underMaintenanceStatusResponse
        }
        //</editor-fold>
        /* 授权码失效,刷新授权码 && 重试 */
        if (!checkIfTokenExpired(responseWithoutBody)) {
            // For responses that are neither successful nor expired, the subclass may swap in an
            // error response; otherwise the buffered response is returned as is.
            val buildResponseWithSdkExceptionOrNull =
                buildResponseWithSdkExceptionOrNull(request, responseWithoutBody)
            if (buildResponseWithSdkExceptionOrNull != null) {
                return buildResponseWithSdkExceptionOrNull
            }
            return responseWithoutBody
        }
        Timber.tag("===OKHTTP===").d("⚠️授权码已失效，请求被迫终止: ${request.url}")
        /* 异常状态标记 */
        val call = request.tag(RequestTag::class.java)?.apply {
            error = "[授权码已失效: ${request.url}]\n"
        }
        // Without a tag, the default token type and a null platform are used, and a null platform
        // can still match a null cached platform.
        val taskTokenType = call?.tokenType ?: TokenType.DEFAULT
        val callPlatformIdentifier = call?.platformIdentifier
        return try {
            lock.withLock {
                /* 检查是否处于其他设备登录状态 */
                if (hasOtherDeviceLogin) {
                    // Checked inside the lock, so calls that were waiting while another call set
                    // the flag also stop here.
                    return responseWithoutBody
                }
                /* 判断缓存状态是否可用 */
                val currentTime = System.currentTimeMillis()
                // Relies on tokenFetchTime having been written under this same lock.
                val cacheValid = currentTime - tokenFetchTime < tokenCacheDuration

                /* 使用缓存 */
                if (cachedAuthorizationCode != null
                    && cacheValid
                    && taskTokenType == cachedTokenType
                    && callPlatformIdentifier == cachedPlatformIdentifier
                    && App.get().isLoggedIn == cachedLoginStatus  // 检查登录状态
                ) {
                    Timber.tag("===OKHTTP===").d("⚠️使用上次缓存的授权码")
                    // Cache reuse requires all five conditions, so a change of token type,
                    // platform or login state since the last fetch forces a new fetch.
                    val cookie = cachedAuthorizationCode!!
                    val newRequest = buildRequestWithCookie(request, cookie)
                    Timber.tag("===OKHTTP===").d("⚠️授权成功，正在重新恢复最后一次请求: ${request.url}")
                    // The retry runs while the lock is held, so other expired calls wait for it to
                    // finish.
                    chain.proceed(newRequest)
                } else {
                    Timber.tag("===OKHTTP===").d("⚠️正在重新获取授权码，通常不会超过1~2秒")
                    // Exceptions from this blocking fetch leave the cache untouched and reach the
                    // outer catch.
                    val cookie = fetchAuthorizationCodeFromAppServiceSync(request.url, taskTokenType)
                    // A null or empty code clears the cache and returns the original expired
                    // response to the caller.
                    if (cookie.isNullOrEmpty()) {
                        Timber.tag("===OKHTTP===")
                            .d("⚠️没有获取到最新授权码(试玩:${!App.get().isLoggedIn})，message=" + responseWithoutBody.message)
                        call?.run {
                            error += "[没有获取到最新授权码: ${request.url}]"
                        }
                        resetCachedData()  // 清空缓存
                        responseWithoutBody
                    } else {
                        // The fetch result is compared against fixed strings before it is treated
                        // as a code; the matching branches build a message from string resources
                        // and use the HTTP reason phrase instead when it is not blank.
                        if (cookie == "50001") {
                            var message = App.context.getString(R.string.sdk_account_logged_in_on_another_device)
                            val msg = response.message
                            if (msg.isNotBlank()) {
                                message = msg
                            }
                            Timber.tag("===OKHTTP===").d("⚠️${message}")
                            App.get().reLogin(ApiStatus.HAS_OTHER_DEVICE_LOGIN, message)
                            hasOtherDeviceLogin = true
                            resetCachedData()  // 清空缓存
                            responseWithoutBody
                        } else if (cookie == "20006") {
                            var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                            val msg = response.message
                            if (msg.isNotBlank()) {
                                message = msg
                            }
                            Timber.tag("===OKHTTP===").d("⚠️${message}")
                            App.get().notifyAppCatchUnderMaintenanceStatus(call?.getPlatformIdentifier() ?: PlatformIdentifier.NONE, message)
                            resetCachedData()  // 清空缓存
                            responseWithoutBody
                        } else {
                            // 更新缓存
                            cachedAuthorizationCode = cookie
                            // All cache fields are written together, so the reuse check compares a
                            // consistent snapshot.
                            cachedPlatformIdentifier = callPlatformIdentifier
                            cachedTokenType = taskTokenType
                            tokenFetchTime = currentTime
                            cachedLoginStatus = App.get().isLoggedIn  // 缓存登录状态

                            val seconds = tokenCacheDuration / 1000
                            val loginStatus = cachedLoginStatus
                            Timber.tag("===OKHTTP===").d("内存缓存数据已更新(时效性${seconds}秒) -- 平台: $callPlatformIdentifier, 类型: $taskTokenType，已登录: $loginStatus")
                            val newRequest = buildRequestWithCookie(request, cookie)
                            Timber.tag("===OKHTTP===").d("⚠️授权成功，正在重新恢复最后一次请求: ${request.url}")
                            chain.proceed(newRequest)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Covers failures from the fetch and from the retried request alike.
            if (e !is CancellationException) {
                e.printStackTrace()
            }
            responseWithException(request, e)
        }
    }

    /* 获取请求body,抛出异常则返回提示文本 */
    private fun bodyToString(request: Request): String {
        try {
            // Copies the request so that the body written into the buffer comes from the copy.
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            val body = copy.body
            // A null body leaves the buffer empty, so the log shows an empty string.
            body?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            // Only IOException is caught; other exceptions thrown by writeTo propagate out of
            // intercept.
            return "⚠️无法读取请求体"
        }
    }

    /* 获取响应body,读取失败则抛出异常 */
    private fun readResponseBody(response: Response): Triple<Response, String, MediaType?> {
        val body = response.body
        // Throws if the body is null, and intercept turns that into an error response.
        val mime = body!!.contentType()
        val bytes = body.bytes()
        // Decodes with the charset from Content-Type, falling back to UTF-8 when there is no type
        // or no charset.
        val newBody = bytes.toString(mime?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
        // Rebuilds a body from the same bytes and media type so downstream readers can still
        // consume it.
        val newResponseBody = bytes.toResponseBody(mime)
        return Triple(
            response.newBuilder().body(newResponseBody).build(),
            newBody,
            mime
        )
    }

    /* 重置所有缓存数据 */
    private fun resetCachedData() {
        cachedAuthorizationCode = null
        cachedTokenType = null
        cachedPlatformIdentifier = null
        cachedLoginStatus = null  // 重置登录状态缓存
        // With the time at 0, the cache is stale even if another field were set.
        tokenFetchTime = 0
        Timber.tag("===OKHTTP===").d("⚠️三方 token 彻底失效，已清空内存缓存数据(授权码、平台、类型、登录状态)。")
    }

    /* 对外当前请求被终止了 */
    private fun responseWithException(request: Request, e: Exception): Response {
        val call: RequestTag? = request.tag(RequestTag::class.java)
        val exceptionEntry =
            ExceptionHandle.handleException(App.context, e, request, call)
        val responseBodyText = GsonUtils.toJson(exceptionEntry)
        val newResponseBody = responseBodyText.toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // Negative codes map to 9999, for example −1 becomes 9999, while zero or positive codes
        // pass through.
        val code = if (exceptionEntry.code() < 0) {
            9999
        } else {
            exceptionEntry.code()
        }

        var msg = App.context.getString(R.string.sdk_unknown_error)
        Timber.tag("===OKHTTP===").d("⚠️当前请求被迫终止，原因: ${exceptionEntry.message}], requestUrl: ${request.url}")
        // The status line prefers the localized message, then the plain message, then a generic
        // unknown-error string.
        return Response.Builder().request(request)
            .message(exceptionEntry.localizedMessage ?: exceptionEntry.message ?: msg)
            .protocol(Protocol.HTTP_2).body(newResponseBody)
            .code(code).build()
    }

}
