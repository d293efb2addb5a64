/*
 * Adapts the token-verifying interceptor base to the BTI platform by overriding its hooks. These
 * hooks attach the stored authorization header, fetch a fresh authorization code, and classify
 * responses as successful, token-expired, under maintenance or erroring. Each response hook
 * buffers the whole body and reads a clone of that buffer as UTF-8, so the original body is still
 * unread for later consumers. Classification relies on substring checks on the body text plus the
 * HTTP status. Every error case becomes a synthetic JSON response carrying a serialized
 * SdkException, built in one place by buildSdkExceptionResponse.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.bti.model.BTIErrorHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import java.nio.charset.Charset
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class BTITokenInterceptor(private val localTokenDataSource: LocalAuthorizationCodeDataSource) :
    VerifyTokenInterceptor(localTokenDataSource, PlatformIdentifier.BTI) {

    /**
     * Shared charset used by every hook that decodes the buffered body text.
     */
    private val utf8 = Charset.forName("UTF-8")

    private fun buildSdkExceptionResponse(
        request: Request,
        code: Int,
        sdkException: SdkException,
    ): Response {
        val jsonString = GsonUtils.toJson(sdkException)
        val responseBody = jsonString.toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Codes of zero or below, or from 200 to 300 inclusive, are replaced by 9999 so the
        // synthetic response does not look like a success; for example, 40002 stays 40002, but 200
        // becomes 9999.
        val responseCode = if (code <= 0 || code in 200..300) 9999 else code
        // The message puts the original code in brackets first, then the first non-null of the
        // localized message, the plain message or a generic unknown-error string.
        return Response.Builder()
            .request(request)
            .message("[$code]${sdkException.localizedMessage ?: (sdkException.message
                ?: App.context.getString(R.string.sdk_unknown_error))}")
            .protocol(Protocol.HTTP_2)
            .body(responseBody)
            .code(responseCode)
            .build()
    }

    /**
     * True only for non-empty text that invalidToken also matches.
     */
    private fun checkIfTokenExpired(token: String?): Boolean = !token.isNullOrEmpty() && invalidToken(token)

    /**
     * Matches a fixed set of ErrorCode values written as JSON fragments with a trailing comma, or
     * a literal expiry phrase; a body containing "ErrorCode":1502, matches, while one ending in
     * "ErrorCode":1502} does not.
     */
    private fun invalidToken(token: String?): Boolean =
        !token.isNullOrEmpty() && (token.contains("ErrorCode\":1500,")
                || token.contains("ErrorCode\":1501,")
                || token.contains("ErrorCode\":1502,") || token.contains("ErrorCode\":1503,")
                || token.contains("ErrorCode\":1504,") || token.contains("ErrorCode\":1505,")
                || token.contains("ErrorCode\":1000,") || token.contains("ErrorCode\":1001,")
                || token.contains("ErrorCode\":1002,") || token.contains("ErrorCode\":1003,")
                || token.contains("Authorization token is expired"))

    /**
     * A blocked request is recognised by either an English Forbidden marker or a fixed Chinese
     * phrase anywhere in the body.
     */
    private fun isForbidden(text: String?): Boolean =
        !text.isNullOrEmpty() && (text.contains("Forbidden") || text.contains("访问受到限制"))

    /**
     * Any non-empty body that is not an HTML page counts as a successful payload.
     */
    private fun isSuccessful(text: String?): Boolean = !text.isNullOrEmpty() && !text.contains("DOCTYPE html")

    /**
     * Both markers are matched case-insensitively, so a maintenance HTML page is found whatever
     * its capitalisation.
     */
    private fun isUnderMaintenanceStatus(text: String?): Boolean = !text.isNullOrEmpty()
            && text.contains("DOCTYPE html", true) && text.contains("Under Maintenance", true)


    /**
     * 当前请求用当前 token 去请求返回的结果是不是系统维护中
     * @return null: 不符合；否则为系统维护中(20006)的响应
     */
    override fun checkIfUnderMaintenanceStatus(request: Request, response: Response): Triple<PlatformIdentifier, String?, Response>? {
        // Stays null unless the response is a 200 whose body is the maintenance page.
        var triple: Triple<PlatformIdentifier, String?, Response>? = null
        val bodySource = response.body!!.source()
        // Requesting the full body and then reading a clone of the buffer leaves the source
        // unconsumed, so the same response can still be returned or read downstream.
        bodySource.request(Long.MAX_VALUE) // Buffer the entire body.
        val bodyText = bodySource.buffer.clone().readString(utf8)
        if (response.code == 200 && isUnderMaintenanceStatus(bodyText)) {
            val requestTag = request.tag(RequestTag::class.java)
            // The triple holds the platform, no token, and a synthetic response with
            // ApiStatus.PLATFORM_UNDER_MAINTENANCE and error code 20006, tagged with the request's
            // RequestTag.
            triple = Triple(PlatformIdentifier.BTI, null, buildSdkExceptionResponse(request, ApiStatus.PLATFORM_UNDER_MAINTENANCE, SdkException(
                "20006", "BTi体育，" + App.context.getString(R.string.sdk_system_is_under_maintenance
            ), null, null, request.url.toString(), requestTag)))
        }
        return triple
    }

    /**
     * Sets the given value as the authorization header.
     */
    override fun buildRequestWithCookie(request: Request, auth: String): Request = request.newBuilder()
        .addHeader("authorization", auth)
        .build()

    /**
     * Returns a replacement error response, or null when no error pattern matches or reading the
     * body throws.
     */
    override fun buildResponseWithSdkExceptionOrNull(request: Request, response: Response): Response? {
        try {
            val bodySource = response.body!!.source()
            bodySource.request(Long.MAX_VALUE) // Buffer the entire body.
            val bodyText = bodySource.buffer.clone().readString(utf8)

            // An empty body is mapped through ExceptionHandle by its HTTP code; if that gives no
            // message, null is returned at once and the later checks never run.
            if (bodyText.isEmpty() && response.code > 0) {
                return when (val httpErrorMessage = ExceptionHandle.getHttpErrorMessage(response.code)) {
                    null -> null
                    else -> buildSdkExceptionResponse(
                        request, response.code,
                        SdkException(response.code.toString(), httpErrorMessage,
                            null, null, request.url.toString(), null)
                    )
                }
            }

            // Forbidden bodies are reported as ApiStatus.APP_IP_ILLEGAL with error code 40002,
            // before any JSON parsing is tried.
            if (isForbidden(bodyText)) {
                return buildSdkExceptionResponse(request, ApiStatus.APP_IP_ILLEGAL,
                    SdkException("40002", App.context.getString(R.string.sdk_illegal_ip),
                        null, null, request.url.toString(), null))
            }

            try {
                // A body that parses but has no ErrorCode falls through to null; a parse failure
                // is logged and also ends in null.
                val errorHttpResult = GsonUtils.fromJson(bodyText, BTIErrorHttpResult::class.java)

                if (errorHttpResult?.ErrorCode != null) {
                    val requestTag = request.tag(RequestTag::class.java)
                    val sdkException = SdkExceptionFactory.BTI.createSdkException(errorHttpResult, request.url, requestTag)

                    // The BTI ErrorCode itself becomes the HTTP status, subject to the 9999
                    // replacement in buildSdkExceptionResponse.
                    return buildSdkExceptionResponse(request, errorHttpResult.ErrorCode, sdkException)
                }

            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
            }

            return null

        } catch (other: Exception) {
            Timber.e("Failed to . ${other.message}")
            other.printStackTrace()
            return null
        }
    }

    override fun checkIfTokenExpired(response: Response): Boolean {
        val bodySource = response.body!!.source()
        bodySource.request(Long.MAX_VALUE) // Buffer the entire body.
        val bodyText = bodySource.buffer.clone().readString(utf8)
        // A 404 status counts as an expired token whatever the body says.
        return (response.code == 404 || checkIfTokenExpired(bodyText))
    }

    override fun createNewRequest(request: Request): Request {
        val requestBuilder: Request.Builder = request.newBuilder()
        val auth = localTokenDataSource.getAuthorizationCode(PlatformIdentifier.BTI)
        // The stored code is not attached when it is empty or when the URL contains v1/auth.
        if (auth.isNotEmpty() && !request.url.toString().contains("v1/auth")) {
            requestBuilder.addHeader("authorization", auth)
        }
        return requestBuilder.method(request.method, request.body).build()
    }

    override fun fetchAuthorizationCodeFromAppServiceSync(url: HttpUrl, tokenType: TokenType): String? {
        val internalApis = App.internalApis
        // Uses App.internalApis when it is set, otherwise falls back to App.get().getAuthUrlSync;
        // an empty result is turned into null.
        return (if (internalApis != null) {
            internalApis.fetchThirdPartyAuthorizationCodeFromAppServiceSync(PlatformIdentifier.BTI, tokenType)
        } else {
            App.get().getAuthUrlSync(PlatformIdentifier.BTI, url, tokenType)
        })
            ?.takeIf { it.isNotEmpty() }?.also {
                // Logs only that a new code arrived and whether the user is not logged in; the
                // code itself is masked.
                Timber.tag("===OKHTTP===").d("\uD83D\uDCA1BTI最新授权码(试玩:${!App.get().isLoggedIn}): ****")
            }
    }

    override fun isSuccessful(response: Response): Boolean {
        val bodySource = response.body!!.source()
        bodySource.request(Long.MAX_VALUE) // Buffer the entire body.
        val bodyText = bodySource.buffer.clone().readString(utf8)
        // Success needs both status 200 and a non-empty body that is not HTML.
        return (response.code == 200 && isSuccessful(bodyText))
    }
}
