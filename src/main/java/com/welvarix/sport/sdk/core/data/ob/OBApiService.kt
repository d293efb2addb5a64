/*
 * Declares, for Retrofit to implement, the HTTP calls to the OB sports backend: sport and date
 * menus, leagues, matches with their markets and odds, favourites, bet info and limits, bet
 * placement, betting slips, cash-out, balance, live-stream links, announcements, user preferences,
 * and virtual-sport matches, results and rankings. Callers build the full request address
 * themselves and pass it in with a RequestTag. Retrofit sends the request, and the converter turns
 * the JSON into the OBHttpResult wrapper around the typed payload. Most calls are suspend
 * functions returning a nullable Response, six return the sandwich ApiResponse, one returns a
 * Call, and bet placement returns the raw body.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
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
import com.welvarix.sport.sdk.core.data.ob.model.response.CollectMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.HotLeaguesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultBasketballResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultOthersResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultSoccerResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerFinalResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerGroupResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import kotlin.Unit

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface OBApiService : IKeepInProguard {

    /** 校验authorizationCode是否有效 **/
    @GET
    suspend fun validateAuthorizationCode(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<OBUserInfo>>?

    /** 校验authorizationCode是否有效的同步请求 **/
    @GET
    fun validateAuthorizationCodeSync(
        @Url url: String,
        @Tag tag: RequestTag
    ): Call<OBHttpResult<OBUserInfo>>

    /** 获取所有的赛种 **/
    @GET
    suspend fun fetchAllSports(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<Sport>>>?

    /** 收藏比赛或删除收藏比赛 **/
    @POST
    suspend fun addOrRemoveFavouriteMatch(
        @Url url: String,
        @Body request: FavouriteRequest.AddOrRemoveMatch,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<String>>?

    /** 收藏联赛或删除收藏联赛 **/
    @POST
    suspend fun addOrRemoveFavouriteTournament(
        @Url url: String,
        @Body request: FavouriteRequest.AddOrRemoveTournament,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<String>>?

    /** 根据赛事id批量查询赛事信息 **/
    @POST
    suspend fun fetchMatchesByIds(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.MatchesByIdsRequest,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<OBMatch>>>?

    /** 根据联赛id查询赛事 **/
    @GET
    suspend fun fetchMatchesByTournamentId(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<OBMatch>>>?

    /** 获取收藏的赛事 **/
    @POST
    suspend fun fetchCollectMatches(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Collect,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<CollectMatchesResponse>>?

    /** 依收藏查询赛事列表 **/
    @POST
    suspend fun fetchEventListByCollection(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Collect,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<OBMatch>>>?


    /** 查询赛事菜单 **/
    @GET
    suspend fun fetchMenu(
        @Url url: String,
        @Tag tag: RequestTag
    ): ApiResponse<OBHttpResult<List<SportCategoryResponse>>>?

    /** 查询日期菜单列表 **/
    @POST
    suspend fun fetchDateMenuList(
        @Url url: String,
        @Body request: SportCategoryRequest.Request.DateMenuRequest,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<SportCategoryResponse>>>?

    /** 获取热门联赛列表 **/
    @GET
    suspend fun fetchHotLeagueList(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<SportCategoryResponse>>>?

    /** 根据赛种id搜索赛事列表 **/
    @GET
    suspend fun fetchMatchListBySearchWithSportId(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<Any>>?

    /** 获取足球热门联赛列表 **/
    @GET
    suspend fun fetchHotLeagueListBySoccer(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<HotLeaguesResponse>>>?

    /** 查询联赛列表 **/
    @POST
    suspend fun fetchLeagueList(
        @Url url: String,
        @Body request: LeaguesRequest.AllLeagues,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<LeaguesResponse>>?

    /** 按筛选条件查询联赛列表 **/
    @GET
    suspend fun fetchLeagueListByFilter(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<LeaguesFilterResponse>>>?

    /** 查询虚拟赛事赛种菜单 **/
    @GET
    suspend fun fetchVRSportCategoryMenu(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<SportMenu>>>?

    /** 查询收藏菜单 **/
    @GET
    suspend fun fetchCollectMenu(
        @Url url: String,
        @Tag tag: RequestTag
    ): ApiResponse<OBHttpResult<List<SportCategoryResponse>>>?

    /** 查询赛种分类菜单 **/
    @GET
    suspend fun fetchSportCategoryMenu(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<SportCategoryResponse>>>?

    /** 查询赛事信息 **/
    @GET
    suspend fun fetchMatchInfo(
        @Url url: String,
        @Tag tag: RequestTag
    ): ApiResponse<OBHttpResult<MarketsResponse>>?

    /** 获取赛事全部玩法及赔率信息 **/
    @GET
    suspend fun fetchMatchAllMarkets(
        @Url url: String,
        @Tag tag: RequestTag
    ): ApiResponse<OBHttpResult<List<MarketsByCategoryIdResponse>>>?

    /** 获取玩法及赔率 **/
    @GET
    suspend fun fetchMarkets(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>?

    /** 玩法分类列表 **/
    @GET
    suspend fun fetchMarketsCategoryList(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<CategoryListResponse>>>?

    /** 查询玩法信息 **/
    @GET
    suspend fun fetchMarketsInfo(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<MarketsResponse>>?

    /** 根据搜索条件查询赛事 **/
    @POST
    suspend fun fetchEventsBySearch(
        @Url url: String,
        @Body request: EventsBySearchRequest.Search,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<OBMatch>>>?

    /** 查询直播赛事 **/
    @GET
    suspend fun fetchLiveStreaming(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<OBMatch>>>?

    /** 查询赛事及玩法 **/
    @POST
    suspend fun fetchEventsAndMarkets(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Request,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<Any>>?

    /** 确认注单状态 **/
    @GET
    suspend fun confirmationWagerStatus(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<ConfirmationWagerStatusResponse>>>?

    /** 查询最新玩法信息 **/
    @POST
    suspend fun queryLatestMarketInfo(
        @Url url: String,
        @Body request: BetInfoRequest.Bet,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<BetInfoResponse.BetInfo>>>?

    /** 查询所选赛事赔率可投注上/下限额 **/
    @POST
    suspend fun queryMarketMaxMinBetMoney(
        @Url url: String,
        @Body request: BetInfoRequest.BetSelection,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<BetInfoResponse.BetSelection>>>?

    /** 查询公告内容列表 **/
    @POST
    suspend fun fetchAnnouncementList(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<AnnouncementListResponse>>>?

    /** 查询公告详细内容 **/
    @POST
    suspend fun fetchAnnouncementDetailList(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<AnnouncementDetailListResponse>>?

    /** 根据赛事id查询比赛时间信息 **/
    @POST
    suspend fun fetchMatchTimeInfoByMatchIds(
        @Url url: String,
        @Body request: List<MatchTimingInfoRequest.Request.Item>,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<TimeInfoByMatchIdResponse>>?

    /** 下注 **/
    @POST
    suspend fun doPlaceBet(
        @Url url: String,
        @Body request: PlaceBetRequest.PlaceBet,
        @Tag tag: RequestTag
    ): Response<ResponseBody>?

    /** 查询注单 **/
    @POST
    suspend fun fetchBettingSlip(
        @Url url: String,
        @Body request: BettingSlipRequest.RealRequest,
        @Tag tag: RequestTag
    ): ApiResponse<OBHttpResult<BettingSlipResponse>>?

    /** 查询比赛结果 **/
    @GET
    suspend fun fetchMatchResult(
        @Url url: String,
        @Tag tag: RequestTag
    ): ApiResponse<OBHttpResult<List<MatchResultResponse>>>?

    /** 查询用户余额 **/
    @GET
    suspend fun fetchUserBalance(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<UserBalanceResponse>>?

    /** 查询兑现状态列表 **/
    @GET
    suspend fun fetchCashOutStatusList(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<CashOutStatusListResponse>>>?

    /** 查询兑现详情 **/
    @GET
    suspend fun fetchCashOutDetail(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<CashOutDetailResponse>>>?

    /** 查询兑现更新 **/
    @GET
    suspend fun fetchCashOutUpdates(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<CashOutUpdatesResponse>>>?

    /** 查询直播串流网址 **/
    @POST
    suspend fun fetchLiveStreamingUrls(
        @Url url: String,
        @Body request: LiveStreamingUrlsRequest,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<LiveStreamingUrlsResponse>>?

    /** 记录用户偏好 **/
    @POST
    suspend fun recordUserPreference(
        @Url url: String,
        @Body request: UserPreferenceRequest,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<Any>>?

    /** 提交兑现 **/
    @POST
    suspend fun submitCashOut(
        @Url url: String,
        @Body request: BettingSlipRequest.SubmitCashOutRequest,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<Unit>>?

    /** 查询虚拟赛事分类列表 **/
    @GET
    suspend fun getVirtualCategoryList(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<MutableList<CategoryListResponse>>>?

    /** 查询回放 **/
    @POST
    suspend fun fetchVirtualReplay(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.VirtualReplay,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<VirtualMatchesResponse>>?

    /** 查询视频动画赛事列表 **/
    @POST
    suspend fun fetchVideoAnimationMatches(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VideoAnimationMatches,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<OBMatch>>>?

    /** 查询虚拟赛事 **/
    @POST
    suspend fun getVirtualMatches(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.VirtualMatches,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<MutableList<VirtualMatchesResponse>>>?

    /** 获得篮球类型赛事比赛结果 **/
    @POST
    suspend fun getVirtualMatchResultForBasketball(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.MatchResult,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<HashMap<String, VirtualMatchResultBasketballResponse>>>?

    /** 获得足球类型赛事比赛结果 **/
    @POST
    suspend fun getVirtualMatchResultForSoccer(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.MatchResult,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>>?

    /** 获得其他类型虚拟赛事比赛结果 **/
    @GET
    suspend fun getVirtualMatchResult(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<VirtualMatchResultOthersResponse>>?

    /** 查询虚拟赛事详情 **/
    @GET
    suspend fun getVirtualMatchDetail(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<VRMatch>>?

    /** 查询虚拟赛事赔率 **/
    @GET
    suspend fun getVirtualMatchOddsInfo(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>?

    /** 获取虚拟赛事球队排名 **/
    @GET
    suspend fun getSportTeamRanking(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<VirtualTeamRankingResponse>>>?

    /** 获取虚拟赛事视频最大时长 **/
    @GET
    suspend fun getVirtualVideoMaxTime(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<HashMap<String, String>>>?

    /** 获取虚拟足球球队排名 **/
    @POST
    suspend fun getSoccerTeamRanking(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.TeamRanking,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse>>>?

    /** 获取虚拟足球小组排名 **/
    @POST
    suspend fun getSoccerGroupRanking(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.TeamRanking,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>>?

    /** 获取虚拟足球最终排名 **/
    @POST
    suspend fun getSoccerFinalRanking(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.TeamRanking,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<MutableMap<String, List<VirtualTeamRankingSoccerFinalResponse>>>>?
}
