/*
 * Replays stored cache requests for the OB platform. Each call receives one stored entry as a key
 * and its JSON body. It picks a request type from the priority and the key's prefix, parses the
 * JSON with Gson and runs the matching fetch. Priority Int.MAX_VALUE accepts the widest set of
 * prefixes, Int.MIN_VALUE only the "_B" list and menu keys, and any other priority only the "_A"
 * ones. Each resulting flow is collected through collectSafely with the caller's exception handler
 * and an empty block.
 */
package com.welvarix.sport.sdk.core.network.work.platform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.utils.ext.collectSafely
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import kotlinx.coroutines.CoroutineExceptionHandler

class OBCacheUpdater : DefaultPlatformCacheUpdater() {

    /**
     * index appears only in log lines, priority picks the set of accepted prefixes and key picks
     * the request type; an entry whose prefix matches nothing in its branch returns without
     * logging or fetching.
     */
    override suspend fun updateCache(
        index: Int,
        priority: Int,
        key: String,
        json: String,
        coroutineExceptionHandler: CoroutineExceptionHandler
    ) {
        // Inside this block gson and the fetch calls resolve against App.serviceLocator first, as
        // the innermost implicit receiver.
        with(App.serviceLocator) {
            when (priority) {
                Int.MAX_VALUE -> {
                    // Prefixes are tested top to bottom and the first match wins; "ob_menu" also
                    // catches keys starting "ob_menu_A" or "ob_menu_B", so at this priority those
                    // keys fetch the menu too.
                    when {
                        key.startsWith("ob_menu") -> {
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                            // The JSON is parsed before collectSafely is reached, so a parse
                            // failure is not covered by that call and propagates out of
                            // updateCache.
                            val request = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                            // The empty block means the emitted values are not used here; the key
                            // is handed to collectSafely along with the handler.
                            fetchSportCategoryMenu(PlatformIdentifier.OB, request)
                                .collectSafely(coroutineExceptionHandler, key) { }
                        }
                        key.startsWith("ob_events_by_tournament_id") -> {
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                            val request = gson.fromJson(json, EventsAndMarketsRequest.MatchesByTournamentId::class.java)
                            fetchEventsAndMarkets(PlatformIdentifier.OB, request)
                                .collectSafely(coroutineExceptionHandler, key) { }
                        }
                        key.startsWith("ob_events_live_streaming") -> {
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                            val request = gson.fromJson(json, EventsAndMarketsRequest.LiveStreaming::class.java)
                            fetchEventsAndMarkets(PlatformIdentifier.OB, request)
                                .collectSafely(coroutineExceptionHandler, key) { }
                        }
                        key.startsWith("ob_leagues_all") -> {
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                            val request = gson.fromJson(json, LeaguesRequest.AllLeagues::class.java)
                            fetchLeagueList(PlatformIdentifier.OB, request).collectSafely(
                                coroutineExceptionHandler,
                                key
                            ) { }
                        }
                        key.startsWith("ob_markets") -> {
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                            val request = gson.fromJson(json, MarketsRequest.Request::class.java)
                            fetchMarkets(PlatformIdentifier.OB, request).collectSafely(
                                coroutineExceptionHandler,
                                key
                            ) { }
                        }
                        // This prefix is tested last in this branch; keys such as
                        // "ob_events_list_A1" or "ob_events_list_B1" land here and parse as the
                        // plain EventsAndMarketsRequest.Request.
                        key.startsWith("ob_events_list") -> {
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                            val request = gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                            fetchEventsAndMarkets(PlatformIdentifier.OB, request)
                                .collectSafely(coroutineExceptionHandler, key) { }
                        }
                    }
                }
                // Only "_B" list and menu keys are acted on here; any other key, including one
                // starting "ob_markets", is skipped.
                Int.MIN_VALUE -> {
                    when {
                        key.startsWith("ob_events_list_B") -> {
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                            val request = gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                            fetchEventsAndMarkets(PlatformIdentifier.OB, request)
                                .collectSafely(coroutineExceptionHandler, key) { }
                        }
                        key.startsWith("ob_menu_B") -> {
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                            val request = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                            fetchSportCategoryMenu(PlatformIdentifier.OB, request)
                                .collectSafely(coroutineExceptionHandler, key) { }
                        }
                    }
                }
                else -> {
                    // Every priority other than the two extremes reaches this branch. For example,
                    // key "ob_menu_B1" with priority 5 matches neither prefix and does nothing,
                    // while with Int.MAX_VALUE it would match "ob_menu" and fetch the menu.
                    when {
                        key.startsWith("ob_events_list_A") -> {
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                            val request = gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                            fetchEventsAndMarkets(PlatformIdentifier.OB, request)
                                .collectSafely(coroutineExceptionHandler, key) { }
                        }
                        // The parse into SportCategoryRequest.Request is the same as in the other
                        // menu branches; only the prefix gate differs by priority.
                        key.startsWith("ob_menu_A") -> {
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                            val request = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                            fetchSportCategoryMenu(PlatformIdentifier.OB, request)
                                .collectSafely(coroutineExceptionHandler, key) { }
                        }
                    }
                }
            }
        }
    }
}
