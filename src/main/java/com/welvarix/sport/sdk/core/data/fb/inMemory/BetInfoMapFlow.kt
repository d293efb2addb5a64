/*
 * Presents an untyped source flow as a flow of nullable BetUiModel values. Each collect call
 * collects the source through a new BetInfoMapCollector. All collections of one instance share the
 * transformer and the request.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class BetInfoMapFlow(
    private val source: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: IBetInfoRequest
) : Flow<BetUiModel?> {

    override suspend fun collect(collector: FlowCollector<BetUiModel?>) {
        source.collect(BetInfoMapCollector(collector, transformer, request))
    }
}
