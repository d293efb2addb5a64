/*
 * Exposes a flow of events-and-markets UI models over an untyped source flow. Collecting it
 * collects the source through an EventsAndMarketsMappingCollector, which unwraps each value,
 * transforms it with the request and token type, and emits the model or null.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class EventsAndMarketsMappedFlow(
    private val sourceFlow: Flow<Any>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val eventsRequest: EventsAndMarketsRequest.Request,
    private val tokenType: TokenType
) : Flow<EventsAndMarketsUiModel?> {

    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel?>) {
        // A new mapping collector is built on each collect, so every collector triggers its own
        // collection of sourceFlow. The downstream cast is unchecked because generics are erased.
        sourceFlow.collect(
            EventsAndMarketsMappingCollector(
                collector as FlowCollector<Any?>,
                transformer,
                eventsRequest,
                tokenType
            )
        )
    }
}
