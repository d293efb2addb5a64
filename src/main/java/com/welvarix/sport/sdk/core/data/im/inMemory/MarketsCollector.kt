/*
 * Sits between a raw response flow and a LeagueUiModel collector. It converts each emitted value
 * with the transformer and forwards the result, or null, downstream.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

import kotlinx.coroutines.flow.FlowCollector

class MarketsCollector<T>(
    private val collector: FlowCollector<LeagueUiModel?>,
    private val transformer: ResponseTransformer<IMarketsRequest, BaseIMResponse, *>,
    private val request: IMarketsRequest
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a BaseIMResponse makes this cast throw, while null passes through.
        val response = value as BaseIMResponse?
        collector.emit(
            if (response == null) null else
                try {
                    transformer.transform(request, response, true) as LeagueUiModel?
                } catch (e: Exception) {
                    // Transformer exceptions are turned into a null emission, so one bad response
                    // does not end collection.
                    null
                }
        )
    }

}
