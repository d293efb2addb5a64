// Stand-in for the Sandwich library's Retrofit call adapter (see ../../ApiResponse.kt): lets a
// Retrofit service declare `suspend fun x(): ApiResponse<T>`.
package com.component.sandwich.retrofit.adapters

import com.component.sandwich.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Only Call<ApiResponse<T>> is adapted, which is the form a suspend function returning
 * ApiResponse<T> takes. Sandwich's factory also adapts Deferred<ApiResponse<T>> return types, but
 * this stub returns null for them, so Retrofit moves on to its next factory.
 */
class ApiResponseCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend function returning ApiResponse<T> reaches here as Call<ApiResponse<T>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != ApiResponse::class.java || callType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, callType)
        return object : CallAdapter<Any?, Call<ApiResponse<Any?>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any?>): Call<ApiResponse<Any?>> = ApiResponseCall(call)
        }
    }

    private class ApiResponseCall(private val delegate: Call<Any?>) : Call<ApiResponse<Any?>> {

        override fun enqueue(callback: Callback<ApiResponse<Any?>>) {
            delegate.enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(response)))
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.Failure.Exception(t)))
                }
            })
        }

        override fun execute(): Response<ApiResponse<Any?>> = try {
            Response.success(toApiResponse(delegate.execute()))
        } catch (t: Throwable) {
            Response.success(ApiResponse.Failure.Exception(t))
        }

        private fun toApiResponse(response: Response<Any?>): ApiResponse<Any?> =
            if (response.isSuccessful) ApiResponse.Success(response.body(), response)
            else ApiResponse.Failure.Error(response)

        override fun clone(): Call<ApiResponse<Any?>> = ApiResponseCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        @JvmStatic
        fun create(): ApiResponseCallAdapterFactory = ApiResponseCallAdapterFactory()
    }
}
