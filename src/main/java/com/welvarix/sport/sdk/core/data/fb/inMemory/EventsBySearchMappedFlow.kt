/*
 * Presents search results as a flow of EventsAndMarketsUiModel. Collecting it collects the untyped
 * source flow through an EventsBySearchMappingCollector bound to the given transformer and search
 * request.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class EventsBySearchMappedFlow(
    private val sourceFlow: Flow<Any>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: IEventsBySearchRequest
) : Flow<EventsAndMarketsUiModel?> {

    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel?>) {
        // The cast is unchecked because generics are erased. The declared element type holds as
        // long as the mapping collector emits EventsAndMarketsUiModel or null.
        sourceFlow.collect(
            EventsBySearchMappingCollector(
                collector as FlowCollector<Any?>,
                transformer,
                request
            )
        )
    }
}
