/*
 * Decides, for a not-started events-and-markets response, whether to return a flow of maps keyed
 * by Boolean or a single null. It rejects empty input, asks the repository for pagination data,
 * and stops when no more data remains; otherwise the repository builds the flow from the
 * competition ids.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsBeforeNotStartedResponse
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class NotStartedLeagueGroupingHandler(
    private val repository: InMemoryRepository,
    private val request: EventsAndMarketsRequest.NotStarted
) {
    suspend operator fun invoke(response: EventsAndMarketsBeforeNotStartedResponse?): Flow<Map<Boolean, BaseIMResponse>?> {
        if (response == null || response.cbml.isNullOrEmpty()) return flowOf(null)
        val result = repository.buildPaginationData(request, response)
        // The noMoreData check comes before hasNextPage is read, so an exhausted result always
        // ends as a null emission.
        if (result.noMoreData) return flowOf(null)
        return repository.createNotStartedFlow(
            request,
            result.allCompetitionIds,
            result.allLiveCompetitionIds,
            result.hasNextPage
        )
    }
}
