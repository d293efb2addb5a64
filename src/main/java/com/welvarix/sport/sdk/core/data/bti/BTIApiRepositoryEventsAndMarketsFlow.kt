/*
 * Builds one paged EventsAndMarketsResponse and emits it to a flow collector. It creates fresh
 * counters, skip offsets and next-page flags, and lets collectEventsAndMarkets fill them and the
 * event set. It then derives the page numbers from the request and the largest total count.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BTIApiRepository.emitEventsAndMarkets(
    request: EventsAndMarketsRequest.Request,
    collector: FlowCollector<EventsAndMarketsResponse>
) {
    val regularEventsTotalCount = Ref.IntRef()
    var liveEventsTotalCount = Ref.IntRef()
    // Starts at 1 so that, if nothing raises it, totalPages is still 1 for any take of at least 1.
    var maxTotalCount = Ref.IntRef()
    maxTotalCount.element = 1

    val events = mutableSetOf<EventsAndMarketsResponse.Event>()
    var liveEventsSkip = Ref.IntRef()
    var liveTopLeagueEventsSkip = Ref.IntRef()
    var liveHasNextPage = Ref.BooleanRef()
    liveHasNextPage.element = true
    var liveTopLeagueHasNextPage = Ref.BooleanRef()
    liveTopLeagueHasNextPage.element = true

    val liveEventsMaximumTake = 100
    coroutineScope {
        collectEventsAndMarkets(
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

    // The page is one-based and comes from the offset: skip 40 with take 20 gives page 3.
    val page = request.skip / request.take + 1
    // With maxTotalCount 95 and take 20, ceil(4.75) gives 5 pages, so page 3 reports hasNextPage
    // true.
    val totalPages =
        ceil(maxTotalCount.element.toDouble() / request.take.toDouble())
            .toInt()

    // totalCount adds the regular and live totals, while the paging uses maxTotalCount alone.
    val response = EventsAndMarketsResponse(
        events = events.toList(),
        totalCount = regularEventsTotalCount.element + liveEventsTotalCount.element,
        hasNextPage = page < totalPages,
        currentPageNumber = page,
        totalPages = totalPages,
    )
    collector.emit(response)
}
