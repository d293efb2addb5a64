/*
 * Wraps every call so that any response other than 200, or any exception, reaches the caller as a
 * synthetic 200 response. That response has errorJson as its JSON body, so converters parse an
 * error object instead of a failed HTTP call.
 */
package com.live.qiusubasdk.remote.retrofit

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class RetrofitInterceptor : Interceptor {

    val errorJson = """
                {
                    "code": -99,
                    "msg": "网络错误"
                }
            """

    override fun intercept(chain: Interceptor.Chain): Response {
        //请求原始地址
        val originalRequest = chain.request()
        val originalUrl: HttpUrl = originalRequest.url
        try {
            val response = chain.proceed(originalRequest)
            // Any other status, such as 404 or 201, is logged and replaced.
            if (response.code == 200) {
                return response
            }

            Timber.e("request originalUrl $originalUrl err code ${response.code}")
            // Closing the discarded response releases its body and connection before the
            // substitute is returned.
            response.close()

        } catch (e: Exception) {
            Timber.e("request originalUrl $originalUrl err", e)
        }
        // The response is rebuilt from the original request, because OkHttp's builder needs a
        // request, a protocol and a message to build one.
        return Response.Builder()
            .code(200)
            .request(originalRequest)
            .message("intercept exception")
            .protocol(Protocol.HTTP_2)
            .body(errorJson.toResponseBody(contentType = "application/json".toMediaType()))
            .build()

    }

}
