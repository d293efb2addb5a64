/*
 * Exposes an upstream flow of untyped values as a flow of balances; each collect runs the upstream
 * again and sends every value through a new FetchUserBalanceCollector, which converts it.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchUserBalanceFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
) : Flow<Double?> {

    override suspend fun collect(collector: FlowCollector<Double?>) {
        flow.collect(FetchUserBalanceCollector(collector = collector, transformer = transformer))
    }
}
