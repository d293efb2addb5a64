/*
 * Presents an untyped source flow as a flow of EventsAndMarketsUiModel, converting each emission
 * through an EventsAndMarketsUiModelCollector built for every collect call.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsAndMarketsUiModelFlow(
    private val sourceFlow: Flow<Any?>,
    private val transformer: ResponseTransformer<IEventsAndMarketsRequest, Any, EventsAndMarketsUiModel>,
    private val request: IEventsAndMarketsRequest
) : Flow<EventsAndMarketsUiModel?> {
    // The transformed models are passed on without a type check
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel?>) {
        // The cast is needed because the inner collector is typed with BaseUiModel; since the
        // transformer produces EventsAndMarketsUiModel, the emitted values still match what the
        // downstream collector expects.
        sourceFlow.collect(
            EventsAndMarketsUiModelCollector(collector as FlowCollector<BaseUiModel?>, transformer, request)
        )
    }
}
