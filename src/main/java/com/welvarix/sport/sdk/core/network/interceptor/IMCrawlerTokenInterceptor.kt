/*
 * Adapts the shared token-verifying interceptor flow to the IM crawler endpoints by supplying the
 * hooks it calls. It attaches an "x-token" and per-sport headers to outgoing requests, judges from
 * the buffered body whether a call succeeded or its token expired, fetches a fresh code and
 * rebuilds a request with that code. Every body check peeks at a cloned copy of the fully buffered
 * response, so the body stays readable for later steps. Per-sport header sets come from the
 * companion's list, which is filled from user storage while empty. Recognised error bodies are
 * turned into synthetic JSON responses carrying an SdkException.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.IMCrawlerHeaders
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import java.io.IOException
import java.nio.charset.Charset
import java.util.Random
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import timber.log.Timber

internal class IMCrawlerTokenInterceptor(private val localTokenDataSource: LocalAuthorizationCodeDataSource) :
    VerifyTokenInterceptor(localTokenDataSource, PlatformIdentifier.IM) {

    /**
     * Charset used by every hook that decodes a buffered body to text.
     */
    private val utf8: Charset = Charset.forName("UTF-8")

    /**
     * Requests the whole body into the source's buffer, then reads a clone, so the original source
     * is not consumed. The result is true only when the text contains a "StatusCode":100 entry.
     */
    @Throws(IOException::class)
    override fun isSuccessful(response: Response): Boolean {
        val source: BufferedSource = response.body!!.source()
        source.request(Long.MAX_VALUE)
        val buffer: Buffer = source.buffer.clone()
        return isSuccessful(buffer.readString(utf8))
    }

    /**
     * Adds the stored IM_CRAWLER code as "x-token" only when the request has no token yet and the
     * stored code is non-empty, so an existing token is kept.
     */
    override fun createNewRequest(request: Request): Request {
        val requestBuilder: Request.Builder = request.newBuilder()
        val oldTokenStr = request.header("x-token")
        val newToken: String =
            localTokenDataSource.getAuthorizationCode(PlatformIdentifier.IM_CRAWLER)
        if (oldTokenStr.isNullOrEmpty() && newToken.isNotEmpty()) {
            requestBuilder.addHeader("x-token", newToken)
        }
        // The RequestTag name carries a numeric sport id, and toInt throws NumberFormatException
        // if it is not a number. Id 999 gets only "x-platform" 3. Other ids take the first
        // matching entry in headers and add its three values, or add nothing when no entry
        // matches.
        val tag: RequestTag? = request.tag(RequestTag::class.java)
        val requestSportIdString: String? = tag?.name
        if (!requestSportIdString.isNullOrEmpty()) {
            val sportId = requestSportIdString.toInt()
            if (999 != sportId) {
                var header: IMCrawlerHeaders? = null;
                for (h in headers) {
                    if (h.sportId == sportId) {
                        header = h;
                        break;
                    }
                }
                if (header != null) {
                    requestBuilder.addHeader("x-oddsTemp", header.headers.xOddsTemp.toString())
                    requestBuilder.addHeader(
                        "x-oddsTempBetType",
                        header.headers.xOddsTempBetType.toString()
                    )
                    requestBuilder.addHeader("x-platform", header.headers.xPlatform.toString())
                }

            } else requestBuilder.addHeader("x-platform", "3")

        }
        // Calls whose URL contains "PlaceBet" get an "x-sc" value of
        // nextInt(100)*nextInt(10)+1234567. It ranges from 1234567, when either draw is 0, to
        // 1235458, where 99*9=891 is added.
        val url: String = request.url.toString()
        if (!TextUtils.isEmpty(url) && url.contains("PlaceBet")) {
            Random().apply {
                requestBuilder.addHeader(
                    "x-sc", (nextInt(100) * nextInt(10) + 1234567).toString()
                )
            }
        }

        return requestBuilder
            .method(request.method, request.body)
            .build()
    }

    /**
     * Asks App.internalApis for a code when it is set, otherwise App.get().getAuthUrlSync, both
     * for PlatformIdentifier.IM. A null or empty code is returned as it is. A non-empty code is
     * kept only when the service locator's ProductUiModel for IM has an imCrawler with a config;
     * otherwise null is returned and the caller gets no token.
     */
    @Throws(SdkException::class)
    override fun fetchAuthorizationCodeFromAppServiceSync(
        url: HttpUrl,
        tokenType: TokenType
    ): String? {
        var freshToken: String? = if (App.internalApis != null) {
            App.internalApis!!.fetchThirdPartyAuthorizationCodeFromAppServiceSync(
                PlatformIdentifier.IM,
                tokenType
            )
        } else {
            App.get()
                .getAuthUrlSync(
                    PlatformIdentifier.IM, url, tokenType
                )
        }

        if (freshToken.isNullOrEmpty()) {
            return freshToken
        }
        val productUiModel: ProductUiModel? = App.serviceLocator
            .fetchThirdPartyAuthorizationCodeSync(PlatformIdentifier.IM, tokenType)
        if (productUiModel?.imCrawler == null || productUiModel.imCrawler?.config == null) {
            freshToken = null
        }
        return freshToken


    }

    /**
     * An HTTP 404 counts as an expired token, as does a cloned body text with a "StatusCode":102
     * entry; the body itself stays unread.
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
     * Always null, so this interceptor never reports a maintenance state.
     */
    override fun checkIfUnderMaintenanceStatus(
        request: Request,
        response: Response
    ): Triple<PlatformIdentifier, String, Response>? = null

    /**
     * Builds the retry request. header() replaces any existing "x-token" with auth, "x-lang" is
     * appended as "hans", and a non-empty referer is set again as a single value. The sport-tag
     * handling mirrors createNewRequest: 999 adds "x-platform" 3, other ids add the matching
     * stored header set, and a non-numeric tag throws.
     */
    override fun buildRequestWithCookie(request: Request, auth: String): Request =
        request.newBuilder()
            .header("x-token", auth)
            .apply {
                addHeader("x-lang", "hans")
                val referer = request.header("referer")
                if (!referer.isNullOrEmpty()) {
                    header("referer", referer)
                }
                val tag: RequestTag? = request.tag(RequestTag::class.java)
                val requestSportIdString: String? = tag?.name
                if (!requestSportIdString.isNullOrEmpty()) {
                    val sportId = requestSportIdString.toInt()
                    if (999 != sportId) {
                        var header: IMCrawlerHeaders? = null;
                        for (h in Companion.headers) {
                            if (h.sportId == sportId) {
                                header = h;
                                break;
                            }
                        }
                        if (header != null) {
                            addHeader("x-oddsTemp", header.headers.xOddsTemp.toString())
                            addHeader("x-oddsTempBetType", header.headers.xOddsTempBetType.toString())
                            addHeader("x-platform", header.headers.xPlatform.toString())
                        }

                    } else addHeader("x-platform", "3")
                }
            }
            .build()

    /**
     * Maps a response to a synthetic error response, or to null when nothing matches. It checks in
     * order for an empty body, then a 403 or forbidden text, then a StatusCode value. Any
     * exception along the way is logged and yields null.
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
                        // An empty body falls back to ExceptionHandle's message for the HTTP code;
                        // when that gives none, null is returned.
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
                        // A 403 or a forbidden marker in the body becomes code "40002" with the
                        // illegal-IP string, reported under ApiStatus.APP_IP_ILLEGAL.
                        if (response.code == 403 || isForbidden(content)) {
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
                        // starts right at the value.
                        val errorIndex = content.indexOf("StatusCode\":")
                        if (errorIndex != -1) {
                            // Takes the number that follows the key. For example,
                            // {"StatusCode":102,"Message":""} gives "102".
                            val errorCodeString = content.substring(errorIndex + 12).trimStart()
                                .takeWhile { it.isDigit() || it == '-' }
                            // A value that is not numeric, such as a quoted string, leaves nothing
                            // to parse and gives null.
                            if (errorCodeString.isEmpty()) return null
                            // A null from the factory means the code is not treated as an error,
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
     * Serialises the exception to JSON as the body. HTTP codes from 200 to 300 and non-positive
     * ones become 9999, so the synthetic response is never reported with those codes; e.g. 200
     * gives 9999 while 102 stays 102. The message keeps the original code as a prefix, e.g.
     * "[200]", before the exception text or the unknown-error string.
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

    companion object {
        /**
         * Per-sport header sets shared by all instances. Starting empty makes the first read load
         * them from storage.
         */
        internal var _headers: List<IMCrawlerHeaders> = ArrayList()

        // Loaded lazily from user storage when the in-memory list is empty
        val headers: List<IMCrawlerHeaders>
            get() {
                // While the list is empty, each read queries user storage for "im_headers". A
                // missing entity leaves the list empty, so the load is tried again on the next
                // read.
                if (_headers.isEmpty()) {
                    _headers = App.storageManager.userStorage()
                        .getEntity(
                            "im_headers",
                            object : TypeToken<List<IMCrawlerHeaders>>() {}.type
                        ) as List<IMCrawlerHeaders>?
                        ?: ArrayList()
                }
                return _headers
            }
    }


}
