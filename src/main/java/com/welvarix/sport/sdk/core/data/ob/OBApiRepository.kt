/*
 * Implements OBApiDataSource for the OB platform over two OBApiService instances, plus the app
 * repository for match-analysis data. Each URL is built at call time from baseUrl and the OB user
 * id kept in user storage. Most single calls go through obFlow, which runs the call on the IO
 * dispatcher and maps the envelope's data. Callback-style calls go through fetchOBHttpResult or
 * fetchAppHttpResult, which run onStart before the request and onComplete after it. Calls made of
 * several requests (menus, VR, markets, bet info) let helper functions fill mutable holders and
 * read those holders only after the helpers return. Every flow is cold, so each collect sends its
 * requests again.
 */
package com.welvarix.sport.sdk.core.data.ob


import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResultShell
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.UserPreferenceRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementDetailListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutDetailResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.ob.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu
import com.welvarix.sport.sdk.core.data.ob.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResult
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultBasketballResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultOthersResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultSoccerResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRanking
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerFinalResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerGroupResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerResponse
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import com.welvarix.sport.sdk.core.common.TokenType

import java.net.URLEncoder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Response

/**
 * The OB (sports) platform. Each data-source method wraps its service calls in a flow. A collect
 * emits the data field of the OB envelope once when HTTP succeeds and the envelope code is
 * "0000000"; any other answer ends the flow with an SdkException, and a null Response ends it
 * empty. Calls that take onStart/onComplete/onError report failures there instead.
 *
 * Calls whose path ends in "PB" are answered Base64-encoded and go through
 * [apiBase64ConverterService]; the others through [apiGsonConverterService].
 *
 * Paths come from the split-out request functions and from the URL checks of the sport screens;
 * where neither names one (user info, all sports, favourites, matches by ids, collected match ids,
 * league lists, search, live matches, preferences, cash-out list, notices, timing info, stream
 * URLs, match results) the path is a plain placeholder of the same form.
 */
internal class OBApiRepository(
    internal val apiGsonConverterService: OBApiService,
    internal val apiBase64ConverterService: OBApiService,
    internal val appRepository: AppApiRepository,
    internal val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseRepository(), OBApiDataSource {

    /**
     * Read again from the app data source on every access, so a changed base URL applies to the
     * next request. Paths are appended without a separator, so the base must end with a slash.
     */
    internal val baseUrl: String
        get() = App.appDataSource.getBaseUrl(PlatformIdentifier.OB).orEmpty()

    /** The OB user id that validateAuthorizationCode stores; empty before the first check. */
    private val cuid: String
        get() = App.storageManager.userStorage().getString("ob_cuid", "")

    /**
     * Every request is labelled "OB"; only the expert-recommendation request passes a name.
     */
    private fun tag(name: String? = null) = RequestTag("OB", name = name)

    /**
     * Form encoding in UTF-8: "real madrid" becomes "real+madrid", and non-ASCII text becomes %XX
     * bytes. Only the search keyword is encoded; every other query value goes in raw.
     */
    private fun String.encoded(): String = URLEncoder.encode(this, "UTF-8")

    /**
     * Wraps one OB service call in a cold flow that emits [transform] of the envelope's data once.
     */
    private fun <T : Any, R> obFlow(
        call: suspend () -> Response<OBHttpResult<T>>?,
        transform: (T) -> R
    ): Flow<R> = flow {
        // The call runs once per collect. transform sees only the data field, so the envelope code
        // and message are not passed on. transform runs on the IO dispatcher together with the
        // call.
        call().isSuccessful2 { emit(transform(it.data)) }
    }.flowOn(dispatcherProvider.io)

    /**
     * Runs an ApiResponse-returning call as a flow that emits the data field, or null after a
     * failure reported to [onError]. Without onError the failure ends the flow with the exception.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> fetchOBHttpResult(
        fetchFunction: suspend () -> ApiResponse<OBHttpResult<T>>?,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)?
    ): Flow<T?> = flow<Any?> {
        // A null ApiResponse means nothing was sent, so the flow completes empty.
        val apiResponse = fetchFunction() ?: return@flow
        // The fetched response is passed on as a lambda that returns it, so the request is sent
        // once per collect however often OBHttpResultFlow reads it. flowOn comes after onStart and
        // onCompletion, so both callbacks run on the IO dispatcher. onCompletion hands the cause
        // to OBHttpCompleteAction on success, failure and cancellation alike.
        OBHttpResultFlow({ apiResponse }, onError).invoke(this)
    }.onStart { OBHttpStartAction(onStart).invoke(this) }
        .onCompletion { OBHttpCompleteAction(onComplete).invoke(this, it) }
        .flowOn(dispatcherProvider.io) as Flow<T?>

    /** The same for a call to the app server, whose answers come in AppHttpResult. */
    private fun <T> fetchAppHttpResult(
        fetchFunction: suspend () -> ApiResponse<com.welvarix.sport.sdk.core.network.entities.AppHttpResult<T>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<T?> = flow<T?> { fetchAppHttpResultBody(fetchFunction, onError) }
        .onStart { onStart() }
        .onCompletion { onComplete() }
        .flowOn(dispatcherProvider.io)

    // ====================== menus ======================

    override suspend fun fetchDateMenuList(menuId: String): Flow<List<SportCategoryResponse>> = obFlow({
        // The menu id goes in the body as euid, and the data list is emitted unchanged.
        apiBase64ConverterService.fetchDateMenuList(
            "${baseUrl}yewu11/v2/menu/getDateMenuListPB",
            SportCategoryRequest.Request.DateMenuRequest(euid = menuId),
            tag()
        )
    }) { it }

    /**
     * Emits one list: the regular menu, with the VR menus attached as the subList of its
     * menuType 900 entry. When only VR menus were asked for, a created VR entry stands alone.
     */
    override suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request): Flow<List<SportCategoryResponse>> = flow {
        // Mutable holders that loadSportCategoryMenusInIo fills; they are read only after it
        // returns. This flow has no flowOn of its own, so apart from what that helper switches to,
        // it runs in the collector's context.
        val regularMenuResult = Ref.ObjectRef<Response<OBHttpResult<List<SportCategoryResponse>>>?>()
        val vrMenuResult = Ref.ObjectRef<Response<OBHttpResult<List<SportMenu>>>?>()
        // Both menus are requested with the same stored OB user id.
        loadSportCategoryMenusInIo(request, regularMenuResult, vrMenuResult, cuid)
        // Built fresh for each collect, so concurrent collectors never share a list.
        val result = arrayListOf<SportCategoryResponse>()
        // isSuccessful2 closes each body, also when it throws.
        regularMenuResult.element.isSuccessful2 { result += it.data }
        // The VR menus attach to the first entry whose menu type is 900. If the regular menu has
        // entries but none of type 900, the VR data is dropped.
        vrMenuResult.element.isSuccessful2 { vr ->
            val vrEntry = result.find { it.menuTypeAsInt == 900 }
            if (vrEntry != null) {
                // Replaces any subList that the 900 entry already had.
                vrEntry.subList = vr.data
            } else if (result.isEmpty()) {
                // A standalone VR entry is made only when the regular menu produced nothing, so
                // the emitted list then holds just that entry.
                result += SportCategoryResponse.createVR(vr.data)
            }
        }
        // Reached only without an exception. If neither request was answered, the list is empty.
        emit(result)
    }

    /** The whole menu from initPB, through the ApiResponse call, reported to the callbacks. */
    override fun fetchMenu(
        request: SportCategoryRequest.Request,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<SportCategoryResponse>> = fetchOBHttpResult(
        { fetchAllMenu(this, allMenuUrl()) }, onStart, onComplete, onError
    ).filterNotNull()

    /**
     * Built at collect time, so the base URL and user id are read again each time. rdm is the
     * current time in milliseconds.
     */
    private fun allMenuUrl() = "${baseUrl}yewu11/v1/m/menu/initPB?cuid=$cuid&sys=7&disabled=2&rdm=${timestampMillis()}"

    /** The whole menu under "ALL" and the favourites' menu under "COLLECTION". */
    override fun fetchMenuIncludeCollectMatches(
        request: SportCategoryRequest.Request,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Map<String, List<SportCategoryResponse>>> = flow {
        // coroutineScope returns only after every coroutine started inside it has finished. A
        // failure in one cancels the rest and is rethrown, which passes it on to menuCatch.
        emit(coroutineScope {
            // Takes the all-menu URL and the favourites-count URL, both with the same user id.
            // Each URL reads its own timestamp, so the two rdm values can differ.
            fetchMenuIncludeCollectMatchesResult(
                this@OBApiRepository,
                allMenuUrl(),
                "${baseUrl}yewu11/v1/m/menu/countCollectH5?cuid=$cuid&rdm=${timestampMillis()}",
                onError
            )
        })
    }.menuOnStart(onStart).menuOnCompletion(onComplete).menuCatch(onError).flowOn(dispatcherProvider.io)

    // ====================== leagues (emitted as the JSON text of the data field) ======================

    override suspend fun fetchLeagueList(request: LeaguesRequest.AllLeagues): Flow<String> = obFlow({
        // The request object is the body. The data field is turned back into JSON text, so callers
        // must parse it themselves.
        apiGsonConverterService.fetchLeagueList("${baseUrl}yewu11/v1/m/structureTournamentMatches", request, tag())
    }) { GsonUtils.toJson(it) }

    /**
     * There is no body; every filter value goes in the query.
     */
    override suspend fun fetchLeagueListByFilter(request: LeaguesRequest.Filter): Flow<String> = obFlow({
        // md is added only when set: md 2 gives "&md=2", and null adds nothing.
        val md = request.md?.let { "&md=$it" } ?: ""
        // euid and marketType go into the query without encoding.
        apiGsonConverterService.fetchLeagueListByFilter(
            "${baseUrl}yewu11/v1/m/getFilterMatchListNew?euid=${request.euid}&type=${request.marketType}&cuid=$cuid$md",
            tag()
        )
    }) { GsonUtils.toJson(it) }

    /**
     * The sport id is fixed at 1 in the query, and nothing from the request object is sent.
     */
    override suspend fun fetchHotLeagueListBySoccer(request: LeaguesRequest.HotLeagueOnlySoccer): Flow<String> = obFlow({
        apiGsonConverterService.fetchHotLeagueListBySoccer("${baseUrl}yewu11/v1/m/getHotTournamentList?sportId=1&cuid=$cuid", tag())
    }) { GsonUtils.toJson(it) }

    /**
     * Only menuType from the request is sent.
     */
    override suspend fun fetchHotLeagueList(request: LeaguesRequest.HotLeagues): Flow<String> = obFlow({
        apiBase64ConverterService.fetchHotLeagueList(
            "${baseUrl}yewu11/v1/hotSearch/getSportPB?menuType=${request.menuType}&cuid=$cuid",
            tag()
        )
    }) { GsonUtils.toJson(it) }

    /**
     * The keyword is the only encoded value. A keyword "a b" with sportId 1 gives
     * "keyword=a+b&cuid=...&sportId=1".
     */
    override suspend fun fetchMatchListBySearchWithSportId(request: LeaguesRequest.Search): Flow<String> = obFlow({
        val query = StringBuilder("keyword=${request.keyword.encoded()}&cuid=$cuid")
        // The optional filters follow in the fixed order sportId, matchType, md, each added only
        // when it is not null.
        request.sportId?.let { query.append("&sportId=$it") }
        request.matchType?.let { query.append("&matchType=$it") }
        request.md?.let { query.append("&md=$it") }
        apiGsonConverterService.fetchMatchListBySearchWithSportId("${baseUrl}yewu11/v1/keyword/selectKeywordList?$query", tag())
    }) { GsonUtils.toJson(it) }

    /**
     * The data is emitted unchanged.
     */
    override suspend fun fetchAllSports(): Flow<List<Sport>> = obFlow({
        apiGsonConverterService.fetchAllSports("${baseUrl}yewu11/v1/m/menu/getAllSports", tag())
    }) { it }

    // ====================== events and markets ======================

    override suspend fun fetchEventsBySearch(request: EventsBySearchRequest.Search): Flow<EventsAndMarketsResponse> = obFlow({
        // The whole search result becomes one page: 12 matches give cto "12", pages "1" and the
        // list as data.
        apiGsonConverterService.fetchEventsBySearch("${baseUrl}yewu11/v1/m/searchMatches", request, tag())
    }) { EventsAndMarketsResponse(cto = it.size.toString(), data = it, pages = "1") }

    /**
     * fetchEventsAndMarketsFlow emits into this flow, and null values are dropped before they
     * reach the collector.
     */
    override suspend fun fetchEventsAndMarkets(request: EventsAndMarketsRequest.Request): Flow<EventsAndMarketsResponse> = flow {
        fetchEventsAndMarketsFlow(request, this)
    }.filterNotNull().flowOn(dispatcherProvider.io)

    /** The favourite filters come in collectMatchesResponse; the match list stays empty. */
    override suspend fun fetchCollectMatches(request: EventsAndMarketsRequest.Collect): Flow<EventsAndMarketsResponse> = obFlow({
        // The stored user id replaces any cuid in the copied request. copy leaves the caller's
        // object as it is.
        apiGsonConverterService.fetchCollectMatches("${baseUrl}yewu11/v1/m/getCollectMatchIds", request.copy(cuid = cuid), tag())
    }) {
        // cto is "0" and the match list is empty; the answer goes only into
        // collectMatchesResponse.
        EventsAndMarketsResponse(cto = "0", data = emptyList(), pages = "1").apply { collectMatchesResponse = it }
    }

    /**
     * The request object is the body, and the data is emitted unchanged.
     */
    override suspend fun fetchVideoAnimationMatches(request: EventsAndMarketsRequest.VideoAnimationMatches): Flow<List<OBMatch>> = obFlow({
        apiGsonConverterService.fetchVideoAnimationMatches("${baseUrl}yewu11/v1/w/getVideos", request, tag())
    }) { it }

    /**
     * The ids travel in the request body.
     */
    override suspend fun fetchMatchesByIds(request: EventsAndMarketsRequest.MatchesByIdsRequest): Flow<List<OBMatch>> = obFlow({
        apiGsonConverterService.fetchMatchesByIds("${baseUrl}yewu11/v1/m/getMatchesByMids", request, tag())
    }) { it }

    /**
     * The league id goes into the query as tId.
     */
    override suspend fun fetchMatchesByTournamentId(request: EventsAndMarketsRequest.MatchesByTournamentId): Flow<List<OBMatch>> = obFlow({
        apiBase64ConverterService.fetchMatchesByTournamentId(
            "${baseUrl}yewu11/v1/m/matchDetail/getMatchDetailByTournamentIdPB?tId=${request.leagueId}&cuid=$cuid",
            tag()
        )
    }) { it }

    /**
     * Nothing from the request object is sent; the query carries only the user id.
     */
    override suspend fun fetchLiveStreaming(request: EventsAndMarketsRequest.LiveStreaming): Flow<List<OBMatch>> = obFlow({
        apiGsonConverterService.fetchLiveStreaming("${baseUrl}yewu11/v1/w/liveVideoMatches?cuid=$cuid", tag())
    }) { it }

    /**
     * Every sub-request of the VR request runs at once; each answer is put into the model, and a
     * failed or absent one leaves its field null.
     */
    override suspend fun fetchVREventsAndMarkets(request: EventsAndMarketsRequest.VRRequest): Flow<VREventsAndMarketsModel> = flow {
        // A single model is filled per collect and emitted once.
        val model = VREventsAndMarketsModel()
        // One holder per sub-request. fetchVREventsAndMarketsBody fills them, and they are read
        // only after it returns.
        val videoMaxTime = Ref.ObjectRef<Response<OBHttpResult<HashMap<String, String>>>?>()
        val virtualReplay = Ref.ObjectRef<Response<OBHttpResult<VirtualMatchesResponse>>?>()
        val resultOthers = Ref.ObjectRef<Response<OBHttpResult<VirtualMatchResultOthersResponse>>?>()
        val resultSoccer = Ref.ObjectRef<Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>>?>()
        val categoryList = Ref.ObjectRef<Response<OBHttpResult<MutableList<CategoryListResponse>>>?>()
        val oddsInfo = Ref.ObjectRef<Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>?>()
        val resultBasketball = Ref.ObjectRef<Response<OBHttpResult<HashMap<String, VirtualMatchResultBasketballResponse>>>?>()
        val otherRanking = Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingResponse>>>?>()
        val soccerRanking = Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse>>>?>()
        val soccerGroupRanking = Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>>?>()
        val soccerFinalRanking = Ref.ObjectRef<Response<OBHttpResult<MutableMap<String, List<VirtualTeamRankingSoccerFinalResponse>>>>?>()
        // One timestamp and the stored user id are passed in for all the sub-requests.
        fetchVREventsAndMarketsBody(
            request, videoMaxTime, virtualReplay, resultOthers, resultSoccer, categoryList, oddsInfo,
            resultBasketball, otherRanking, soccerRanking, soccerGroupRanking, soccerFinalRanking,
            model, timestampMillis(), cuid
        )
        // getResultOrNull gives null for a failed or absent answer, so each field stays null on
        // its own without failing the flow.
        model.virtualVideoMaxTime = videoMaxTime.element.getResultOrNull()
        model.virtualReplay = virtualReplay.element.getResultOrNull()
        model.virtualCategoryList = categoryList.element.getResultOrNull()
        model.virtualMatchOddsInfo = oddsInfo.element.getResultOrNull()
        // Match results are grouped only when the request asked for them. Otherwise
        // virtualMatchResult is not set here, even if its holders were filled.
        if (request.matchResult != null) {
            model.virtualMatchResult = VirtualMatchResult(
                soccer = resultSoccer.element.getResultOrNull(),
                basketball = resultBasketball.element.getResultOrNull(),
                others = resultOthers.element.getResultOrNull()
            )
        }
        // The same rule holds for team rankings: the four holders form one VirtualTeamRanking only
        // when teamRanking is set.
        if (request.teamRanking != null) {
            model.virtualTeamRanking = VirtualTeamRanking(
                soccer = soccerRanking.element.getResultOrNull(),
                soccerGroup = soccerGroupRanking.element.getResultOrNull(),
                soccerFinal = soccerFinalRanking.element.getResultOrNull(),
                others = otherRanking.element.getResultOrNull()
            )
        }
        // Emitted even when every sub-request failed, as a model with null fields.
        emit(model)
    }.flowOn(dispatcherProvider.io)

    /** The match detail, its market categories and all its markets, requested at once. */
    override suspend fun fetchMarkets(request: MarketsRequest.Request): MarketsModel = withContext(dispatcherProvider.io) {
        // Holders for the three answers, which fetchMarketsCoroutine fills.
        val detail = Ref.ObjectRef<Response<OBHttpResult<MarketsResponse>>?>()
        val categories = Ref.ObjectRef<Response<OBHttpResult<List<CategoryListResponse>>>?>()
        val allMarkets = Ref.ObjectRef<Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>?>()
        // supervisorScope waits for every child started in it, and a failing child does not cancel
        // its siblings. One failed request therefore still lets the others fill their holders.
        supervisorScope {
            fetchMarketsCoroutine(this@OBApiRepository, detail, categories, allMarkets, request, cuid, timestampMillis())
        }
        // Each part is null when its request failed. The two lists are copied into mutable lists.
        MarketsModel(
            detail = detail.element.getResultOrNull()?.data,
            categories = categories.element.getResultOrNull()?.data?.toMutableList(),
            betTypes = allMarkets.element.getResultOrNull()?.data?.toMutableList()
        )
    }

    // ====================== user ======================

    override suspend fun recordUserPreference(request: UserPreferenceRequest): Flow<Boolean> = obFlow({
        // Emits true on success; the answer's data is not used.
        apiGsonConverterService.recordUserPreference("${baseUrl}yewu12/user/setUserPreference", request, tag())
    }) { true }

    override suspend fun fetchUserBalance(): Flow<Double> = obFlow({
        // The stored user id goes in as uid, and only the amount field of the data is emitted.
        apiGsonConverterService.fetchUserBalance("${baseUrl}yewu12/user/amount?uid=$cuid&t=${timestampMillis()}", tag())
    }) { it.amount }

    /**
     * The user info is emitted unchanged.
     */
    override suspend fun validateAuthorizationCode(): Flow<OBUserInfo> = obFlow({
        apiGsonConverterService.validateAuthorizationCode("${baseUrl}yewu12/user/getUserInfo", tag())
    }) { it }

    /**
     * Returns a Retrofit Call that has not been executed. The caller must execute or enqueue it,
     * and no dispatcher is applied.
     */
    override fun validateAuthorizationCodeSync(): Call<OBHttpResult<OBUserInfo>> =
        apiGsonConverterService.validateAuthorizationCodeSync("${baseUrl}yewu12/user/getUserInfo", tag())

    /**
     * The data string is emitted unchanged.
     */
    override suspend fun addOrRemoveFavouriteMatch(request: FavouriteRequest.AddOrRemoveMatch): Flow<String> = obFlow({
        apiGsonConverterService.addOrRemoveFavouriteMatch("${baseUrl}yewu11/v1/m/collect/addOrCancelMatch", request, tag())
    }) { it }

    /**
     * Same as above, for a tournament.
     */
    override suspend fun addOrRemoveFavouriteTournament(request: FavouriteRequest.AddOrRemoveTournament): Flow<String> = obFlow({
        apiGsonConverterService.addOrRemoveFavouriteTournament("${baseUrl}yewu11/v1/m/collect/addOrCancelTournament", request, tag())
    }) { it }

    // ====================== betting ======================

    /** The latest market info and the stake limits, requested at once. */
    override suspend fun fetchBetInfo(request: BetInfoRequest.Request): BetInfoResponse.CombinedResponse = withContext(dispatcherProvider.io) {
        // Holders for the market info and the stake limits, which fetchBetInfoResults fills.
        val bet = Ref.ObjectRef<Response<OBHttpResult<List<BetInfoResponse.BetInfo>>>?>()
        val betSelection = Ref.ObjectRef<Response<OBHttpResult<List<BetInfoResponse.BetSelection>>>?>()
        // As in fetchMarkets, one failed request does not cancel the other.
        supervisorScope { fetchBetInfoResults(this@OBApiRepository, request, bet, betSelection) }
        // Each list is null when its request failed.
        BetInfoResponse.CombinedResponse(
            betInfo = bet.element.getResultOrNull()?.data,
            betSelection = betSelection.element.getResultOrNull()?.data
        )
    }

    /**
     * An accepted bet is answered with code "0000000" and read as [PlaceBetResponse.Success];
     * any other code in a 2xx answer is read as [PlaceBetResponse.Failed].
     */
    override suspend fun doPlaceBet(request: PlaceBetRequest.PlaceBet): Flow<IPlaceBetResponse> = flow {
        // A null response completes the flow without a value.
        val response = apiGsonConverterService.doPlaceBet("${baseUrl}yewu13/v1/betOrder/bet", request, tag()) ?: return@flow
        // Taken before the try, so the finally block can close it on every path.
        val errorBody = response.errorBody()
        try {
            // The body is read as text once, and that same text is parsed twice below.
            val text = response.body()?.string()
            // A non-2xx status fails the call, and so does an empty body even when HTTP reported
            // success.
            if (!response.isSuccessful || text.isNullOrEmpty()) {
                val errorText = errorBody?.string()
                // An error body holding JSON is parsed as the SdkException itself. Without one,
                // the exception is built from the response.
                throw if (!errorText.isNullOrEmpty()) {
                    GsonUtils.fromJson(errorText, SdkException::class.java)
                } else {
                    response.createSdkExceptionByPlatformIdentifier(PlatformIdentifier.OB, TokenType.DEFAULT)
                }
            }
            // Only the envelope code is read at first, to choose the class for the second parse.
            val shell = GsonUtils.fromJson(text, OBHttpResultShell::class.java)
            // Only the exact code "0000000" counts as success; any other code, including null,
            // gives Failed.
            val result: IPlaceBetResponse = if ("0000000" == shell.code) {
                GsonUtils.fromJson(text, PlaceBetResponse.Success::class.java)
            } else {
                GsonUtils.fromJson(text, PlaceBetResponse.Failed::class.java)
            }
            // Emitted inside the try, so the bodies are closed only after the collector has
            // handled the result.
            emit(result)
        } finally {
            // Errors while closing are ignored, so they cannot replace the result or the exception
            // thrown above.
            try {
                response.raw().body?.close()
            } catch (ignore: Exception) {
            }
            // Closed in its own try, so a failure while closing the raw body does not skip this
            // close.
            try {
                errorBody?.close()
            } catch (ignore: Exception) {
            }
        }
    }.flowOn(dispatcherProvider.io)

    /**
     * Either argument may be null. confirmationWagerStatusBody decides what to emit, and null
     * values are dropped.
     */
    override suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus?,
        betUiModel: BetUiModel?
    ): Flow<BetUiModel> = flow<BetUiModel?> {
        confirmationWagerStatusBody(this, request, betUiModel)
    }.filterNotNull().flowOn(dispatcherProvider.io)

    /**
     * Settled and unsettled slips use the same path; only the request contents differ.
     */
    override suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.RealRequest): Flow<BettingSlipResponse> =
        fetchBettingSlip(request)

    override suspend fun fetchUnSettledBettingSlip(request: BettingSlipRequest.RealRequest): Flow<BettingSlipResponse> =
        fetchBettingSlip(request)

    /**
     * Passes empty callbacks and a null onError, so a failure ends the flow with its exception.
     * Null data is dropped.
     */
    private fun fetchBettingSlip(request: BettingSlipRequest.RealRequest, name: String? = null): Flow<BettingSlipResponse> =
        fetchOBHttpResult({
            // Both callers leave name null, so this tag carries no name.
            apiBase64ConverterService.fetchBettingSlip("${baseUrl}yewu13/order/betRecord/getOrderListPB", request, tag(name))
        }, {}, {}, null).filterNotNull()

    /**
     * The request object is not sent; the query holds only the time.
     */
    override suspend fun fetchCashOutUpdates(request: BettingSlipRequest.CashOutUpdatesRequest): Flow<List<CashOutUpdatesResponse>> = obFlow({
        apiGsonConverterService.fetchCashOutUpdates("${baseUrl}yewu13/order/betRecord/getCashoutOrderList?t=${timestampMillis()}", tag())
    }) { it }

    /** A successful cash-out is answered with the server's message as the toast. */
    override suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest): Flow<BettingSlipUiModel?> = flow<BettingSlipUiModel?> {
        // The order number comes from the request, and the toast comes from the envelope message,
        // or "" when that is null.
        apiGsonConverterService.submitCashOut("${baseUrl}yewu13/v1/betOrder/orderPreSettle", request, tag()).isSuccessful2 {
            emit(
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        ob = BettingSlipUiModel.CashOutResponse.OB(
                            submitCashOutResponse = SubmitCashOutResponse(wagerId = request.orderNo, toast = it.message.orEmpty())
                        )
                    )
                )
            )
        }
    }.flowOn(dispatcherProvider.io)

    /**
     * Calls the two-argument helper of the same name, not this method, and that helper emits into
     * this flow.
     */
    override suspend fun fetchCashOutStatusList(request: BettingSlipRequest.CashOutStatusListRequest): Flow<List<CashOutStatusListResponse>> = flow {
        fetchCashOutStatusList(this@OBApiRepository, request)
    }.flowOn(dispatcherProvider.io)

    /**
     * orderNo goes into the query without encoding.
     */
    override suspend fun fetchCashOutDetail(request: BettingSlipRequest.CashOutDetailRequest): Flow<List<CashOutDetailResponse>> = obFlow({
        apiGsonConverterService.fetchCashOutDetail(
            "${baseUrl}yewu13/order/betRecord/getPreSettleOrderDetail?orderNo=${request.orderNo}&t=${timestampMillis()}",
            tag()
        )
    }) { it }

    // ====================== announcements, timing, live streams ======================

    override suspend fun fetchAnnouncementList(): Flow<List<AnnouncementListResponse>> = obFlow({
        // Takes no parameters, and the data is emitted unchanged.
        apiGsonConverterService.fetchAnnouncementList("${baseUrl}yewu11/v1/notice/marqueeList", tag())
    }) { it }

    override suspend fun fetchAnnouncementDetailList(): Flow<AnnouncementDetailListResponse> = obFlow({
        apiGsonConverterService.fetchAnnouncementDetailList("${baseUrl}yewu11/v1/notice/detailList", tag())
    }) { it }

    /**
     * Not suspend, unlike the other single calls. Only request.items is sent as the body.
     */
    override fun fetchMatchTimingInfoByMatchIds(request: MatchTimingInfoRequest.Request): Flow<TimeInfoByMatchIdResponse> = obFlow({
        apiGsonConverterService.fetchMatchTimeInfoByMatchIds("${baseUrl}yewu11/v1/m/getMatchTimeInfo", request.items, tag())
    }) { it }

    /**
     * The request object is the body.
     */
    override suspend fun fetchLiveStreamingUrls(request: LiveStreamingUrlsRequest): Flow<LiveStreamingUrlsResponse> = obFlow({
        apiGsonConverterService.fetchLiveStreamingUrls("${baseUrl}yewu11/v1/w/videoAnimationUrl", request, tag())
    }) { it }

    // ====================== expert recommendations ======================

    override fun fetchExpertRecommendedBets(
        request: ExpertRecommendationsRequest.ExpertRecommendedBetsRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<BettingSlipResponse?> = fetchOBHttpResult({
        // Reuses the betting-slip endpoint with the page and size from this request and the stored
        // user id; the last constructor value is the fixed string "0". Because onError is given, a
        // failure is reported there and the flow emits null.
        apiBase64ConverterService.fetchBettingSlip(
            "${baseUrl}yewu13/order/betRecord/getOrderListPB",
            BettingSlipRequest.RealRequest(request.page, request.size, cuid, "0"),
            tag("ExpertRecommendedBets")
        )
    }, onStart, onComplete, onError)

    /**
     * The match detail (with all its markets) and the match results, requested at once. A failure
     * is reported to onError and emitted as a pair of nulls.
     */
    override fun fetchExpertRecommendedBetOptions(
        request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Pair<MarketsResponse?, List<MatchResultResponse?>?>> = flow {
        // One timestamp is shared by all three URLs.
        val rdm = timestampMillis()
        // The event id goes into each query as mid, without encoding.
        val mid = request.eventId
        // Emits the pair that fetchMatchDetails returns, once. catch sits after onCompletion, so
        // onComplete runs before handleFetchError sees an exception, and exceptions from onStart
        // are caught too.
        emit(
            fetchMatchDetails(
                this@OBApiRepository,
                onError,
                "${baseUrl}yewu11/v1/m/matchDetail/getMatchDetailPB?mid=$mid&cuid=$cuid&rdm=$rdm",
                "${baseUrl}yewu11/v1/m/matchDetail/getMatchOddsInfo1PB?mcid=0&mid=$mid&cuid=$cuid&rdm=$rdm",
                "${baseUrl}yewu11/v1/m/matchDetail/getMatchResultPB?mid=$mid&cuid=$cuid&rdm=$rdm"
            )
        )
    }.onStart { onStart() }
        .onCompletion { onComplete() }
        .catch { handleFetchError(it, onError) }
        .flowOn(dispatcherProvider.io)

    // ====================== match analysis (answered by the app server) ======================

    override fun fetchFundamentals(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<FundamentalsResponse?> = fetchAppHttpResult(
        { appRepository.fetchFundamentals(request, PlatformIdentifier.OB) }, onStart, onComplete, onError
    )

    /**
     * Analysis data comes from the app repository with the OB platform id; the OB services are not
     * used.
     */
    override fun fetchTechnical(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Technical,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<TechnicalResponse>?> = fetchAppHttpResult(
        { appRepository.fetchTechnical(request, PlatformIdentifier.OB) }, onStart, onComplete, onError
    )

    /**
     * Takes the same path through fetchAppHttpResult, with the handicap request.
     */
    override fun fetchHandicap(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<HandicapResponse>?> = fetchAppHttpResult(
        { appRepository.fetchHandicap(request, PlatformIdentifier.OB) }, onStart, onComplete, onError
    )

    /**
     * Takes the same path, with the odds-analysis request.
     */
    override fun fetOddsAnalysis(
        request: NanoDataSourcesRequest.OddsAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<OddsAnalysisResponse>?> = fetchAppHttpResult(
        { appRepository.fetchOddsAnalysis(request, PlatformIdentifier.OB) }, onStart, onComplete, onError
    )

    /**
     * Only the match id is passed on, not the whole request.
     */
    override fun fetchEventStatusSoccerAnalysis(
        request: NanoDataSourcesRequest.EventStatusAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<EventStatusSoccerAnalysisResponse?> = fetchAppHttpResult(
        { appRepository.fetchEventStatusSoccerAnalysis(request.matchId, PlatformIdentifier.OB) }, onStart, onComplete, onError
    )

    /**
     * Only the match id is passed on, as for soccer.
     */
    override fun fetchEventStatusBasketballAnalysis(
        request: NanoDataSourcesRequest.EventStatusAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<EventStatusBasketballAnalysisResponse?> = fetchAppHttpResult(
        { appRepository.fetchEventStatusBasketballAnalysis(request.matchId, PlatformIdentifier.OB) }, onStart, onComplete, onError
    )

    /**
     * The whole lineup request is passed on.
     */
    override fun fetchSoccerLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<SoccerLineupAnalysisResponse?> = fetchAppHttpResult(
        { appRepository.fetchSoccerLineupAnalysis(request, PlatformIdentifier.OB) }, onStart, onComplete, onError
    )

    /**
     * The whole lineup request is passed on, with the basketball answer type.
     */
    override fun fetchBasketballLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<BasketballLineupAnalysisResponse>?> = fetchAppHttpResult(
        { appRepository.fetchBasketballLineupAnalysis(request, PlatformIdentifier.OB) }, onStart, onComplete, onError
    )

    /**
     * sportId, matchId and type are passed as separate values.
     */
    override fun fetchMatchAnalysisCategories(
        request: NanoDataSourcesRequest.MatchAnalysisCategoriesRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<MatchAnalysisCategoryResponse>?> = fetchAppHttpResult(
        { appRepository.fetchMatchAnalysisCategories(request.sportId, request.matchId, request.type, PlatformIdentifier.OB) },
        onStart, onComplete, onError
    )
}
