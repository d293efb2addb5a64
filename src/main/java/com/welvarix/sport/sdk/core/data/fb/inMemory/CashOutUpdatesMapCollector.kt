/*
 * Passes each list from an upstream flow to the transformer together with the betting slip
 * request. The resulting BaseUiModel is then emitted downstream.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class CashOutUpdatesMapCollector<T>(
    private val downstream: FlowCollector<BaseUiModel>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: IBettingSlipRequest
) : FlowCollector<T> {

    // A missing list is transformed as an empty one
    override suspend fun emit(value: T) {
        // A non-null value that is not a List throws ClassCastException here. The element types of
        // the list are not checked.
        downstream.emit(transformer.transform(request, value as List<*>? ?: emptyList<Unit>(), true))
    }
}
