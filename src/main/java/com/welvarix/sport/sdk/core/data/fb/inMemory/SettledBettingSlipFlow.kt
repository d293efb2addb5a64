/*
 * Exposes an untyped source flow as a flow of settled betting-slip UI models. Each collection
 * routes the source through a new SettledBettingSlipMapCollector, which converts or substitutes
 * every value. It holds only the transformer and request it passes along.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettledBettingSlipFlow(private val flow: Flow<Any?>,
                             private val transformer: ResponseTransformer<BettingSlipRequest.BettingSlipRequest, Any?, BaseUiModel>,
                             private val request: BettingSlipRequest.BettingSlipRequest) :
    Flow<BettingSlipUiModel> {
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        // The downstream type is non-null because the mapping collector always substitutes a model
        // for missing data.
        flow.collect(SettledBettingSlipMapCollector(collector, transformer, request))
    }
}
