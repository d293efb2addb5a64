package com.norvonor.runtime.components.network.data.repo.aes

import com.component.sandwich.ApiResponse
import com.component.sandwich.suspendOperator
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.operators.ProdResponseOperator
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.fetchHttpResultFlow(
    fetchFunction: suspend () -> ApiResponse<*>,
    onError: ((SdkException) -> Unit)?,
) {
    // The request runs once per call, and its response is handed to the operator.
    val apiResponse = fetchFunction()
    apiResponse.suspendOperator(ProdResponseOperator(
        {
            // The label is needed because inside this lambda `this` is the result, not the
            // collector.
            this@fetchHttpResultFlow.fetchHttpResultCollect(this, onError)
        },
        {
            fetchHttpResultOnError(this, onError)
        },
    ))
}
