/*
 * Routes responses the same way as ProdResponseOperator, but it hands every successful body to
 * success unchecked. It is visible only inside the module.
 */
package com.welvarix.sport.sdk.core.network.operators

import com.component.sandwich.ApiResponse
import com.component.sandwich.StatusCode
import com.component.sandwich.operators.ApiResponseSuspendOperator
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.mapper.ErrorResponseMapper

internal class SDKResponseOperator<T>(
    private val success: suspend (T) -> Unit,
    private val error: suspend (SdkException) -> Unit
) : ApiResponseSuspendOperator<T>() {

    override suspend fun onError(apiResponse: ApiResponse.Failure.Error) {
        val exception = ErrorResponseMapper.map(apiResponse)
        error(exception)
    }

    override suspend fun onException(apiResponse: ApiResponse.Failure.Exception) {
        val ex = apiResponse.throwable
        val exception = ex as? SdkException ?: SdkException(
            code = StatusCode.Unknown.toString(),
            message = ex.toString(),
            requestUrl = "",
            tag = null,
        )
        error(exception)
    }

    override suspend fun onSuccess(apiResponse: ApiResponse.Success<T>) {
        // There is no isSuccess check here, so callers receive app-level failures as ordinary
        // data.
        success(apiResponse.data)
    }
}
