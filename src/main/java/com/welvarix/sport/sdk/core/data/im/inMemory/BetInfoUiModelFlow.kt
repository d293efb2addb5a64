/*
 * Wraps an untyped source flow as a cold flow of BetUiModel: each collect call subscribes to the
 * source through a new BetInfoUiModelCollector, which converts every emission with the given
 * transformer and request.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BetInfoUiModelFlow(
    private val sourceFlow: Flow<Any?>,
    private val transformer: ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel>,
    private val request: IBetInfoRequest
) : Flow<BetUiModel?> {
    override suspend fun collect(collector: FlowCollector<BetUiModel?>) {
        // Suspends until the source flow completes or is cancelled.
        sourceFlow.collect(
            BetInfoUiModelCollector(collector, transformer, request)
        )
    }
}
