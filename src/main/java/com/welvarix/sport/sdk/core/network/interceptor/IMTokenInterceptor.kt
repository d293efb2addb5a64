/*
 * Supplies the IM platform's hooks to the shared token-verifying interceptor. It attaches the
 * stored IM code as a "token" header and reads cloned copies of the buffered body to judge success
 * (StatusCode 100) or expiry (404 or StatusCode 102). It also fetches a fresh code and adds it to
 * a retried request. Recognised error bodies become synthetic JSON responses carrying an
 * SdkException, with the forbidden check based on body text alone.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import timber.log.Timber

internal class IMTokenInterceptor(private val localTokenDataSource: LocalAuthorizationCodeDataSource) :
    VerifyTokenInterceptor(localTokenDataSource, PlatformIdentifier.IM) {

    private val utf8: Charset = Charset.forName("UTF-8")

    /**
     * Buffers the whole body and reads a clone, leaving the source unread for later consumers. The
     * result is true only when the text holds a "StatusCode":100 entry.
     */
    @Throws(IOException::class)
    override fun isSuccessful(response: Response): Boolean {
        val source: BufferedSource = response.body!!.source()
        source.request(Long.MAX_VALUE)
        val buffer: Buffer = source.buffer.clone()
        return isSuccessful(buffer.readString(utf8))
    }

    /**
     * Appends the stored IM code as "token" whenever it is non-empty, without checking for a token
     * header the request already has.
     */
    override fun createNewRequest(request: Request): Request {
        val requestBuilder: Request.Builder = request.newBuilder()
        val newToken: String = localTokenDataSource.getAuthorizationCode(PlatformIdentifier.IM)
        if (newToken.isNotEmpty()) {
            requestBuilder.addHeader("token", newToken)
        }

        return requestBuilder
            .method(request.method, request.body)
            .build()
    }

    /**
     * Prefers App.internalApis and falls back to App.get().getAuthUrlSync. A null or empty result
     * is returned as null.
     */
    @Throws(SdkException::class)
    override fun fetchAuthorizationCodeFromAppServiceSync(
        url: HttpUrl,
        tokenType: TokenType
    ): String? {
        var freshToken: String? = if (App.internalApis != null) {
            App.internalApis!!.fetchThirdPartyAuthorizationCodeFromAppServiceSync(PlatformIdentifier.IM, tokenType)
        } else {
            App.get().getAuthUrlSync(PlatformIdentifier.IM, url, tokenType)
        }

        if (freshToken.isNullOrEmpty()) {
            return null
        }

        // The log line records only whether the session is a trial (not logged in), not the code
        // itself.
        Timber.tag("===OKHTTP===").d("💡IM最新授权码(试玩:${!App.get().isLoggedIn})")
        return freshToken
    }

    /**
     * An HTTP 404 counts as expiry, as does a body with a "StatusCode":102 entry.
     */
    @Throws(IOException::class)
    override fun checkIfTokenExpired(response: Response): Boolean {
        val source: BufferedSource = response.body!!.source()
        source.request(Long.MAX_VALUE)
        val buffer: Buffer = source.buffer.clone()
        val content = buffer.readString(utf8)
        return response.code == 404 || checkIfTokenExpired(content)
    }

    /**
     * Always null, so no maintenance state is reported.
     */
    override fun checkIfUnderMaintenanceStatus(
        request: Request,
        response: Response
    ): Triple<PlatformIdentifier, String, Response>? = null

    /**
     * addHeader appends, so the retried request carries auth alongside any "token" header already
     * present.
     */
    override fun buildRequestWithCookie(request: Request, auth: String): Request =
        request.newBuilder()
            .addHeader("token", auth)
            .build()

    /**
     * Returns a synthetic error response or null. It checks for an empty body, then forbidden body
     * text, then the StatusCode value. Exceptions are logged and give null.
     */
    override fun buildResponseWithSdkExceptionOrNull(
        request: Request,
        response: Response
    ): Response? {
        try {
            response.body?.apply {
                source().apply {
                    request(Long.MAX_VALUE)
                    buffer.clone().also { buffer ->
                        val content = buffer.readString(utf8)
                        // For an empty body, ExceptionHandle's message for the HTTP code is used,
                        // or null is returned when it has none.
                        if (content.isEmpty()) {
                            if (response.code > 0) {
                                ExceptionHandle.getHttpErrorMessage(response.code)?.let {
                                    val sdkException = SdkException(
                                        response.code.toString(),
                                        it,
                                        requestUrl = request.url.toString()
                                    )
                                    return buildSdkExceptionResponse(
                                        request,
                                        response.code,
                                        sdkException
                                    )
                                }
                            }
                            return null
                        }
                        // Only the body text is checked here, so an HTTP 403 with an unmarked body
                        // goes on to the StatusCode check.
                        if (isForbidden(content)) {
                            val sdkException = SdkException(
                                "40002",
                                App.context.getString(R.string.sdk_illegal_ip),
                                requestUrl = request.url.toString()
                            )
                            return buildSdkExceptionResponse(
                                request,
                                ApiStatus.APP_IP_ILLEGAL,
                                sdkException
                            )
                        }
                        // The offset 12 is the length of the matched key text, so the substring
                        // starts at the value.
                        val errorIndex = content.indexOf("StatusCode\":")
                        if (errorIndex != -1) {
                            // For example, {"StatusCode":102} gives "102". Only the number right
                            // after the key is read, so trailing fields and whitespace are skipped.
                            val errorCodeString = content.substring(errorIndex + 12).trimStart()
                                .takeWhile { it.isDigit() || it == '-' }
                            // A quoted or otherwise non-numeric value leaves nothing to parse and
                            // returns null.
                            if (errorCodeString.isEmpty()) return null
                            // A null from the factory means the code is not mapped to an error,
                            // and the method falls through to null.
                            SdkExceptionFactory.IM.createSdkException(
                                errorCodeString.toInt(),
                                response
                            )?.let {
                                return buildSdkExceptionResponse(
                                    request,
                                    errorCodeString.toInt(),
                                    it
                                )
                            }
                        }
                    }
                }
            }
            return null
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }

        return null
    }

    /**
     * Null or empty text is not forbidden. Otherwise "Forbidden", the Chinese restricted-access
     * text or "StatusCode":710 marks the body as forbidden.
     */
    private fun isForbidden(content: String?): Boolean {
        if (content.isNullOrEmpty()) return false
        return content.contains("Forbidden")
                || content.contains("访问受到限制")
                || content.contains("\"StatusCode\":710")
    }

    private fun isSuccessful(content: String?): Boolean {
        if (content.isNullOrEmpty()) return false
        return content.contains("\"StatusCode\":100")
                || content.contains("\"StatusCode\":100")
    }

    private fun checkIfTokenExpired(content: String?): Boolean {
        if (content.isNullOrEmpty()) return false
        return invalidToken(content)
    }

    private fun invalidToken(content: String?): Boolean {
        if (content.isNullOrEmpty()
        ) return false
        return content.contains("\"StatusCode\":102")
                || content.contains("\"StatusCode\":102")
    }

    /**
     * HTTP codes from 200 to 300 and non-positive ones become 9999 in the response; e.g. 0 gives
     * 9999 and 102 stays 102. The message keeps the original code as "[0]" or "[102]" before the
     * exception text, falling back to the unknown-error string.
     */
    private fun buildSdkExceptionResponse(
        request: Request,
        httpCode: Int,
        sdkException: SdkException
    ): Response {
        val body =
            GsonUtils.toJson(sdkException).toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val code = if (httpCode in 200..300 || httpCode <= 0) 9999 else httpCode
        val message =
            sdkException.localizedMessage ?: sdkException.message
            ?: App.context.getString(R.string.sdk_unknown_error)
        return Response.Builder()
            .request(request)
            .message("[$httpCode]$message")
            .protocol(Protocol.HTTP_2)
            .body(body)
            .code(code)
            .build()
    }
}
