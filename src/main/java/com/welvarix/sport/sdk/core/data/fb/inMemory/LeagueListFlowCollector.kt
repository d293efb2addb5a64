package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts raw league lists from the source to lists of LeagueUiModel for the downstream collector.
 */
internal class LeagueListFlowCollector<T>(
    /**
     * The collector to which the transformed data will be emitted.
     */
    private val collector: FlowCollector<List<LeagueUiModel>>,
    /**
     * The transformer responsible for converting raw data into UI models.
     */
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,

    /**
     * The request associated with the data.
     */
    private val request: ILeaguesRequest
) : FlowCollector<Any?> {


    /**
     * The value emitted by the source flow, which is a list of raw league data.
     * Emits an empty list when there is no data or no leagues.
     */
    override suspend fun emit(value: Any?) {
        var data: List<LeagueUiModel>? = null
            (value as List<*>?)?.let{
                // The value must be a List or null, and the transformer must return a
                // LeagueListUiModel; anything else throws ClassCastException.
                data = (transformer.transform(request, it) as LeagueListUiModel).leagues
            }

        // A null source value still emits an empty list, so each upstream item yields exactly one
        // downstream item.
        this.collector.emit(data ?: listOf())
    }

}
