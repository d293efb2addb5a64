/*
 * Wraps an upstream flow of nullable BetInfoResponse as a cold flow of BetUiModel. Nothing runs
 * until collect is called. Each collection then collects the upstream once and routes every item
 * through a new InMemoryRepositoryFetchBetInfoMapCollector, which transforms it with the stored
 * request.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryFetchBetInfoMap(
    private val flow: Flow<BetInfoResponse?>,
    private val transformer: ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel>,
    private val request: IBetInfoRequest
    ) :
    Flow<BetUiModel?> {
    override suspend fun collect(collector: FlowCollector<BetUiModel?>) {
        flow.collect(
            InMemoryRepositoryFetchBetInfoMapCollector(
                collector,
                transformer,
                request
            )
        )
    }

}
