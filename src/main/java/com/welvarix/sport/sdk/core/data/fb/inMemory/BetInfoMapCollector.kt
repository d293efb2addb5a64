/*
 * Converts each BetInfoResponse from an upstream flow into a BetUiModel and forwards it
 * downstream. The conversion uses the transformer and the IBetInfoRequest given at construction.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class BetInfoMapCollector<T>(
    private val downstream: FlowCollector<BetUiModel?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: IBetInfoRequest
) : FlowCollector<T> {

    // A missing response is passed on as null without transforming it
    override suspend fun emit(value: T) {
        // A non-null value that is not a BetInfoResponse throws ClassCastException before the
        // transformer runs. A transformer result other than a BetUiModel fails the same way.
        downstream.emit((value as BetInfoResponse?)?.let { transformer.transform(request, it, true) as BetUiModel })
    }
}
