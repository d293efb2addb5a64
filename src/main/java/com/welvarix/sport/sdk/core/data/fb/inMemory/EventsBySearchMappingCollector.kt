/*
 * Turns each list emitted by a source flow into an EventsAndMarketsUiModel through the transformer
 * and forwards it downstream.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class EventsBySearchMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: IEventsBySearchRequest
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null value passes the cast and leads to a null emission; a non-list value throws.
        val response = value as List<*>?

        val data = response?.let {
            // The third argument is always true here, while the events-and-markets collector
            // forwards the wrapper's fromNetwork flag instead.
            transformer.transform(request, it, true) as EventsAndMarketsUiModel
        }

        downstream.emit(data)
    }
}
