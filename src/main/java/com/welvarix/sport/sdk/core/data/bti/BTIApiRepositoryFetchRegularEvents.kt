/*
 * Requests events from the events endpoint, passing every field of the request straight through,
 * including isLive and its date window, with true after includeMarkets.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

suspend fun fetchRegularEvents(
    repository: BTIApiRepository,
    request: EventsAndMarketsRequest.Request
): Response<EventsAndMarketsResponse>? {
    // No value is overridden here, so a null field in the request is passed on as null, and the
    // result is whatever fetchEvents returns, null included.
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
        true,
        request.take,
        request.skip,
        request.orderBy,
        request.locale,
        RequestTag("BTI"),
    )
}
