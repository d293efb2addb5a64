/*
 * Presents an untyped upstream flow, expected to carry markets DataWrappers, as a flow of nullable
 * league UI models by delegating to MarketsMappedCollector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel

import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarketsMappedFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<IMarketsRequest, Pair<MarketsModel, Boolean>, LeagueUiModel>,
    private val request: IMarketsRequest,
    private val obRequest: MarketsRequest.Request
) : Flow<LeagueUiModel?> {
    override suspend fun collect(collector: FlowCollector<LeagueUiModel?>) {
        // Each collect call builds a fresh collector holding both the IMarketsRequest and the
        // MarketsRequest.Request, since the HK odds flag is read only from the latter.
        flow.collect(
            MarketsMappedCollector(
                collector,
                transformer,
                request,
                obRequest
            )
        )
    }

}
