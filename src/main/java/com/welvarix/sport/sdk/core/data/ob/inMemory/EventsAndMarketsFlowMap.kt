/*
 * Wraps an untyped upstream flow so that each value it emits reaches downstream as a nullable
 * EventsAndMarketsUiModel, converted by EventsAndMarketsFlowMapCollector with the transformer and
 * request held here.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventsAndMarketsFlowMap(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<IEventsAndMarketsRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel>,
    private val request: IEventsAndMarketsRequest
) : Flow<EventsAndMarketsUiModel?> {

    /**
     * Each collect call starts a fresh upstream collection with a new collector, so the flow stays
     * cold and nothing is converted until someone collects.
     */
    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel?>) {
        flow.collect(
            EventsAndMarketsFlowMapCollector(
                collector, transformer, request

            )
        )
    }

}
