/*
 * Maps each place-bet response to a bet model for the stored request, emitting null both for a
 * null response and when mapping throws.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.FlowCollector

class DoPlaceBetMappingCollector(
    private val collector: FlowCollector<BetUiModel?>,
    private val transformer: ResponseTransformer<IPlaceBetRequest, IPlaceBetResponse, BetUiModel>,
    private val request: IPlaceBetRequest
) : FlowCollector<IPlaceBetResponse?> {
    override suspend fun emit(value: IPlaceBetResponse?) {
        // A failed transformation is emitted as null
        val uiModel =
            value?.let {
                try {
                    // The cast is to a non-null model, so a null transformer result also throws
                    // here and becomes null through the catch.
                    transformer.transform(request, it, true) as BetUiModel
                } catch (e: Exception) {
                    null
                }
            }
        collector.emit(uiModel)
    }
}
