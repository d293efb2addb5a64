// Stand-in for the Sandwich library's operator and extension functions (see ApiResponse.kt).
package com.component.sandwich

import com.component.sandwich.operators.ApiResponseSuspendOperator
import retrofit2.Response

/** Hands this response to the matching callback of [operator] and returns it unchanged. */
suspend fun <T, V : ApiResponseSuspendOperator<T>> ApiResponse<T>.suspendOperator(operator: V): ApiResponse<T> {
    when (this) {
        is ApiResponse.Success -> operator.onSuccess(this)
        is ApiResponse.Failure.Error -> operator.onError(this)
        is ApiResponse.Failure.Exception -> operator.onException(this)
    }
    return this
}

suspend fun <T> ApiResponse<T>.suspendOnSuccess(
    onResult: suspend ApiResponse.Success<T>.() -> Unit,
): ApiResponse<T> {
    if (this is ApiResponse.Success) onResult(this)
    return this
}

suspend fun <T> ApiResponse<T>.suspendOnFailure(
    onResult: suspend ApiResponse.Failure<T>.() -> Unit,
): ApiResponse<T> {
    if (this is ApiResponse.Failure) onResult(this)
    return this
}

/** A text for a failure: the HTTP code and error body, or the exception's message. */
fun <T> ApiResponse.Failure<T>.message(): String = when (this) {
    is ApiResponse.Failure.Error -> {
        val response = payload as? Response<*>
        if (response == null) payload.toString()
        else "[ApiResponse.Failure.Error-${response.code()}](errorResponse=${response.errorBody()?.string()})"
    }
    is ApiResponse.Failure.Exception -> "[ApiResponse.Failure.Exception](message=$message)"
}
