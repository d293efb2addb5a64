/*
 * Extension for a collector of Map<Boolean, BaseIMResponse> that builds the next not-started
 * events request from the given page data and emits what the repository's crawler data source
 * returns for it.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.util.HashMap
import java.util.TreeSet
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Map<Boolean, BaseIMResponse>>.emitNotStartedEvents(
    repository: InMemoryRepository,
    request: EventsAndMarketsRequest.NotStarted,
    competitionIds: HashMap<Int, TreeSet<Int>>,
    competitionIdsForTodayLive: HashMap<Int, TreeSet<Int>>,
    hasNextPage: Boolean
) {
    // Next page request keeps the ids of the current page as the previous ones
    val newRequestForIdsPage = request.copy(
        competitionIdsByPage = competitionIds,
        competitionIdsOnlyForTodayLive = competitionIdsForTodayLive
    ).apply {
        this.hasNextPage = hasNextPage
        // These must read from the original request, because the copy already holds the new
        // competition maps.
        previousCompetitionIds = request.competitionIdsByPage
        previousCompetitionIdsForLive = request.competitionIdsOnlyForTodayLive
    }

    // The fetched result is emitted as a single value, and emit returns once the downstream
    // collector has handled it.
    emit(
        repository.imCrawlerDataSource.fetchNotStartedEventsAndMarkets(
            request = newRequestForIdsPage,
        )
    )
}
