/*
 * Adapts an untyped source flow into a flow of betting slip UI models. It routes every source
 * value through a BettingSlipMappingCollector built from the transformer and the request, and
 * nothing runs until collect is called.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The suppression covers the downstream collector cast in collect. Generics are erased, so that
 * cast is not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
internal class BettingSlipMappedFlow(
    private val sourceFlow: Flow<Any>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: IBettingSlipRequest
) : Flow<BettingSlipUiModel?> {

    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel?>) {
        // Each collect call re-collects sourceFlow with a fresh mapping collector, so the flow is
        // cold.
        sourceFlow.collect(
            BettingSlipMappingCollector(
                collector as FlowCollector<Any?>,
                transformer,
                request
            )
        )
    }
}
