/*
 * Runs a suspend fetch and feeds its ApiResponse through a ProdResponseOperator built from two
 * handlers. The first hands its argument, cast to AppHttpResult, to fetchRawHttpResultCollect on
 * the flow collector; the second passes its argument to fetchRawHttpResultOnError. Both handlers
 * receive onError.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.component.sandwich.ApiResponse
import com.component.sandwich.suspendOperator
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.operators.ProdResponseOperator
import kotlinx.coroutines.flow.FlowCollector

internal class FetchRawHttpResultCollector<T>(
    private val fetchFunction: suspend () -> ApiResponse<T>,
    private val onError: (Throwable?) -> Unit
) {
    /**
     * The suppression covers the cast of the collector to FlowCollector<Any?>, which is unchecked
     * because T is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<T?>) {
        fetchFunction().suspendOperator(
            ProdResponseOperator(
                { result ->
                    (collector as FlowCollector<Any?>).fetchRawHttpResultCollect(result as AppHttpResult<*>, onError)
                },
                { e -> fetchRawHttpResultOnError(e, onError) }
            )
        )
    }
}
