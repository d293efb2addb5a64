/*
 * Exposes league lists as a flow. Collecting it collects the untyped source flow through a
 * LeagueListMappingCollector, which transforms each value with the league request.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class LeagueListMappedFlow(
    private val sourceFlow: Flow<Any>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: ILeaguesRequest
) : Flow<List<LeagueUiModel>> {

    override suspend fun collect(collector: FlowCollector<List<LeagueUiModel>>) {
        // Each collect starts a fresh collection of sourceFlow. Unlike the other mapped flows, the
        // element type is non-null, which matches the collector's empty-list fallback.
        sourceFlow.collect(
            LeagueListMappingCollector(
                collector as FlowCollector<Any?>,
                transformer,
                request
            )
        )
    }
}
