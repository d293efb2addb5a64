/*
 * Intercepts each OkHttp call to log the request, pass it down the chain and log the response with
 * its elapsed time. The outgoing request is rebuilt with the original request attached as a tag.
 * If proceeding throws, the exception is turned into a synthetic JSON error response instead of
 * being rethrown. On success the response body is read once into memory and placed in a rebuilt
 * response. The caller gets that rebuilt response, so later readers can still consume the body.
 */
package com.norvonor.runtime.components.network.incepttion

import androidx.annotation.Keep
import com.welvarix.sport.sdk.core.App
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

class ClientAuthInterceptor
    @Keep
    constructor(
        private val localTokenDataSource: LocalAuthorizationCodeDataSource,
        private val clientId: String,
    ) : Interceptor {
        /**
         * 读取请求体内容，用于日志输出
         */
        private fun bodyToString(request: Request): String {
            return try {
                // Writes the body into an in-memory buffer and decodes it as UTF-8. A request
                // without a body gives an empty string, and any exception while writing gives the
                // warning placeholder instead of failing the call.
                val copy = request.newBuilder().build()
                val buffer = Buffer()
                copy.body?.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: Exception) {
                "⚠️无法读取请求体"
            }
        }

        /**
         * 读取响应体并构造新的 ResponseBody（只读取一次）
         */
        private fun readResponseBody(response: Response): Triple<Response, String, MediaType?> {
            val responseBody = response.body!!
            val contentType = responseBody.contentType()
            val bytes = responseBody.bytes() // 只读取一次
            // The charset comes from the Content-Type header and defaults to UTF-8, so
            // "text/plain; charset=ISO-8859-1" is decoded as Latin-1.
            val content =
                try {
                    // bytes() consumes the body stream, so the body is rebuilt from the same bytes
                    // below to let later readers read it again.
                    bytes.toString(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                } catch (e: Exception) {
                    "⚠️无法读取响应体"
                }
            val newBody = bytes.toResponseBody(contentType)
            val newResponse = response.newBuilder().body(newBody).build()
            // Callers must use the returned response rather than the original, whose body stream
            // has already been consumed.
            return Triple(newResponse, content, contentType)
        }

        /**
         * 根据 ExceptionHandle 的处理结果构造错误 Response
         * 错误码小于 0 时使用 9999
         */
        private fun responseWithException(
            request: Request,
            e: Exception,
        ): Response {
            // This is null when the request carries no RequestTag, and it is passed on as is.
            val requestTag = request.tag(RequestTag::class.java)
            val sdkException = ExceptionHandle.handleException(App.context, e, request, requestTag)
            val responseBody =
                GsonUtils.toJson(sdkException).toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // OkHttp's Response.Builder.build rejects negative codes, so for example -1 becomes
            // 9999 while 0 and above are kept.
            val code =
                if (sdkException.code() < 0) {
                    9999
                } else {
                    sdkException.code()
                }
            Timber.Forest
                .tag("===OKHTTP===")
                .d("⚠️当前请求被迫终止，原因: ${sdkException.message}], requestUrl: ${request.url}")
            // build() requires a request, protocol and message. The message falls back from the
            // localized message to the plain message to a fixed text.
            return Response
                .Builder()
                .request(request)
                .message(sdkException.localizedMessage ?: sdkException.message ?: "未知错误")
                .protocol(Protocol.HTTP_2)
                .body(responseBody)
                .code(code)
                .build()
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The timer starts before the request is rebuilt and logged, so the reported duration
            // includes that work.
            val requestStartTime = System.nanoTime()
            // 添加请求原始对象到tag里
            var newBuilder = request.newBuilder()
            // Downstream code can get the untouched original back through
            // tag(Request::class.java).
            newBuilder = newBuilder.tag(Request::class.java, chain.request())
            newBuilder.method(request.method, request.body)
            val newRequest = newBuilder.build()
            val bodyStr = bodyToString(newRequest)
            val mediaType = newRequest.body?.contentType()
            LoggerUtil.okhttpStartLog(
                newRequest.url.toString(),
                newRequest.headers.toString(),
                bodyStr,
                mediaType,
            )
            var response: Response
            try {
                response = chain.proceed(newRequest)
            } catch (e: Exception) {
                // Cancellations are not printed, but they still become an error response like any
                // other exception.
                if (e !is CancellationException) {
                    e.printStackTrace()
                }
                // The error response is built from the original request, not newRequest, so it
                // does not carry the added Request tag.
                return responseWithException(request, e)
            }
            // 打印日志
            val endRequestTime = System.nanoTime()
            // Nanoseconds divided by 1e6 give milliseconds as a Double, so 12,345,678 ns becomes
            // 12.345678 and is logged as "12.3".
            val during = (endRequestTime - requestStartTime) / 1e6
            val (newResponse, message, contentType) = readResponseBody(response)
            LoggerUtil.okhttpEndLog(
                newResponse.code,
                newResponse.headers.toString(),
                message,
                contentType,
                "${request.url}(${String.format("%.1f", during)}ms)",
            )
            // 直接返回修改后的Response
            return newResponse
        }
    }
