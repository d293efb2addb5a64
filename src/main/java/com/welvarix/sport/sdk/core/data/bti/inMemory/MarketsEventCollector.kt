/*
 * Turns each wrapped event from the markets stream into a LeagueUiModel and forwards it. Null data
 * emits null, and an exception from the transformer also emits null instead of ending the
 * collection.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper

import kotlinx.coroutines.flow.FlowCollector

class MarketsEventCollector<T>(
    private val downstream: FlowCollector<LeagueUiModel?>,
    private val transformer: ResponseTransformer<MarketsRequest.Request, EventsAndMarketsResponse.Event, LeagueUiModel>,
    private val request: MarketsRequest.Request
) : FlowCollector<T> {

    override suspend fun  emit(value: T) {
        // A value that is not a DataWrapper throws ClassCastException here, outside the try block.
        val wrapper = value as DataWrapper<*>
        // Only the cast of the data and the transformation are guarded, and an exception from
        // downstream.emit still propagates.
        downstream.emit(try {
            (wrapper.data as EventsAndMarketsResponse.Event?)?.let {
                transformer.transform(
                    request,
                    it,
                    wrapper.fromNetwork
                )
            }
        }catch (ex:Exception){
            // a failed transformation emits null
            null
        })
    }
}
