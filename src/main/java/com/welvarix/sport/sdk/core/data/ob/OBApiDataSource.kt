/*
 * Declares the contract for the OB data source, covering menus, leagues, events and markets,
 * betting slips, bet placement, cash-out, favourites, announcements, streaming and match analysis.
 * Each method takes a specific nested request subtype, so the compiler rejects a mismatched
 * variant. Results come back as a Flow, as a single suspended value, or, for the synchronous
 * authorization check, as a Retrofit Call. The callback-taking methods are not suspend functions
 * and report progress and failures through their lambdas as well as the returned Flow.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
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
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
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

import kotlinx.coroutines.flow.Flow

import retrofit2.Call

/**
 * For example, fetchLeagueList accepts only LeaguesRequest.AllLeagues, while
 * fetchLeagueListByFilter accepts only LeaguesRequest.Filter, although both emit the same String
 * type.
 */
interface OBApiDataSource: IKeepInProguard {
    /**
     * Takes a bare menu id instead of a request object, yet emits the same SportCategoryResponse
     * list type that fetchMenu and fetchSportCategoryMenu use.
     */
    suspend fun fetchDateMenuList(menuId: String): Flow<List<SportCategoryResponse>>
    /**
     * This league call and the four after it emit a String rather than a typed response model, so
     * any parsing is left to the caller.
     */
    suspend fun fetchLeagueList(request: LeaguesRequest.AllLeagues): Flow<String>
    suspend fun fetchLeagueListByFilter(request: LeaguesRequest.Filter): Flow<String>
    suspend fun fetchHotLeagueListBySoccer(request: LeaguesRequest.HotLeagueOnlySoccer): Flow<String>
    suspend fun fetchHotLeagueList(request: LeaguesRequest.HotLeagues): Flow<String>
    suspend fun fetchMatchListBySearchWithSportId(request: LeaguesRequest.Search): Flow<String>
    suspend fun fetchEventsBySearch(request: EventsBySearchRequest.Search): Flow<EventsAndMarketsResponse>
    /**
     * Returns a MarketsModel directly instead of a Flow, so each call yields exactly one value.
     */
    suspend fun fetchMarkets(request: MarketsRequest.Request): MarketsModel
    suspend fun fetchEventsAndMarkets(request: EventsAndMarketsRequest.Request): Flow<EventsAndMarketsResponse>
    /**
     * Emits a Boolean for the preference write rather than any returned data.
     */
    suspend fun recordUserPreference(request: UserPreferenceRequest): Flow<Boolean>
    suspend fun fetchUserBalance(): Flow<Double>
    /**
     * The settled and unsettled calls take the same RealRequest type and emit the same
     * BettingSlipResponse. Which list is fetched is chosen only by the method called.
     */
    suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.RealRequest): Flow<BettingSlipResponse>
    suspend fun fetchUnSettledBettingSlip(request: BettingSlipRequest.RealRequest): Flow<BettingSlipResponse>
    suspend fun fetchCollectMatches(request: EventsAndMarketsRequest.Collect): Flow<EventsAndMarketsResponse>
    /**
     * This call and the next three all emit lists of OBMatch, each selected by a different
     * EventsAndMarketsRequest subtype.
     */
    suspend fun fetchVideoAnimationMatches(request: EventsAndMarketsRequest.VideoAnimationMatches): Flow<List<OBMatch>>
    suspend fun fetchMatchesByIds(request: EventsAndMarketsRequest.MatchesByIdsRequest): Flow<List<OBMatch>>
    suspend fun fetchMatchesByTournamentId(request: EventsAndMarketsRequest.MatchesByTournamentId): Flow<List<OBMatch>>
    suspend fun fetchLiveStreaming(request: EventsAndMarketsRequest.LiveStreaming): Flow<List<OBMatch>>
    suspend fun fetchAllSports(): Flow<List<Sport>>
    /**
     * The VR request emits its own VREventsAndMarketsModel instead of the EventsAndMarketsResponse
     * used by the regular event calls.
     */
    suspend fun fetchVREventsAndMarkets(request: EventsAndMarketsRequest.VRRequest): Flow<VREventsAndMarketsModel>
    /**
     * One call covers both adding and removing a favourite match, and the result is emitted as a
     * String.
     */
    suspend fun addOrRemoveFavouriteMatch(request: FavouriteRequest.AddOrRemoveMatch): Flow<String>
    suspend fun addOrRemoveFavouriteTournament(request: FavouriteRequest.AddOrRemoveTournament): Flow<String>
    /**
     * Like fetchMarkets, this returns one CombinedResponse directly rather than through a Flow.
     */
    suspend fun fetchBetInfo(request: BetInfoRequest.Request): BetInfoResponse.CombinedResponse
    /**
     * Emits the IPlaceBetResponse interface type, so callers see the result only through that
     * interface.
     */
    suspend fun doPlaceBet(request: PlaceBetRequest.PlaceBet): Flow<IPlaceBetResponse>
    /**
     * Both the pending-status request and the existing bet model may be null, yet every emitted
     * BetUiModel is non-null.
     */
    suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus?,
        betUiModel: BetUiModel?
    ): Flow<BetUiModel>
    /**
     * This is the suspend, Flow-based form; validateAuthorizationCodeSync at the end returns a
     * Retrofit Call for the same OBUserInfo.
     */
    suspend fun validateAuthorizationCode(): Flow<OBUserInfo>
    /**
     * This is not a suspend function, so the Flow can be obtained outside a coroutine, but
     * collecting it still requires one.
     */
    fun fetchMatchTimingInfoByMatchIds(request: MatchTimingInfoRequest.Request): Flow<TimeInfoByMatchIdResponse>
    suspend fun fetchAnnouncementList(): Flow<List<AnnouncementListResponse>>
    suspend fun fetchAnnouncementDetailList(): Flow<AnnouncementDetailListResponse>

    /**
     * This cash-out call and the three after it share the BettingSlipRequest family with the slip
     * fetches, each using its own subtype.
     */
    suspend fun fetchCashOutUpdates(request: BettingSlipRequest.CashOutUpdatesRequest): Flow<List<CashOutUpdatesResponse>>
    /**
     * Unlike the other cash-out calls, this one emits an already converted, nullable
     * BettingSlipUiModel rather than a response model.
     */
    suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest): Flow<BettingSlipUiModel?>
    suspend fun fetchCashOutStatusList(request: BettingSlipRequest.CashOutStatusListRequest): Flow<List<CashOutStatusListResponse>>
    suspend fun fetchCashOutDetail(request: BettingSlipRequest.CashOutDetailRequest): Flow<List<CashOutDetailResponse>>
    /**
     * Takes a LiveStreamingUrlsRequest directly rather than a nested subtype.
     */
    suspend fun fetchLiveStreamingUrls(request: LiveStreamingUrlsRequest): Flow<LiveStreamingUrlsResponse>

    /**
     * This suspend variant takes the same request type as fetchMenu but has no lifecycle
     * callbacks.
     */
    @Throws
    suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request): Flow<List<SportCategoryResponse>>

    /**
     * Besides the returned Flow, callers are told through onStart, onComplete and onError.
     * Failures reach onError typed as SdkException. The analysis and expert calls below emit null
     * after a failure that onError received.
     */
    @Throws
    fun fetchMenu(
        request: SportCategoryRequest.Request,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<SportCategoryResponse>>

    /**
     * Emits the menu data grouped in a Map under String keys, instead of the flat list that
     * fetchMenu emits.
     */
    @Throws
    fun fetchMenuIncludeCollectMatches(
        request: SportCategoryRequest.Request,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Map<String, List<SportCategoryResponse>>>

    /**
     * Emits the same BettingSlipResponse type as the slip fetches, made nullable so a failed call
     * can still emit.
     */
    @Throws
    fun fetchExpertRecommendedBets(
        request: ExpertRecommendationsRequest.ExpertRecommendedBetsRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<BettingSlipResponse?>

    /**
     * The Pair holds the markets first and the match results list second. After a failure that
     * onError received, both are null.
     */
    @Throws
    fun fetchExpertRecommendedBetOptions(
        request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Pair<MarketsResponse?, List<MatchResultResponse?>?>>

    /**
     * Fundamentals, Technical and Handicap are each a subtype of DataAnalysisRequest, and each has
     * its own method and response type.
     */
    @Throws
    fun fetchFundamentals(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<FundamentalsResponse?>

    /**
     * Emits a nullable list of TechnicalResponse, so a null list is distinct from an empty one.
     */
    @Throws
    fun fetchTechnical(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Technical,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<TechnicalResponse>?>

    /**
     * Emits a nullable list of HandicapResponse, selected by the Handicap subtype of
     * DataAnalysisRequest.
     */
    @Throws
    fun fetchHandicap(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<HandicapResponse>?>

    /**
     * Takes OddsAnalysisRequest, which sits directly under NanoDataSourcesRequest rather than
     * under DataAnalysisRequest.
     */
    @Throws
    fun fetOddsAnalysis(
        request: NanoDataSourcesRequest.OddsAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<OddsAnalysisResponse>?>

    /**
     * The soccer and basketball event-status calls take the same EventStatusAnalysisRequest. The
     * method chosen decides which sport's response type is emitted.
     */
    @Throws
    fun fetchEventStatusSoccerAnalysis(
        request: NanoDataSourcesRequest.EventStatusAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<EventStatusSoccerAnalysisResponse?>

    /**
     * This is the basketball counterpart of the soccer event-status call and takes the same
     * EventStatusAnalysisRequest type.
     */
    @Throws
    fun fetchEventStatusBasketballAnalysis(
        request: NanoDataSourcesRequest.EventStatusAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<EventStatusBasketballAnalysisResponse?>

    /**
     * The lineup calls also share one request type. Soccer emits a single nullable object, while
     * basketball emits a nullable list.
     */
    @Throws
    fun fetchSoccerLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<SoccerLineupAnalysisResponse?>

    /**
     * Emits a nullable list of BasketballLineupAnalysisResponse for the same LineupAnalysisRequest
     * the soccer call uses.
     */
    @Throws
    fun fetchBasketballLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<BasketballLineupAnalysisResponse>?>

    /**
     * Emits a nullable list of MatchAnalysisCategoryResponse for the given
     * MatchAnalysisCategoriesRequest.
     */
    @Throws
    fun fetchMatchAnalysisCategories(
        request: NanoDataSourcesRequest.MatchAnalysisCategoriesRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<MatchAnalysisCategoryResponse>?>

    /**
     * Returns an unexecuted Retrofit Call wrapping OBHttpResult, and the caller must run it with
     * execute or enqueue. A Retrofit Call can be executed only once, so a retry needs clone().
     */
    @Throws
    fun validateAuthorizationCodeSync(): Call<OBHttpResult<OBUserInfo>>
}
