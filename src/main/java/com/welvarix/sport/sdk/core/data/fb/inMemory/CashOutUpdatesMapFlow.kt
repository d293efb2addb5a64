/*
 * Presents an untyped source flow as a flow of BaseUiModel. Each collect call creates a
 * CashOutUpdatesMapCollector and collects the source through it. The source is therefore collected
 * again for every caller.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class CashOutUpdatesMapFlow(
    private val source: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: IBettingSlipRequest
) : Flow<BaseUiModel> {

    override suspend fun collect(collector: FlowCollector<BaseUiModel>) {
        source.collect(CashOutUpdatesMapCollector(collector, transformer, request))
    }
}
