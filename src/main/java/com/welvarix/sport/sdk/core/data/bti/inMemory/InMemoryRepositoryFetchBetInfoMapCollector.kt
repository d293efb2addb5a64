/*
 * Receives each upstream value as a nullable BetInfoResponse and forwards it to the wrapped
 * collector, transformed with the stored request when it is present.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryFetchBetInfoMapCollector<T>(
    private val collector: FlowCollector<BetUiModel?>,
    private val transformer: ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel>,
    private val request: IBetInfoRequest,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as BetInfoResponse?)?.let {
            // Emit returns Unit rather than null, so the elvis branch emits null only when the
            // value itself was null.
            collector.emit(transformer.transform(request, it, true))
        } ?: collector.emit(null)
    }

}
