package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null item means no record or a failed transform. It does not mean the stream has ended.
 */
internal class MarketFlow(
    /**
     * The source [Flow] emitting raw data updates as DataWrapper.
     */
    private val source: Flow<Any?>,

    /**
     * The transformer responsible for converting raw data into UI models.
     */
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,

    /**
     * The request associated with the data.
     */
    private val marketsRequest: MarketsRequest.Request,
    private val tokenType: TokenType
) : Flow<LeagueUiModel?> {

    override suspend fun collect(collector: FlowCollector<LeagueUiModel?>) {
        // A new collector is built for each collect call, so separate collections share no
        // collector instance.
        source.collect(
            MarketFlowCollector<Any?>(
                collector,
                transformer,
                marketsRequest,
                tokenType
            )
        )

    }

}
