/*
 * Exposes an untyped upstream flow as a flow of nullable match timing UI models, handing each
 * collection to a new MatchTimingInfoMappedCollector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MatchTimingInfoMappedFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<IMatchTimingInfoRequest, TimeInfoByMatchIdResponse, MatchTimingInfoUiModel>,
    private val request: IMatchTimingInfoRequest
) : Flow<MatchTimingInfoUiModel?> {
    override suspend fun collect(collector: FlowCollector<MatchTimingInfoUiModel?>) {
        // Each call collects the upstream once, and errors from the upstream or from the mapping
        // propagate to the caller.
        flow.collect(MatchTimingInfoMappedCollector(collector, transformer, request))
    }

}
