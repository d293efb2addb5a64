/*
 * Combines each cash-out status value from an upstream flow with a held betting-slip response,
 * transforms the result and emits it downstream. Each emission overwrites the response's cash-out
 * status field before transforming. As a result, the held response object always reflects the most
 * recent value, and that change is visible to whoever else holds it.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

import kotlinx.coroutines.flow.FlowCollector

class UnSettledBettingSlipMapCollector(private val collector: FlowCollector<BettingSlipUiModel>,
                                       private val bettingSlipResponse: BettingSlipResponse,
                                       private val transformer: ResponseTransformer<BettingSlipRequest.BettingSlipRequest, Any?, BaseUiModel>,
                                       private val request: BettingSlipRequest.BettingSlipRequest) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value clears the previous status rather than keeping it. Any non-null value that
        // is not a CashOutStatusListResponse throws ClassCastException.
        bettingSlipResponse.cashOutStatusListResponse = value as CashOutStatusListResponse?
        val uiModel =
            transformer.transform(
                request,
                bettingSlipResponse,
                true
            )
        // Generic types are erased at runtime, so this cast always succeeds. A model that is not a
        // BettingSlipUiModel only fails later, where downstream code reads it as one.
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<BaseUiModel>).emit(uiModel)
    }
}
