/*
 * Fetches up to four sport category menus at once from the same GetSportMenu endpoint and writes
 * the accepted ones into a map supplied by the caller. fetch starts one async request for each
 * flag set on request, and each request has its own markets list and isCombo value. It then awaits
 * every request before it handles any response. Each response goes to the repository's
 * isSuccessful helper with a block that stores the body under a fixed key when statusCode is 100.
 * The map is changed in place, and closing each response is attempted in a finally block.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Holds the repository, the flags that choose which menus to fetch, and the output map that fetch
 * fills in place.
 */
internal class SportCategoryMenuFetch(
    private val repository: IMCrawlerApiRepository,
    private val request: SportCategoryRequest.Request,
    private val items: HashMap<String, SportCategoryResponse>
) {
    /**
     * The requests run as async children of scope, so they overlap. If any await throws, the
     * exception leaves fetch before any entry is written, because all awaits come before the
     * handling blocks.
     */
    suspend fun fetch(scope: CoroutineScope) {
        // The combo request is the only one that sends isCombo "true", and it uses markets 3, 1
        // and 2.
        val combo = if (request.combo) {
            scope.async {
                repository.apiGsonConverterService.fetchSportCategoryMenu(
                    url = repository.baseUrl + "api/Home/GetSportMenu",
                    request = SportCategoryRequest.Request.RealRequestBody(
                        markets = listOf(3, 1, 2),
                        isCombo = "true",
                    ),
                    tag = RequestTag("IM_CRAWLER"),
                )
            }
        } else {
            // When a flag is off, its Deferred is null, so the await below gives null and the
            // handling block for that menu is skipped.
            null
        }
        val live = if (request.live) {
            scope.async {
                repository.apiGsonConverterService.fetchSportCategoryMenu(
                    url = repository.baseUrl + "api/Home/GetSportMenu",
                    request = SportCategoryRequest.Request.RealRequestBody(
                        markets = listOf(3),
                        isCombo = "false",
                    ),
                    tag = RequestTag("IM_CRAWLER"),
                )
            }
        } else {
            null
        }
        val today = if (request.today) {
            scope.async {
                repository.apiGsonConverterService.fetchSportCategoryMenu(
                    url = repository.baseUrl + "api/Home/GetSportMenu",
                    request = SportCategoryRequest.Request.RealRequestBody(
                        markets = listOf(3, 2),
                        isCombo = "false",
                    ),
                    tag = RequestTag("IM_CRAWLER"),
                )
            }
        } else {
            null
        }
        val early = if (request.early) {
            scope.async {
                repository.apiGsonConverterService.fetchSportCategoryMenu(
                    url = repository.baseUrl + "api/Home/GetSportMenu",
                    request = SportCategoryRequest.Request.RealRequestBody(
                        markets = listOf(1),
                        isCombo = "false",
                    ),
                    tag = RequestTag("IM_CRAWLER"),
                )
            }
        } else {
            null
        }
        // All requests are awaited before any response is handled.
        val liveResponse = live?.await()
        val todayResponse = today?.await()
        val earlyResponse = early?.await()
        val comboResponse = combo?.await()
        liveResponse?.let { response ->
            val body = response.errorBody()
            try {
                with(repository) { response.isSuccessful { response ->
                    if (response.body() != null && 100 == response.body()?.statusCode) {
                        items["滚球"] = response.body()!!
                    }
                } }
            } finally {
                // Release the raw body and the error body, ignoring failures.
                try {
                    // A null raw body throws here, and the empty catch swallows it, so closing the
                    // error body below still runs.
                    response.raw().body!!.close()
                } catch (e: Exception) {
                }
                if (body != null) {
                    try {
                        body.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Handled the same way as live, but stored under its own key.
        todayResponse?.let { response ->
            val body = response.errorBody()
            try {
                with(repository) { response.isSuccessful { response ->
                    if (response.body() != null && 100 == response.body()?.statusCode) {
                        items["今日"] = response.body()!!
                    }
                } }
            } finally {
                try {
                    response.raw().body!!.close()
                } catch (e: Exception) {
                }
                if (body != null) {
                    try {
                        body.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Handled the same way as live, but stored under its own key.
        earlyResponse?.let { response ->
            val body = response.errorBody()
            try {
                with(repository) { response.isSuccessful { response ->
                    if (response.body() != null && 100 == response.body()?.statusCode) {
                        items["早盘"] = response.body()!!
                    }
                } }
            } finally {
                try {
                    response.raw().body!!.close()
                } catch (e: Exception) {
                }
                if (body != null) {
                    try {
                        body.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Handled the same way as live, but stored under its own key.
        comboResponse?.let { response ->
            val body = response.errorBody()
            try {
                with(repository) { response.isSuccessful { response ->
                    if (response.body() != null && 100 == response.body()?.statusCode) {
                        items["串关"] = response.body()!!
                    }
                } }
            } finally {
                try {
                    response.raw().body!!.close()
                } catch (e: Exception) {
                }
                if (body != null) {
                    try {
                        body.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
