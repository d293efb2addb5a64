/*
 * Adds FB-specific checks and rewrites to the shared token-verifying OkHttp interceptor, working
 * from the JSON text of FB responses. Each inspecting method copies the whole body out of a cloned
 * buffer, so the response can still be read after it has been checked. Parsed bodies become
 * FBHttpResult objects. Code 8 and error bodies are turned into synthetic responses whose JSON
 * body is a serialized SdkException. Expired tokens are spotted by raw substring matches. Fresh
 * authorization codes come either from App.internalApis or from App.get(), and are attached as an
 * Authorization header.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

import java.nio.charset.Charset

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import timber.log.Timber

internal class FBTokenInterceptor(
    private val localTokenDataSource: LocalAuthorizationCodeDataSource
) : VerifyTokenInterceptor(localTokenDataSource, PlatformIdentifier.FB) {

    private val utf8 = Charset.forName("UTF-8")

    override fun checkIfUnderMaintenanceStatus(
        request: Request,
        response: Response
    ): Triple<PlatformIdentifier, String?, Response?>? {
        // request(Long.MAX_VALUE) loads the entire body into the source buffer, and reading a
        // clone leaves that buffer unconsumed for the downstream reader.
        val bodyString = response.body!!.source().let {
            it.request(Long.MAX_VALUE)
            val buffer = it.buffer.clone()
            buffer.readString(utf8)
        }
        
        // 使用 fromJson 方法处理JSON解析
        val fbBaseResponse = try {
            // A body that is not valid JSON, or does not map to FBHttpResult, ends in null,
            // meaning no maintenance status.
            GsonUtils.fromJson(bodyString, FBHttpResult::class.java)
        } catch (e: Exception) {
            null
        }
        
        // 如果无法解析JSON，返回null
        if (fbBaseResponse == null) {
            return null
        }

        return when (fbBaseResponse.code) {
            // Only code 8 yields a result: the platform, the request tag's info and a replacement
            // response built from the parsed body.
            8 -> {
                val tag = request.tag(RequestTag::class.java)
                val sdkException = SdkExceptionFactory.FB.createSdkException(fbBaseResponse, request.url, tag)
                Triple(PlatformIdentifier.FB, tag?.info,
                    buildSdkExceptionResponse(request, fbBaseResponse.code, sdkException)
                )
            }
            else -> null
        }
    }

    /**
     * The message is "[code]" plus the exception's text, so code 8 gives "[8]…". A code from 200
     * to 300 inclusive becomes HTTP status 9999 (for example 200 → 9999), and any other code, such
     * as 404, is kept as the status.
     */
    private fun buildSdkExceptionResponse(
        request: Request,
        code: Int,
        sdkException: SdkException
    ) = Response
        .Builder()
        .request(request)
        .message("[$code]" +
                    (sdkException.localizedMessage ?: sdkException.message ?: App.context.getString(R.string.sdk_unknown_error))
        )
        .protocol(okhttp3.Protocol.HTTP_2)
        .body(body = GsonUtils.toJson(sdkException).toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull()))
        .code(
            if (code in 200..300) {
                9999
            } else {
                code
            }
        )
        .build()

    override fun checkIfTokenExpired(response: Response): Boolean {
        val fbBaseResponse = response.body!!.source().let {
            it.request(Long.MAX_VALUE)
            val buffer = it.buffer.clone()
            buffer.readString(utf8)
        }

        // A 404 status counts as an expired token whatever the body says.
        return response.code == 404 || checkIfTokenExpired(fbBaseResponse)
    }

    private fun checkIfTokenExpired(jsonBody: String?) =
        !jsonBody.isNullOrEmpty() && invalidToken(jsonBody)

    /**
     * The matches are on raw text including the trailing comma. A code written as the last field
     * (followed by "}") or with a space after the colon is not detected.
     */
    private fun invalidToken(jsonBody: String?) =
        !jsonBody.isNullOrEmpty() && (
                jsonBody.contains("\"code\":14009,") // token过期
                || jsonBody.contains("\"code\":14010,") // 密码变更通知原有token过期失效
                || jsonBody.contains("\"code\":14006,") // 下线通知
        )

    override fun isSuccessful(response: Response): Boolean {
        val string = response.body!!.source().let {
            it.request(Long.MAX_VALUE)
            val buffer = it.buffer.clone()
            buffer.readString(utf8)
        }
        return isSuccessful(string)
    }

    /**
     * Success requires the exact text "code":0}, so the code must be the object's last field with
     * no whitespace around it.
     */
    private fun isSuccessful(jsonBody: String?) =
        !jsonBody.isNullOrEmpty() && jsonBody.contains("\"code\":0}")

    /**
     * A body counts as forbidden if it contains either text marker or code 5047 followed by a
     * comma.
     */
    private fun isForbidden(jsonBody: String?) = !jsonBody.isNullOrEmpty() &&
            (jsonBody.contains("Forbidden")
                    || jsonBody.contains("访问受到限制")
                    || jsonBody.contains("\"code\":5047,")
                    )

    /**
     * addHeader appends, so an Authorization header already on the request stays alongside the new
     * one.
     */
    override fun buildRequestWithCookie(
        request: Request,
        auth: String
    ) = request
        .newBuilder()
        .addHeader("Authorization", auth)
        .build()

    override fun buildResponseWithSdkExceptionOrNull(request: Request, response: Response): Response? {
        try {
            val bodyString = response.body!!.source().let {
                it.request(Long.MAX_VALUE)
                val buffer = it.buffer.clone()
                buffer.readString(utf8)
            }
            // An empty body with a positive status is described only from the status code. If no
            // message is known for that code, no replacement response is made.
            if (bodyString.isNullOrEmpty() && response.code > 0) {
                val message = ExceptionHandle.getHttpErrorMessage(response.code)
                if (message != null) {
                    return buildSdkExceptionResponse(
                        request, response.code,
                        SdkException(
                            code = response.code.toString(),
                            message = message,
                            requestUrl = request.url.toString()
                        )
                    )
                } else {
                    return null
                }
            }
            // The HTTP status becomes ApiStatus.APP_IP_ILLEGAL, while the exception carries code
            // "40002" and the localized illegal-IP text.
            if (isForbidden(bodyString)) {
                return buildSdkExceptionResponse(
                    request, ApiStatus.APP_IP_ILLEGAL, SdkException(
                        code = "40002",
                        message = App.context.getString(R.string.sdk_illegal_ip),
                        requestUrl = request.url.toString()
                    )
                )
            }
            try {
                // 使用 fromJson 方法处理JSON解析
                val fbBaseResponse = GsonUtils.fromJson(bodyString, FBHttpResult::class.java)
                // Any body that parses is converted, whatever its code, using the request's tag to
                // build the exception.
                if (fbBaseResponse != null) {
                    val requestTag = request.tag(RequestTag::class.java)
                    val sdkException = SdkExceptionFactory.FB.createSdkException(fbBaseResponse, request.url, requestTag)
                    return buildSdkExceptionResponse(request, fbBaseResponse.code, sdkException)
                }
            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    override fun fetchAuthorizationCodeFromAppServiceSync(
        url: HttpUrl,
        tokenType: TokenType
    ): String? {
        // When App.internalApis is set it supplies the code; otherwise App.get() fetches it
        // synchronously using the request URL.
        val newToken = if (App.internalApis != null) {
            App.internalApis!!.fetchThirdPartyAuthorizationCodeFromAppServiceSync(PlatformIdentifier.FB, tokenType)
        } else {
            App.get().getAuthUrlSync(PlatformIdentifier.FB, url, tokenType)
        }
        // A null or empty code is reported as null, so callers see no usable token.
        if (newToken.isNullOrEmpty()) {
            return null
        }

        // The label only distinguishes the token type in the debug log, which also records whether
        // the user is logged in.
        val type = if (tokenType == TokenType.NFB) "NFB" else "FB"
        Timber.tag("===OKHTTP===")
                .d("💡${type}最新授权码(试玩:${!App.get().isLoggedIn})")

        return newToken
    }

    override fun createNewRequest(request: Request): Request {
        val builder = request.newBuilder()
        val requestTag = request.tag(RequestTag::class.java)
        // A request without a RequestTag, or whose tag has no token type, uses TokenType.DEFAULT.
        val tokenType = requestTag?.tokenType ?: TokenType.DEFAULT
        val authorizationCode = localTokenDataSource.getAuthorizationCode(PlatformIdentifier.FB, tokenType)
        // An empty stored code leaves the request without an Authorization header.
        if (authorizationCode.isNotEmpty()) {
            builder.addHeader("Authorization", authorizationCode)
        }
        // Passing the original method and body keeps the rebuilt request's payload unchanged.
        return builder.method(request.method, request.body).build()
    }
}
