/*
 * Turns an upstream flow of betting-slip responses into UI models by giving each collection a new
 * InMemoryRepositoryFetchBettingSlipMapCollector. That collector holds the transformer and request
 * and converts every value as it arrives.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hand-written map: each BettingSlipResponse? from upstream becomes exactly one non-null
 * BettingSlipUiModel. Upstream is collected again on every collect call.
 */
class InMemoryRepositoryFetchBettingSlipMap(
    private val flow: Flow<BettingSlipResponse?>,
    private val transformer: ResponseTransformer<IBettingSlipRequest, BettingSlipResponse, BettingSlipUiModel>,
    private val request: IBettingSlipRequest,
) : Flow<BettingSlipUiModel> {
    /**
     * Nothing runs until collect is called. Each call builds a fresh collector, so separate
     * collections share no state.
     */
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        flow.collect(
            InMemoryRepositoryFetchBettingSlipMapCollector(
                collector,
                transformer,
                request
            )
        )
    }

}
