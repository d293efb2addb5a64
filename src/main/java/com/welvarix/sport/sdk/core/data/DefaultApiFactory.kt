/*
 * Routes SDK calls for several betting platforms to the repository that serves each one.
 * DefaultApiFactory holds one AppApiRepository and five platform-specific in-memory repositories.
 * createApi wraps them in a CombinedApi whose methods switch on PlatformIdentifier, forward the
 * request, and return the repository's Flow or value as it is. When a method has no branch for a
 * platform, it throws IllegalArgumentException with a localized message at call time, not inside a
 * returned Flow. Login, verification, uploads, header config and app-service authorization go to
 * appRepository without a platform switch, and fetchRequiredThirdPartyApis chains these steps per
 * platform concurrently.
 */
package com.welvarix.sport.sdk.core.data

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiFactory
import com.welvarix.sport.sdk.core.common.CombinedApi
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.im.inMemory.InMemoryRepository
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
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.entities.response.LoginWrongTimeResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationBeforeLoginResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationMethodResponse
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
import io.reactivex.exceptions.CompositeException
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Holds the repositories that every CombinedApi built by createApi delegates to; the internal
 * constructor limits construction to code in the same module. The IM_CRAWLER repository uses the
 * imported InMemoryRepository. The other four are separate types that share that simple name, so
 * they are written fully qualified. appRepository is public, unlike the other five.
 */
class DefaultApiFactory internal constructor(
    val appRepository: AppApiRepository,
    private val imCrawlerInMemoryRepository: InMemoryRepository,
    private val imInMemoryRepository: com.welvarix.sport.sdk.core.data.imservice.inMemory.InMemoryRepository,
    private val obInMemoryRepository: com.welvarix.sport.sdk.core.data.ob.inMemory.InMemoryRepository,
    private val btiInMemoryRepository: com.welvarix.sport.sdk.core.data.bti.inMemory.InMemoryRepository,
    private val fbInMemoryRepository: com.welvarix.sport.sdk.core.data.fb.inMemory.InMemoryRepository
) : ApiFactory {
    /**
     * Builds the exception that each routing method raises for a platform it has no branch for,
     * but does not throw it; every caller puts throw in front. The message comes from the
     * sdk_request_type_could_not_be_matched string resource, filled with the method name and the
     * platform's toString(). App.context must therefore be available before any unmatched call.
     */
    private fun illegalArgumentException(methodName: String, type: String): IllegalArgumentException {
        return IllegalArgumentException(
            App.context.getString(
                R.string.sdk_request_type_could_not_be_matched,
                methodName,
                type
            )
        )
    }
    /**
     * Returns a new anonymous CombinedApi on each call. The object keeps no fields of its own, so
     * every instance shares the factory's repositories and whatever state they hold.
     */
    override fun createApi(): CombinedApi {
        return object : CombinedApi {
            /**
             * Only OB and APP provide live-streaming URLs. Any other platform throws while this
             * function runs, before a Flow exists, so a catch operator on the returned Flow will
             * not see that error.
             */
            override suspend fun fetchLiveStreamingUrls(
                platformIdentifier: PlatformIdentifier,
                request: ILiveStreamingUrlsRequest,
                tokenType: TokenType
            ): Flow<LiveStreamingUrlsUiModel?> {
                return when (platformIdentifier) {
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchLiveStreamingUrls(request)
                    // APP is the one platform in this class that reaches appRepository through a
                    // platform switch; the request is passed on unchanged.
                    PlatformIdentifier.APP -> appRepository.fetchLiveStreamingUrls(request)
                    else -> {
                        throw illegalArgumentException(
                            "fetchLiveStreamingUrls",
                            platformIdentifier.toString()
                        )
                    }
                }
            }

            override suspend fun login(
                productIdentifier: ProductIdentifier,
                account: String,
                password: String,
                loginType: Int,
                validateCode: String?
            ): Flow<LoggedInUser> {
                // Always logs in through appRepository whatever the product. The fourth argument
                // of appRepository.login is given as null here, and loginType and validateCode are
                // forwarded as received.
                return appRepository.login(
                    productIdentifier,
                    account,
                    password,
                    null,
                    loginType,
                    validateCode
                )
            }

            override suspend fun logout(productIdentifier: ProductIdentifier): Flow<Any> {
                return appRepository.logout(productIdentifier)
            }

            override fun isAdmin(): Boolean {
                return true
            }

            /**
             * Authentication method, pre-login verification and the wrong-login count have no
             * platform switch and always come from appRepository.
             */
            override suspend fun fetchAuthenticationMethod(): Flow<VerificationMethodResponse> {
                return appRepository.fetchAuthenticationMethod()
            }

            override suspend fun checkVerificationBeforeLogin(
                useDefaultCaptchaId: Boolean,
                forcedSliderVerification: Boolean
            ): Flow<VerificationBeforeLoginResponse> {
                return appRepository.checkVerificationBeforeLogin(
                    useDefaultCaptchaId,
                    forcedSliderVerification
                )
            }

            override suspend fun getLoginWrongTime(loginName: String): Flow<LoginWrongTimeResponse> {
                return appRepository.getLoginWrongTime(loginName)
            }

            override suspend fun updateUserPreference(
                platformIdentifier: PlatformIdentifier,
                type: Int,
                request: IUserPreferenceRequest,
                tokenType: TokenType
            ): Flow<Boolean> {
                // Only OB accepts preference updates, so every other platform throws here. That
                // includes FB, even though FB is the only platform fetchUserPreference serves.
                return when (platformIdentifier) {
                    PlatformIdentifier.OB -> obInMemoryRepository.updateUserPreference(request)
                    else -> {
                        throw illegalArgumentException(
                            "updateUserPreference",
                            platformIdentifier.toString()
                        )
                    }
                }
            }

            override suspend fun fetchUserPreference(
                platformIdentifier: PlatformIdentifier,
                request: IUserPreferenceRequest?,
                tokenType: TokenType
            ): Flow<UserPreferenceUiModel> {
                // FB is the only platform served, and its repository receives only tokenType, not
                // the request. fetchRequiredThirdPartyApis calls this method with the platform
                // alone.
                return when (platformIdentifier) {
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchUserPreference(tokenType)
                    else -> throw illegalArgumentException(
                        "fetchUserPreference",
                        platformIdentifier.toString()
                    )
                }
            }

            override suspend fun updateFile(file: File): Flow<Any> {
                // Sends the file through appRepository.uploadFile; no platform is involved.
                return appRepository.uploadFile(file)
            }

            override suspend fun fetchHeadersConfig(platformIdentifier: PlatformIdentifier): Flow<*> {
                // The platform is passed to appRepository instead of being switched on here, so
                // this method never raises the unmatched-platform exception itself.
                return appRepository.fetchHeadersConfig(platformIdentifier)
            }

            override fun fetchMatchTimingInfo(
                platformIdentifier: PlatformIdentifier,
                request: IMatchTimingInfoRequest,
                onStart: () -> Unit,
                onComplete: () -> Unit,
                onError: (SdkException) -> Unit,
                tokenType: TokenType
            ): Flow<MatchTimingInfoUiModel> {
                // Non-suspending, but an unmatched platform still throws at call time. OB is the
                // only platform, and only the request is forwarded, unlike fetchNanoDataSources.
                return when (platformIdentifier) {
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchMatchTimingInfo(request)
                    else -> throw illegalArgumentException(
                        "fetchMatchTimingInfo",
                        platformIdentifier.toString()
                    )
                }
            }

            override fun fetchNanoDataSources(
                platformIdentifier: PlatformIdentifier,
                request: INanoDataSourcesRequest,
                onStart: () -> Unit,
                onComplete: () -> Unit,
                onError: (SdkException) -> Unit,
                tokenType: TokenType
            ): Flow<NanoDataSourcesUiModel> {
                return when (platformIdentifier) {
                    // OB only; the onStart, onComplete and onError callbacks are handed to the
                    // repository together with the request.
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchNanoDataSources(
                        request,
                        onStart,
                        onComplete,
                        onError
                    )
                    else -> throw illegalArgumentException(
                        "fetchNanoDataSources",
                        platformIdentifier.toString()
                    )
                }
            }

            override fun fetchExpertRecommendations(
                platformIdentifier: PlatformIdentifier,
                request: IExpertRecommendationsRequest,
                onStart: () -> Unit,
                onComplete: () -> Unit,
                onError: (SdkException) -> Unit,
                tokenType: TokenType
            ): Flow<ExpertRecommendationsUiModel> {
                return when (platformIdentifier) {
                    // Same OB-only routing as fetchNanoDataSources, with all three callbacks
                    // passed through.
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchExpertRecommendations(
                        request,
                        onStart,
                        onComplete,
                        onError
                    )
                    else -> throw illegalArgumentException(
                        "fetchExpertRecommendations",
                        platformIdentifier.toString()
                    )
                }
            }

            override suspend fun fetchBettingSlip(
                platformIdentifier: PlatformIdentifier,
                request: IBettingSlipRequest,
                isSettled: Boolean,
                tokenType: TokenType
            ): Flow<BettingSlipUiModel> {
                // Apart from fetchRequiredThirdPartyApis, this is the only method with separate IM
                // and IM_CRAWLER branches. FB alone also receives tokenType.
                return when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.fetchBettingSlip(
                        request
                    )
                    PlatformIdentifier.IM -> imInMemoryRepository.fetchBettingSlip(
                        request
                    )
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchBettingSlip(request)
                    PlatformIdentifier.BTI -> btiInMemoryRepository.fetchBettingSlip(request)
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchBettingSlip(
                        request,
                        tokenType
                    )
                    else -> throw illegalArgumentException(
                        "fetchBettingSlip",
                        platformIdentifier.toString()
                    )
                }
            }

            override fun reLogin(code: Int, message: String?) {
                // When message is null, falls back to the localized login-expired text, then
                // passes the code and text to App.get().reLogin. An empty string is not null and
                // is passed on unchanged.
                App.get().reLogin(
                    code,
                    message ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                )
            }

            override suspend fun fetchUserBalance(
                platformIdentifier: PlatformIdentifier,
                tokenType: TokenType
            ): Flow<Double> {
                return when (platformIdentifier) {
                    // IM_CRAWLER and OB balances are fetched with no arguments, and FB alone
                    // receives tokenType.
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.fetchUserBalance()
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchUserBalance()
                    // BTI balance comes from appRepository, which is given the platform, and not
                    // from btiInMemoryRepository. IM and APP have no branch and throw.
                    PlatformIdentifier.BTI -> appRepository.fetchUserBalance(platformIdentifier)
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchUserBalance(tokenType)
                    else -> {
                        throw illegalArgumentException(
                            "fetchUserBalance",
                            platformIdentifier.toString()
                        )
                    }
                }
            }

            override suspend fun fetchEventsAndMarkets(
                platformIdentifier: PlatformIdentifier,
                request: IEventsAndMarketsRequest,
                tokenType: TokenType
            ): Flow<EventsAndMarketsUiModel?> {
                // Routes IM_CRAWLER, OB, BTI and FB; IM and APP throw. The element type is
                // nullable, so a repository may emit null.
                return when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.fetchEventsAndMarkets(
                        request
                    )
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchEventsAndMarkets(request)
                    PlatformIdentifier.BTI -> btiInMemoryRepository.fetchEventsAndMarkets(request)
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchEventsAndMarkets(
                        request,
                        tokenType
                    )
                    else -> {
                        throw illegalArgumentException(
                            "fetchEventsAndMarkets",
                            platformIdentifier.toString()
                        )
                    }
                }
            }

            override suspend fun fetchLeagueList(
                platformIdentifier: PlatformIdentifier,
                request: ILeaguesRequest,
                tokenType: TokenType
            ): Flow<List<LeagueUiModel>> {
                // Same four-way routing as fetchEventsAndMarkets, with FB also receiving
                // tokenType.
                return when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.fetchLeagueList(
                        request
                    )
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchLeagueList(request)
                    PlatformIdentifier.BTI -> btiInMemoryRepository.fetchLeagueList(request)
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchLeagueList(request, tokenType)
                    else -> throw illegalArgumentException(
                        "fetchLeagueList",
                        platformIdentifier.toString()
                    )
                }
            }

            override suspend fun fetchSportCategoryMenu(
                platformIdentifier: PlatformIdentifier,
                request: ISportCategoryRequest,
                tokenType: TokenType
            ): Flow<SportCategoryUiModel?> {
                // Same four platforms; like fetchEventsAndMarkets, the emitted model is nullable.
                return when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.fetchSportCategoryMenu(
                        request
                    )
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchSportCategoryMenu(request)
                    PlatformIdentifier.BTI -> btiInMemoryRepository.fetchSportCategoryMenu(request)
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchSportCategoryMenu(
                        request,
                        tokenType
                    )
                    else -> {
                        throw illegalArgumentException(
                            "fetchSportCategoryMenu",
                            platformIdentifier.toString()
                        )
                    }
                }
            }

            override suspend fun fetchMarkets(
                platformIdentifier: PlatformIdentifier,
                request: IMarketsRequest,
                tokenType: TokenType
            ): Flow<LeagueUiModel?> {
                // Emits a nullable LeagueUiModel, not a list of markets, using the same four-way
                // routing.
                return when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.fetchMarkets(
                        request
                    )
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchMarkets(request)
                    PlatformIdentifier.BTI -> btiInMemoryRepository.fetchMarkets(request)
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchMarkets(request, tokenType)
                    else -> throw illegalArgumentException(
                        "fetchMarkets",
                        platformIdentifier.toString()
                    )
                }
            }


            override suspend fun fetchAnnouncementList(
                platformIdentifier: PlatformIdentifier,
                request: IAnnouncementRequest,
                tokenType: TokenType
            ): Flow<AnnouncementUiModel> {
                // Announcements are routed only for OB and FB; FB also gets tokenType.
                return when (platformIdentifier) {
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchAnnouncementList(request)
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchAnnouncementList(
                        request,
                        tokenType
                    )
                    else -> throw illegalArgumentException(
                        "fetchAnnouncementList",
                        platformIdentifier.toString()
                    )
                }
            }

            override suspend fun addOrRemoveFavoriteMatch(
                platformIdentifier: PlatformIdentifier,
                request: IFavouriteRequest,
                tokenType: TokenType
            ): Flow<String> {
                // The emitted String comes straight from the repository and is not inspected in
                // this layer.
                return when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.addOrRemoveFavoriteMatch(
                        request
                    )
                    PlatformIdentifier.OB -> obInMemoryRepository.addOrRemoveFavoriteMatch(request)
                    PlatformIdentifier.BTI -> btiInMemoryRepository.addOrRemoveFavoriteMatch(
                        request
                    )
                    PlatformIdentifier.FB -> fbInMemoryRepository.addOrRemoveFavoriteMatch(
                        request,
                        tokenType
                    )
                    else -> {
                        throw illegalArgumentException(
                            "addOrRemoveFavoriteMatch",
                            platformIdentifier.toString()
                        )
                    }
                }
            }

            override suspend fun doPlaceBet(
                platformIdentifier: PlatformIdentifier,
                request: IPlaceBetRequest,
                tokenType: TokenType
            ): Flow<BetUiModel> {
                // Bets are placed through the same four platforms as fetchEventsAndMarkets. IM has
                // no branch here, even though fetchBettingSlip handles it.
                return when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.doPlaceBet(
                        request
                    )
                    PlatformIdentifier.OB -> obInMemoryRepository.doPlaceBet(request)
                    PlatformIdentifier.BTI -> btiInMemoryRepository.doPlaceBet(request)
                    PlatformIdentifier.FB -> fbInMemoryRepository.doPlaceBet(request, tokenType)
                    else -> throw illegalArgumentException(
                        "doPlaceBet",
                        platformIdentifier.toString()
                    )
                }
            }

            override suspend fun fetchEventsBySearch(
                platformIdentifier: PlatformIdentifier,
                request: IEventsBySearchRequest,
                tokenType: TokenType
            ): Flow<EventsAndMarketsUiModel> {
                // Search is routed only for OB and FB. Unlike fetchEventsAndMarkets, the element
                // type is non-null.
                return when (platformIdentifier) {
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchEventsBySearch(request)
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchEventsBySearch(request, tokenType)
                    else -> throw illegalArgumentException(
                        "fetchEventsBySearch",
                        platformIdentifier.toString()
                    )
                }
            }

            override suspend fun fetchBetInfo(
                platformIdentifier: PlatformIdentifier,
                request: IBetInfoRequest,
                tokenType: TokenType
            ): Flow<BetUiModel> {
                // Same routing and return type as doPlaceBet.
                return when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.fetchBetInfo(
                        request
                    )
                    PlatformIdentifier.OB -> obInMemoryRepository.fetchBetInfo(request)
                    PlatformIdentifier.BTI -> btiInMemoryRepository.fetchBetInfo(request)
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchBetInfo(request, tokenType)
                    else -> throw illegalArgumentException(
                        "fetchBetInfo",
                        platformIdentifier.toString()
                    )
                }
            }

            // Authorizes every platform/token pair in parallel; failures are gathered and rethrown together.
            override suspend fun fetchRequiredThirdPartyApis(tokenTypeMap: Map<PlatformIdentifier, List<TokenType>>): Boolean = coroutineScope {
                // Shared by every async block below. Each block appends its failures here, and the
                // list is only read after awaitAll has waited for all blocks.
                val exceptionList = mutableListOf<Throwable>()

                // Starts one async child per map entry, so different platforms authorize
                // concurrently inside this coroutineScope. The token types of a single platform
                // run one after another in the loop. Map keys are unique, so a platform never
                // appears twice.
                tokenTypeMap.map { (platformIdentifier, tokenTypes) ->
                    async {
                        // Becomes false as soon as any token type of this platform fails; the loop
                        // still goes on to try the remaining token types.
                        var success = true

                        // An empty token list makes no calls and leaves success true.
                        for(tokenType in tokenTypes) {
                            // Each try covers a single token type. A failure is recorded and does
                            // not propagate, so it neither cancels sibling async blocks nor ends
                            // this loop.
                            try {
                                when (platformIdentifier) {
                                    // IM needs only the app-service step. first() takes the first
                                    // emission and cancels the rest. If the flow finishes without
                                    // emitting, first() throws NoSuchElementException, which the
                                    // catch records as a failure.
                                    PlatformIdentifier.IM -> {
                                        fetchThirdPartyAuthorizationCodeFromAppService(
                                            platformIdentifier,
                                            !App.get().isLoggedIn,
                                            tokenType
                                        ).first()
                                    }
                                    PlatformIdentifier.IM_CRAWLER -> {
                                        // isAnonymous is true when no user is logged in, read at
                                        // the moment of this call. Each emission of the
                                        // app-service flow starts
                                        // fetchThirdPartyAuthorizationCode, and collect() drains
                                        // both flows in order, so the platform step never runs
                                        // before the app-service step has emitted.
                                        fetchThirdPartyAuthorizationCodeFromAppService(
                                            platformIdentifier,
                                            !App.get().isLoggedIn,
                                            tokenType
                                        )
                                            .flatMapConcat {
                                                // Only the platform is passed, so the loop's
                                                // tokenType does not reach this step. For IM_CRAWLER
                                                // it ends in
                                                // imCrawlerInMemoryRepository.validateAuthorizationCode.
                                                fetchThirdPartyAuthorizationCode(
                                                    platformIdentifier
                                                )
                                            }
                                            .collect()
                                    }
                                    PlatformIdentifier.OB -> {
                                        // Same two-step chain as IM_CRAWLER; here the second step
                                        // ends in obInMemoryRepository.validateAuthorizationCode.
                                        fetchThirdPartyAuthorizationCodeFromAppService(
                                            platformIdentifier,
                                            !App.get().isLoggedIn,
                                            tokenType
                                        )
                                            .flatMapConcat {
                                                fetchThirdPartyAuthorizationCode(
                                                    platformIdentifier
                                                )
                                            }
                                            .collect()
                                    }
                                    PlatformIdentifier.BTI -> {
                                        // Same chain again; for BTI the second step is
                                        // btiInMemoryRepository.fetchThirdPartyAuthorizationCode.
                                        fetchThirdPartyAuthorizationCodeFromAppService(
                                            platformIdentifier,
                                            !App.get().isLoggedIn,
                                            tokenType
                                        )
                                            .flatMapConcat {
                                                fetchThirdPartyAuthorizationCode(
                                                    platformIdentifier
                                                )
                                            }
                                            .collect()
                                    }
                                    PlatformIdentifier.FB -> {
                                        // For FB the follow-up is a user-preference fetch, not an
                                        // authorization-code step.
                                        fetchThirdPartyAuthorizationCodeFromAppService(
                                            platformIdentifier,
                                            !App.get().isLoggedIn,
                                            tokenType
                                        )
                                            .flatMapConcat {
                                                // Login state is read again for each emission rather
                                                // than reused from the isAnonymous argument above.
                                                if (!App.get().isLoggedIn) {
                                                    // An empty flow completes at once, so a run with no
                                                    // logged-in user still counts as success for FB.
                                                    emptyFlow<Unit>()
                                                } else {
                                                    // Called with only the platform, which routes to
                                                    // fbInMemoryRepository.fetchUserPreference; the
                                                    // loop's tokenType is not passed.
                                                    fetchUserPreference(
                                                        platformIdentifier
                                                    )
                                                }
                                            }
                                            .collect()
                                    }
                                    else -> {
                                    }
                                }
                            } catch (e: Throwable) {
                                // Any Throwable from this token type is kept for the
                                // CompositeException below, and the loop moves on to the next
                                // token type.
                                exceptionList.add(e)
                                // Each failure is printed as it happens, in addition to being
                                // reported together at the end.
                                e.printStackTrace()
                                success = false
                            }
                        }

                        // The result of this async block; the overall answer is decided from these
                        // after awaitAll.
                        success
                    }
                }.awaitAll().all { it.also {
                    // The check runs inside the predicate of all, so it runs on the first result
                    // only. If any failure was recorded, the whole call throws CompositeException
                    // carrying every error. If none was recorded, every result is true and the
                    // call returns true. An empty map never runs the predicate and also returns
                    // true, so false is never returned. Example: OB fails and FB succeeds, the
                    // list holds the OB error, and the call throws.
                    if (exceptionList.isNotEmpty()) {
                        throw CompositeException(exceptionList)
                    }
                } }
            }

            override suspend fun fetchRequiredThirdPartyApis(platformList: List<PlatformIdentifier>): Boolean {
                // Gives each platform a single TokenType.DEFAULT. Repeated platforms collapse into
                // one map entry, and an empty list returns true without making any call.
                return fetchRequiredThirdPartyApis(platformList.associateWith { listOf(TokenType.DEFAULT) })
            }

            override suspend fun fetchThirdPartyAuthorizationCode(
                platformIdentifier: PlatformIdentifier,
                tokenType: TokenType
            ): Flow<ProductUiModel?> {
                // IM has no branch here and would throw; fetchRequiredThirdPartyApis never calls
                // this for IM because IM stops after the app-service step. IM_CRAWLER and OB call
                // validateAuthorizationCode, BTI calls fetchThirdPartyAuthorizationCode, and FB
                // alone receives tokenType.
                return when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.validateAuthorizationCode()
                    PlatformIdentifier.OB -> obInMemoryRepository.validateAuthorizationCode()
                    PlatformIdentifier.BTI -> btiInMemoryRepository.fetchThirdPartyAuthorizationCode()
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchThirdPartyAuthorizationCodeFromAppService(tokenType)
                    else -> throw illegalArgumentException(
                        "fetchThirdPartyAuthorizationCode",
                        platformIdentifier.toString()
                    )
                }
            }

            override suspend fun fetchThirdPartyAuthorizationCodeFromAppService(
                platformIdentifier: PlatformIdentifier,
                isAnonymous: Boolean,
                tokenType: TokenType
            ): Flow<Any> {
                // Unlike fetchThirdPartyAuthorizationCode, this forwards any platform to
                // appRepository. isAnonymous is chosen by the caller; fetchRequiredThirdPartyApis
                // sets it to the opposite of the login state.
                return appRepository.fetchThirdPartyAuthorizationCodeFromAppService(
                    platformIdentifier,
                    isAnonymous,
                    tokenType
                )
            }

            @Throws(SdkException::class)
            override fun fetchThirdPartyAuthorizationCodeSync(
                platformIdentifier: PlatformIdentifier,
                tokenType: TokenType
            ): ProductUiModel? {
                return when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> imCrawlerInMemoryRepository.validateAuthorizationCodeSync()
                    PlatformIdentifier.OB -> obInMemoryRepository.validateAuthorizationCodeSync()
                    PlatformIdentifier.BTI -> btiInMemoryRepository.fetchThirdPartyAuthorizationCodeSync()
                    PlatformIdentifier.FB -> fbInMemoryRepository.fetchThirdPartyAuthorizationCodeFromAppServiceSync(tokenType)
                    else -> throw illegalArgumentException(
                        "fetchThirdPartyAuthorizationCodeSync",
                        platformIdentifier.toString()
                    )
                }
            }

            /**
             * Passes every platform straight through without checking it.
             */
            @Throws(SdkException::class)
            override fun fetchThirdPartyAuthorizationCodeFromAppServiceSync(
                platformIdentifier: PlatformIdentifier,
                tokenType: TokenType
            ): String {
                // Returns the String from appRepository as it is, and any SdkException raised
                // there goes straight to the caller.
                return appRepository.fetchThirdPartyAuthorizationCodeFromAppServiceSync(
                    platformIdentifier,
                    tokenType
                )
            }
        }
    }
}
