/*
 * Exposes a flow of nullable BaseIMResponse values as LeagueUiModel results. Each collection
 * routes upstream emissions through a fresh MarketsCollector bound to the same transformer and
 * request.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class MarketsFlow(
    private val flow: Flow<BaseIMResponse?>,
    private val transformer: ResponseTransformer<IMarketsRequest, BaseIMResponse, *>,
    private val request: IMarketsRequest
) : Flow<LeagueUiModel?> {
    override suspend fun collect(collector: FlowCollector<LeagueUiModel?>) {
        // Null responses and failed transforms both reach the collector as null.
        flow.collect(MarketsCollector(collector, transformer, request))
    }

}
