package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class SubmitCashOutMapFlow(
    private val source: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: IBettingSlipRequest
) : Flow<BettingSlipUiModel> {

    /**
     * Each collect call runs the source again through a new SubmitCashOutMapCollector. Transformed
     * results are not shared between collectors of this flow.
     */
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        source.collect(SubmitCashOutMapCollector(collector, transformer, request))
    }
}
