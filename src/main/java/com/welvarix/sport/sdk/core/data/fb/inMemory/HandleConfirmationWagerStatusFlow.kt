/*
 * Presents an upstream flow of untyped values as a flow of bet models for one pending wager status
 * request. Each collect call collects the upstream again and sends every value through a new
 * HandleConfirmationWagerStatusCollector, which carries the downstream collector, the shared
 * transformer and this request.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HandleConfirmationWagerStatusFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: PlaceBetRequest.ConfirmationPendingWagerStatus,
) : Flow<BetUiModel?> {

    override suspend fun collect(collector: FlowCollector<BetUiModel?>) {
        flow.collect(
            HandleConfirmationWagerStatusCollector(
                collector = collector,
                transformer = transformer,
                request = request,
            ),
        )
    }
}
