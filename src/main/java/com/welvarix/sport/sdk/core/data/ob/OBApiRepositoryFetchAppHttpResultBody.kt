/*
 * Runs a fetch and turns its AppHttpResult into one emitted value: the data on success, or null
 * after handleApiFailure when the result is unsuccessful. SdkExceptions reported by the operator
 * go to onError when it is given and are rethrown otherwise. The retrofit response behind the
 * result is closed in a finally block on every path.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.component.sandwich.suspendOperator
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.operators.SDKResponseOperator
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun <T> FlowCollector<T?>.fetchAppHttpResultBody(
    fetchFunction: suspend () -> ApiResponse<AppHttpResult<T>>,
    onError: ((e: SdkException) -> Unit)?,
) {
    // Closes the raw and error bodies of the retrofit response carried by the result, ignoring failures
    fun ApiResponse<*>.closeResponse() {
        try {
            // A Success keeps the response in its tag and an Error in its payload; an Exception
            // carries none, so nothing is closed.
            val response = when (this) {
                is ApiResponse.Success -> tag as? Response<*>
                is ApiResponse.Failure.Error -> payload as? Response<*>
                is ApiResponse.Failure.Exception -> null
            } ?: return
            val errorBody = response.errorBody()
            try {
                response.raw().body?.close()
            } catch (ignore: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (ignore: Exception) {
                }
            }
        } catch (ignore: Exception) {
        }
    }

    // Called outside the try, because if it throws there is no response to close.
    val apiResponse = fetchFunction()
    try {
        apiResponse.suspendOperator(
            SDKResponseOperator(
                { response: AppHttpResult<T> ->
                    if (response.isSuccess) {
                        emit(response.data)
                    } else {
                        response.handleApiFailure(
                            onError,
                            RequestTag("OB"),
                        )
                        // Emitting null still gives the collector a value for a failed result.
                        emit(null)
                    }
                },
                { e: SdkException ->
                    if (onError == null) {
                        // Without a handler the exception reaches the caller, after the finally
                        // block closes the response.
                        throw e
                    }
                    onError(e)
                },
            ),
        )
    } finally {
        apiResponse.closeResponse()
    }
}
