/*
 * Converts any Throwable from a network call into an SdkException with a code and a localized
 * message. handleException is the entry point: it sorts the throwable by type, sends SdkException
 * and Retrofit HttpException through buildSdkException to map numeric codes to string resources,
 * and builds the other cases directly with fixed SDK codes. Every result carries the request URL
 * and RequestTag passed in, not those of the original exception. getHttpErrorMessage is a separate
 * lookup from an HTTP status to a display string, read through App.context instead of a passed
 * Application.
 */
package com.welvarix.sport.sdk.core.network.exception

import android.app.Application
import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_BAD_GATEWAY
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_FORBIDDEN
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_INTERNAL_SERVER_ERROR
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_NOT_FOUND
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_NO_CONTENT
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_REQUEST_TIMEOUT
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_SERVICE_UNAVAILABLE
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_TIME_OUT
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_UNAUTHORIZED
import com.welvarix.sport.sdk.core.network.utils.SSLErrorHandler
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.HttpUrl
import okhttp3.Request
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle : IKeepInProguard {
    /**
     * Turns a numeric code into an SdkException whose code is that number as text. The fixed HTTP
     * and ApiStatus codes are tested first and ignore message, using a resource prefixed with
     * "[code]", so 502 gives "[502]" plus sdk_bad_gateway. Only codes matching none of them reach
     * the token-expiry list and the caller's message.
     */
    private fun buildSdkException(
        code:Int,
        message:String?,
        context: Application,
        url:HttpUrl?,
        tag: RequestTag? = null,
    ):SdkException {
        return when(code){
            ERROR_BAD_GATEWAY->{
                SdkException(
                    code.toString(),
                    "[$code]" + context.getString(R.string.sdk_bad_gateway),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            ERROR_INTERNAL_SERVER_ERROR ->{
                SdkException(
                    code.toString(),
                    "[$code]"+context.getString(R.string.sdk_server_error),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            ERROR_SERVICE_UNAVAILABLE->{
                SdkException(
                    code.toString(),
                    "[$code]"+context.getString(R.string.sdk_server_unavailable),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            ERROR_REQUEST_TIMEOUT->{
                SdkException(
                    code.toString(),
                    "[$code]"+context.getString(R.string.sdk_server_execution_timeout),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            ERROR_TIME_OUT->{
                SdkException(
                    code.toString(),
                    "[$code]"+context.getString(R.string.sdk_connection_timed_out),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            ERROR_UNAUTHORIZED->{
                SdkException(
                    code.toString(),
                    "[$code]" + context.getString(R.string.sdk_operation_is_not_authorized),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            ERROR_FORBIDDEN->{
                SdkException(
                    code.toString(),
                    "[$code]"+context.getString(R.string.sdk_request_denied),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            ERROR_NO_CONTENT->{
                SdkException(
                    code.toString(),
                    "[$code]"+context.getString(R.string.sdk_http_error_no_content),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            ERROR_NOT_FOUND->{
                SdkException(
                    code.toString(),
                    "[$code]"+context.getString(R.string.sdk_resource_does_not_exist),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            // Only this branch leaves out the "[code]" prefix, so the illegal-IP text is shown
            // bare.
            ApiStatus.APP_IP_ILLEGAL->{
                SdkException(
                    code.toString(),
                    context.getString(R.string.sdk_illegal_ip),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            ApiStatus.APP_UNDER_MAINTENANCE,ApiStatus.PLATFORM_UNDER_MAINTENANCE->{
                SdkException(
                    code.toString(),
                    "[$code]"+context.getString(R.string.sdk_system_is_under_maintenance),
                    requestUrl = url?.toString(),
                    tag = tag
                )
            }
            else->{
                // Token-expiry codes keep the caller's message and fall back to the login-expired
                // resource only when it is null; an empty message is kept as it is.
                if (ApiStatus.tokenHasExpiredCodeList.contains(code)){
                    SdkException(
                        code.toString(),
                        "[$code]" + "${message ?: context.getString(R.string.sdk_login_expired_please_log_in_again)}",
                        requestUrl = url?.toString(),
                        tag = tag
                    )
                }else{
                    // Only code -1 with a null or empty message gets the unprefixed unknown-error
                    // text; any other code here shows "[code]" plus the message, e.g. code 9001
                    // with message "x" gives "[9001]x".
                    SdkException(
                        code.toString(),
                        if (code == -1 && message.isNullOrEmpty()) context.getString(R.string.sdk_unknown_error) else "[$code]" + message,
                        requestUrl = url?.toString(),
                        tag = tag
                    )
                }

            }
        }
    }

    /**
     * handle exception
     * @param e  待转换的异常
     * @param request  发生异常的请求
     */
    @JvmStatic
    fun handleException(
        app: Application,
        e: Throwable,
        request: Request? = null,
        requestTag: RequestTag? = null,
    ): SdkException {
        // An SdkException is rebuilt from its code and message, so its code string must parse as
        // an Int for toInt; its data and platformIdentifierDesc are not carried over. A 503 made
        // by the ConnectException branch below becomes "[503]" plus sdk_server_unavailable on a
        // second pass.
        return if (e is SdkException) {
            buildSdkException(
                e.code.toInt(),
                e.message,
                app,
                request?.url,
                requestTag
            )
        } else if (e is HttpException) {
            // Retrofit's status code and status message go through the same mapping, so a 404
            // yields "[404]" plus sdk_resource_does_not_exist.
            buildSdkException(
                e.code(),
                e.message(),
                app,
                request?.url,
                requestTag
            )
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {
            // All four parse exception types become code 1001 with the parsing-error text and no
            // code prefix.
            SdkException(
                "1001",
                app.getString(R.string.sdk_parsing_error),
                requestUrl = request?.url?.toString(),
                tag = requestTag
            )
        } else if (e is ConnectException) {
            // ConnectException must be tested before SocketException further down, since it is a
            // subclass of it. The message is "[ConnectException]" followed by a site text, or by
            // the no-server text when there is no request. Code 503 equals
            // ERROR_SERVICE_UNAVAILABLE, so isConnectException is true for the result.
            val unableToConnectToServerMessage = StringBuilder("[ConnectException]").append(
                if (request != null) {
                    val httpUrl = request.url
                    if (httpUrl != null) {
                        val url = "${httpUrl.scheme}://${httpUrl.host}" + "/"
                        val site = when {
                            url.contains(App.getBaseUrl(BaseUrlType.PRODUCT)) -> {
                                "产品"
                            }

                            url.contains(App.getBaseUrl(BaseUrlType.OB)) -> {
                                "OB"
                            }

                            url.contains(App.getBaseUrl(BaseUrlType.BTI)) -> {
                                "BTI"
                            }

                            url.contains(App.getBaseUrl(BaseUrlType.FB)) -> {
                                "FB"
                            }

                            url.contains(App.getBaseUrl(BaseUrlType.IM)) -> {
                                "IM"
                            }
                            else -> {
                                val originDomain = httpUrl.host
                                val originDomainNotSuffixStr = originDomain.substringBeforeLast(".")
                                val originDomainSuffixStr = originDomain.substringAfterLast(".", "")
                                // 根据原始链接截取一半的二级域名字符串并颠倒。
                                val originDomainHalfStr =
                                    originDomainNotSuffixStr.take(originDomainNotSuffixStr.length / 2)
                                        .reversed()

                                "${httpUrl.scheme}://$originDomainHalfStr.$originDomainSuffixStr/"
                            }
                        }
                        app.getString(R.string.sdk_unable_connect_to_server, site)
                            ?: app.getString(R.string.sdk_unable_connect_to_no_server)
                    } else {
                        app.getString(R.string.sdk_unable_connect_to_no_server)
                    }
                } else {
                    app.getString(R.string.sdk_unable_connect_to_no_server)
                }
            ).toString()
            SdkException(
                "503",
                unableToConnectToServerMessage,
                requestUrl = request?.url?.toString(),
                tag = requestTag
            )
        } else if (e is SSLException) {
            if (request != null) {
                // The SSL error handler is started through AppScope.launchIO only when the request
                // is known; the exception below is built and returned in both cases.
                AppScope.launchIO("customSSLErrorHandling") {
                    SSLErrorHandler.handleSSLError(request, e)
                }
            }
            var alertMsg: String
            alertMsg = "[1005]" + app.getString(R.string.sdk_certificate_verification_failed)
            SdkException(
                "1005",
                alertMsg,
                requestUrl = request?.url?.toString(),
                tag = requestTag
            )
        } else if (e is SocketTimeoutException) {
            // Code 1006 equals ERROR_TIME_OUT, so isHttpTimeOutError matches the result and
            // re-handling it gives the same connection-timed-out text.
            SdkException(
                "1006",
                "[1006]" + app.getString(R.string.sdk_connection_timed_out),
                requestUrl = request?.url?.toString(),
                tag = requestTag
            )
        } else if (e is UnknownHostException) {
            // An unresolvable host is reported as 1003 with the server-unavailable text, not as a
            // connection failure.
            SdkException(
                "1003",
                "[1003]" + app.getString(R.string.sdk_server_unavailable),
                requestUrl = request?.url?.toString(),
                tag = requestTag
            )
        } else if (e is CancellationException) {
            // Cancellation (272) and plain socket errors (273) get an empty message, so message()
            // returns "" for them. This check also catches coroutine cancellation, since Kotlin's
            // CancellationException is this same JVM type.
            SdkException(
                "272",
                "",
                requestUrl = request?.url?.toString(),
                tag = requestTag
            )
        } else if (e is SocketException) {
            SdkException(
                "273",
                "",
                requestUrl = request?.url?.toString(),
                tag = requestTag
            )
        } else {
            // Any other throwable becomes 1000 with its own unprefixed message, or the
            // unknown-error text when that message is null.
            SdkException(
                "1000",
                e.message ?: app.getString(R.string.sdk_unknown_error),
                requestUrl = request?.url?.toString(),
                tag = requestTag
            )
        }
    }

    /**
     * 根据响应码获取错误信息，并判断是否显示
     * @param responseCode HTTP响应码
     * @return 组装后的错误信息，如果不需要显示则返回null
     */
    fun getHttpErrorMessage(responseCode: Int): String? {
        // Unlike buildSdkException, the prefixes here are literal text. Any code outside the eight
        // listed, including ApiStatus codes, returns null, which marks the error as not to be
        // shown.
        val context = App.context
        return when (responseCode) {
            ERROR_NOT_FOUND -> "[404]${context.getString(R.string.sdk_resource_does_not_exist)}"
            ERROR_UNAUTHORIZED -> "[401]${context.getString(R.string.sdk_operation_is_not_authorized)}"
            ERROR_FORBIDDEN -> "[403]${context.getString(R.string.sdk_request_denied)}"
            ERROR_NO_CONTENT -> "[204]${context.getString(R.string.sdk_http_error_no_content)}"
            ERROR_INTERNAL_SERVER_ERROR -> "[500]${context.getString(R.string.sdk_server_error)}"
            ERROR_BAD_GATEWAY -> "[502]${context.getString(R.string.sdk_bad_gateway)}"
            ERROR_SERVICE_UNAVAILABLE -> "[503]${context.getString(R.string.sdk_server_unavailable)}"
            ERROR_TIME_OUT -> "[408]${context.getString(R.string.sdk_server_execution_timeout)}"
            else -> null
        }
    }
}
