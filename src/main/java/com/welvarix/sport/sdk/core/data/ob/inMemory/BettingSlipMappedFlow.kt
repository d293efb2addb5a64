/*
 * Wraps an untyped upstream flow so that collectors receive betting slip models, delegating each
 * value to BettingSlipMappingCollector with the stored request and transformer.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BettingSlipMappedFlow(
    private val flow: Flow<Any?>,
    private val request: IBettingSlipRequest,
    private val transformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel>
) : Flow<BettingSlipUiModel> {
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        // Upstream runs only while this flow is collected, and each downstream emission suspends
        // the upstream until it is handled.
        flow.collect(BettingSlipMappingCollector(collector, request, transformer))
    }
}
