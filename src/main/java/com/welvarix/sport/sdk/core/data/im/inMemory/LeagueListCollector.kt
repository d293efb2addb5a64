/*
 * Turns each value from a league source into a plain list of LeagueUiModel by casting it to
 * Serializable, transforming it with the stored request and taking the leagues of the resulting
 * LeagueListUiModel.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

class LeagueListCollector<T>(
    private val collector: FlowCollector<List<LeagueUiModel>>,
    private val transformer: ResponseTransformer<ILeaguesRequest, Serializable, *>,
    private val request: ILeaguesRequest
) : FlowCollector<T> {

    /**
     * A null value yields an empty list rather than null, so the downstream collector never
     * receives null.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            (value as Serializable?)?.let {
                (transformer.transform(
                    request,
                    it
                ) as LeagueListUiModel).leagues
            } ?: emptyList(),
        )
    }
}
