/*
 * Converts each upstream value, expected to be a list of wager responses or null, into a bet model
 * by transforming it against the pending wager status request given at construction.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class HandleConfirmationWagerStatusCollector<T>(
    private val collector: FlowCollector<BetUiModel?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: PlaceBetRequest.ConfirmationPendingWagerStatus,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as List<PlaceBetResponse?>?)
            ?.let {
                transformer.transform(request, it, true) as BetUiModel?
            }
            .let {
                collector.emit(it)
            }
    }
}
