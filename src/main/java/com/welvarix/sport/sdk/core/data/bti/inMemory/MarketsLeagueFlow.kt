/*
 * A cold Flow of LeagueUiModel values over a flow of wrapped market events. Each collect call
 * starts a new upstream collection through a MarketsEventCollector. Unlike the category flow, a
 * failed transformation reaches the collector as null rather than as an exception.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketsLeagueFlow(
    private val upstream: Flow<DataWrapper<EventsAndMarketsResponse.Event?>>,
    private val transformer: ResponseTransformer<MarketsRequest.Request, EventsAndMarketsResponse.Event, LeagueUiModel>,
    private val request: MarketsRequest.Request
) : Flow<LeagueUiModel?> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<LeagueUiModel?>) {
        // The request and transformer are reused for every upstream value.
        upstream.collect(MarketsEventCollector(collector, transformer, request))
    }
}
