/*
 * Converts each value from a betting slip source into a BettingSlipUiModel with the stored
 * request, and emits a fallback model when needed, so the downstream collector always gets a
 * non-null slip.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.FlowCollector

class BettingSlipUiModelCollector<T>(
    private val collector: FlowCollector<BettingSlipUiModel>,
    private val request: IBettingSlipRequest,
    private val transformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // If the value is null or the transformer yields null, the fallback model is tagged IM and
        // marked settled only when the request is a BettingSlipRequest.Settled.
        val result = value?.let {
            transformer.transform(
                request,
                value,
                fromNetwork = true
            ) as BettingSlipUiModel?
        } ?: BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            isSettled = request is BettingSlipRequest.Settled
        )

        collector.emit(result)
    }
}
