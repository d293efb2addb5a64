/*
 * Adapts VerifyTokenInterceptor to the OB platform. It attaches the stored authorization code as a
 * requestId header and fetches a fresh code synchronously. It decides from the status code and
 * body text whether a response is successful, expired, under maintenance or an error. Each body
 * check buffers the whole body and reads a clone of that buffer, so the original body stays
 * readable for later checks and downstream code. When a response is classed as an error, it is
 * replaced by a synthetic JSON response whose body is the serialized SdkException.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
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

internal class OBTokenInterceptor(
    private val localTokenDataSource: LocalAuthorizationCodeDataSource
) : VerifyTokenInterceptor(localTokenDataSource, PlatformIdentifier.OB) {

    /**
     * Every body read below decodes with this charset, whatever content type the response
     * declares.
     */
    private val utf8: Charset = Charset.forName("UTF-8")

    /**
     * The auth value is sent as a requestId header, the same header createNewRequest adds from
     * local storage.
     */
    override fun buildRequestWithCookie(request: Request, auth: String): Request {
        return request.newBuilder()
            .addHeader("requestId", auth)
            .build()
    }

    override fun checkIfTokenExpired(response: Response): Boolean {
        val source = response.body!!.source()
        // Requesting Long.MAX_VALUE loads the entire body into the source buffer. Reading from a
        // clone leaves that buffer intact; reading the source directly would consume the body.
        source.request(Long.MAX_VALUE)
        val rawBuffer = source.buffer.clone()
        val bodyText = rawBuffer.readString(utf8)
        // A 404 counts as expired whatever the body says; otherwise the text decides, so a 200
        // whose body contains 0401013" returns true.
        return response.code == 404 || checkIfTokenExpired(bodyText)
    }

    override fun checkIfUnderMaintenanceStatus(
        request: Request,
        response: Response
    ): Triple<PlatformIdentifier, String?, Response?>? {
        val source = response.body!!.source()
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer.clone()

        val bodyString = buffer.readString(utf8)

        // Only a 200 whose body is an HTML page mentioning Under Maintenance qualifies; any other
        // status with the same page returns null.
        if(response.code == 200 && isUnderMaintenanceStatus(bodyString)) {
            val tag = request.tag(RequestTag::class.java)
            // The Triple carries the platform, no message, and a replacement response built with
            // the PLATFORM_UNDER_MAINTENANCE status and a localized message.
            return Triple(
                PlatformIdentifier.OB,
                null,
                buildSdkExceptionResponse(
                    request,
                    ApiStatus.PLATFORM_UNDER_MAINTENANCE,
                    SdkException(
                        code = "20006",
                        message = "PM体育，" + App.context.getString(R.string.sdk_system_is_under_maintenance),
                        requestUrl = request.url.toString(),
                        tag = tag
                    )
                )
            )
        }

        return null
    }

    /**
     * The checks run in order and the first match wins: empty body, forbidden markers, then the
     * parsed OB result. Null means no error response was built, including when anything throws.
     */
    override fun buildResponseWithSdkExceptionOrNull(request: Request, response: Response): Response? {
        try {
            val source = response.body!!.source()
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer.clone()
            val bodyString = buffer.readString(utf8)

            // An empty body with a positive status is mapped through ExceptionHandle. If that
            // gives no message for the code, null is returned without running the later checks.
            if(bodyString.isEmpty() && response.code > 0) {
                val unifiedExceptionMessage = ExceptionHandle.getHttpErrorMessage(response.code)
                if(null !== unifiedExceptionMessage) {
                    val sdkException = SdkException(
                        "${response.code}",
                        unifiedExceptionMessage,
                        requestUrl = request.url.toString()
                    )
                    return buildSdkExceptionResponse(request, response.code, sdkException)
                }
                return null
            }

            // Forbidden detection works on raw text, so it also matches non-JSON pages before Gson
            // parsing is tried.
            if (isForbidden(bodyString)) {
                val sdkException = SdkException(
                    "40002",
                    App.context.getString(R.string.sdk_illegal_ip),
                    requestUrl = request.url.toString()
                )
                return buildSdkExceptionResponse(request, ApiStatus.APP_IP_ILLEGAL, sdkException)
            }

            try {
                val resultModel = GsonUtils.fromJson(bodyString, OBHttpResult::class.java)
                // A null model or a null code skips the factory, and the method returns null.
                if(resultModel != null && resultModel.code != null) {
                    val tag = request.tag(RequestTag::class.java)
                    val isPlaceBet = request.url.toString().contains("yewu13/v1/betOrder/bet")

                    val sdkException =
                        SdkExceptionFactory.OB.createSdkException(
                            resultModel,
                            request.url,
                            isPlaceBet,
                            tag
                        )
                    if(sdkException != null) {
                        // The OB result code becomes the status. For example, "401" gives 401,
                        // while a non-numeric code throws in toInt; the inner catch logs that and
                        // null is returned.
                        return buildSdkExceptionResponse(request, resultModel.code!!.toInt(), sdkException)
                    }
                }
            } catch(ex: Exception) {
                Timber.e("Failed to . ${ex.message}")
                ex.printStackTrace()
            }
            return null
        } catch (ex: Exception) {
            Timber.e("Failed to . ${ex.message}")
            ex.printStackTrace()
        }
        return null
    }

    override fun isSuccessful(response: Response): Boolean {
        val source = response.body!!.source()
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer.clone()

        val bodyString = buffer.readString(utf8)
        return isSuccessful(bodyString)
    }

    /**
     * The currently stored OB code is added only when it is non-empty, so no empty header is sent.
     * The method and body are carried over unchanged.
     */
    override fun createNewRequest(request: Request): Request {
        val builder = request.newBuilder()

        val authorizationCode = localTokenDataSource.getAuthorizationCode(PlatformIdentifier.OB)
        if(authorizationCode.isNotEmpty()) {
            builder.addHeader("requestId", authorizationCode)
        }

        return builder
            .method(request.method, request.body)
            .build()
    }

    /**
     * Uses App.internalApis when it is set, otherwise asks App for the auth URL synchronously. In
     * both branches an empty result becomes null, so the caller gets either null or a non-empty
     * code.
     */
    override fun fetchAuthorizationCodeFromAppServiceSync(url: HttpUrl, tokenType: TokenType): String? {
        return if(App.internalApis != null) {
            App.internalApis!!.fetchThirdPartyAuthorizationCodeFromAppServiceSync(
                PlatformIdentifier.OB,
                tokenType
            ).also {
                if(!it.isNullOrEmpty()) {
                    // The log records only whether the user is not logged in, not the code itself.
                    Timber.tag("===OKHTTP===").d("💡OB最新授权码(试玩:${!App.get().isLoggedIn})")
                }
            }?.takeIf { it.isNotEmpty() }
        } else {
            val authorizationCode = App.get().getAuthUrlSync(PlatformIdentifier.OB, url, tokenType)
            if(!authorizationCode.isNullOrEmpty()) {
                Timber.tag("===OKHTTP===").d("💡OB最新授权码(试玩:${!App.get().isLoggedIn})")
            }
            authorizationCode?.takeIf { it.isNotEmpty() }
        }
    }

    private fun buildSdkExceptionResponse(
        request: Request,
        httpCode: Int,
        sdkException: SdkException
    ): Response {
        val json = GsonUtils.toJson(sdkException)
        val body = json.toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // Success and non-positive codes are reported as an unknown error code
        var responseCode = httpCode
        // Example: httpCode 200 or 0 becomes status 9999 while the message keeps [200] or [0]; 301
        // and above pass through unchanged.
        if(httpCode <= 0 || (httpCode >= 200 && httpCode < 301)) {
            responseCode = 9999
        }

        // The message falls back from localizedMessage to message to a localized unknown-error
        // string. HTTP_2 is declared as the protocol regardless of the real connection.
        val response = Response.Builder()
            .request(request)
            .message("[$httpCode]${sdkException.localizedMessage ?: sdkException.message ?: App.context.getString(R.string.sdk_unknown_error)}")
            .protocol(Protocol.HTTP_2)
            .body(body)
            .code(responseCode)
            .build()

        return response
    }

    private fun isSuccessful(rawBody: String?) : Boolean {
        // The quoted literal is matched anywhere in the raw text, without parsing the JSON.
        return !rawBody.isNullOrEmpty() && rawBody.contains("\"0000000\"")
    }

    private fun checkIfTokenExpired(rawBody: String?) : Boolean {
        if(rawBody.isNullOrEmpty()) {
            return false
        }

        return invalidToken(rawBody)
    }

    private fun invalidToken(rawBody: String?) : Boolean {
        // Matches either the code followed by a closing quote or the Chinese expired-account
        // phrase.
        return !rawBody.isNullOrEmpty() && (rawBody.contains("0401013\"") || rawBody.contains("账号信息已过期"))
    }

    private fun isForbidden(rawBody: String?) : Boolean {
        // Any one of three markers is enough: the word Forbidden, a Chinese access-restricted
        // phrase, or the quoted code 0400032.
        return !rawBody.isNullOrEmpty() && (rawBody.contains("Forbidden") || rawBody.contains("访问受到限制") || rawBody.contains("\"0400032\""))
    }

    private fun isUnderMaintenanceStatus(rawBody: String?) : Boolean {
        // Both phrases must appear, and each is matched case-insensitively.
        return !rawBody.isNullOrEmpty() && rawBody.contains("DOCTYPE html", ignoreCase = true) && rawBody.contains("Under Maintenance", ignoreCase = true)
    }
}
