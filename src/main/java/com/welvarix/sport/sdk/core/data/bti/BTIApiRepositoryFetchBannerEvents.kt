/*
 * Requests banner events from the events endpoint, taking filters, paging and locale from the
 * request but the date window from fromDate and toDate, and leaving the live slot null where
 * fetchRegularEvents passes request.isLive.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

suspend fun fetchBannerEvents(
    repository: BTIApiRepository,
    request: EventsAndMarketsRequest.Request,
    fromDate: String,
    toDate: String
): Response<EventsAndMarketsResponse>? {
    // The path is appended with no separator, so the base URL must end in a slash.
    return repository.apiGsonConverterService.fetchEvents(
        repository.getBaseUrl() + "v1/sportsdata/events",
        request.eventIDs,
        request.sportIDs,
        request.leagueIDs,
        request.regionCode,
        request.eventType,
        null,
        fromDate,
        toDate,
        request.includeMarkets,
        true,
        request.take,
        request.skip,
        request.orderBy,
        request.locale,
        RequestTag("BTI")
    )
}
