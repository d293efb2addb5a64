/*
 * Runs one fetch and passes its ApiResponse to an SDKResponseOperator that sends successes to
 * OBHttpResultEmitter and errors to OBHttpErrorEmitter, both writing data or null into the same
 * collector. The Retrofit response bodies are then closed, even if an emitter throws.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.component.sandwich.suspendOperator
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.operators.SDKResponseOperator
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * HTTP 结果流转换器
 *
 * ## 功能说明
 * 将 ApiResponse 转换为 Flow，执行业务逻辑处理。
 * 处理结束后（无论成功或异常）关闭 Response。
 *
 * @suppress 内部实现类，请勿直接使用
 */
internal class OBHttpResultFlow(
    private val fetchFunction: suspend () -> ApiResponse<OBHttpResult<*>>,
    private val onError: ((SdkException) -> Unit)?
) {

    /**
     * 执行 HTTP 请求并转换为 Flow
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // This is called outside the try, so if the fetch itself throws there is no response to
        // close.
        val apiResponse = fetchFunction()
        try {
            val operator = SDKResponseOperator(
                success = OBHttpResultEmitter(collector, onError)::invoke,
                error = OBHttpErrorEmitter(onError, collector)::invoke
            )
            apiResponse.suspendOperator(operator)
        } finally {
            closeResponse(apiResponse)
        }
    }

    /**
     * 关闭 Response，释放 HTTP 连接资源
     */
    @Suppress("UNCHECKED_CAST")
    private fun closeResponse(apiResponse: ApiResponse<*>) {
        try {
            // Only a Success tag or a Failure.Error payload can hold the Retrofit Response;
            // anything else returns without closing.
            val response = when (apiResponse) {
                is ApiResponse.Success -> apiResponse.tag
                is ApiResponse.Failure.Error -> apiResponse.payload
                else -> return
            } as? Response<*> ?: return
            // Each close has its own catch, so one failing close does not skip the other.
            val errorBody = response.errorBody()
            try {
                response.raw().body!!.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }
}
