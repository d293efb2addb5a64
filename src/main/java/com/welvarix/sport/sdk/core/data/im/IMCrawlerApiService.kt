/*
 * Declares the Retrofit endpoints for the IM_CRAWLER platform. Every method is a POST whose
 * address comes from the @Url argument: a relative value replaces the path, and an absolute one
 * replaces the base URL too. @Tag attaches the RequestTag to the OkHttp request, where it can be
 * read back from the request's tags. Most methods return Response of a typed model; the repository
 * in this package hands those to its handleResponse helper. Methods returning
 * Response<ResponseBody> leave parsing and closing of the raw body to their caller.
 * fetchUserBalance and fetchMarkets declare no @Body, so Retrofit sends an empty request body.
 */
package com.welvarix.sport.sdk.core.data.im

import com.google.gson.JsonArray
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.IMConfigRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsBeforeNotStartedResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsFavouriteResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsPopularResponse
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SearchResultResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * 体育API接口
 */
interface IMCrawlerApiService : IKeepInProguard {


    /**
     * The LeaguesRequest.Search body is serialized by the converter, and the typed Response lets
     * the caller read statusCode without parsing JSON itself. Like every suspend method here, it
     * returns a Response for HTTP error codes too, so success has to be checked on the result,
     * which the repository does before emitting. Network failures are thrown instead.
     */
    @POST
    suspend fun getSearchResultsGroupBySport(@Url url: String, @Body request: LeaguesRequest.Search, @Tag tag: RequestTag): Response<SearchResultResponse>
    /**
     * 读取球赛赛事和盘口的数据 - 滚球&早盘[统一请求]
     */
    @POST
    suspend fun fetchLiveEventsAndMarkets(@Url url: String, @Body request: EventsAndMarketsRequest.Live, @Tag tag: RequestTag): Response<ResponseBody>

    /**
     * 读取球赛赛事和盘口的数据 - 热门
     */
    @POST
    suspend fun fetchPopularEventsAndMarkets(@Url url: String, @Body request: EventsAndMarketsRequest.Popular, @Tag tag: RequestTag): Response<EventsAndMarketsPopularResponse>

    /**
     * 读取球赛赛事和盘口的数据 - 今日赛事/早盘[统一请求]
     */
    @POST
    suspend fun fetchNotStartedEventsAndMarkets(@Url url: String, @Body request: EventsAndMarketsRequest.NotStarted, @Tag tag: RequestTag): Response<ResponseBody>

    /**
     * 读取球赛赛事和盘口的数据 - 今日赛事-未开始
     */
    @POST
    suspend fun fetchBeforeNotStartedEventsAndMarkets(@Url url: String, @Body request: EventsAndMarketsRequest.NotStarted.BeforeNotStartedRequest, @Tag tag: RequestTag): Response<EventsAndMarketsBeforeNotStartedResponse>

    /**
     * 投注单-未结算
     */
    @POST
    suspend fun fetchBettingSlipByUnSettled(@Url url: String, @Body request: BettingSlipRequest.UnSettled, @Tag tag: RequestTag): Response<BettingSlipResponse>

    /**
     * 投注单-已结算
     */
    @POST
    suspend fun fetchBettingSlipBySettled(@Url url: String, @Body request: BettingSlipRequest.Settled, @Tag tag: RequestTag): Response<BettingSlipResponse>

    /**
     * 获取CashOut数据
     */
    @POST
    suspend fun fetchCashOutInfo(@Url url: String, @Body request: List<String>, @Tag tag: RequestTag): Response<SubmitCashOutResponse>

    /**
     * 提交CashOut
     */
    @POST
    suspend fun submitCashOut(@Url url: String, @Body request: BettingSlipRequest.UnSettled.SubmitBuyBack, @Tag tag: RequestTag): Response<SubmitCashOutSuccessResponse>

    /**
     * 获取联赛列表
     */
    @POST
    suspend fun fetchLeagueList(@Url url: String, @Body request: LeaguesRequest.Filter, @Tag tag: RequestTag): Response<LeaguesResponse>

    /**
     * IM验证Token
     */
    @POST
    suspend fun verifyToken(@Url url: String, @Body request: IMConfigRequest, @Tag tag: RequestTag): Response<IMConfigResponse>

    /**
     * IM获取用户余额
     */
    @POST
    suspend fun fetchUserBalance(@Url url: String,@Tag tag: RequestTag): Response<UserBalanceResponse>

    /**
     * 收藏赛事[添加]
     */
    @POST
    suspend fun addFavoriteMatch(@Url url: String, @Body request: List<Int>, @Tag tag: RequestTag): Response<BaseIMResponse>

    /**
     * 收藏赛事[删除]
     */
    @POST
    suspend fun removeFavoriteMatch(@Url url: String, @Body request: List<Int>, @Tag tag: RequestTag): Response<BaseIMResponse>

    /**
     * 获取最新的滚球盘口Delta
     */
    @POST
    suspend fun getMarketsDelta(@Url url: String, @Body request: MarketsRequest.Delta, @Tag tag: RequestTag): Response<EventsAndMarketsDeltaResponse>

    /**
     * 获取冠军赛事
     */
    @POST
    suspend fun fetchChampionsLeague(@Url url: String, @Body request: JsonArray = JsonArray(), @Tag tag: RequestTag): Response<ChampionsLeagueResponse>

    /**
     * The only non-suspend method. It returns a Call that has not run yet, so the caller chooses
     * execute or enqueue, and a Call can run only once unless cloned. The raw ResponseBody has to
     * be closed by whoever reads it. It takes the same body and tag types as verifyToken.
     */
    @POST
    fun verifyTokenSync(@Url url: String, @Body request: IMConfigRequest, @Tag tag: RequestTag): Call<ResponseBody>

    /**
     * 拉取所有盘口
     */
    @POST
    suspend fun fetchMarkets(@Url url: String,@Tag tag: RequestTag): Response<MarketsResponse>

    /**
     * 单式投注[H5].
     */
    @POST
    suspend fun singlePlaceBetH5(@Url url: String, @Body request: PlaceBetRequest.SinglePlaceBet, @Tag tag: RequestTag): Response<ResponseBody>

    /**
     * 获取结算状态
     */
    @POST
    suspend fun getPendingWagerStatus(@Url url: String, @Body request: PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest, @Tag tag: RequestTag): Response<ResponseBody>

    /**
     * 拉取赛事列表.
     */
    @POST
    suspend fun fetchSportCategoryMenu(@Url url: String, @Body request: SportCategoryRequest.Request.RealRequestBody, @Tag tag: RequestTag): Response<SportCategoryResponse>

    /**
     * 按照日期拉取赛事列表数量.
     */
    @POST
    suspend fun fetchSportCategoryMenuByDate(@Url url: String, @Body request: SportCategoryRequest.FilterByDateRequest, @Tag tag: RequestTag): Response<SportCategoryByDateResponse>

    /**
     * 投注模块-查询赛事Markets
     */
    @POST
    suspend fun fetchBetInfo(@Url url: String, @Body request: BetInfoRequest, @Tag tag: RequestTag): Response<BetInfoResponse>

    /**
     * 根据顺序的MatchId获取对应的Event列表
     */
    @POST
    suspend fun fetchFavouriteEventsAndMarkets(@Url url: String, @Body request: EventsAndMarketsRequest.Favourite, @Tag tag: RequestTag): Response<EventsAndMarketsFavouriteResponse>

    /**
     * 根据MatchId的顺序，遍历获取收藏赛事数量
     */
    @POST
    suspend fun fetchFavouriteEventsCount(@Url url: String, @Body request: EventsAndMarketsRequest.Favourite.EventsCount, @Tag tag: RequestTag): Response<EventsAndMarketsFavouriteResponse.EventsCount>

    /**
     * 串关[H5].
     */
    @POST
    suspend fun comboPlaceBetH5(@Url url: String, @Body request: PlaceBetRequest.ComobPlaceBet, @Tag tag: RequestTag): Response<ResponseBody>

}
