/*
 * Turns each upstream value, expected to be a UserBalanceResponse or null, into a plain balance
 * number for the downstream collector.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class FetchUserBalanceCollector<T>(
    private val collector: FlowCollector<Double?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
) : FlowCollector<T> {

    /**
     * A non-null value of another type fails the cast with ClassCastException, and the emitted
     * value is never null although the downstream type allows it.
     */
    override suspend fun emit(value: T) {
        // A missing balance response is reported as a zero balance
        collector.emit(
            (value as UserBalanceResponse?)?.let {
                (transformer.transform(EmptyRequest, it, true) as UserBalanceUiModel).balance
            } ?: 0.0,
        )
    }
}
