/*
 * Implements the IM_CRAWLER data source on top of IMCrawlerApiService. Each public call builds a
 * full URL from baseUrl plus an endpoint path and attaches a RequestTag. It then runs the Retrofit
 * call on an IO dispatcher and turns the Response into one Flow emission or a filled map. Two
 * private response helpers do the shared work: handleResponse turns HTTP failures into
 * SdkException and hands the body, or an empty collection, to the caller. isSuccessful does the
 * same for the sport-category fan-out. Both close the raw and error bodies in finally, whatever
 * happens in between.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.IMConfigRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsBeforeNotStartedResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsFavouriteResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsPopularResponse
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SearchResultResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.whichDayDate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response


/**
 * Holds no state beyond its two constructor dependencies. Every request reads the base URL and
 * authorization code from App.appDataSource at call time, so a change there applies to the next
 * call without rebuilding the repository.
 */
internal class IMCrawlerApiRepository(
    internal val apiGsonConverterService: IMCrawlerApiService,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseRepository(), IMCrawlerApiDataSource {

    /**
     * Fans out one request per enabled flag in request (combo, live, today, early,
     * championsLeague) and writes each usable result into items. Every async starts before the
     * first await, so the calls run concurrently. coroutineScope returns only after all of them
     * finish. If one throws, the others are cancelled and the exception leaves this function.
     */
    private suspend fun fetchSportCategoryMenuByDate(
        request: SportCategoryRequest.Request,
        startDate: String?,
        endDate: String?,
        items: HashMap<String, SportCategoryByDateResponse>
    ): Unit = coroutineScope {
        // A flag left false yields null here, so the matching ?.await() and ?.run blocks below are
        // skipped and that key never appears in items.
        val comboRequest =
            if (request.combo) async {
                FetchSportCategoryMenuByDateType0(this@IMCrawlerApiRepository, startDate, endDate).fetch()
            } else null

        val liveRequest =
            if (request.live) async {
                FetchSportCategoryMenuByDateType1(this@IMCrawlerApiRepository, startDate, endDate).fetch()
            } else null

        val todayRequest =
            if (request.today) async {
                FetchSportCategoryMenuByDateType2(this@IMCrawlerApiRepository, startDate, endDate).fetch()
            } else null

        val earlyRequest =
            if (request.early) async {
                FetchSportCategoryMenuByDateType3(this@IMCrawlerApiRepository, startDate, endDate).fetch()
            } else null

        val championRequest =
            if (request.championsLeague) async {
                FetchSportCategoryMenuByDateType4(this@IMCrawlerApiRepository, startDate, endDate).fetch()
            } else null

        // Awaiting in this order does not make the calls sequential; it only fixes the order in
        // which results are parsed below. Entries are written to items here in the parent
        // coroutine, not inside the async blocks, so the HashMap is never touched by two
        // coroutines at once.
        val liveResponse = liveRequest?.await()
        val todayResponse = todayRequest?.await()
        val earlyResponse = earlyRequest?.await()
        val comboResponse = comboRequest?.await()
        val championsLeagueResponse = championRequest?.await()

        //解析返回结果
        liveResponse?.run {
            // Captured before isSuccessful runs so the finally below can close it whether
            // isSuccessful returns or throws.
            val errorBody = errorBody()
            try {
                // isSuccessful throws SdkException on an HTTP failure, and that exception leaves
                // this block after the finally. The later responses (today, early, combo,
                // champions) are then never parsed, and items keeps only what was stored so far.
                isSuccessful {
                    // An HTTP success is still dropped unless the body's statusCode is 100. For
                    // example, a 200 whose body has statusCode 101 leaves 滚球 absent instead of
                    // failing the whole call.
                    if (it.body() != null && 100 == it.body()?.statusCode)
                        items["滚球"] = it.body()!!
                }
            } finally {
                try {
                    // Close errors are swallowed so they never replace the exception or result
                    // coming out of the try block.
                    raw().body?.close()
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
        // Same handling as the live block, stored under 今日; it runs only if the live block did not
        // throw.
        todayResponse?.run {
            val errorBody = errorBody()
            try {
                isSuccessful {
                    if (it.body() != null && 100 == it.body()?.statusCode)
                        items["今日"] = it.body()!!
                }
            } finally {
                try {
                    raw().body?.close()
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
                    raw().body?.close()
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
                    raw().body?.close()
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
        // Parsed last, so an HTTP failure in any earlier block means this result is never stored
        // in items.
        championsLeagueResponse?.run {
            val errorBody = errorBody()
            try {
                isSuccessful {
                    if (it.body() != null && 100 == it.body()?.statusCode)
                        items["冠军"] = it.body()!!
                }
            } finally {
                try {
                    raw().body?.close()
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

    /**
     * Read from App.appDataSource on every access. A missing URL becomes an empty string, so
     * requests then carry only the relative path such as api/Home/GetSiteProfile. Paths are
     * appended with no separator, so the stored base URL has to end with a slash.
     */
    internal val baseUrl: String
        get() = App.appDataSource.getBaseUrl(PlatformIdentifier.IM_CRAWLER).orEmpty()

    /**
     * Emits one IMConfigResponse from GetSiteProfile, or throws SdkException from handleResponse
     * on an HTTP failure. The flow is built with a nullable element type and then cast. Generics
     * are erased, so a successful call without a body emits null to collectors.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun validateAuthorizationCode(): Flow<IMConfigResponse> =
        flow<IMConfigResponse?> {
            val url = baseUrl + "api/Home/GetSiteProfile"
            val request = IMConfigRequest(
                App.appDataSource.getAuthorizationCode(PlatformIdentifier.IM_CRAWLER)
            )
            // This tag carries the platform name and a fixed name value. Elsewhere, tags carry the
            // sport id as name or no name at all.
            val tag = RequestTag(
                platformIdentifier = "IM_CRAWLER",
                name = "999"
            )
            val response =
                apiGsonConverterService.verifyToken(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) { imConfigResponse ->
                emit(imConfigResponse)
            }
        }.flowOn(Dispatchers.IO) as Flow<IMConfigResponse>

    /**
     * Returns a Call that has not run, with the same URL, body and tag as
     * validateAuthorizationCode. The caller must execute or enqueue it and close the ResponseBody,
     * because no response handling or closing happens here.
     */
    override fun validateAuthorizationCodeSync(): Call<ResponseBody> =
        apiGsonConverterService.verifyTokenSync(
            baseUrl + "api/Home/GetSiteProfile",
            IMConfigRequest(
                App.appDataSource.getAuthorizationCode(PlatformIdentifier.IM_CRAWLER)
            ),
            RequestTag(
                platformIdentifier = "IM_CRAWLER",
                name = "999"
            )
        )

    override suspend fun fetchSportCategoryMenu(
        request: SportCategoryRequest.Request
    ): Map<String, SportCategoryResponse> {
        val map = HashMap<String, SportCategoryResponse>()
        // Each enabled category is fetched at once and stored under its market name.
        withContext(dispatcherProvider.io) {
            // this is the withContext scope, and withContext waits for every child coroutine
            // started in it. map is therefore complete when it is returned, and a failing child
            // propagates out of withContext instead.
            SportCategoryMenuFetch(this@IMCrawlerApiRepository, request, map).fetch(this)
        }
        return map
    }

    /**
     * Returns a map keyed by 滚球, 今日, 早盘, 串关 and 冠军, holding only the categories that were enabled
     * and came back with statusCode 100. The map may be empty when no flag is set.
     */
    override suspend fun fetchSportCategoryMenuByDate(request: SportCategoryRequest.Request): Map<String, SportCategoryByDateResponse> {
        val map = HashMap<String, SportCategoryByDateResponse>()
        // "全部" sends no date bounds at all, and "其他" starts from whichDayDate(8) with an empty end
        // string. Any other value passes the request's own range through. The same pair is used
        // for every enabled category.
        val (startTime: String?, endTime: String?) = when (request.dateFrom) {
            "全部" -> {
                null to null
            }
            "其他" -> {
                whichDayDate(8) to ""
            }
            else -> {
                request.dateFrom to request.dateTo
            }
        }
        withContext(dispatcherProvider.io) {
            fetchSportCategoryMenuByDate(request, startTime, endTime, map)
        }
        return map
    }

    /**
     * emitLeagueList receives the FlowCollector and decides what is emitted. Like every flow
     * method here, this uses Dispatchers.IO directly; only the map-returning methods use
     * dispatcherProvider.io.
     */
    override suspend fun fetchLeagueList(request: LeaguesRequest.Filter): Flow<LeaguesResponse> =
        flow<LeaguesResponse> {
            emitLeagueList(request, this)
        }.flowOn(Dispatchers.IO)

    /**
     * collectMarkets runs with the collector as receiver and receives this repository. The element
     * type is Any?, so the cast to Flow<BaseIMResponse> is unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchMarkets(request: IMarketsRequest): Flow<BaseIMResponse> =
        flow<Any?> {
            collectMarkets(request, this@IMCrawlerApiRepository)
        }.flowOn(Dispatchers.IO) as Flow<BaseIMResponse>

    /**
     * Example: sportId 1 builds baseUrl + api/Event/GetOutrightEventByEventIds/1/1. Only the tag
     * is passed, so the service's default empty JsonArray becomes the body.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchChampionsLeague(sportId: Int): Flow<ChampionsLeagueResponse> =
        flow<ChampionsLeagueResponse?> {
            val url =
                baseUrl + "api/Event/GetOutrightEventByEventIds/" + sportId + "/1"
            val tag = RequestTag(
                platformIdentifier = "IM_CRAWLER",
                name = sportId.toString()
            )
            val response = apiGsonConverterService.fetchChampionsLeague(url, tag = tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO) as Flow<ChampionsLeagueResponse>

    /**
     * Like the other single-call flows here, it emits exactly one value when the call succeeds and
     * throws SdkException otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchPopularEventsAndMarkets(request: EventsAndMarketsRequest.Popular): Flow<EventsAndMarketsPopularResponse> =
        flow<EventsAndMarketsPopularResponse?> {
            val url = baseUrl + "api/Event/GetPopularEventList"
            val tag = RequestTag(platformIdentifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchPopularEventsAndMarkets(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO) as Flow<EventsAndMarketsPopularResponse>

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchFavouriteEventsAndMarkets(request: EventsAndMarketsRequest.Favourite): Flow<EventsAndMarketsFavouriteResponse> =
        flow<EventsAndMarketsFavouriteResponse?> {
            val url = baseUrl + "api/Event/GetFavouriteEvents"
            val tag = RequestTag(platformIdentifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchFavouriteEventsAndMarkets(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO) as Flow<EventsAndMarketsFavouriteResponse>

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchFavouriteEventsCount(request: EventsAndMarketsRequest.Favourite.EventsCount): Flow<EventsAndMarketsFavouriteResponse.EventsCount> =
        flow<EventsAndMarketsFavouriteResponse.EventsCount?> {
            val url = baseUrl + "api/Event/GetFavouriteEventsCount"
            val tag = RequestTag(platformIdentifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchFavouriteEventsCount(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO) as Flow<EventsAndMarketsFavouriteResponse.EventsCount>

    /**
     * The request is converted with createBeforeNotStartedRequest first, so the service receives
     * the nested BeforeNotStartedRequest type rather than NotStarted itself.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchBeforeNotStartedEventsAndMarkets(request: EventsAndMarketsRequest.NotStarted): Flow<EventsAndMarketsBeforeNotStartedResponse> =
        flow<EventsAndMarketsBeforeNotStartedResponse?> {
            val url = baseUrl + "api/Event/GetCompetitionList"
            val response =
                apiGsonConverterService.fetchBeforeNotStartedEventsAndMarkets(
                    url, request.createBeforeNotStartedRequest(),
                    RequestTag(
                        platformIdentifier = "IM_CRAWLER"
                    )
                )
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO) as Flow<EventsAndMarketsBeforeNotStartedResponse>

    override suspend fun fetchNotStartedEventsAndMarkets(request: EventsAndMarketsRequest.NotStarted): Map<Boolean, BaseIMResponse> {
        val map = HashMap<Boolean, BaseIMResponse>()
        // Example: delta null or "" selects the full list endpoint GetSportEvents. Any non-empty
        // delta selects GetSportEventsDelta, and isDelta is also handed to the fetch helper.
        val isDelta = !(request.delta.isNullOrEmpty())
        val url = baseUrl + if (isDelta) {
            //增量
            "api/Event/GetSportEventsDelta"
        } else {
            "api/Event/GetSportEvents"
        }
        // The normal call and, for market 2, the extra today-live call run side by side.
        withContext(dispatcherProvider.io) {
            NotStartedEventsAndMarketsFetch(this@IMCrawlerApiRepository, request, url, isDelta, map).fetch(this)
        }
        return map
    }

    /**
     * Delegates to collectLiveEventsAndMarkets with the same unchecked Any? to BaseIMResponse cast
     * as fetchMarkets.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchLiveEventsAndMarkets(request: EventsAndMarketsRequest.Live): Flow<BaseIMResponse> =
        flow<Any?> {
            collectLiveEventsAndMarkets(request, this@IMCrawlerApiRepository)
        }.flowOn(Dispatchers.IO) as Flow<BaseIMResponse>

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchMatchesBySearch(request: LeaguesRequest.Search): Flow<SearchResultResponse> =
        flow<SearchResultResponse?> {
            val url = baseUrl + "api/Search/GetSearchResultsGroupBySport"
            val tag = RequestTag(platformIdentifier = "IM_CRAWLER")
            val response = apiGsonConverterService.getSearchResultsGroupBySport(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO) as Flow<SearchResultResponse>

    /**
     * request may be null; it is passed as given, together with uiModel, to
     * emitConfirmationWagerStatus.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest?,
        uiModel: BetUiModel
    ): Flow<BetUiModel> =
        flow<BetUiModel?> {
            emitConfirmationWagerStatus(this@IMCrawlerApiRepository, request, uiModel)
        }.flowOn(Dispatchers.IO) as Flow<BetUiModel>

    override suspend fun addFavoriteMatch(sportId: Int, eventIds: List<Int>): Flow<String> =
        flow {
            // Example: sportId 1 gives .../AddFavouriteEvents/1/ with a trailing slash, and the
            // event ids travel in the JSON body.
            val url = baseUrl + "api/Event/AddFavouriteEvents/" + sportId + "/"
            val tag = RequestTag(
                platformIdentifier = "IM_CRAWLER",
                name = sportId.toString()
            )
            val response =
                apiGsonConverterService.addFavoriteMatch(url, eventIds, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                // BaseIMResponse is not a collection, so a missing body arrives here as null and
                // yields 操作失败. statusCode 100 yields 操作成功, and any other code yields the factory's
                // message for that code. HTTP failures throw before this block runs.
                val addResult = if (it != null) {
                    if (it.statusCode == 100) {
                        "操作成功"
                    } else {
                        SdkExceptionFactory.IM.getErrorMessage(it.statusCode)
                    }
                } else {
                    "操作失败"
                }
                emit(addResult)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Same flow as addFavoriteMatch against RemoveFavouriteEvents, with the same three kinds of
     * result string.
     */
    override suspend fun removeFavoriteMatch(sportId: Int, eventIds: List<Int>): Flow<String> =
        flow {
            val url = baseUrl + "api/Event/RemoveFavouriteEvents/" + sportId + "/"
            val tag = RequestTag(
                platformIdentifier = "IM_CRAWLER",
                name = sportId.toString()
            )
            val response =
                apiGsonConverterService.removeFavoriteMatch(url, eventIds, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                val removeResult = if (it != null) {
                    if (it.statusCode == 100) {
                        "操作成功"
                    } else {
                        SdkExceptionFactory.IM.getErrorMessage(it.statusCode)
                    }
                } else {
                    "操作失败"
                }
                emit(removeResult)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * emitPlaceBet runs with the collector as receiver; the cast is unchecked, as in fetchMarkets.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun doPlaceBet(request: IPlaceBetRequest): Flow<BaseIMResponse> =
        flow<Any?> {
            emitPlaceBet(this@IMCrawlerApiRepository, request)
        }.flowOn(Dispatchers.IO) as Flow<BaseIMResponse>

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchBetInfo(request: BetInfoRequest): Flow<BetInfoResponse> =
        flow<BetInfoResponse?> {
            val url = baseUrl + "api/PlaceBet/GetBetInfo"
            val tag = RequestTag(platformIdentifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchBetInfo(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO) as Flow<BetInfoResponse>

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchUserBalance(): Flow<UserBalanceResponse> =
        flow<UserBalanceResponse?> {
            val url = baseUrl + "api/Member/GetMemberBalance"
            val tag = RequestTag(platformIdentifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchUserBalance(url, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO) as Flow<UserBalanceResponse>

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchBettingSlipByUnSettled(request: BettingSlipRequest.UnSettled): Flow<BettingSlipResponse> =
        flow<BettingSlipResponse?> {
            val url = baseUrl + "api/MyBet/GetBetList"
            val tag = RequestTag(platformIdentifier = "IM_CRAWLER")
            val response =
                apiGsonConverterService.fetchBettingSlipByUnSettled(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO) as Flow<BettingSlipResponse>

    /**
     * Needs no cast, because the flow is typed non-null and emitBettingSlipBySettled emits
     * straight into it.
     */
    override suspend fun fetchBettingSlipBySettled(request: BettingSlipRequest.Settled): Flow<BettingSlipResponse> =
        flow<BettingSlipResponse> {
            emitBettingSlipBySettled(request, this)
        }.flowOn(Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchCashOutInfo(request: BettingSlipRequest.UnSettled.CashOutInfo): Flow<SubmitCashOutResponse> =
        flow<SubmitCashOutResponse?> {
            // With undefined true, the literal segment undefined is sent instead of delta.
            // Otherwise delta's string form is used; for example, a delta printing as 5 gives
            // .../GetLatestBuyBackInfo/5. Only wagerIds go in the body.
            val deltaStr = if (request.undefined) "undefined" else request.delta.toString()
            val url = baseUrl + "api/MyBet/GetLatestBuyBackInfo/" + deltaStr
            val tag = RequestTag(platformIdentifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchCashOutInfo(url, request.wagerIds, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO) as Flow<SubmitCashOutResponse>

    @Suppress("UNCHECKED_CAST")
    override suspend fun submitCashOut(request: BettingSlipRequest.UnSettled.SubmitBuyBack): Flow<SubmitCashOutSuccessResponse> =
        flow<SubmitCashOutSuccessResponse?> {
            val url = baseUrl + "api/MyBet/SubmitBuyBack"
            val tag = RequestTag(platformIdentifier = "IM_CRAWLER")
            val response = apiGsonConverterService.submitCashOut(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) { submitCashOutSuccessResponse ->
                emit(submitCashOutSuccessResponse)
            }
        }.flowOn(Dispatchers.IO) as Flow<SubmitCashOutSuccessResponse>

    /**
     * Runs [action] with the response when it succeeded, otherwise throws an [SdkException]
     * built from the error body or the HTTP status. Both bodies are closed afterwards.
     */
    internal fun <T> Response<T>?.isSuccessful(
        action: (Response<T>) -> Unit
    ) {
        // A null response does nothing: action is not called and no exception is thrown.
        if (this != null) {
            val error = this.errorBody()
            try {
                // this.isSuccessful here is Retrofit's Boolean property. The extension with the
                // same name takes a lambda and is not called again.
                if (!this.isSuccessful) {
                    if (error != null) {
                        try {
                            // string() consumes the error body, so it is read only once.
                            val errorBody = error.string()
                            if (!TextUtils.isEmpty(errorBody)) {
                                val exception = GsonUtils.fromJson(
                                    errorBody,
                                    SdkException::class.java
                                )
                                // Rebuilt rather than rethrown as parsed, so the platform
                                // description is always IM_CRAWLER whatever the body said.
                                throw SdkException(
                                    exception.code,
                                    exception.message,
                                    PlatformIdentifier.IM_CRAWLER.description,
                                    exception.data,
                                    exception.requestUrl
                                )
                            }
                        } catch (e: SdkException) {
                            // Needed so the SdkException just thrown above is not caught by the
                            // generic handler below and replaced by one built from the HTTP code.
                            throw e
                        } catch (e: Exception) {
                            // Any other failure while reading or parsing, such as a body that is
                            // not JSON, falls back to the HTTP code and message.
                            throw SdkException(
                                this.code().toString(),
                                this.message(),
                                PlatformIdentifier.IM_CRAWLER.description,
                                requestUrl = this.raw().request.url.toString()
                            )
                        }
                    }
                    // Reached when there is no error body or it is an empty string. For example, a
                    // 500 with an empty body throws code 500 with the HTTP status message.
                    throw SdkException(
                        this.code().toString(),
                        this.message(),
                        PlatformIdentifier.IM_CRAWLER.description,
                        requestUrl = this.raw().request.url.toString()
                    )
                }
                // action runs inside try, so both bodies are closed even if it throws.
                action.invoke(this)
            } finally {
                try {
                    this.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    error?.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Passes the body to [action] when the call succeeded; a missing body becomes an empty
     * collection for collection types and null otherwise. Failed calls throw the error body
     * parsed as [SdkException], or an exception built for [identifier]. Both bodies are closed.
     */
    private inline fun <reified T> Response<T>?.handleResponse(
        identifier: PlatformIdentifier,
        type: TokenType = TokenType.DEFAULT,
        action: (T?) -> Unit
    ) {
        // A null response returns without calling action, so a flow built on it emits nothing.
        if (this == null) return
        val error = this.errorBody()
        try {
            val errorBody = this.errorBody()
            if (!this.isSuccessful) {
                if (errorBody == null) {
                    // With no error body there is nothing to parse, so the exception comes from
                    // createSdkExceptionByPlatformIdentifier using identifier and type.
                    throw this.createSdkExceptionByPlatformIdentifier(identifier, type)
                }
                // string() consumes the body, so content is the only copy of it.
                val content = errorBody.string()
                throw if (!TextUtils.isEmpty(content)) {
                    // A non-empty error body that parses is thrown as the SdkException it
                    // describes. Otherwise it falls back to the platform exception, the same as a
                    // missing body.
                    runCatching { GsonUtils.fromJson(content, SdkException::class.java) }.getOrNull()
                        ?: this.createSdkExceptionByPlatformIdentifier(identifier, type)
                } else {
                    this.createSdkExceptionByPlatformIdentifier(identifier, type)
                }
            }
            // T is reified, so T::class.java is the erased class of the declared body type.
            // Example: a Response<List<X>> with a null body passes emptyList(), while a
            // Response<BetInfoResponse> passes null. Map is checked separately because it is not a
            // Collection. The Collection case catches other collection types after List and Set.
            val result: T? = this.body() ?: when {
                List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
                Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
                Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                else -> null
            }
            // action runs inside try, so an exception from it, including one from a downstream
            // emit, still reaches finally and closes the bodies.
            action(result)
        } finally {
            try {
                this.raw().body?.close()
            } catch (e: Exception) {
            }
            try {
                error?.close()
            } catch (e: Exception) {
            }
        }
    }
}
