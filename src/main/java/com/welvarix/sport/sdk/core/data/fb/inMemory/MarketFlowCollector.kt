/*
 * Turns values emitted from the markets data store into a LeagueUiModel for a downstream
 * collector. MarketFlowCollector unwraps each DataWrapper, hands its
 * EventsAndMarketsResponse.Record to the transformer with the token type and the fromNetwork flag,
 * and emits the result.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.transformer.FBResponseWrapper
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class MarketFlowCollector<T>(
    /**
     * The collector to which the transformed data will be emitted.
     */
    private val collector: FlowCollector<LeagueUiModel?>,
    /**
     * The transformer responsible for converting raw data into UI models.
     */
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,

    /**
     * The request associated with the data.
     */
    private val marketsRequest: MarketsRequest.Request,
    private val tokenType: TokenType
) : FlowCollector<Any?> {


    override suspend fun emit(value: Any?) {
        // This cast sits outside the try block, so a null or non-DataWrapper value throws here
        // instead of emitting null.
        val wrapper = (value as DataWrapper<*>)
        var data: LeagueUiModel? = null
        try {
            (wrapper.data as EventsAndMarketsResponse.Record?)?.let {
                data = (transformer.transform(
                    marketsRequest,
                    FBResponseWrapper(it, tokenType),
                    wrapper.fromNetwork
                ) as LeagueUiModel)
            }
        }catch (e: Exception){
            // A failed transformation emits null
        }

        // Null arrives downstream both for a null payload and when the payload cast, the
        // transformer or the LeagueUiModel cast threw, so the collector cannot tell these cases
        // apart.
        this.collector.emit(data)
    }

}
