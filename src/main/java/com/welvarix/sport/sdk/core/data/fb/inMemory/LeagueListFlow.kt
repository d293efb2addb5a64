package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a [Flow] of raw league list responses and transforms it into a [Flow] of [LeagueUiModel] lists.
 *
 * @property source The source [Flow] emitting raw data updates as lists.
 */
internal class LeagueListFlow(
    /**
     * The source [Flow] emitting raw data updates as a List.
     */
    private val source: Flow<Any?>,

    /**
     * The transformer responsible for converting raw data into UI models.
     */
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,

    /**
     * The request associated with the data.
     */
    private val request: ILeaguesRequest
) : Flow<List<LeagueUiModel>> {

    /**
     * Collects data from the source [Flow] and transforms it to lists of [LeagueUiModel].
     *
     * @param collector The [FlowCollector] to which the transformed value will be emitted.
     */
    override suspend fun collect(collector: FlowCollector<List<LeagueUiModel>>) {
        // Collection runs in the caller's coroutine. Each source item is transformed and forwarded
        // before the next one is taken. Every call to collect collects the source again, because
        // nothing is cached here.
        source.collect(
            LeagueListFlowCollector<Any?>(
                collector,
                transformer,
                request
            )
        )

    }

}
