/*
 * Wraps an upstream flow of untyped values as a flow of user preference models; every collect call
 * collects the upstream again and passes each value through a new FetchUserPreferenceCollector
 * built with the shared transformer.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserPreferenceUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchUserPreferenceFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
) : Flow<UserPreferenceUiModel?> {

    override suspend fun collect(collector: FlowCollector<UserPreferenceUiModel?>) {
        flow.collect(FetchUserPreferenceCollector(collector = collector, transformer = transformer))
    }
}
