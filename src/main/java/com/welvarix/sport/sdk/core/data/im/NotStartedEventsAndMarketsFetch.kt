/*
 * Fetches not-started events and markets from the IM crawler API and stores the parsed results in
 * a map the caller owns. When market is 2, a second request for today's live data runs in
 * parallel. fetch starts the requests as async jobs in the given scope and awaits them. It then
 * passes each response to handle, keyed false for the normal request and true for the today-live
 * one. handle parses a successful body as a delta or full response depending on isDelta, and
 * throws an SdkException for a failed response.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsNotStartedResponse
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import java.util.TreeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * items is filled in place by handle, and only the keys false and true are ever written.
 */
internal class NotStartedEventsAndMarketsFetch(
    private val repository: IMCrawlerApiRepository,
    private val request: EventsAndMarketsRequest.NotStarted,
    private val url: String,
    private val isDelta: Boolean,
    private val items: HashMap<Boolean, BaseIMResponse>,
) {
    suspend fun fetch(scope: CoroutineScope) {
        val normalDeferred = scope.async {
            // Takes the competition ids for the current page. A page with no entry gets an empty
            // TreeSet.
            request.competitionIds =
                request.competitionIdsByPage[request.pageNumber] ?: TreeSet()
            repository.apiGsonConverterService.fetchNotStartedEventsAndMarkets(
                url,
                request,
                RequestTag("IM_CRAWLER", name = request.sportId.toString())
            )
        }
        // Only market 2 triggers the extra request, which is sent with market 3 and the ids stored
        // under key -1.
        val todayLiveDeferred = if (request.market == 2) {
            //处理同赛事额外调用今日滚球的逻辑
            val needFetchIds =
                request.competitionIdsOnlyForTodayLive?.get(-1) ?: TreeSet()
            // The today-live request is skipped only when onlyShowSelectedCompetitionIds is true
            // and the id set is empty. For example, with the flag false and an empty set, the
            // request is still sent.
            val fetchTodayRequest = !(request.onlyShowSelectedCompetitionIds
                    && needFetchIds.isEmpty())
            if (fetchTodayRequest) {
                val fetchTodayLiveRequest = request.copy(
                    market = 3,
                    deltaForTodayLive = request.deltaForTodayLive,
                    competitionIds = needFetchIds
                )
                scope.async {
                    repository.apiGsonConverterService.fetchNotStartedEventsAndMarkets(
                        url,
                        fetchTodayLiveRequest,
                        RequestTag("IM_CRAWLER", name = request.sportId.toString())
                    )
                }
            } else {
                null
            }
        } else {
            null
        }
        // The normal response is handled first. If its handle call throws, the today-live result
        // is never stored.
        val normalResponse = normalDeferred.await()
        val todayLiveResponse = todayLiveDeferred?.await()
        handle(normalResponse, false)
        todayLiveResponse?.let { handle(it, true) }
    }

    /**
     * key picks the map slot: false for the normal request, true for the today-live one.
     */
    private fun handle(response: Response<ResponseBody>, key: Boolean) {
        val platformIdentifier = PlatformIdentifier.IM_CRAWLER
        val tokenType = TokenType.DEFAULT
        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                val remoteSdkApiErrorBody = response.body()?.string()
                // A missing or empty successful body leaves items unchanged and returns without
                // error.
                if (!remoteSdkApiErrorBody.isNullOrEmpty()) {
                    if (isDelta) {
                        items[key] = GsonUtils.fromJson(
                            remoteSdkApiErrorBody,
                            EventsAndMarketsDeltaResponse::class.java
                        )
                    } else {
                        items[key] = GsonUtils.fromJson(
                            remoteSdkApiErrorBody,
                            EventsAndMarketsNotStartedResponse::class.java
                        )
                    }
                }
                return
            }
            if (errorBody != null) {
                val remoteSdkApiErrorBody = errorBody.string()
                // A non-empty error body is parsed as an SdkException and thrown. An empty one
                // falls back to an exception built from the platform identifier and token type.
                throw if (!TextUtils.isEmpty(remoteSdkApiErrorBody)) {
                    GsonUtils.fromJson(
                        remoteSdkApiErrorBody,
                        SdkException::class.java
                    )!!
                } else {
                    response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
            } else {
                throw response.createSdkExceptionByPlatformIdentifier(
                    platformIdentifier,
                    tokenType
                )
            }
        } finally {
            // Close quietly; failures while closing are ignored
            try {
                // Runs on every path, including success and thrown exceptions. Close failures are
                // swallowed so they cannot hide the original result or exception.
                response.raw().body?.close()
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
