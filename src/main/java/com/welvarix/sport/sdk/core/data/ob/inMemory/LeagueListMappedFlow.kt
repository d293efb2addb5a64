/*
 * Wraps an upstream flow so each collector receives league lists, handing all mapping to a new
 * LeagueListMappedCollector on every collect call.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LeagueListMappedFlow(
    private val flow: Flow<Any?>,
    private val request: ILeaguesRequest,
    private val transformer: ResponseTransformer<ILeaguesRequest, String, LeagueListUiModel>
) : Flow<List<LeagueUiModel>> {
    override suspend fun collect(collector: FlowCollector<List<LeagueUiModel>>) {
        // Each collect call collects the upstream flow again with a fresh collector, sharing only
        // the request and transformer.
        flow.collect(LeagueListMappedCollector(collector, request, transformer))
    }

}
