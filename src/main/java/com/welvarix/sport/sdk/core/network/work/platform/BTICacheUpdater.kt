/*
 * Refreshes cached BTI data by turning one stored request (a key plus its JSON body) into the
 * matching fetch call on App.serviceLocator. The call's priority picks which key prefixes are
 * accepted, and the key's prefix picks the request type and fetch method. Each handled key is
 * logged with its index, parsed from JSON with gson, and passed with PlatformIdentifier.BTI to its
 * fetch call. That call's flow is then collected through collectSafely with the given exception
 * handler.
 */
package com.welvarix.sport.sdk.core.network.work.platform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.utils.ext.collectSafely
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * BTI更新
 */
class BTICacheUpdater : DefaultPlatformCacheUpdater() {

    /**
     * The index is only used in the log line. A key that matches no prefix in the chosen priority
     * branch is skipped with no log and no fetch.
     */
    override suspend fun updateCache(
        index: Int,
        priority: Int,
        key: String,
        json: String,
        coroutineExceptionHandler: CoroutineExceptionHandler
    ) {
        when (priority) {
            Int.MIN_VALUE -> {
                // Int.MIN_VALUE accepts only the "_B" events and menu keys. For example,
                // "bti_menu_A1" sent with this priority matches nothing and is skipped.
                when {
                    key.startsWith("bti_events_B") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val eventRequest = gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                        // The collect block is empty, so nothing is done with the emitted values
                        // here. Any effect comes from the fetch call and collectSafely.
                        App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.BTI, eventRequest).collectSafely(coroutineExceptionHandler, key) {}
                    }

                    key.startsWith("bti_menu_B") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val menuRequest = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        App.serviceLocator.fetchSportCategoryMenu(PlatformIdentifier.BTI, menuRequest).collectSafely(coroutineExceptionHandler, key) {}
                    }
                }
            }

            Int.MAX_VALUE -> {
                when {
                    // Int.MAX_VALUE matches on the short prefixes, so "_A" and "_B" keys are
                    // accepted too. For example, "bti_menu_B1" lands here. None of these four
                    // prefixes is a prefix of another, so the branch order does not change which
                    // one is picked.
                    key.startsWith("bti_menu") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val menuRequest = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        App.serviceLocator.fetchSportCategoryMenu(PlatformIdentifier.BTI, menuRequest).collectSafely(coroutineExceptionHandler, key) {}
                    }

                    key.startsWith("bti_leagues") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        // The leagues JSON is parsed as LeaguesRequest.Filter, unlike the other
                        // branches, which parse a Request type.
                        val leaguesFilter = gson.fromJson(json, LeaguesRequest.Filter::class.java)
                        App.serviceLocator.fetchLeagueList(PlatformIdentifier.BTI, leaguesFilter).collectSafely(coroutineExceptionHandler, key) {}
                    }

                    key.startsWith("bti_markets") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val marketRequest = gson.fromJson(json, MarketsRequest.Request::class.java)
                        App.serviceLocator.fetchMarkets(PlatformIdentifier.BTI, marketRequest).collectSafely(coroutineExceptionHandler, key) {}
                    }

                    key.startsWith("bti_events") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val eventRequest = gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                        App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.BTI, eventRequest).collectSafely(coroutineExceptionHandler, key) {}
                    }
                }
            }

            else -> {
                // Any other priority, such as 5, accepts only the "_A" keys. For example,
                // "bti_events_A2" goes to fetchEventsAndMarkets, while "bti_leagues" is skipped.
                when {
                    key.startsWith("bti_events_A") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val eventRequest = gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                        App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.BTI, eventRequest).collectSafely(coroutineExceptionHandler, key) {}
                    }

                    key.startsWith("bti_menu_A") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val menuRequest = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        App.serviceLocator.fetchSportCategoryMenu(PlatformIdentifier.BTI, menuRequest).collectSafely(coroutineExceptionHandler, key) {}
                    }
                }
            }
        }
    }

}
