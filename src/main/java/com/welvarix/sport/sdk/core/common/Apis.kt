/*
 * Declares the SDK's public coroutine API for several sports platforms, each call picking a
 * platform through PlatformIdentifier and a TokenType that defaults to DEFAULT. Most calls are
 * suspend functions that hand back a Flow of a UI model, which the caller collects. The nano-data
 * and match-timing calls are plain functions that also report start, completion and SdkException
 * through callbacks. One synchronous authorization-code call returns its model directly. The
 * interface also inherits the members of ExpertRecommendationsApis.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserPreferenceUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.Flow

/**
 * 定义所有直接面向SDK使用者的核心API功能。
 */
interface Apis : ExpertRecommendationsApis {
    /**
     * Both overloads of fetchRequiredThirdPartyApis have only defaulted parameters, so a call with
     * no arguments is ambiguous in Kotlin and callers must pass either a list or a map. This form
     * takes platforms only, FB, BTI and OB by default.
     */
    suspend fun fetchRequiredThirdPartyApis(
        platformList: List<PlatformIdentifier> = listOf(PlatformIdentifier.FB, PlatformIdentifier.BTI, PlatformIdentifier.OB)
    ): Boolean
    /**
     * Token-aware overload: each platform maps to the token types to use, by default just DEFAULT
     * for FB, OB and BTI, so one call can cover several token types per platform.
     */
    suspend  fun fetchRequiredThirdPartyApis(
         tokenTypeMap: Map<PlatformIdentifier, List<TokenType>> =  mapOf(
            PlatformIdentifier.FB to listOf(TokenType.DEFAULT),
            PlatformIdentifier.OB to listOf(TokenType.DEFAULT),
            PlatformIdentifier.BTI to listOf(TokenType.DEFAULT)
        )
    ) : Boolean

    /**
     * The Flow element type is nullable, so collectors must handle null items.
     */
    suspend fun fetchSportCategoryMenu(
        platformIdentifier: PlatformIdentifier,
        request: ISportCategoryRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<SportCategoryUiModel?>

    suspend fun fetchLeagueList(
        platformIdentifier: PlatformIdentifier,
        request: ILeaguesRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<List<LeagueUiModel>>

    suspend fun fetchEventsAndMarkets(
        platformIdentifier: PlatformIdentifier,
        request: IEventsAndMarketsRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<EventsAndMarketsUiModel?>

    /**
     * Markets are delivered inside a nullable LeagueUiModel rather than a market-specific model.
     */
    suspend fun fetchMarkets(
        platformIdentifier: PlatformIdentifier,
        request: IMarketsRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<LeagueUiModel?>

    /**
     * Shares BetUiModel with doPlaceBet, so one collector path can handle both results.
     */
    suspend fun fetchBetInfo(
        platformIdentifier: PlatformIdentifier,
        request: IBetInfoRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<BetUiModel>

    suspend fun doPlaceBet(
        platformIdentifier: PlatformIdentifier,
        request: IPlaceBetRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<BetUiModel>

    /**
     * isSettled has no default, so every call must state it explicitly, while tokenType can still
     * be left out.
     */
    suspend fun fetchBettingSlip(
        platformIdentifier: PlatformIdentifier,
        request: IBettingSlipRequest,
        isSettled: Boolean, tokenType: TokenType = TokenType.DEFAULT
    ): Flow<BettingSlipUiModel>

    /**
     * Needs no request object; the balance is emitted as a Double.
     */
    suspend fun fetchUserBalance(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<Double>

    /**
     * The request is optional and defaults to null, unlike updateUserPreference, which requires a
     * request together with an Int type.
     */
    suspend fun fetchUserPreference(
        platformIdentifier: PlatformIdentifier,
        request: IUserPreferenceRequest? = null, tokenType: TokenType = TokenType.DEFAULT
    ): Flow<UserPreferenceUiModel>

    suspend fun updateUserPreference(
        platformIdentifier: PlatformIdentifier,
        type:Int,request: IUserPreferenceRequest,tokenType: TokenType = TokenType.DEFAULT
    ): Flow<Boolean>

    /**
     * The outcome is emitted as a String, not as a UI model.
     */
    suspend fun addOrRemoveFavoriteMatch(
        platformIdentifier: PlatformIdentifier,
        request: IFavouriteRequest, tokenType: TokenType = TokenType.DEFAULT
    ): Flow<String>

    /**
     * Reuses EventsAndMarketsUiModel, but unlike fetchEventsAndMarkets the element type here is
     * non-null.
     */
    suspend fun fetchEventsBySearch(
        platformIdentifier: PlatformIdentifier,
        request: IEventsBySearchRequest, tokenType: TokenType = TokenType.DEFAULT
    ): Flow<EventsAndMarketsUiModel>

    suspend fun fetchAnnouncementList(
        platformIdentifier: PlatformIdentifier,
        request: IAnnouncementRequest, tokenType: TokenType = TokenType.DEFAULT
    ): Flow<AnnouncementUiModel>

    /**
     * Not a suspend function: the Flow is returned directly, and onStart, onComplete and onError
     * default to no-ops, so a caller that passes none receives no callback notifications.
     */
    fun fetchNanoDataSources(
        platformIdentifier: PlatformIdentifier,
        request: INanoDataSourcesRequest,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (SdkException) -> Unit = {},
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<NanoDataSourcesUiModel>

    /**
     * Asynchronous counterpart of fetchThirdPartyAuthorizationCodeSync; its items may be null.
     */
    suspend fun fetchThirdPartyAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<ProductUiModel?>

    /**
     * Same callback shape and no-op defaults as fetchNanoDataSources.
     */
    fun fetchMatchTimingInfo(
        platformIdentifier: PlatformIdentifier,
        request: IMatchTimingInfoRequest,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (SdkException) -> Unit = {},
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<MatchTimingInfoUiModel>

    /**
     * The Flow element type is nullable, so collectors must handle null items.
     */
    suspend fun fetchLiveStreamingUrls(
        platformIdentifier: PlatformIdentifier,
        request: ILiveStreamingUrlsRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<LiveStreamingUrlsUiModel?>

    @Throws(SdkException::class)
    fun fetchThirdPartyAuthorizationCodeSync(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): ProductUiModel?
}
