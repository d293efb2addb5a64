/*
 * Turns a flow of nullable place-bet responses into a flow of nullable bet models, handing each
 * collection to DoPlaceBetMappingCollector along with the transformer and request.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoPlaceBetMappedFlow(
    private val flow: Flow<IPlaceBetResponse?>,
    private val transformer: ResponseTransformer<IPlaceBetRequest, IPlaceBetResponse, BetUiModel>,
    private val request: IPlaceBetRequest
) : Flow<BetUiModel?> {
    override suspend fun collect(collector: FlowCollector<BetUiModel?>) {
        // Each collect builds a new mapping collector, so no state is shared between collections.
        flow.collect(DoPlaceBetMappingCollector(collector, transformer, request))
    }
}
