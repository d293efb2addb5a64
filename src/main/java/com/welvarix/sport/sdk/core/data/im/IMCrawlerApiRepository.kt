package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class IMCrawlerApiRepository {

    /**
     * Runs one request per enabled flag and waits for all of them before returning. Only
     * categories whose call succeeds and whose body has statusCode 100 are written into items.
     * Disabled or failed categories leave their key as it was, so an entry already in the map
     * stays. Because of coroutineScope, an exception from any fetch cancels the others and is
     * rethrown here.
     */
    private suspend fun fetchSportCategoryMenuByDate(
        request: SportCategoryRequest.Request,
        startDate: String,
        endDate: String,
        items: HashMap<String, SportCategoryByDateResponse>
    ): Unit = coroutineScope {
        // Each enabled category starts here without waiting, so the fetches run at the same time.
        // A false flag yields null and sends no request.
        val comboRequest =
            if (request.combo) async {
                fetchComboByDate(startDate, endDate)
            } else null

        val liveRequest =
            if (request.live) async {
                fetchLiveByDate(startDate, endDate)
            } else null

        val todayRequest =
            if (request.today) async {
                fetchTodayByDate(startDate, endDate)
            } else null

        val earlyRequest =
            if (request.early) async {
                fetchEarlyByDate(startDate, endDate)
            } else null

        val championRequest =
            if (request.championsLeague) async {
                fetchChampionsLeagueByDate(startDate, endDate)
            } else null

        // The map is written only after every await, on this coroutine, so the HashMap is never
        // touched from inside the async blocks.
        val liveResponse = liveRequest?.await()
        val todayResponse = todayRequest?.await()
        val earlyResponse = earlyRequest?.await()
        val comboResponse = comboRequest?.await()
        val championsLeagueResponse = championRequest?.await()

        //解析返回结果
        liveResponse?.run {
            // Read before the try so the finally block can close it even when handling the body
            // throws.
            val errorBody = errorBody()
            try {
                isSuccessful {
                    if (it.body() != null && 100 == it.body()?.statusCode)
                        items["滚球"] = it.body()!!
                }
            } finally {
                // Close failures are swallowed so the error body still gets closed. Cleanup also
                // never replaces an exception thrown from the try block.
                try {
                    raw().body.close()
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
        todayResponse?.run {
            val errorBody = errorBody()
            try {
                isSuccessful {
                    if (it.body() != null && 100 == it.body()?.statusCode)
                        items["今日"] = it.body()!!
                }
            } finally {
                try {
                    raw().body.close()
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
        earlyResponse?.run {
            val errorBody = errorBody()
            try {
                isSuccessful {
                    if (it.body() != null && 100 == it.body()?.statusCode)
                        items["早盘"] = it.body()!!
                }
            } finally {
                try {
                    raw().body.close()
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
        comboResponse?.run {
            val errorBody = errorBody()
            try {
                isSuccessful {
                    if (it.body() != null && 100 == it.body()?.statusCode)
                        items["串关"] = it.body()!!
                }
            } finally {
                try {
                    raw().body.close()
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
        championsLeagueResponse?.run {
            val errorBody = errorBody()
            try {
                isSuccessful {
                    if (it.body() != null && 100 == it.body()?.statusCode)
                        items["冠军"] = it.body()!!
                }
            } finally {
                try {
                    raw().body.close()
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

}
