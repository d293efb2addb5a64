/*
 * Maps each upstream DataWrapper that holds a nullable EventsAndMarketsResponse to an
 * EventsAndMarketsUiModel for the wrapped collector.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryFetchEventsAndMarketsMapCollector<T>(
    private val collector: FlowCollector<EventsAndMarketsUiModel?>,
    private val transformer: ResponseTransformer<EventsAndMarketsRequest.Request, EventsAndMarketsResponse, EventsAndMarketsUiModel>,
    private val eventsRequest: EventsAndMarketsRequest.Request
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as DataWrapper<*>).let { wrapper ->

            (wrapper.data as EventsAndMarketsResponse?)?.let {

                val uiModel =
                    transformer.transform(eventsRequest, it, wrapper.fromNetwork)
                collector.emit(uiModel)
            }
        } ?: collector.emit(null)
    }
}
