/*
 * Gathers league listings for one filter request and appends the ones worth showing into a
 * caller-owned list, adding their event counts to a shared counter. If the request sets neither
 * take nor skip, it starts up to six fetches at once: pages at skip offsets 0, 100, 200, 300 and
 * 400, plus a live-league call when the market type and date range match today in UTC. Otherwise
 * it makes a single take/skip call. All fetches are awaited before any result is read. The
 * responses are then handled in a fixed order (page 0, live, 100, 200, 300, 400), and each
 * response body is closed afterwards.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Results are passed back by mutation only: matching leagues are appended to leagues, and event
 * counts are added to totalLeaguesCount.element, which lets the caller keep totals across calls.
 */
internal suspend fun BTIApiRepository.fetchLeagueListBody(
    scope: CoroutineScope,
    request: LeaguesRequest.Filter,
    leagues: MutableList<LeaguesResponse.League>,
    totalLeaguesCount: Ref.IntRef
) {
    // These stay null when their fetch is not started, so the ?.await() calls and ?.let blocks
    // below skip them.
    var deferredLeague1: Deferred<Response<LeaguesResponse>?>? = null
    var deferredLeague3: Deferred<Response<LeaguesResponse>?>? = null
    var deferredLeague4: Deferred<Response<LeaguesResponse>?>? = null
    var deferredLeague5: Deferred<Response<LeaguesResponse>?>? = null
    var deferredLeague6: Deferred<Response<LeaguesResponse>?>? = null
    val deferredLeague: Deferred<Response<LeaguesResponse>?>
    // Only when both take and skip are null does it use the fixed-offset multi-page mode; if
    // either one is set, the request's own paging is honoured with one call.
    if (request.take == null && request.skip == null) {
        if (request.marketType == MarketType.BTI.PERIOD_ID_COMBO || request.marketType == MarketType.BTI.PERIOD_ID_TODAY) {
            // The result is a pair of start and end strings for today's UTC day. The live call is
            // added only when fromDate equals the start and toDate is null or equals the end; any
            // other toDate leaves deferredLeague1 null.
            val specificDayPeriod = TimeZoneHelper.getSpecificDayPeriod(
                dayOffset = 0,
                targetZoneId = ZoneId.of("UTC"),
                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            deferredLeague1 = if (
                request.fromDate == specificDayPeriod.first &&
                (request.toDate == null || request.toDate == specificDayPeriod.second)
            ) {
                scope.async { this@fetchLeagueListBody.fetchLiveLeaguesSkip0(request) }
            } else {
                null
            }
        }
        // These run concurrently in the caller's scope; the offsets are fixed, so at most 500
        // positions past the start are covered in this mode.
        deferredLeague = scope.async { this@fetchLeagueListBody.fetchLeaguesSkip0(request) }
        deferredLeague3 = scope.async { this@fetchLeagueListBody.fetchLeaguesSkip100(request) }
        deferredLeague4 = scope.async { this@fetchLeagueListBody.fetchLeaguesSkip200(request) }
        deferredLeague5 = scope.async { this@fetchLeagueListBody.fetchLeaguesSkip300(request) }
        deferredLeague6 = scope.async { this@fetchLeagueListBody.fetchLeaguesSkip400(request) }
    } else {
        deferredLeague = scope.async { this@fetchLeagueListBody.fetchLeaguesTakeSkip(request) }
    }
    // Awaiting everything first keeps the processing order fixed, whichever call finishes first.
    // If any fetch failed, await rethrows its exception and none of the responses are processed.
    val sportLeagueResponse = deferredLeague.await()
    val sportLeague1Response = deferredLeague1?.await()
    val sportLeague3Response = deferredLeague3?.await()
    val sportLeague4Response = deferredLeague4?.await()
    val sportLeague5Response = deferredLeague5?.await()
    val sportLeague6Response = deferredLeague6?.await()

    // errorBody is read before the try so that it can still be closed in finally, whatever
    // isSuccessful does with the response.
    sportLeagueResponse?.let { response ->
        val errorBody = response.errorBody()
        try {
            // The lambda receives the parsed body, which may be null; a null body or a null or
            // empty Leagues list adds nothing and leaves the counter unchanged.
            isSuccessful(response) { listResponse ->
                val sportLeagues = listResponse?.Leagues
                if (!sportLeagues.isNullOrEmpty()) {
                    leagues.addAll(
                        // Hot leagues are picked by their top-league flag only
                        if (request.fetchHotLeagues) {
                            // This branch keeps leagues by the top-league flag alone and never
                            // adds to totalLeaguesCount.
                            sportLeagues
                                .asSequence()
                                .filter { league -> league.isTopLeague() }
                        } else {
                            // The filter adds every league's event count to the counter, including
                            // zero counts, but keeps only leagues with a positive count. For
                            // example, counts 3, 0 and 5 add 8 to the counter and append two
                            // leagues. The sequence is lazy, so these increments happen while
                            // addAll drains it. dateFilter is true only when both fromDate and
                            // toDate are non-empty.
                            sportLeagues
                                .asSequence()
                                .filter { league ->
                                    val eventCount = league.getEventCount(
                                        marketType = request.marketType,
                                        dateFilter = !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()
                                    )
                                    totalLeaguesCount.element += eventCount
                                    eventCount > 0
                                }
                        }
                    )
                }
            }
        } finally {
            // A failure while closing, including a null raw body hitting !!, is caught and ignored
            // so that cleanup cannot replace the outcome of the block above.
            try {
                response.raw().body!!.close()
            } catch (e: Exception) {
            }
            // The error body is a separate stream from the raw body, so it is closed on its own
            // when present.
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    // The live response is handled the same way as page 0, including the hot-league branch, and
    // its leagues are appended after page 0's.
    sportLeague1Response?.let { response ->
        val errorBody = response.errorBody()
        try {
            isSuccessful(response) { listResponse ->
                val sportLeagues = listResponse?.Leagues
                if (!sportLeagues.isNullOrEmpty()) {
                    leagues.addAll(
                        if (request.fetchHotLeagues) {
                            sportLeagues
                                .asSequence()
                                .filter { league -> league.isTopLeague() }
                        } else {
                            sportLeagues
                                .asSequence()
                                .filter { league ->
                                    val eventCount = league.getEventCount(
                                        marketType = request.marketType,
                                        dateFilter = !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()
                                    )
                                    totalLeaguesCount.element += eventCount
                                    eventCount > 0
                                }
                        }
                    )
                }
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    // From offset 100 on, fetchHotLeagues is not checked: every page uses the event-count filter,
    // which is eager here and adds to the counter before addAll.
    sportLeague3Response?.let { response ->
        val errorBody = response.errorBody()
        try {
            isSuccessful(response) { listResponse ->
                val sportLeagues = listResponse?.Leagues
                if (!sportLeagues.isNullOrEmpty()) {
                    val sportLeague3 = sportLeagues.filter { league ->
                        val eventCount = league.getEventCount(
                            marketType = request.marketType,
                            dateFilter = !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()
                        )
                        totalLeaguesCount.element += eventCount
                        eventCount > 0
                    }
                    leagues.addAll(sportLeague3)
                }
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }
    // Same handling for offset 200; its leagues are appended after offset 100's.
    sportLeague4Response?.let { response ->
        val errorBody = response.errorBody()
        try {
            isSuccessful(response) { listResponse ->
                val sportLeagues = listResponse?.Leagues
                if (!sportLeagues.isNullOrEmpty()) {
                    val sportLeague4 = sportLeagues.filter { league ->
                        val eventCount = league.getEventCount(
                            marketType = request.marketType,
                            dateFilter = !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()
                        )
                        totalLeaguesCount.element += eventCount
                        eventCount > 0
                    }
                    leagues.addAll(sportLeague4)
                }
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }
    // Same handling for offset 300.
    sportLeague5Response?.let { response ->
        val errorBody = response.errorBody()
        try {
            isSuccessful(response) { listResponse ->
                val sportLeagues = listResponse?.Leagues
                if (!sportLeagues.isNullOrEmpty()) {
                    val sportLeague5 = sportLeagues.filter { league ->
                        val eventCount = league.getEventCount(
                            marketType = request.marketType,
                            dateFilter = !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()
                        )
                        totalLeaguesCount.element += eventCount
                        eventCount > 0
                    }
                    leagues.addAll(sportLeague5)
                }
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }
    // The last page, at offset 400. After this block, leagues holds the results in offset order,
    // with the live results placed after page 0.
    sportLeague6Response?.let { response ->
        val errorBody = response.errorBody()
        try {
            isSuccessful(response) { listResponse ->
                val sportLeagues = listResponse?.Leagues
                if (!sportLeagues.isNullOrEmpty()) {
                    val sportLeague6 = sportLeagues.filter { league ->
                        val eventCount = league.getEventCount(
                            marketType = request.marketType,
                            dateFilter = !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()
                        )
                        totalLeaguesCount.element += eventCount
                        eventCount > 0
                    }
                    leagues.addAll(sportLeague6)
                }
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }
}
