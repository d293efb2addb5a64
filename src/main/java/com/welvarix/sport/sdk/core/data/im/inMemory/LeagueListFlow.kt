/*
 * Adapts a flow of raw Serializable responses into a flow of league lists by wrapping each
 * downstream collector in a LeagueListCollector.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import java.io.Serializable
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class LeagueListFlow(
    private val flow: Flow<Serializable?>,
    private val transformer: ResponseTransformer<ILeaguesRequest, Serializable, *>,
    private val request: ILeaguesRequest
) : Flow<List<LeagueUiModel>> {
    override suspend fun collect(collector: FlowCollector<List<LeagueUiModel>>) {
        // Each collect call builds a new wrapper and collects the upstream flow again.
        flow.collect(LeagueListCollector(collector, transformer,request))
    }

}
