/*
 * Holds the SDK's login state and per-platform settings, and sends the app server's account and
 * match-analysis requests. One StorageManager is built from the context and handed, together with
 * the repository itself, to the two helpers that carry the config and third-party-token calls this
 * class forwards to. Every request URL is the top-level baseUrl plus a path. Account calls are
 * tagged "APP" and analysis calls are tagged with the platform name. saveUser stores the user and
 * puts its token under PlatformIdentifier.APP, and the two logout paths undo that to different
 * depths.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.Keys
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import android.content.Context
import com.component.sandwich.ApiResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.app.request.SSLErrorLogger
import com.welvarix.sport.sdk.core.data.bti.BTIApiService
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.UmengInUser
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.request.LoginWrongTimeRequest
import com.welvarix.sport.sdk.core.network.entities.request.ProductLoginRequest
import com.welvarix.sport.sdk.core.network.entities.request.RequestBuilder
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.entities.response.IMCrawlerHeaders
import com.welvarix.sport.sdk.core.network.entities.response.ImageUrl
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.entities.response.LoginWrongTimeResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationBeforeLoginResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationMethodResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.repo.IStorageManager
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.repo.StorageManager
import com.welvarix.sport.sdk.core.network.utils.emitByAppHttpResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn


/**
 * The app server's repository and the SDK's local store in one: logged-in user, per-platform base
 * URLs, authorization codes (through [localAuthorizationCodeDataSource]), headers, image URLs and
 * favourites; login/logout and the other app-server calls; match-analysis data.
 * Stored values live in [storage]: base URLs in the permanent store, everything tied to the user in
 * the user store, which logout empties.
 */
class AppApiRepository(
    context: Context,
    private val apiAESConverterService: AppApiService,
    private val appApiGsonConverterService: AppApiService,
    btiApiGsonConverterService: BTIApiService,
    override val localAuthorizationCodeDataSource: LocalAuthorizationCodeDataSource,
) : AppDataSource, AppSportDataSource {

    /**
     * The only StorageManager for this repository. storage() returns it, and thirdPartyAuthHelper
     * shares it, so every part reads the same permanent and user stores.
     */
    private val storageManager = StorageManager(context)
    private val gson = Gson()

    /**
     * The helpers receive this repository while it is still being constructed. storageManager is
     * declared above them so that it is already set when it is passed on below.
     */
    internal val appConfigHelper = AppConfigHelper(apiAESConverterService, appApiGsonConverterService, this)
    internal val thirdPartyAuthHelper =
        ThirdPartyAuthHelper(apiAESConverterService, btiApiGsonConverterService, storageManager, this)

    // ====================== AppDataSource ======================

    override fun storage(): IStorageManager = storageManager

    /**
     * Read from the user store on every access, so it becomes null after logout() empties that
     * store.
     */
    override val umengInUser: UmengInUser?
        get() = storageManager.userStorage().getEntity(KEY_UMENG_USER, UmengInUser::class.java)

    /**
     * The key is the prefix plus the enum name; for example, "sdk_image_url_" + "FB" gives
     * "sdk_image_url_FB".
     */
    override fun getImageUrl(platformIdentifier: PlatformIdentifier): ImageUrl? =
        storageManager.userStorage().getEntity(KEY_IMAGE_URL + platformIdentifier.name, ImageUrl::class.java)

    override fun saveImageUrl(platformIdentifier: PlatformIdentifier, imageUrl: ImageUrl) {
        storageManager.userStorage().putEntity(KEY_IMAGE_URL + platformIdentifier.name, imageUrl)
    }

    /**
     * Always returns true; a failure inside putEntity is not reflected in the result.
     */
    override fun saveHeaders(platformIdentifier: PlatformIdentifier, product: ProductUiModel): Boolean {
        // Stored in the user store, so the headers are lost on logout() but not on
        // logoutKeepThirdPartyTokens().
        storageManager.userStorage().putEntity(KEY_HEADERS + platformIdentifier.name, product)
        // The IM crawler's interceptor and menus read the sport headers as a list under this key.
        product.imCrawler?.headers?.let { storageManager.userStorage().putEntity(Keys.IM.SETTINGS, it) }
        return true
    }

    /** The platform's stored headers, or null when none were saved. */
    fun getHeaders(platformIdentifier: PlatformIdentifier): ProductUiModel? =
        storageManager.userStorage().getEntity(KEY_HEADERS + platformIdentifier.name, ProductUiModel::class.java)

    /**
     * ifEmpty turns a stored empty code into null, so callers see a missing code and an empty code
     * the same way.
     */
    override fun getAuthorizationCode(platformIdentifier: PlatformIdentifier, tokenType: TokenType): String? =
        localAuthorizationCodeDataSource.getAuthorizationCode(platformIdentifier, tokenType).ifEmpty { null }

    override fun clearHeaders(platformIdentifier: PlatformIdentifier) {
        storageManager.userStorage().remove(KEY_HEADERS + platformIdentifier.name)
    }

    override fun saveAuthorizationCode(platformIdentifier: PlatformIdentifier, token: String, tokenType: TokenType) {
        localAuthorizationCodeDataSource.setAuthorizationCode(platformIdentifier, tokenType, token)
    }

    /**
     * When clearAll is true, platformIdentifier and tokenType are ignored and every platform's
     * codes are removed.
     */
    override fun clearAuthorizationCode(platformIdentifier: PlatformIdentifier, clearAll: Boolean, tokenType: TokenType?) {
        if (clearAll) {
            localAuthorizationCodeDataSource.clearAllAuthorizationCodes()
        } else {
            localAuthorizationCodeDataSource.clearAuthorizationCode(platformIdentifier, tokenType)
        }
    }

    /**
     * Base URLs live in the permanent store, so neither logout path removes them.
     */
    override fun getBaseUrl(platformIdentifier: PlatformIdentifier): String? =
        storageManager.stableStorage().getString(KEY_BASE_URL + platformIdentifier.name)

    override fun saveBaseUrl(platformIdentifier: PlatformIdentifier, baseUrl: String) {
        storageManager.stableStorage().putString(KEY_BASE_URL + platformIdentifier.name, baseUrl)
    }

    override fun checkIfHasToken(platformIdentifier: PlatformIdentifier, tokenType: TokenType): Boolean =
        localAuthorizationCodeDataSource.checkIfHasToken(platformIdentifier, tokenType)

    /**
     * A header entry counts as present only if it can be read back as a ProductUiModel.
     */
    override fun checkIfHasHeaders(platformIdentifier: PlatformIdentifier): Boolean =
        getHeaders(platformIdentifier) != null

    /**
     * True only when every listed token exists. An empty map, or a platform with an empty list,
     * passes; for example, {FB: [NFB], OB: []} depends only on FB's NFB token.
     */
    override fun checkIfHasToken(tokenTypeMap: Map<PlatformIdentifier, List<TokenType>>): Boolean =
        tokenTypeMap.all { (platform, types) -> types.all { checkIfHasToken(platform, it) } }

    /**
     * An empty stored string counts as missing, just like no entry at all.
     */
    override fun checkIfHasBaseUrl(platformIdentifier: PlatformIdentifier): Boolean =
        !getBaseUrl(platformIdentifier).isNullOrEmpty()

    /**
     * The key comes from getFavouriteEventKey, where the token type changes the key only for FB.
     */
    override fun getFavouriteEvent(platformIdentifier: PlatformIdentifier, tokenType: TokenType): FavouriteEventModel? =
        storageManager.userStorage().getEntity(getFavouriteEventKey(platformIdentifier, tokenType), FavouriteEventModel::class.java)

    override fun saveFavouriteEvent(platformIdentifier: PlatformIdentifier, model: FavouriteEventModel?, tokenType: TokenType) {
        storageManager.userStorage().putEntity(getFavouriteEventKey(platformIdentifier, tokenType), model)
    }

    /**
     * Each read loads and parses the stored user again; nothing is cached in memory.
     */
    override val isLoggedIn: Boolean
        get() = loggedInUser != null

    /**
     * Kept in the permanent store rather than the user store, so clearUserStorage does not remove
     * it and both logout paths delete it explicitly.
     */
    override val loggedInUser: LoggedInUser?
        get() = storageManager.stableStorage().getEntity(KEY_LOGGED_IN_USER, LoggedInUser::class.java)

    /**
     * Stores the user first and then its token as the APP code, using the interface's default
     * token type.
     */
    override fun saveUser(user: LoggedInUser) {
        storageManager.stableStorage().putEntity(KEY_LOGGED_IN_USER, user)
        // A login response with no token stores "" here, and getAuthorizationCode(APP, …) then
        // returns null.
        saveAuthorizationCode(PlatformIdentifier.APP, user.token)
    }

    override fun saveUmengInUser(umengInUser: UmengInUser) {
        storageManager.userStorage().putEntity(KEY_UMENG_USER, umengInUser)
    }

    /** Forgets the user, every platform's token and everything kept for the user. */
    override fun logout() {
        // The order runs from the user, to every platform's code, to the whole user store
        // (headers, image URLs, favourites, the Umeng user and the IM settings list). Base URLs
        // stay.
        storageManager.stableStorage().remove(KEY_LOGGED_IN_USER)
        localAuthorizationCodeDataSource.clearAllAuthorizationCodes()
        storageManager.clearUserStorage()
    }

    /** Forgets the user and the app token; the platforms' tokens stay. */
    override fun logoutKeepThirdPartyTokens() {
        // Unlike logout(), this leaves the user store in place, so headers, image URLs and
        // favourites survive.
        storageManager.stableStorage().remove(KEY_LOGGED_IN_USER)
        // Uses the default token type of LocalAuthorizationCodeDataSource, so only that APP code
        // is cleared.
        localAuthorizationCodeDataSource.clearAuthorizationCode(PlatformIdentifier.APP)
    }

    // ====================== app-server calls ======================

    /**
     * Logs in on the app server; the user (with its token) is saved before it is emitted.
     * [sms] is the SMS code when logging in by SMS.
     */
    fun login(
        productIdentifier: ProductIdentifier,
        account: String,
        password: String,
        sms: String?,
        loginType: Int,
        validateCode: String?,
    ): Flow<LoggedInUser> = flow {
        // The request goes to baseUrl + "v1/login" through the AES-converting service.
        apiAESConverterService.login(
            "${baseUrl}v1/login",
            ProductLoginRequest(account, password, sms, loginType, validateCode),
            RequestTag("APP"),
        ).emitByAppHttpResult { appUser ->
            val user = LoggedInUser(
                token = appUser?.token.orEmpty(),
                loginName = appUser?.loginName ?: account,
                validateCode = appUser?.validateCode,
                role = appUser?.role,
            )
            // Saved before emitting, so a collector that checks isLoggedIn on receipt already sees
            // true.
            saveUser(user)
            App.get().updateLoginState(true)
            emit(user)
        }
    }.flowOn(Dispatchers.IO)

    /** Logs out on the app server, then forgets the user locally (also when the server call fails). */
    fun logout(productIdentifier: ProductIdentifier): Flow<Any> = flow {
        // The finally block clears local state even when the server call throws or the collector
        // cancels.
        try {
            apiAESConverterService.logout("${baseUrl}v1/logout", tag = RequestTag("APP"))
                .emitByAppHttpResult<Any> { emit(it ?: Unit) }
        } finally {
            // Resolves to the no-argument override above, not to this method, so the user store
            // and all codes are emptied.
            logout()
            App.get().updateLoginState(false)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * A null result emits nothing, and the flow completes without a value.
     */
    fun getLoginWrongTime(loginName: String): Flow<LoginWrongTimeResponse> = flow {
        apiAESConverterService.fetchLoginWrongTime(
            "${baseUrl}v1/loginWrongTime", LoginWrongTimeRequest(loginName), RequestTag("APP")
        ).emitByAppHttpResult { it?.let { value -> emit(value) } }
    }.flowOn(Dispatchers.IO)

    fun fetchAuthenticationMethod(): Flow<VerificationMethodResponse> = flow {
        apiAESConverterService.fetchAuthenticationMethod("${baseUrl}v1/authMethod", tag = RequestTag("APP"))
            .emitByAppHttpResult { it?.let { value -> emit(value) } }
    }.flowOn(Dispatchers.IO)

    fun checkVerificationBeforeLogin(
        useDefaultCaptchaId: Boolean,
        forcedSliderVerification: Boolean,
    ): Flow<VerificationBeforeLoginResponse> = flow {
        apiAESConverterService.checkVerificationBeforeLogin("${baseUrl}v1/checkVerification", tag = RequestTag("APP"))
            .emitByAppHttpResult { response ->
                response?.let {
                    // forcedSliderVerification overrides the server's flag with true; otherwise
                    // the response is emitted unchanged.
                    emit(if (forcedSliderVerification) it.copy(flag = true) else it)
                }
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Forwards to thirdPartyAuthHelper, which stores fetched codes through the shared
     * storageManager and this repository.
     */
    fun fetchThirdPartyAuthorizationCodeFromAppService(
        platformIdentifier: PlatformIdentifier,
        isAnonymous: Boolean,
        tokenType: TokenType,
    ): Flow<Any> = thirdPartyAuthHelper.fetchAuthorizationCode(platformIdentifier, isAnonymous, tokenType)

    /**
     * Returns the code directly instead of through a Flow.
     */
    fun fetchThirdPartyAuthorizationCodeFromAppServiceSync(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType,
    ): String = thirdPartyAuthHelper.fetchAuthorizationCodeSync(platformIdentifier, tokenType)

    /**
     * This call and the next four only forward to appConfigHelper.
     */
    fun fetchHeadersConfig(platformIdentifier: PlatformIdentifier): Flow<List<IMCrawlerHeaders>?> =
        appConfigHelper.fetchHeadersConfig(platformIdentifier)

    fun fetchLiveStreamingUrls(request: ILiveStreamingUrlsRequest): Flow<LiveStreamingUrlsUiModel?> =
        appConfigHelper.fetchLiveStreamingUrls(request)

    fun fetchUserBalance(platformIdentifier: PlatformIdentifier): Flow<Double> =
        appConfigHelper.fetchUserBalance(platformIdentifier)

    fun uploadFile(file: File): Flow<Any> = appConfigHelper.uploadFile(file)

    override suspend fun uploadStoredLogs(logger: SSLErrorLogger): Flow<Any> = appConfigHelper.uploadStoredLogs(logger)

    // ====================== match analysis (AppSportDataSource) ======================

    /** The request info every analysis call carries, AES-encrypted as the app server expects. */
    private fun encryptedRequestInfo(): String = RequestBuilder.generateEncryptRequestInfoWithoutData()

    /**
     * Analysis requests are tagged with the platform name, such as "FB", while account calls use
     * "APP".
     */
    private fun analysisTag(platformIdentifier: PlatformIdentifier) = RequestTag(platformIdentifier.name)

    /**
     * The analysis calls return the raw ApiResponse without emitting or saving anything, so the
     * caller handles errors and unwrapping. No dispatcher is set here, unlike the Flow calls
     * above.
     */
    override suspend fun fetchHandicap(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<HandicapResponse>>> = apiAESConverterService.fetchHandicap(
        "${baseUrl}v1/analysis/handicap", request.sportId, request.matchId, request.type,
        encryptedRequestInfo(), analysisTag(platformIdentifier)
    )

    override suspend fun fetchTechnical(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Technical,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<TechnicalResponse>>> = apiAESConverterService.fetchTechnical(
        "${baseUrl}v1/analysis/technical", request.sportId, request.matchId, request.type,
        encryptedRequestInfo(), analysisTag(platformIdentifier)
    )

    /**
     * Unlike the others, this call sends leagueId and eventId instead of matchId.
     */
    override suspend fun fetchFundamentals(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<FundamentalsResponse>> = apiAESConverterService.fetchFundamentals(
        "${baseUrl}v1/analysis/fundamentals", request.sportId, request.leagueId, request.type, request.eventId,
        encryptedRequestInfo(), analysisTag(platformIdentifier)
    )

    override suspend fun fetchSoccerLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<SoccerLineupAnalysisResponse>> = apiAESConverterService.fetchSoccerLineupAnalysis(
        "${baseUrl}v1/analysis/soccerLineup", request.sportId, request.matchId,
        encryptedRequestInfo(), analysisTag(platformIdentifier)
    )

    override suspend fun fetchBasketballLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<BasketballLineupAnalysisResponse>>> = apiAESConverterService.fetchBasketballLineupAnalysis(
        "${baseUrl}v1/analysis/basketballLineup", request.sportId, request.matchId,
        encryptedRequestInfo(), analysisTag(platformIdentifier)
    )

    override suspend fun fetchMatchAnalysisCategories(
        sportId: String,
        matchId: String,
        type: String,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<MatchAnalysisCategoryResponse>>> = apiAESConverterService.fetchMatchAnalysisCategories(
        "${baseUrl}v1/analysis/categories", sportId, matchId, type, encryptedRequestInfo(), analysisTag(platformIdentifier)
    )

    override suspend fun fetchOddsAnalysis(
        request: NanoDataSourcesRequest.OddsAnalysisRequest,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<OddsAnalysisResponse>>> = apiAESConverterService.fetchOddsAnalysis(
        "${baseUrl}v1/analysis/odds", request.sportId, request.matchId, encryptedRequestInfo(), analysisTag(platformIdentifier)
    )

    /**
     * Shares the "v1/analysis/eventStatus" endpoint with the soccer call. The two differ only in
     * the fixed literal passed here and in the response type they parse.
     */
    override suspend fun fetchEventStatusBasketballAnalysis(
        matchId: String,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<EventStatusBasketballAnalysisResponse>> = apiAESConverterService.fetchEventStatusBasketballAnalysis(
        "${baseUrl}v1/analysis/eventStatus", "2", matchId, encryptedRequestInfo(), analysisTag(platformIdentifier)
    )

    override suspend fun fetchEventStatusSoccerAnalysis(
        matchId: String,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<EventStatusSoccerAnalysisResponse>> = apiAESConverterService.fetchEventStatusSoccerAnalysis(
        "${baseUrl}v1/analysis/eventStatus", "1", matchId, encryptedRequestInfo(), analysisTag(platformIdentifier)
    )

    /**
     * The first three keys are prefixes that get a platform's enum name appended. The last two are
     * single fixed keys.
     */
    private companion object {
        const val KEY_BASE_URL = "sdk_base_url_"
        const val KEY_HEADERS = "sdk_headers_"
        const val KEY_IMAGE_URL = "sdk_image_url_"
        const val KEY_LOGGED_IN_USER = "sdk_logged_in_user"
        const val KEY_UMENG_USER = "sdk_umeng_user"
    }
}

/**
 * Recomputed on every read, so a changed product base URL applies to the next request. That base
 * must end with "/" because "common/sport/" is appended without a separator.
 */
internal val baseUrl: String
    get() = App.getBaseUrl(BaseUrlType.PRODUCT) + "common/sport/"

/**
 * Every key starts with the current product's name. FB alone splits by token type: NFB gets the
 * "_nfb_" key and any other type the "_fb_" key. APP and any other platform share the default key.
 */
internal fun getFavouriteEventKey(
    platformIdentifier: PlatformIdentifier,
    tokenType: TokenType,
) = when (platformIdentifier) {
    PlatformIdentifier.FB -> {
        when (tokenType) {
            TokenType.NFB -> App.productIdentifier.name + "_nfb_collect_events_key"
            else -> App.productIdentifier.name + "_fb_collect_events_key"
        }
    }

    PlatformIdentifier.OB -> {
        App.productIdentifier.name + "_ob_collect_events_key"
    }

    PlatformIdentifier.BTI -> {
        App.productIdentifier.name + "_bti_collect_events_key"
    }

    else -> App.productIdentifier.name + "_favourite_events_default_key"
}
