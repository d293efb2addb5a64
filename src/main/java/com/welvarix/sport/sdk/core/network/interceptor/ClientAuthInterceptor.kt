/*
 * Wraps each call in the chain with request and response logging, and turns failures into
 * synthetic JSON error responses instead of throwing. The request is rebuilt, its body is copied
 * into a buffer for the start log, and then it is proceeded. The response body is read fully and
 * re-wrapped so it can be both logged and returned. Any exception from proceeding or from reading
 * the body goes through responseWithException, which serializes the SdkException produced by
 * ExceptionHandle.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import androidx.annotation.Keep
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.utils.LoggerUtil
import java.util.concurrent.CancellationException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber

/**
 * The type Client auth interceptor.
 * 在请求数据前和结果返回后，把数据作为日志打印出来
 */
class ClientAuthInterceptor @Keep constructor(
    private val localTokenDataSource: LocalAuthorizationCodeDataSource,
    private val clientId: String,
) : Interceptor {

    /**
     * Writes the request body into a fresh buffer and decodes it as UTF-8; a request with no body
     * gives an empty string, and a write failure gives a fixed warning text.
     */
    private fun bodyToString(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Exception) {
            "⚠️无法读取请求体"
        }
    }

    /**
     * bytes() consumes the original body, so a new body is built from the same bytes. Callers must
     * use the returned response, not the one passed in.
     */
    private fun readResponseBody(response: Response): Triple<Response, String, MediaType?> {
        val responseBody = response.body
        val contentType = responseBody!!.contentType()
        val bytes = responseBody.bytes()
        // The charset is taken from the Content-Type when it names one, and UTF-8 otherwise.
        val bodyString = bytes.toString(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
        val newResponse = response.newBuilder()
            .body(bytes.toResponseBody(contentType))
            .build()
        return Triple(newResponse, bodyString, contentType)
    }

    private fun responseWithException(request: Request, exception: Exception): Response {
        val requestTag = request.tag(RequestTag::class.java)
        val sdkException = ExceptionHandle.handleException(App.context, exception, request, requestTag)
        val jsonString = GsonUtils.toJson(sdkException)
        val responseBody = jsonString.toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Negative codes from the SdkException become 9999; zero and positive codes are kept as
        // the status.
        val responseCode = if (sdkException.code() < 0) 9999 else sdkException.code()
        Timber.tag("===OKHTTP===").d("⚠️当前请求被迫终止，原因: ${sdkException.message}], requestUrl: ${request.url}")
        return Response.Builder()
            .request(request)
            .message(sdkException.localizedMessage
                ?: sdkException.message
                ?: App.context.getString(R.string.sdk_unknown_error))
            .protocol(Protocol.HTTP_2)
            .body(responseBody)
            .code(responseCode)
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTime = System.nanoTime()
        // The rebuilt request keeps the same method and body.
        val requestBuilder =
            request.newBuilder().apply {
                method(request.method, request.body)
            }
        val newRequest = requestBuilder.build()
        val bodyString = bodyToString(newRequest)
        val mediaType = newRequest.body?.contentType()
        LoggerUtil.okhttpStartLog(newRequest.url.toString(), newRequest.headers.toString(), bodyString, mediaType)
        val response = try {
            chain.proceed(newRequest)
        } catch (e: Exception) {
            // Cancellations skip the stack trace but are still turned into an error response.
            if (e !is CancellationException) {
                e.printStackTrace()
            }
            // Returning here means a network failure reaches the caller as a response, not as a
            // thrown exception.
            return responseWithException(request, e)
        }
        // Time runs from before the request is logged until proceed returns, converted from
        // nanoseconds to milliseconds.
        val tookMs = (System.nanoTime() - startTime) / 1e6 // 计算耗时
        val (newResponse, responseBodyString, responseMediaType) = try {
            readResponseBody(response)
        } catch (e: Exception) {
            // A failure while reading the response body also produces a synthetic error response
            // rather than propagating.
            return responseWithException(request, e)
        }
        val code = newResponse.code
        val headers = newResponse.headers.toString()
        // The end log adds the request URL with the duration rounded to one decimal place, so
        // 12.3456 ms prints as (12.3ms).
        LoggerUtil.okhttpEndLog(code, headers, responseBodyString, responseMediaType, "${request.url}(${"%.1f".format(tookMs)}ms)")
        return newResponse
    }
}
