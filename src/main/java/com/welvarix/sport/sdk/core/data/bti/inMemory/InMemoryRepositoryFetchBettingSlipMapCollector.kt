/*
 * Maps each upstream value, read as a nullable BettingSlipResponse, to a BettingSlipUiModel and
 * passes it to the wrapped collector.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryFetchBettingSlipMapCollector<T>(
    private val collector: FlowCollector<BettingSlipUiModel>,
    private val transformer: ResponseTransformer<IBettingSlipRequest, BettingSlipResponse, BettingSlipUiModel>,
    private val request: IBettingSlipRequest,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null response becomes an otherwise default model tagged with the BTI platform
        // identifier, so the downstream collector never receives null.
        val uiModel = (value as BettingSlipResponse?)?.let {
            transformer.transform(request, it, true)
        } ?: BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.BTI,
        )
        collector.emit(uiModel)
    }
}
