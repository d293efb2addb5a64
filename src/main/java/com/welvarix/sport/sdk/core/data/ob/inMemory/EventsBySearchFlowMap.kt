/*
 * Adapts an untyped upstream flow into a flow of non-null EventsAndMarketsUiModel for search
 * requests, handing every emitted value to EventsBySearchFlowMapCollector with the search
 * transformer and request.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventsBySearchFlowMap(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<IEventsBySearchRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel>,
    private val request: IEventsBySearchRequest
) : Flow<EventsAndMarketsUiModel> {

    /**
     * Collection is cold, so each collector triggers its own upstream collection and conversion,
     * and upstream errors or cast failures propagate to that collector.
     */
    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel>) {
        flow.collect(
            EventsBySearchFlowMapCollector(
                collector, transformer, request
            )
        )
    }

}
