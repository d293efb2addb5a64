/*
 * Requests live events like fetchLiveEvents, but passes true after includeMarkets instead of false
 * and uses its own skip counter, so the two listings page independently while sharing
 * liveEventsMaximumTake as page size.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlin.jvm.internal.Ref
import retrofit2.Response

suspend fun fetchLiveTopLeagueEvents(
    repository: BTIApiRepository,
    request: EventsAndMarketsRequest.Request,
    liveEventsMaximumTake: Int,
    liveTopLeagueEventsSkip: Ref.IntRef
): Response<EventsAndMarketsResponse>? {
    val apiService = repository.apiGsonConverterService
    // liveTopLeagueEventsSkip.element is read once when the call is built; advancing it for the
    // next page is left to the caller.
    return apiService.fetchEvents(
        repository.getBaseUrl() + "v1/sportsdata/events",
        request.eventIDs,
        request.sportIDs,
        request.leagueIDs,
        request.regionCode,
        request.eventType,
        true,
        null, // fromDate
        null, // toDate
        request.includeMarkets,
        true,
        liveEventsMaximumTake,
        liveTopLeagueEventsSkip.element,
        request.orderBy,
        request.locale,
        RequestTag("BTI"),
    )
}
