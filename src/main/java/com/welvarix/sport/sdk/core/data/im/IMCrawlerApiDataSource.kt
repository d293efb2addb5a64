/*
 * Declares the internal contract through which the SDK reaches the IM crawler API: sign-in check,
 * balance, leagues and search, events and markets, sport menus, betting slips, bet placement,
 * cash-out and favourites. Almost every call is a suspend function that hands back a Flow of a
 * typed response, which the caller collects. Two menu calls and the not-started events call
 * instead return a Map once they complete, and one sign-in call returns a bare retrofit Call.
 * Several calls emit the shared BaseIMResponse type rather than a specific response class.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsBeforeNotStartedResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsPopularResponse
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SearchResultResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Being internal, only code in the same module can implement or call this interface.
 */
internal interface IMCrawlerApiDataSource : IKeepInProguard {


    /*
    IM校验
    */
    suspend fun validateAuthorizationCode(): Flow<IMConfigResponse>

    /**
     * Unlike validateAuthorizationCode, this is not suspend and returns an unexecuted retrofit
     * Call with a raw ResponseBody, so the caller must execute or enqueue it and parse the body
     * itself.
     */
    fun validateAuthorizationCodeSync(): Call<ResponseBody>

    /*
    账户余额信息
    */
    suspend fun fetchUserBalance(): Flow<UserBalanceResponse>

    /*
    盘口联赛列表
    */
    suspend fun fetchLeagueList(
        request: LeaguesRequest.Filter
    ): Flow<LeaguesResponse>

    /*
    盘口联赛比赛搜索
    */
    suspend fun fetchMatchesBySearch(
        request: LeaguesRequest.Search
    ): Flow<SearchResultResponse>

    /**
     * 投注项操作类
     */
    suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest?,
        uiModel: BetUiModel,
    ): Flow<BetUiModel>
    /**
     * Accepts the IPlaceBetRequest interface rather than a concrete request class and emits
     * BaseIMResponse, so callers must inspect the result to learn which concrete response arrived.
     */
    suspend fun doPlaceBet(request: IPlaceBetRequest): Flow<BaseIMResponse>


    /*
    赛事
    */
    suspend fun fetchLiveEventsAndMarkets(
        request: EventsAndMarketsRequest.Live
    ): Flow<BaseIMResponse>

    /**
     * Unlike the live call above, this emits its own typed response rather than BaseIMResponse.
     */
    suspend fun fetchPopularEventsAndMarkets(
        request: EventsAndMarketsRequest.Popular
    ): Flow<EventsAndMarketsPopularResponse>

    /**
     * Returns a Map keyed by Boolean rather than a Flow, so the whole result is available only
     * when the suspend call returns.
     */
    suspend fun fetchNotStartedEventsAndMarkets(
        request: EventsAndMarketsRequest.NotStarted
    ): Map<Boolean, BaseIMResponse>

    /**
     * Takes the same NotStarted request type as the previous call but emits a Flow of a separate
     * response type.
     */
    suspend fun fetchBeforeNotStartedEventsAndMarkets(
        request: EventsAndMarketsRequest.NotStarted
    ): Flow<EventsAndMarketsBeforeNotStartedResponse>

    /**
     * Takes only a sport id instead of a request object.
     */
    suspend fun fetchChampionsLeague(
        sportId: Int
    ): Flow<ChampionsLeagueResponse>

    /*
    菜单
    */
    suspend fun fetchSportCategoryMenu(
        request: SportCategoryRequest.Request
    ): Map<String, SportCategoryResponse>

    /**
     * Shares its request type with fetchSportCategoryMenu, and both return a String-keyed Map, but
     * each value here is the by-date response type.
     */
    suspend fun fetchSportCategoryMenuByDate(
        request: SportCategoryRequest.Request
    ): Map<String, SportCategoryByDateResponse>

    /*
    已结算
    */
    suspend fun fetchBettingSlipBySettled(
        request: BettingSlipRequest.Settled
    ): Flow<BettingSlipResponse>

    /*
    未结算
    */
    suspend fun fetchBettingSlipByUnSettled(
        request: BettingSlipRequest.UnSettled
    ): Flow<BettingSlipResponse>

    /**
     * Takes a standalone BetInfoRequest, not one of the BettingSlipRequest subtypes used by the
     * slip calls.
     */
    suspend fun fetchBetInfo(
        request: BetInfoRequest
    ): Flow<BetInfoResponse>



    /**
     * 提前兑现相关
     */
    suspend fun fetchCashOutInfo(
        request: BettingSlipRequest.UnSettled.CashOutInfo
    ): Flow<SubmitCashOutResponse>

    /**
     * Its request type is nested under BettingSlipRequest.UnSettled, as is the CashOutInfo request
     * of fetchCashOutInfo.
     */
    suspend fun submitCashOut(
        request: BettingSlipRequest.UnSettled.SubmitBuyBack
    ): Flow<SubmitCashOutSuccessResponse>

    /*
    关注赛事
    */
    suspend fun fetchFavouriteEventsAndMarkets(
        request: EventsAndMarketsRequest.Favourite
    ): Flow<BaseIMResponse>

    /**
     * The request type is nested under EventsAndMarketsRequest.Favourite and the result is the
     * shared BaseIMResponse, not a dedicated count type.
     */
    suspend fun fetchFavouriteEventsCount(
        request: EventsAndMarketsRequest.Favourite.EventsCount
    ): Flow<BaseIMResponse>

    /*
    特定场次（联赛）的数据
    */
    suspend fun fetchMarkets(
        request: IMarketsRequest
    ): Flow<BaseIMResponse>

    /*
    关注比赛
    */
    suspend fun addFavoriteMatch(
        sportId: Int,
        eventIds: List<Int>
    ): Flow<String>

    /*
    取消关注
    */
    suspend fun removeFavoriteMatch(
        sportId: Int,
        eventIds: List<Int>
    ): Flow<String>
}
