// Stand-in for the Sandwich library's suspending operator (see ../ApiResponse.kt).
package com.component.sandwich.operators

import com.component.sandwich.ApiResponse

abstract class ApiResponseSuspendOperator<T> {
    abstract suspend fun onSuccess(apiResponse: ApiResponse.Success<T>)
    abstract suspend fun onError(apiResponse: ApiResponse.Failure.Error)
    abstract suspend fun onException(apiResponse: ApiResponse.Failure.Exception)
}
