/*
 * Runs a request and routes it through SDKResponseOperator: a success becomes JSON through
 * emitResultJson, and an error goes to handleFetchError. Any Retrofit response bodies are then
 * closed in the finally block, so they close even when emitting or the error handler throws.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.component.sandwich.suspendOperator
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.operators.SDKResponseOperator
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * 执行请求并把结果以 JSON 发送，结束后关闭响应体
 */
internal suspend fun FlowCollector<String?>.fetchAndEmitJson(
    fetchFunction: suspend () -> ApiResponse<OBHttpResult<*>>,
    onError: ((SdkException) -> Unit)?,
) {
    // The fetch runs outside the try block, so an exception it throws propagates and there is no
    // response to close.
    val response = fetchFunction()
    try {
        response.suspendOperator(
            SDKResponseOperator(
                success = { result -> emitResultJson(result, onError) },
                error = { e -> handleFetchError(e, onError) },
            ),
        )
    } finally {
        closeResponse(response)
    }
}

private fun closeResponse(response: ApiResponse<*>) {
    when (response) {
        is ApiResponse.Success ->
            try {
                closeResponseBody(response.tag)
            } catch (_: Exception) {
            }
        is ApiResponse.Failure.Error ->
            try {
                closeResponseBody(response.payload)
            } catch (_: Exception) {
            }
        is ApiResponse.Failure.Exception -> Unit
    }
}

private fun closeResponseBody(value: Any?) {
    if (value !is Response<*>) return
    // The error body is read before the raw body is closed, and each close has its own catch so
    // that one failure does not skip the other.
    val errorBody = value.errorBody()
    try {
        value
            .raw()
            .body
            ?.close()
    } catch (_: Exception) {
    }
    try {
        errorBody?.close()
    } catch (_: Exception) {
    }
}
