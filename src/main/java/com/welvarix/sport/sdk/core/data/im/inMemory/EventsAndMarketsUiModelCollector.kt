/*
 * Transforms each value from an events-and-markets source with the stored request and forwards the
 * result, typed as BaseUiModel, to the wrapped collector.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import kotlinx.coroutines.flow.FlowCollector

class EventsAndMarketsUiModelCollector<T>(
    private val collector: FlowCollector<BaseUiModel?>,
    private val transformer: ResponseTransformer<IEventsAndMarketsRequest, Any, EventsAndMarketsUiModel>,
    private val request: IEventsAndMarketsRequest
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unlike the betting slip collector, a null value is forwarded as null without calling the
        // transformer, and no fallback model is built.
        val result = value?.let {
            transformer.transform(
                request,
                value,
                fromNetwork = true
            )
        }
        collector.emit(result)
    }
}
