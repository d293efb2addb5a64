/*
 * Converts each list from a source flow into the leagues of a LeagueListUiModel and emits them
 * downstream.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class LeagueListMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val request: ILeaguesRequest
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any null, whether from the value or from the mapped result, becomes an empty list, so
        // downstream never receives null. A non-list value makes the cast throw.
        val data =
            (value as List<*>?)?.let {
                (transformer.transform(request, it) as LeagueListUiModel).leagues
            } ?: emptyList()

        downstream.emit(data)
    }
}
