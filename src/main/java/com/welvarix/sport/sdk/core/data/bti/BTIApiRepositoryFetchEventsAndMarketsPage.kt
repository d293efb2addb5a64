package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Fetches the events of one request into events and fills the counters emitEventsAndMarkets reads.
 * A banner request reads the top-league events of the next three days. A live request reads every
 * live page, top leagues first, liveEventsMaximumTake at a time; it leaves maxTotalCount alone, so
 * all live events make one page. Any other request reads the request's page of top-league events
 * and of the other events; maxTotalCount takes the larger of their totals.
 */
internal suspend fun BTIApiRepository.fetchEventsAndMarketsPage(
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
    if (request.requestBannerData()) {
        val (fromDate, toDate) = TimeZoneHelper.getTimePeriod("三天", ZoneId.of("UTC"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val total = readEvents(fetchBannerEvents(this, request, fromDate, toDate), events)?.totalCount ?: 0
        regularEventsTotalCount.element = total
        maxTotalCount.element = maxOf(maxTotalCount.element, total)
        return
    }

    if (request.isLive == true) {
        var topLeagueTotal = 0
        while (liveTopLeagueHasNextPage.element) {
            val page = readEvents(fetchLiveTopLeagueEvents(this, request, liveEventsMaximumTake, liveTopLeagueEventsSkip), events)
            topLeagueTotal = page?.totalCount ?: topLeagueTotal
            liveTopLeagueHasNextPage.element = page?.hasNextPage == true && !page.events.isNullOrEmpty()
            liveTopLeagueEventsSkip.element += liveEventsMaximumTake
        }
        var otherTotal = 0
        while (liveHasNextPage.element) {
            val page = readEvents(fetchLiveEvents(this, request, liveEventsMaximumTake, liveEventsSkip), events)
            otherTotal = page?.totalCount ?: otherTotal
            liveHasNextPage.element = page?.hasNextPage == true && !page.events.isNullOrEmpty()
            liveEventsSkip.element += liveEventsMaximumTake
        }
        liveEventsTotalCount.element = topLeagueTotal + otherTotal
        return
    }

    val topLeagueTotal = readEvents(fetchRegularEvents(this, request), events)?.totalCount ?: 0
    val otherTotal = readEvents(fetchRegularTopLeagueEvents(this, request), events)?.totalCount ?: 0
    regularEventsTotalCount.element = topLeagueTotal + otherTotal
    maxTotalCount.element = maxOf(maxTotalCount.element, topLeagueTotal, otherTotal)
}

/**
 * Adds the page's events to events and returns the page; null when there was no response or body.
 * A failed response throws from isSuccessful.
 */
private fun BTIApiRepository.readEvents(
    response: Response<EventsAndMarketsResponse>?,
    events: MutableSet<EventsAndMarketsResponse.Event>
): EventsAndMarketsResponse? {
    var page: EventsAndMarketsResponse? = null
    isSuccessful(response) { body ->
        page = body
        body?.events?.let { events.addAll(it) }
    }
    return page
}
