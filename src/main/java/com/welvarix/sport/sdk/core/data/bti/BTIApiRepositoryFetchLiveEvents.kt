/*
 * Requests live events from the events endpoint with the live slot set to true and no date window;
 * page size and offset come from the caller instead of request.take and request.skip. The offset
 * sits in a Ref.IntRef that this function only reads, so the caller advances it between pages.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlin.jvm.internal.Ref
import retrofit2.Response

suspend fun fetchLiveEvents(
    repository: BTIApiRepository,
    request: EventsAndMarketsRequest.Request,
    liveEventsMaximumTake: Int,
    liveEventsSkip: Ref.IntRef
): Response<EventsAndMarketsResponse>? {
    val apiService = repository.apiGsonConverterService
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
        false,
        liveEventsMaximumTake,
        liveEventsSkip.element,
        request.orderBy,
        request.locale,
        RequestTag("BTI"),
    )
}
