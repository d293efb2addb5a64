/*
 * Maps each raw value from an upstream flow to a non-null settled betting-slip UI model and emits
 * it downstream. It works one value at a time and keeps no state. A missing response or a null
 * transform result becomes an empty slip tagged with the FB platform.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

import kotlinx.coroutines.flow.FlowCollector

class SettledBettingSlipMapCollector(private val collector: FlowCollector<BettingSlipUiModel>,
                                     private val transformer: ResponseTransformer<BettingSlipRequest.BettingSlipRequest, Any?, BaseUiModel>,
                                     private val request: BettingSlipRequest.BettingSlipRequest) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Falls back to an empty FB betting slip when there is no response or no transformed model
        val uiModel = (value as BettingSlipResponse?)?.let {
            // The transformer returns a BaseUiModel, and the cast narrows it. A non-null result of
            // another subtype throws ClassCastException here instead of falling back to the empty
            // slip.
            transformer.transform(
                request,
                it,
                true
            ) as BettingSlipUiModel?
        } ?: BettingSlipUiModel(platformIdentifier = PlatformIdentifier.FB)
        // Every upstream value, null included, produces exactly one non-null emission.
        collector.emit(uiModel)
    }
}
