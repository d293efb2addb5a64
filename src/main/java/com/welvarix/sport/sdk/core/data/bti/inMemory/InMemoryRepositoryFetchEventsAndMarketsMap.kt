/*
 * Wraps a flow of DataWrapper-held event pages so that collectors receive UI models. The
 * conversion happens in InMemoryRepositoryFetchEventsAndMarketsMapCollector, which gets the
 * downstream collector, transformer and request. It passes each wrapper's fromNetwork flag through
 * to the transformer.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each DataWrapper from upstream to one EventsAndMarketsUiModel?, emitting null when the
 * wrapper holds no data. Upstream is collected again on every collect call.
 */
class InMemoryRepositoryFetchEventsAndMarketsMap(
    private val flow: Flow<DataWrapper<EventsAndMarketsResponse?>>,
    private val transformer: ResponseTransformer<EventsAndMarketsRequest.Request, EventsAndMarketsResponse, EventsAndMarketsUiModel>,
    private val eventsRequest: EventsAndMarketsRequest.Request,
) : Flow<EventsAndMarketsUiModel?> {
    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel?>) {
        // Upstream values reach the downstream collector one at a time and in order, on the
        // collecting coroutine. An exception from the cast or the transformer ends this collect
        // call.
        flow.collect(
            InMemoryRepositoryFetchEventsAndMarketsMapCollector(
                collector,
                transformer,
                eventsRequest
            )
        )
    }

}
