/*
 * Exposes an untyped flow of cash-out status values as a flow of unsettled betting-slip UI models.
 * Every value is merged into one BettingSlipResponse supplied at construction, and that response
 * is then transformed. That response object is shared by every collection of this flow. It is
 * mutated in place, so concurrent collectors write to the same instance.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnSettledBettingSlipFlow(private val flow: Flow<Any?>,
                               private val bettingSlipResponse: BettingSlipResponse,
                               private val transformer: ResponseTransformer<BettingSlipRequest.BettingSlipRequest, Any?, BaseUiModel>,
                               private val request: BettingSlipRequest.BettingSlipRequest) :
    Flow<BettingSlipUiModel> {
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        // Each collection gets a new mapping collector, but all of them receive the same
        // bettingSlipResponse reference.
        flow.collect(
                UnSettledBettingSlipMapCollector(
                    collector,
                    bettingSlipResponse,
                    transformer,
                    request
                )
            )
    }
}
