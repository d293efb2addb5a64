/*
 * Passes each upstream value, cast to a nullable Serializable, to the expert recommendations
 * transformer together with the request and forwards its result downstream.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel

import java.io.Serializable

import kotlinx.coroutines.flow.FlowCollector

internal class ExpertRecommendationsFlowMapCollector<T>(
    private val collector: FlowCollector<ExpertRecommendationsUiModel?>,
    private val transformer: ResponseTransformer<IExpertRecommendationsRequest, Any?, ExpertRecommendationsUiModel>,
    private val request: IExpertRecommendationsRequest
) : FlowCollector<T> {


    override suspend fun emit(value: T) {
        // Null passes the cast and reaches transform unchanged, while a value that is not
        // Serializable throws ClassCastException, and the network flag is fixed at true.
        val uiModel = (value as Serializable?).let {
            it.let { res ->
                transformer.transform(request, res, true)
            }
        }
        collector.emit(uiModel)
    }

}
