/*
 * Runs a suspending API call and pipes the ApiResponse through a ProdResponseOperator. The first
 * lambda casts its argument to AppHttpResult and hands it to fetchHttpResultCollect, which emits
 * the data or null. The second lambda sends an SdkException to fetchHttpResultOnError.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.component.sandwich.ApiResponse
import com.component.sandwich.suspendOperator
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.operators.ProdResponseOperator
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.fetchHttpResultFlow(
    fetchFunction: suspend () -> ApiResponse<*>,
    onError: ((SdkException) -> Unit)?,
) {
    val apiResponse = fetchFunction()
    // The star-projected response is cast unchecked to ApiResponse<Any?> to match the operator's
    // type argument.
    @Suppress("UNCHECKED_CAST")
    (apiResponse as ApiResponse<Any?>).suspendOperator(ProdResponseOperator<Any?>(
        {
            // The label is needed because inside this lambda `this` is not the collector.
            this@fetchHttpResultFlow.fetchHttpResultCollect(it as AppHttpResult<*>, onError)
        },
        {
            // The exception goes to onError or, when no handler is given, is rethrown.
            fetchHttpResultOnError(it, onError)
        },
    ))
}
