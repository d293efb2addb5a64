/*
 * Exception passed through the SDK network layer, holding a string code, an optional message, the
 * request URL and RequestTag, and Serializable. The companion holds the numeric codes
 * ExceptionHandle maps from, plus checks for timeout, bad gateway and connection failure that
 * accept a null exception.
 */
package com.welvarix.sport.sdk.core.network.exception

import com.welvarix.sport.sdk.core.network.entities.RequestTag
import java.io.Serializable

open class SdkException(
    val code: String,
    message: String?,
    val platformIdentifierDesc: String? = "",
    val data: Any? = null,
    val requestUrl: String? = null,
    val tag: RequestTag? = null
) : Exception(message), Serializable {

    // 空错误码返回 -1234
    fun code(): Int = if (code.isEmpty()) -1234 else code.toInt()

    /**
     * A null message reads as "".
     */
    fun message(): String = message ?: ""

    /**
     * A missing tag reads as RequestTag("NONE").
     */
    fun tag(): RequestTag = tag ?: RequestTag("NONE")

    companion object {
        const val ERROR_NO_CONTENT = 204
        const val ERROR_UNAUTHORIZED = 401
        const val ERROR_NOT_FOUND = 404
        const val ERROR_FORBIDDEN = 403
        const val ERROR_INTERNAL_SERVER_ERROR = 500
        const val ERROR_BAD_GATEWAY = 502
        const val ERROR_SERVICE_UNAVAILABLE = 503
        const val ERROR_REQUEST_TIMEOUT = 408
        // 1006 and 135246 are SDK codes, not HTTP statuses; ExceptionHandle gives 1006 to socket
        // timeouts.
        const val ERROR_TIME_OUT = 1006
        const val ERROR_RETROFIT_CONVERTER_EXCEPTION = 135246

        // A null receiver makes each check false. code() throws on a non-numeric code. This one
        // also matches the message text "连接超时".
        fun SdkException?.isHttpTimeOutError(): Boolean {
            return this?.code() == ERROR_TIME_OUT || this?.message?.contains("连接超时") == true
        }

        fun SdkException?.isHttpBadGatewayError(): Boolean {
            // "Bad Gateway" is matched ignoring case.
            return this?.code() == ERROR_BAD_GATEWAY || this?.message?.contains("Bad Gateway", true) == true ||this?.message?.contains("网关故障") == true
        }

        fun SdkException?.isConnectException(): Boolean {
            return this?.code() == ERROR_SERVICE_UNAVAILABLE
        }

        /** The same checks called as SdkException.isXxx(exception), the form the screens use. */
        @JvmName("isHttpTimeOutErrorOf")
        fun isHttpTimeOutError(e: SdkException?): Boolean = e.isHttpTimeOutError()

        // JvmName is needed because each wrapper would otherwise share a JVM signature with the
        // extension of the same name.
        @JvmName("isHttpBadGatewayErrorOf")
        fun isHttpBadGatewayError(e: SdkException?): Boolean = e.isHttpBadGatewayError()

        @JvmName("isConnectExceptionOf")
        fun isConnectException(e: SdkException?): Boolean = e.isConnectException()
    }
}
