/*
 * Routes a sandwich ApiResponse to one of two suspend callbacks: success gets the body and error
 * gets an SdkException. HTTP errors go through ErrorResponseMapper. A thrown exception is passed
 * on as is when it already is an SdkException, and is wrapped with an unknown code otherwise.
 * Unlike SDKResponseOperator, a body of type AppHttpResult that reports failure is sent to error.
 */
package com.welvarix.sport.sdk.core.network.operators

import com.component.sandwich.ApiResponse
import com.component.sandwich.StatusCode
import com.component.sandwich.operators.ApiResponseSuspendOperator
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.mapper.ErrorResponseMapper

class ProdResponseOperator<T>(
    private val success: suspend (T) -> Unit,
    private val error: suspend (SdkException) -> Unit
) : ApiResponseSuspendOperator<T>() {

    override suspend fun onError(apiResponse: ApiResponse.Failure.Error) {
        val exception = ErrorResponseMapper.map(apiResponse)
        error(exception)
    }

    override suspend fun onException(apiResponse: ApiResponse.Failure.Exception) {
        val ex = apiResponse.throwable
        // Any other throwable gets the string form of StatusCode.Unknown as its code, an empty
        // requestUrl and no tag. Its message falls back to fixed text when the throwable has none.
        val exception = ex as? SdkException ?: SdkException(
            code = StatusCode.Unknown.toString(),
            message = ex.message ?: "Unknown exception occurred",
            requestUrl = "",
            tag = null,
        )
        error(exception)
    }

    override suspend fun onSuccess(apiResponse: ApiResponse.Success<T>) {

        val data = apiResponse.data
        if (data is AppHttpResult<*>) {
            if (data.isSuccess) {
                success(data)
            } else {
                // When the factory returns null, neither callback runs for this response.
                SdkExceptionFactory.APP.createSdkException(data, null, null)?.let { error(it) }
            }
        } else {
            success(data)
        }
    }
}
