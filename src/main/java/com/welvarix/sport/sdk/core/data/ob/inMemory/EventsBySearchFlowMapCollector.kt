/*
 * Turns each upstream value into a UI model by treating it as an EventsAndMarketsResponse and
 * running the search transformer on it, then emits the result downstream.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

import kotlinx.coroutines.flow.FlowCollector

internal class EventsBySearchFlowMapCollector<T>(
    private val collector: FlowCollector<EventsAndMarketsUiModel>,
    private val transformer: ResponseTransformer<IEventsBySearchRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel>,
    private val request: IEventsBySearchRequest
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast fails for null or any other type, and the fromNetwork flag passed to transform
        // is always true because no wrapper carries it here.
        val uiModel = (value as EventsAndMarketsResponse).let {
            it.let { res ->
                transformer.transform(
                    request,
                    res,
                    true
                )
            }
        }
        collector.emit(uiModel)
    }

}
