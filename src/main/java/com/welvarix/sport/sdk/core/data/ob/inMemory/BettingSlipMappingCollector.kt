/*
 * Converts each upstream value into a non-null betting slip model, so downstream collectors never
 * see null, even when no response is available.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.FlowCollector

class BettingSlipMappingCollector(
    private val collector: FlowCollector<BettingSlipUiModel>,
    private val request: IBettingSlipRequest,
    private val transformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Without a response or a mapped model an empty slip is emitted
        val bettingSlipUiModel =
            value?.let {
                transformer.transform(request, it, true) as BettingSlipUiModel?
            } ?: BettingSlipUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                isSettled = request is BettingSlipRequest.Settled,

                )
        collector.emit(bettingSlipUiModel)
    }
}
