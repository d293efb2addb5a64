/*
 * Wraps an untyped upstream flow so every value it emits reaches downstream as a nullable
 * ExpertRecommendationsUiModel, converted by ExpertRecommendationsFlowMapCollector using the held
 * transformer and request.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExpertRecommendationsFlowMap(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<IExpertRecommendationsRequest, Any?, ExpertRecommendationsUiModel>,
    private val request: IExpertRecommendationsRequest
) : Flow<ExpertRecommendationsUiModel?> {

    /**
     * A new collector is built for each collect call, so each downstream collection converts
     * values independently of any other.
     */
    override suspend fun collect(collector: FlowCollector<ExpertRecommendationsUiModel?>) {
        flow.collect(
            ExpertRecommendationsFlowMapCollector(
                collector, transformer, request
            )
        )
    }

}
