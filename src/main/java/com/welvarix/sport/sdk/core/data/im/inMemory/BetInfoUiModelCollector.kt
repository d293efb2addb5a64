/*
 * Adapts a collector so that each raw value, expected to be a BetInfoResponse or null, is turned
 * into a BetUiModel with the stored request before going downstream.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.FlowCollector

class BetInfoUiModelCollector<T>(
    private val collector: FlowCollector<BetUiModel?>,
    private val transformer: ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel>,
    private val request: IBetInfoRequest
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            (value as BetInfoResponse?)?.let {
                transformer.transform(request, it, fromNetwork = true) as BetUiModel?
            },
        )
    }

}
