/*
 * Exposes an untyped source flow as a flow of BettingSlipUiModel by collecting it through a fresh
 * BettingSlipUiModelCollector on every collect call, so each emission is transformed with the same
 * request and transformer.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BettingSlipUiModelFlow(
    private val sourceFlow: Flow<Any?>,
    private val request: IBettingSlipRequest,
    private val transformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel>
) : Flow<BettingSlipUiModel> {
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        // Each collect starts a separate collection of the source.
        sourceFlow.collect(
            BettingSlipUiModelCollector(collector, request, transformer)
        )
    }
}
