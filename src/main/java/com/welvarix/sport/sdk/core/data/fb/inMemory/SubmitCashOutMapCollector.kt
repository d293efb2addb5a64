/*
 * Turns submit cash-out responses from an upstream flow into UI models for a betting slip request
 * and forwards them downstream. Like CashOutStatusListMapCollector, it replaces a null value with
 * Unit, so the transformer runs for every emission.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A non-null value of any type other than SubmitCashOutResponse throws ClassCastException in emit
 * before the transformer is called.
 */
@Suppress("UNCHECKED_CAST")
internal class SubmitCashOutMapCollector<T>(
    private val downstream: FlowCollector<BettingSlipUiModel>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: IBettingSlipRequest
) : FlowCollector<T> {

    // A missing response is transformed as Unit; the result is emitted without a type check
    override suspend fun emit(value: T) {
        (downstream as FlowCollector<BaseUiModel>).emit(transformer.transform(request, value as SubmitCashOutResponse? ?: Unit, true))
    }
}
