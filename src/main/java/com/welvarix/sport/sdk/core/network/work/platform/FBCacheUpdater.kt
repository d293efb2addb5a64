/*
 * Turns a key and a JSON request body into one fetch call, chosen by a priority value and the
 * key's prefix. updateCache first picks a branch by priority and then checks which prefix the key
 * starts with. The matching case logs the key and JSON, parses the JSON into the request type for
 * that prefix, and passes it to the matching fetch on App.serviceLocator with
 * PlatformIdentifier.BTI. Each fetch result goes through collectSafely with the given handler and
 * key, and its emitted values are not used here. A key that matches no prefix in its branch is
 * skipped without logging.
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
 * 更新缓存
 */


class FBCacheUpdater : DefaultPlatformCacheUpdater() {
    /**
     * index appears only in the log lines. priority decides which prefixes are checked, so the
     * same key can lead to different work or to none: "fb_events_A1" at priority 5 reaches the
     * fb_events_A case, at Int.MAX_VALUE it reaches the fb_events case, and at Int.MIN_VALUE
     * nothing runs.
     */
    override suspend fun updateCache(
        index: Int,
        priority: Int,
        key: String,
        json: String,
        coroutineExceptionHandler: CoroutineExceptionHandler
    ) {

        when (priority) {
            // Int.MIN_VALUE checks only the "_B" prefixes, so a plain "fb_events…" or
            // "fb_markets…" key does nothing at this priority.
            Int.MIN_VALUE -> {
                when {
                    key.startsWith("fb_events_B") -> {
                        // The whole JSON body is written to the log before parsing, so the log
                        // keeps the input even when parsing then fails.
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        // Parsing runs before collectSafely is called, so malformed JSON throws
                        // out of updateCache instead of reaching coroutineExceptionHandler.
                        val request = gson.fromJson(
                            json, EventsAndMarketsRequest.Request::class.java
                        )
                        (App.serviceLocator.fetchEventsAndMarkets(
                                PlatformIdentifier.BTI, request
                            )).collectSafely(coroutineExceptionHandler, key
                        ) {

                        }
                    }

                    key.startsWith("fb_menu_B") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(
                            json, SportCategoryRequest.Request::class.java
                        )
                        (App.serviceLocator.fetchSportCategoryMenu(
                                PlatformIdentifier.BTI, request
                            )).collectSafely(coroutineExceptionHandler, key
                        ) {

                        }

                    }
                }
            }

            // Int.MAX_VALUE checks the broad prefixes, so "fb_menu_A…" and "fb_events_B…" keys
            // also match here. None of the four prefixes is a prefix of another, so their order in
            // this when has no effect.
            Int.MAX_VALUE -> {
                when {
                    key.startsWith("fb_menu") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        (App.serviceLocator.fetchSportCategoryMenu(
                                PlatformIdentifier.BTI, request
                            )).collectSafely(coroutineExceptionHandler, key
                        ) {

                        }

                    }

                    // League and market keys are handled only at Int.MAX_VALUE. Leagues parse into
                    // a LeaguesRequest.Filter rather than a Request, and that filter is handed to
                    // fetchLeagueList directly.
                    key.startsWith("fb_leagues") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val filter = gson.fromJson(json, LeaguesRequest.Filter::class.java)
                        (App.serviceLocator.fetchLeagueList(
                                PlatformIdentifier.BTI, filter
                            )).collectSafely(coroutineExceptionHandler, key
                        ) {

                        }

                    }

                    key.startsWith("fb_markets") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(
                            json, MarketsRequest.Request::class.java
                        )
                        (App.serviceLocator.fetchMarkets(
                                PlatformIdentifier.BTI, request
                            )).collectSafely(coroutineExceptionHandler, key
                        ) {

                        }

                    }

                    key.startsWith("fb_events") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(
                            json, EventsAndMarketsRequest.Request::class.java
                        )
                        (App.serviceLocator.fetchEventsAndMarkets(
                                PlatformIdentifier.BTI, request
                            )).collectSafely(coroutineExceptionHandler, key
                        ) {

                        }
                    }
                }
            }

            else -> {
                // Every priority other than the two extremes checks only the "_A" prefixes. This
                // mirrors the Int.MIN_VALUE branch with the other letter, so "fb_leagues…" or
                // "fb_markets…" keys do nothing here.
                when {
                    key.startsWith("fb_events_A") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(
                            json, EventsAndMarketsRequest.Request::class.java
                        )
                        (App.serviceLocator.fetchEventsAndMarkets(
                                PlatformIdentifier.BTI, request
                            )).collectSafely(coroutineExceptionHandler, key
                        ) {

                        }
                    }

                    key.startsWith("fb_menu_A") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        (App.serviceLocator.fetchSportCategoryMenu(
                                PlatformIdentifier.BTI, request
                            )).collectSafely(coroutineExceptionHandler, key
                        ) {

                        }

                    }
                }
            }
        }
    }
}
