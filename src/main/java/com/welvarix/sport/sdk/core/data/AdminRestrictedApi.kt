/*
 * Supplies the Apis instance for a ServiceLocator property through Kotlin's property delegation.
 * Each read asks the wrapped CombinedApi whether the caller is an admin. An admin receives that
 * CombinedApi unchanged. Anyone else receives an anonymous Apis. Of the methods that object
 * overrides, all forward to the same CombinedApi with their arguments in the same order except the
 * list overload of fetchRequiredThirdPartyApis, which throws instead. Nothing is cached, so the
 * admin check and the wrapper object follow each read.
 */
package com.welvarix.sport.sdk.core.data

import com.welvarix.sport.sdk.core.common.Apis
import com.welvarix.sport.sdk.core.common.CombinedApi
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.flow.Flow

/**
 * 管理员权限的API实现
 */
class AdminRestrictedApi(private val combinedApi: CombinedApi) :
    ReadOnlyProperty<ServiceLocator, Apis> {
    /**
     * Runs on every read of the delegated property. isAdmin() is checked each time, so a change in
     * admin state shows on the next read. The non-admin branch builds a new wrapper per read.
     * thisRef and property are not used.
     */
    override fun getValue(thisRef: ServiceLocator, property: KProperty<*>): Apis {
        // On the admin path, callers work on combinedApi itself, so even the list overload of
        // fetchRequiredThirdPartyApis runs normally.
        return if (combinedApi.isAdmin())
            combinedApi
        else
            object : Apis {
                /**
                 * The qualified this names the outer instance's combinedApi, the same object whose
                 * isAdmin() chose this branch. Every forwarding call below goes through it.
                 */
                private val delegate = this@AdminRestrictedApi.combinedApi

                /**
                 * The map overload, with token types per platform, stays open to non-admins. Only
                 * the list overload below is blocked, so non-admin code that loads third-party
                 * APIs must use this form.
                 */
                override suspend fun fetchRequiredThirdPartyApis(tokenTypeMap: Map<PlatformIdentifier, List<TokenType>>): Boolean =
                    delegate.fetchRequiredThirdPartyApis(tokenTypeMap)

                /**
                 * The Flow comes straight from the delegate with no mapping. Null ProductUiModel
                 * values therefore reach the collector as they are.
                 */
                override suspend fun fetchThirdPartyAuthorizationCode(
                    platformIdentifier: PlatformIdentifier,
                    tokenType: TokenType
                ): Flow<ProductUiModel?> =
                    delegate.fetchThirdPartyAuthorizationCode(platformIdentifier, tokenType)

                @Throws(SdkException::class)
                override fun fetchThirdPartyAuthorizationCodeSync(
                    platformIdentifier: PlatformIdentifier,
                    tokenType: TokenType
                ): ProductUiModel? =
                    delegate.fetchThirdPartyAuthorizationCodeSync(platformIdentifier, tokenType)

                /**
                 * The throw expression has type Nothing, which satisfies the Boolean return. Every
                 * call on this path fails with IllegalStateException before anything reaches the
                 * delegate. Because the method is suspend, the exception surfaces in the calling
                 * coroutine.
                 */
                override suspend fun fetchRequiredThirdPartyApis(platformList: List<PlatformIdentifier>): Boolean =
                    throw IllegalStateException("无权限访问，请联系sdk负责人robin.")

                /**
                 * The nullable element type is kept, so null events-and-markets results pass
                 * through to collectors.
                 */
                override suspend fun fetchEventsAndMarkets(
                    platformIdentifier: PlatformIdentifier,
                    request: IEventsAndMarketsRequest,
                    tokenType: TokenType
                ): Flow<EventsAndMarketsUiModel?> =
                    delegate.fetchEventsAndMarkets(platformIdentifier, request, tokenType)

                /**
                 * Forwarded as is, like the calls above. The wrapper adds no admin check,
                 * filtering or error mapping.
                 */
                override suspend fun fetchSportCategoryMenu(
                    platformIdentifier: PlatformIdentifier,
                    request: ISportCategoryRequest,
                    tokenType: TokenType
                ): Flow<SportCategoryUiModel?> =
                    delegate.fetchSportCategoryMenu(platformIdentifier, request, tokenType)

                /**
                 * Unlike fetchEventsAndMarkets, the element type here is non-null, matching what
                 * the delegate's signature returns.
                 */
                override suspend fun fetchEventsBySearch(
                    platformIdentifier: PlatformIdentifier,
                    request: IEventsBySearchRequest,
                    tokenType: TokenType
                ): Flow<EventsAndMarketsUiModel> =
                    delegate.fetchEventsBySearch(platformIdentifier, request, tokenType)

                /**
                 * Bet information is forwarded with no restriction. Only the platform-list loading
                 * call is gated for non-admins.
                 */
                override suspend fun fetchBetInfo(
                    platformIdentifier: PlatformIdentifier,
                    request: IBetInfoRequest,
                    tokenType: TokenType
                ): Flow<BetUiModel> =
                    delegate.fetchBetInfo(platformIdentifier, request, tokenType)

                /**
                 * Placing a bet is open to non-admins too. The request and token type reach the
                 * delegate unchanged.
                 */
                override suspend fun doPlaceBet(
                    platformIdentifier: PlatformIdentifier,
                    request: IPlaceBetRequest,
                    tokenType: TokenType
                ): Flow<BetUiModel> =
                    delegate.doPlaceBet(platformIdentifier, request, tokenType)

                /**
                 * isSettled goes to the delegate in the same position. Settled and unsettled slips
                 * are both decided there.
                 */
                override suspend fun fetchBettingSlip(
                    platformIdentifier: PlatformIdentifier,
                    request: IBettingSlipRequest,
                    isSettled: Boolean,
                    tokenType: TokenType
                ): Flow<BettingSlipUiModel> =
                    delegate.fetchBettingSlip(platformIdentifier, request, isSettled, tokenType)

                /**
                 * A null streaming-URL result passes through to collectors, just as the delegate
                 * emits it.
                 */
                override suspend fun fetchLiveStreamingUrls(
                    platformIdentifier: PlatformIdentifier,
                    request: ILiveStreamingUrlsRequest,
                    tokenType: TokenType
                ): Flow<LiveStreamingUrlsUiModel?> =
                    delegate.fetchLiveStreamingUrls(platformIdentifier, request, tokenType)

                /**
                 * The delegate's String emissions are forwarded as they are.
                 */
                override suspend fun addOrRemoveFavoriteMatch(
                    platformIdentifier: PlatformIdentifier,
                    request: IFavouriteRequest,
                    tokenType: TokenType
                ): Flow<String> =
                    delegate.addOrRemoveFavoriteMatch(platformIdentifier, request, tokenType)

                /**
                 * The request is nullable, and null is forwarded rather than replaced with a
                 * default.
                 */
                override suspend fun fetchUserPreference(
                    platformIdentifier: PlatformIdentifier,
                    request: IUserPreferenceRequest?,
                    tokenType: TokenType
                ): Flow<UserPreferenceUiModel> =
                    delegate.fetchUserPreference(platformIdentifier, request, tokenType)

                /**
                 * The Int type is not checked or mapped here. Any value reaches the delegate
                 * unchanged.
                 */
                override suspend fun updateUserPreference(
                    platformIdentifier: PlatformIdentifier,
                    type: Int,
                    request: IUserPreferenceRequest,
                    tokenType: TokenType
                ): Flow<Boolean> =
                    delegate.updateUserPreference(platformIdentifier, type, request, tokenType)

                /**
                 * This call takes no request object; only the platform and token type are
                 * forwarded.
                 */
                override suspend fun fetchUserBalance(
                    platformIdentifier: PlatformIdentifier,
                    tokenType: TokenType
                ): Flow<Double> =
                    delegate.fetchUserBalance(platformIdentifier, tokenType)

                /**
                 * Forwarded unchanged, like the other suspend calls that return a Flow.
                 */
                override suspend fun fetchAnnouncementList(
                    platformIdentifier: PlatformIdentifier,
                    request: IAnnouncementRequest,
                    tokenType: TokenType
                ): Flow<AnnouncementUiModel> =
                    delegate.fetchAnnouncementList(platformIdentifier, request, tokenType)

                /**
                 * The league list arrives as one List per emission, straight from the delegate.
                 */
                override suspend fun fetchLeagueList(
                    platformIdentifier: PlatformIdentifier,
                    request: ILeaguesRequest,
                    tokenType: TokenType
                ): Flow<List<LeagueUiModel>> =
                    delegate.fetchLeagueList(platformIdentifier, request, tokenType)

                /**
                 * Markets come back as a nullable LeagueUiModel, and that nullability is kept.
                 */
                override suspend fun fetchMarkets(
                    platformIdentifier: PlatformIdentifier,
                    request: IMarketsRequest,
                    tokenType: TokenType
                ): Flow<LeagueUiModel?> =
                    delegate.fetchMarkets(platformIdentifier, request, tokenType)

                /**
                 * This method is not suspend. The onStart, onComplete and onError callbacks go to
                 * the delegate in the same order. The wrapper invokes none of them itself, so when
                 * they fire depends only on the delegate.
                 */
                override fun fetchNanoDataSources(
                    platformIdentifier: PlatformIdentifier,
                    request: INanoDataSourcesRequest,
                    onStart: () -> Unit,
                    onComplete: () -> Unit,
                    onError: (SdkException) -> Unit,
                    tokenType: TokenType
                ): Flow<NanoDataSourcesUiModel> =
                    delegate.fetchNanoDataSources(
                        platformIdentifier,
                        request,
                        onStart,
                        onComplete,
                        onError,
                        tokenType
                    )

                /**
                 * Same callback pass-through as fetchNanoDataSources: the callbacks fire only when
                 * the delegate invokes them.
                 */
                override fun fetchMatchTimingInfo(
                    platformIdentifier: PlatformIdentifier,
                    request: IMatchTimingInfoRequest,
                    onStart: () -> Unit,
                    onComplete: () -> Unit,
                    onError: (SdkException) -> Unit,
                    tokenType: TokenType
                ): Flow<MatchTimingInfoUiModel> =
                    delegate.fetchMatchTimingInfo(
                        platformIdentifier,
                        request,
                        onStart,
                        onComplete,
                        onError,
                        tokenType
                    )

                /**
                 * Same callback pass-through: errors reach onError only if the delegate reports
                 * them there.
                 */
                override fun fetchExpertRecommendations(
                    platformIdentifier: PlatformIdentifier,
                    request: IExpertRecommendationsRequest,
                    onStart: () -> Unit,
                    onComplete: () -> Unit,
                    onError: (SdkException) -> Unit,
                    tokenType: TokenType
                ): Flow<ExpertRecommendationsUiModel> =
                    delegate.fetchExpertRecommendations(
                        platformIdentifier,
                        request,
                        onStart,
                        onComplete,
                        onError,
                        tokenType
                    )
            }
    }
}
