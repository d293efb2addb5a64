package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class BettingSlipMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: IBettingSlipRequest
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null response emits null downstream without calling the transformer; true is always
        // passed as the third argument.
        val data = value?.let {
            transformer.transform(request, it, true) as BettingSlipUiModel
        }

        downstream.emit(data)
    }
}
