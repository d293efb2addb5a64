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
 * Repository for the IM_CRAWLER platform. Every request goes through handleResponse, which throws
 * an SdkException on HTTP failure. Flow methods run on Dispatchers.IO, while the map-returning
 * methods start concurrent calls on dispatcherProvider.io.
 */
internal class IMCrawlerApiRepository(
    internal val apiGsonConverterService: IMCrawlerApiService,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseRepository(), IMCrawlerApiDataSource {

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

    /**
     * The value is read from App.appDataSource on every access, so a changed base URL applies to
     * the next request. Paths are appended by plain concatenation, so the stored value must end
     * with a slash.
     */
    internal val baseUrl: String
        get() = App.appDataSource.getBaseUrl(PlatformIdentifier.IM_CRAWLER)

    override suspend fun validateAuthorizationCode(): Flow<IMConfigResponse?> =
        flow {
            val url = baseUrl + "api/Home/GetSiteProfile"
            val request = IMConfigRequest(
                App.appDataSource.getAuthorizationCode(PlatformIdentifier.IM_CRAWLER)
            )
            val tag = RequestTag(
                identifier = "IM_CRAWLER",
                requestId = "999"
            )
            val response =
                apiGsonConverterService.verifyToken(url, request, tag)
            // The profile is emitted as is, including null for an empty body. HTTP failures are
            // thrown to the collector.
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) { imConfigResponse ->
                emit(imConfigResponse)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * This uses the same URL, authorization code and tag as validateAuthorizationCode but returns
     * the Call without executing it. The caller runs it and must close the ResponseBody.
     */
    override fun validateAuthorizationCodeSync(): Call<ResponseBody> =
        apiGsonConverterService.verifyTokenSync(
            baseUrl + "api/Home/GetSiteProfile",
            IMConfigRequest(
                App.appDataSource.getAuthorizationCode(PlatformIdentifier.IM_CRAWLER)
            ),
            RequestTag(
                identifier = "IM_CRAWLER",
                requestId = "999"
            )
        )

    override suspend fun fetchSportCategoryMenu(
        request: SportCategoryRequest.Request
    ): Map<String, SportCategoryResponse> {
        val map = HashMap<String, SportCategoryResponse>()
        // Results are keyed by the tag identifiers "B" to "E". This method never produces an "A"
        // entry, unlike the by-date variant.
        var deferredB: Deferred<Response<SportCategoryResponse>>? = null
        var deferredC: Deferred<Response<SportCategoryResponse>>? = null
        var deferredD: Deferred<Response<SportCategoryResponse>>? = null
        var deferredE: Deferred<Response<SportCategoryResponse>>? = null
        withContext(dispatcherProvider.io) {
            deferredB = async {
                apiGsonConverterService.fetchSportCar3(baseUrl, request, RequestTag(identifier = "B"))
            }
            deferredC = async {
                // C and D both call fetchSportCar4 with the same request and differ only in the
                // tag identifier.
                apiGsonConverterService.fetchSportCar4(baseUrl, request, RequestTag(identifier = "C"))
            }
            deferredD = async {
                apiGsonConverterService.fetchSportCar4(baseUrl, request, RequestTag(identifier = "D"))
            }
            deferredE = async {
                apiGsonConverterService.fetchSportCar5(baseUrl, request, RequestTag(identifier = "E"))
            }

            // Results are awaited in a fixed order. If any call throws, withContext cancels the
            // remaining requests and the exception propagates, so no partial map is returned. A
            // successful call with a null body leaves its key absent.
            deferredB?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { sportCategoryResponse ->
                sportCategoryResponse?.let { map["B"] = it }
            }
            deferredC?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { sportCategoryResponse ->
                sportCategoryResponse?.let { map["C"] = it }
            }
            deferredD?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { sportCategoryResponse ->
                sportCategoryResponse?.let { map["D"] = it }
            }
            deferredE?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { sportCategoryResponse ->
                sportCategoryResponse?.let { map["E"] = it }
            }
        }
        return map
    }

    override suspend fun fetchSportCategoryMenuByDate(request: SportCategoryRequest.Request): Map<String, SportCategoryByDateResponse> {
        val map = HashMap<String, SportCategoryByDateResponse>()
        // "全部" sends no date bounds at all, and "其他" starts from whichDayDate(8) with an empty end
        // string. Any other value passes the request's own range through. The same pair is used
        // for all five requests.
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
        var deferredA: Deferred<Response<SportCategoryByDateResponse>>? = null
        var deferredB: Deferred<Response<SportCategoryByDateResponse>>? = null
        var deferredC: Deferred<Response<SportCategoryByDateResponse>>? = null
        var deferredD: Deferred<Response<SportCategoryByDateResponse>>? = null
        var deferredE: Deferred<Response<SportCategoryByDateResponse>>? = null
        withContext(dispatcherProvider.io) {
            // The five endpoints GetMatchesListByDate2 to GetMatchesListByDate6 are stored under
            // keys "A" to "E", in that order.
            deferredA = async {
                apiGsonConverterService.fetchSportCarByDate(
                    baseUrl + "api/Home/GetMatchesListByDate2", request, startTime, endTime,
                    RequestTag(identifier = "A")
                )
            }
            deferredB = async {
                apiGsonConverterService.fetchSportCarByDate(
                    baseUrl + "api/Home/GetMatchesListByDate3", request, startTime, endTime,
                    RequestTag(identifier = "B")
                )
            }
            deferredC = async {
                apiGsonConverterService.fetchSportCarByDate(
                    baseUrl + "api/Home/GetMatchesListByDate4", request, startTime, endTime,
                    RequestTag(identifier = "C")
                )
            }
            deferredD = async {
                apiGsonConverterService.fetchSportCarByDate(
                    baseUrl + "api/Home/GetMatchesListByDate5", request, startTime, endTime,
                    RequestTag(identifier = "D")
                )
            }
            deferredE = async {
                apiGsonConverterService.fetchSportCarByDate(
                    baseUrl + "api/Home/GetMatchesListByDate6", request, startTime, endTime,
                    RequestTag(identifier = "E")
                )
            }

            deferredA?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { sportCategoryByDateResponse ->
                sportCategoryByDateResponse?.let { map["A"] = it }
            }
            deferredB?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { sportCategoryByDateResponse ->
                sportCategoryByDateResponse?.let { map["B"] = it }
            }
            deferredC?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { sportCategoryByDateResponse ->
                sportCategoryByDateResponse?.let { map["C"] = it }
            }
            deferredD?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { sportCategoryByDateResponse ->
                sportCategoryByDateResponse?.let { map["D"] = it }
            }
            deferredE?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { sportCategoryByDateResponse ->
                sportCategoryByDateResponse?.let { map["E"] = it }
            }
        }
        return map
    }

    override suspend fun fetchLeagueList(request: LeaguesRequest.Filter): Flow<LeaguesResponse> =
        flow {
            val url = baseUrl + RequestUrl.LEAGUE_LIST
            val response = apiGsonConverterService.fetchLeaguesListByFilter(
                url, request, RequestTag(identifier = "IM_CRAWLER")
            )
            // Only a non-null body is emitted, so an empty body completes the flow without a
            // value. fetchMarkets behaves the same way.
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                it?.let { leaguesResponse -> emit(leaguesResponse) }
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchMarkets(request: IMarketsRequest): Flow<BaseIMResponse> =
        flow {
            val url = baseUrl + RequestUrl.MARKETS
            val response = apiGsonConverterService.fetchMarketsImpl(url, request)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                it?.let { baseIMResponse -> emit(baseIMResponse) }
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchChampionsLeague(sportId: Int): Flow<ChampionsLeagueResponse?> =
        flow {
            // sportId is placed in the path and repeated as the tag's requestId.
            val url =
                baseUrl + "api/Event/GetOutrightEventByEventIds/" + sportId + "/1"
            val tag = RequestTag(
                identifier = "IM_CRAWLER",
                requestId = sportId.toString()
            )
            val response = apiGsonConverterService.fetchChampionsLeague(url, tag = tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchPopularEventsAndMarkets(request: EventsAndMarketsRequest.Popular): Flow<EventsAndMarketsPopularResponse?> =
        flow {
            val url = baseUrl + "api/Event/GetPopularEventList"
            val tag = RequestTag(identifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchPopularEventsAndMarkets(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchFavouriteEventsAndMarkets(request: EventsAndMarketsRequest.Favourite): Flow<EventsAndMarketsFavouriteResponse?> =
        flow {
            val url = baseUrl + "api/Event/GetFavouriteEvents"
            val tag = RequestTag(identifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchFavouriteEventsAndMarkets(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchFavouriteEventsCount(request: EventsAndMarketsRequest.Favourite.EventsCount): Flow<EventsAndMarketsFavouriteResponse.EventsCount?> =
        flow {
            val url = baseUrl + "api/Event/GetFavouriteEventsCount"
            val tag = RequestTag(identifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchFavouriteEventsCount(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchBeforeNotStartedEventsAndMarkets(request: EventsAndMarketsRequest.NotStarted): Flow<EventsAndMarketsBeforeNotStartedResponse?> =
        flow {
            val url = baseUrl + "api/Event/GetCompetitionList"
            val response =
                apiGsonConverterService.fetchBeforeNotStartedEventsAndMarkets(
                    url, request.createBeforeNotStartedRequest(),
                    RequestTag(
                        identifier = "IM_CRAWLER"
                    )
                )
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchNotStartedEventsAndMarkets(request: EventsAndMarketsRequest.NotStarted): Map<Boolean, BaseIMResponse> {
        val map = HashMap<Boolean, BaseIMResponse>()
        // A null or empty delta means a full fetch. Any non-empty delta switches both calls to the
        // delta endpoint.
        val isDelta = !(request.delta.isNullOrEmpty())
        val url = baseUrl + if (isDelta) {
            //增量
            "api/Event/GetSportEventsDelta"
        } else {
            "api/Event/GetSportEvents"
        }
        // Both deferreds are started before either is awaited, so the delta request runs alongside
        // the default one, not after it.
        var defaultDeferred: Deferred<Response<ResponseBody>>? = null
        var currentDeferred: Deferred<Response<ResponseBody>>? = null
        withContext(dispatcherProvider.io) {
            // The result under false comes from fetchEventsAndMarkets1 and the result under true
            // from fetchEventsAndMarkets2. The true key exists only in delta mode, and only when
            // that body parses to a non-null value.
            defaultDeferred = async {
                apiGsonConverterService.fetchEventsAndMarkets1(url, request, RequestTag(identifier = "IM_CRAWLER"))
            }
            if (isDelta) {
                currentDeferred = async {
                    apiGsonConverterService.fetchEventsAndMarkets2(url, request, RequestTag(identifier = "IM_CRAWLER"))
                }
            }

            // The raw body is read as text and parsed here. string() consumes it before
            // handleResponse closes it in its finally block.
            defaultDeferred?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { body ->
                body?.let { GsonUtils.fromJson(it.string(), BaseIMResponse::class.java) }
                    ?.let { notStartedResponse -> map[false] = notStartedResponse }
            }
            // This deferred is null outside delta mode, so the safe call yields null and
            // handleResponse returns without touching the map.
            currentDeferred?.await().handleResponse(PlatformIdentifier.IM_CRAWLER) { body ->
                body?.let { GsonUtils.fromJson(it.string(), BaseIMResponse::class.java) }
                    ?.let { currentResponse -> map[true] = currentResponse }
            }
        }
        return map
    }

    override suspend fun fetchLiveEventsAndMarkets(request: EventsAndMarketsRequest.Live): Flow<BaseIMResponse> =
        flow {
            val url = baseUrl + RequestUrl.LIVE_EVENT_AND_MARKETS
            val response =
                apiGsonConverterService.fetchEventsAndMarkets1(url, request, RequestTag(identifier = "IM_CRAWLER"))
            // The body is parsed from text because this service call returns a raw ResponseBody. A
            // body that parses to null emits nothing.
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) { body ->
                body?.let { GsonUtils.fromJson(it.string(), BaseIMResponse::class.java) }
                    ?.let { baseIMResponse -> emit(baseIMResponse) }
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchMatchesBySearch(request: LeaguesRequest.Search): Flow<SearchResultResponse?> =
        flow {
            val url = baseUrl + "api/Search/GetSearchResultsGroupBySport"
            val tag = RequestTag(identifier = "IM_CRAWLER")
            val response = apiGsonConverterService.getSearchResultsGroupBySport(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest?,
        uiModel: BetUiModel
    ): Flow<BetUiModel> =
        flow {
            val url = baseUrl + RequestUrl.CHECK_WAGER_STATUS
            val response = apiGsonConverterService.fetchConfirmationWagerStatus(url, request)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) { imWagerStatusResponse ->
                val betUiModel = imWagerStatusResponse?.transform(uiModel)
                // A null body, or a null result from transform, ends the flow with
                // nullBodyException instead of emitting.
                emit(betUiModel ?: throw SdkExceptionFactory.IM.nullBodyException())
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun addFavoriteMatch(sportId: Int, eventIds: List<Int>): Flow<String> =
        flow {
            val url = baseUrl + "api/Event/AddFavouriteEvents/" + sportId + "/"
            val tag = RequestTag(
                identifier = "IM_CRAWLER",
                requestId = sportId.toString()
            )
            val response =
                apiGsonConverterService.addFavoriteMatch(url, eventIds, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                // Only statusCode 100 counts as success. Other codes become their error message,
                // and a null body becomes a failure text. These outcomes are emitted as strings,
                // while HTTP failures still throw.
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

    override suspend fun removeFavoriteMatch(sportId: Int, eventIds: List<Int>): Flow<String> =
        flow {
            val url = baseUrl + "api/Event/RemoveFavouriteEvents/" + sportId + "/"
            val tag = RequestTag(
                identifier = "IM_CRAWLER",
                requestId = sportId.toString()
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

    override suspend fun doPlaceBet(request: IPlaceBetRequest): Flow<BaseIMResponse> =
        flow {
            val url = baseUrl + RequestUrl.DO_PLACE_BET
            val response = apiGsonConverterService.fetchDoPlaceBet(url, request)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                // A successful response without a body ends the flow with an error rather than
                // emitting null.
                emit(it ?: throw SdkExceptionFactory.IM.nullBodyException())
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchBetInfo(request: BetInfoRequest): Flow<BetInfoResponse?> =
        flow {
            val url = baseUrl + "api/PlaceBet/GetBetInfo"
            val tag = RequestTag(identifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchBetInfo(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchUserBalance(): Flow<UserBalanceResponse?> =
        flow {
            val url = baseUrl + "api/Member/GetMemberBalance"
            val tag = RequestTag(identifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchUserBalance(url, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchBettingSlipByUnSettled(request: BettingSlipRequest.UnSettled): Flow<BettingSlipResponse?> =
        flow {
            val url = baseUrl + "api/MyBet/GetBetList"
            val tag = RequestTag(identifier = "IM_CRAWLER")
            val response =
                apiGsonConverterService.fetchBettingSlipByUnSettled(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchBettingSlipBySettled(request: BettingSlipRequest.Settled): Flow<BettingSlipResponse?> =
        flow {
            val url = baseUrl + RequestUrl.MY_BET_BY_SETTLED
            val tag = RequestTag(identifier = "IM_CRAWLER")
            val response = apiGsonConverterService.fetchBettingSlipBySettled(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchCashOutInfo(request: BettingSlipRequest.UnSettled.CashOutInfo): Flow<SubmitCashOutResponse?> =
        flow {
            // When request.undefined is set, the literal text "undefined" becomes the path segment
            // instead of the delta value.
            val deltaStr = if (request.undefined) "undefined" else request.delta.toString()
            val url = baseUrl + "api/MyBet/GetLatestBuyBackInfo/" + deltaStr
            val tag = RequestTag(identifier = "IM_CRAWLER")
            // Only wagerIds are sent as the body; delta travels in the path.
            val response = apiGsonConverterService.fetchCashOutInfo(url, request.wagerIds, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun submitCashOut(request: BettingSlipRequest.UnSettled.SubmitBuyBack): Flow<SubmitCashOutSuccessResponse?> =
        flow {
            val url = baseUrl + "api/MyBet/SubmitBuyBack"
            val tag = RequestTag(identifier = "IM_CRAWLER")
            val response = apiGsonConverterService.submitCashOut(url, request, tag)
            response.handleResponse(PlatformIdentifier.IM_CRAWLER) { submitCashOutSuccessResponse ->
                emit(submitCashOutSuccessResponse)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Runs [action] with the response when it succeeded, otherwise throws an [SdkException]
     * built from the error body or the HTTP status. Both bodies are closed afterwards.
     */
    private fun <T> Response<T>?.isSuccessful(
        action: (Response<T>) -> Unit
    ) {
        if (this != null) {
            val error = this.errorBody()
            try {
                if (!this.isSuccessful) {
                    if (error != null) {
                        try {
                            val errorBody = error.string()
                            // An empty error body skips parsing and reaches the generic throw
                            // below.
                            if (!TextUtils.isEmpty(errorBody)) {
                                val exception = GsonUtils.fromJson(
                                    errorBody,
                                    SdkException::class.java
                                )
                                throw SdkException(
                                    exception.code,
                                    exception.message,
                                    PlatformIdentifier.IM_CRAWLER.description,
                                    exception.data,
                                    exception.requestUrl
                                )
                            }
                        } catch (e: Exception) {
                            throw SdkException(
                                this.code().toString(),
                                this.message(),
                                PlatformIdentifier.IM_CRAWLER.description,
                                requestUrl = this.raw().request.url.toString()
                            )
                        }
                    }
                    // This is reached when the error body is missing or empty. It carries the HTTP
                    // code, the status message and the request URL.
                    throw SdkException(
                        this.code().toString(),
                        this.message(),
                        PlatformIdentifier.IM_CRAWLER.description,
                        requestUrl = this.raw().request.url.toString()
                    )
                }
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
        // A null response returns without calling action, so a flow built on it completes without
        // emitting anything.
        if (this == null) return
        val error = this.errorBody()
        try {
            val errorBody = this.errorBody()
            if (!this.isSuccessful) {
                if (errorBody == null) {
                    throw this.createSdkExceptionByPlatformIdentifier(identifier, type)
                }
                // string() consumes the error stream, so it can be read only once; the text is
                // kept in a local before parsing.
                val content = errorBody.string()
                throw if (!TextUtils.isEmpty(content)) {
                    // A non-empty error body is parsed as an SdkException and thrown as is. An
                    // empty one falls back to the platform exception, the same as a missing body.
                    GsonUtils.fromJson(content, SdkException::class.java)!!
                } else {
                    this.createSdkExceptionByPlatformIdentifier(identifier, type)
                }
            }
            // A missing body becomes an empty collection when T is a List, Set, Map or other
            // Collection, so collection-typed callers never receive null. For any other T the
            // result is null, and action still runs with it.
            val result: T? = this.body() ?: when {
                List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
                Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
                Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                else -> null
            }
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
