/*
 * Requests events exactly as fetchRegularEvents does, field for field from the request, except
 * that the argument after includeMarkets is false rather than true.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

suspend fun fetchRegularTopLeagueEvents(
    repository: BTIApiRepository,
    request: EventsAndMarketsRequest.Request,
): Response<EventsAndMarketsResponse>? {
    // This mirrors the live pair in reverse: there fetchLiveTopLeagueEvents passes true and
    // fetchLiveEvents false.
    return repository.apiGsonConverterService.fetchEvents(
        repository.getBaseUrl() + "v1/sportsdata/events",
        request.eventIDs,
        request.sportIDs,
        request.leagueIDs,
        request.regionCode,
        request.eventType,
        request.isLive,
        request.fromDate,
        request.toDate,
        request.includeMarkets,
        false,
        request.take,
        request.skip,
        request.orderBy,
        request.locale,
        RequestTag("BTI"),
    )
}
