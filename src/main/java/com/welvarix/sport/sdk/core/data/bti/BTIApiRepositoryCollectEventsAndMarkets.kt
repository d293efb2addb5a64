/*
 * Runs one events-and-markets page fetch on the IO dispatcher. It hands the caller's request,
 * paging counters and event set straight through, so the results come back in those shared
 * holders.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Ref holders and the mutable set are passed by reference, so whatever the page fetch writes
 * into them is what the caller reads after this returns.
 */
internal suspend fun BTIApiRepository.collectEventsAndMarkets(
    request: EventsAndMarketsRequest.Request,
    liveHasNextPage: Ref.BooleanRef,
    liveTopLeagueHasNextPage: Ref.BooleanRef,
    liveEventsMaximumTake: Int,
    liveEventsSkip: Ref.IntRef,
    liveTopLeagueEventsSkip: Ref.IntRef,
    events: MutableSet<EventsAndMarketsResponse.Event>,
    liveEventsTotalCount: Ref.IntRef,
    regularEventsTotalCount: Ref.IntRef,
    maxTotalCount: Ref.IntRef,
) {
    // Suspends until the fetch finishes.
    withContext(Dispatchers.IO) {
        fetchEventsAndMarketsPage(
            request = request,
            liveHasNextPage = liveHasNextPage,
            liveTopLeagueHasNextPage = liveTopLeagueHasNextPage,
            liveEventsMaximumTake = liveEventsMaximumTake,
            liveEventsSkip = liveEventsSkip,
            liveTopLeagueEventsSkip = liveTopLeagueEventsSkip,
            events = events,
            liveEventsTotalCount = liveEventsTotalCount,
            regularEventsTotalCount = regularEventsTotalCount,
            maxTotalCount = maxTotalCount,
        )
    }
}
