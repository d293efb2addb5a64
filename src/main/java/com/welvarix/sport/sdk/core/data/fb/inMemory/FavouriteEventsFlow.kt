/*
 * Wraps an untyped source flow so that collecting it yields favourite-events UI models. Each
 * collection subscribes to the source through a new FavouriteEventsMapCollector, which converts
 * every raw value. The flow is cold and stores nothing beyond the values it forwards.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavouriteEventsFlow(private val flow: Flow<Any?>,
                          private val transformer: ResponseTransformer<EventsAndMarketsRequest.Request, Any?, EventsAndMarketsUiModel>,
                          private val request: EventsAndMarketsRequest.Request,
                          private val tokenType: TokenType) :
    Flow<EventsAndMarketsUiModel?> {
    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel?>) {
        // A new mapping collector per collect call means two concurrent collectors of this flow
        // never share a collector instance.
        flow.collect(FavouriteEventsMapCollector(collector, transformer, request, tokenType))
    }

}
