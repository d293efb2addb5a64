/*
 * Builds cold Kotlin Flows over the home-page HTTP endpoints. Each one joins
 * AppConfigManager.baseUrl with a fixed path and tags the request with RequestTag("APP"). Most
 * public methods hand off to fetchHttpResult, which makes the service call on Dispatchers.IO and
 * emits the payload unwrapped from the AppHttpResult envelope. On failure it reports an
 * SdkException through onError instead of failing the flow. The home multi-request operations and
 * the web-game launch with balance transfer instead pass the FlowCollector, plus this repository,
 * to separate collector classes. Nothing is requested until a flow is collected, and every new
 * collection sends fresh requests.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.norvonor.runtime.components.network.data.response.QYMessageCenterResponse
import com.norvonor.runtime.components.network.data.response.QYNewUserBenefitsResponse
import com.norvonor.runtime.components.network.data.response.QYPlatformMaintenanceResponse
import com.norvonor.runtime.components.network.data.response.QYUserBalanceResponse
import com.norvonor.runtime.components.network.data.response.QYUserInfoResponse
import com.norvonor.runtime.components.network.data.response.QYWebGameFavoriteResponse
import com.norvonor.runtime.components.network.data.response.QYWebGameLaunchResponse
import com.component.sandwich.ApiResponse
import com.component.sandwich.message
import com.component.sandwich.suspendOnFailure
import com.component.sandwich.suspendOnSuccess
import com.google.gson.Gson
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Implements AESDataSouce on top of apiService. Each override returns a Flow and takes onStart,
 * onComplete and onError callbacks, which run inside that flow on the IO dispatcher. apiService is
 * internal, and the collector classes used below receive this repository instance, not the service
 * alone.
 */
class AESApiRepository constructor(
    internal val apiService: AESApiService,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseRepository(), AESDataSouce {

    /**
     * 加密请求信息，延迟初始化创建并复用
     */
    private val encryptRequestInfo: String by lazy {
        ""
    }

    /**
     * 统一的Retrofit Api接口调用返回数据包装类并进行自定义响应体包装
     */
    private fun <T> fetchDataToJson(
        fetchFunction: suspend () -> ApiResponse<AppHttpResult<T>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)? = null
    ): Flow<String> =
        flow {
            // On success, the whole inner data field is serialised by a new Gson instance. A null
            // data field is still emitted, because Gson turns null into the text "null". On
            // failure nothing is emitted. onError gets an SdkException with an empty first
            // argument and the sandwich failure message, and the flow then completes normally.
            fetchFunction()
                .suspendOnSuccess { emit(Gson().toJson(data.data)) }
                .suspendOnFailure { onError?.invoke(SdkException("", message())) }
        }
            .onStart { onStart() }
            .onCompletion { onComplete() }
            .flowOn(Dispatchers.IO)

    /**
     * 统一的Retrofit Api接口调用返回数据包装类并进行自定义响应体包装
     */
    internal fun <T> fetchHttpResult(
        fetchFunction: suspend () -> ApiResponse<AppHttpResult<T>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)? = null
    ): Flow<T> = flow {
        // Emits at most one value, and only when the envelope's data field is non-null. A
        // successful response with null data gives an empty flow and calls no onError, so callers
        // cannot tell it from a result that was never sent. Failures reported through ApiResponse
        // go to onError. Exceptions thrown by fetchFunction itself are not caught and reach the
        // collector. Because flowOn sits last, onStart, the call and onCompletion all run on
        // Dispatchers.IO. onComplete runs after success, failure or cancellation.
        fetchFunction()
            .suspendOnSuccess { data.data?.let { emit(it) } }
            .suspendOnFailure { onError?.invoke(SdkException("", message())) }
    }
        .onStart { onStart() }
        .onCompletion { onComplete() }
        .flowOn(Dispatchers.IO)

    /**
     * Same pipeline as fetchHttpResult, but it emits the whole AppHttpResult envelope. The caller
     * therefore gets a value on every successful response, even when the inner data field is null.
     */
    private fun <T> fetchRawHttpResult(
        fetchFunction: suspend () -> ApiResponse<AppHttpResult<T>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)? = null
    ): Flow<AppHttpResult<T>> =
        flow {
            // Failure handling matches the other helpers. onError is optional here, and when it is
            // null a failed response simply yields an empty flow.
            fetchFunction()
                .suspendOnSuccess { emit(data) }
                .suspendOnFailure { onError?.invoke(SdkException("", message())) }
        }
            .onStart { onStart() }
            .onCompletion { onComplete() }
            .flowOn(Dispatchers.IO)

    //region::---------------------API首页Home相关---------------------

    /**
     * 获取游戏基本信息
     */
    override fun fetchBasicInfo(
        request: HomePageApis.BasicInfoRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ) =
        fetchHttpResult(
            fetchFunction = {
                apiService.fetchBasicInfo(
                    url = AppConfigManager.baseUrl + "jxf/v7/getBasicInfo",
                    request = request,
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * 获取首页浮窗相关请求
     */
    override fun fetchFloatingWindowRequests(
        request: HomePageApis.FloatingWindowRequests,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYHomePageMultipleResponse> = flow {
        // FloatingWindowRequestsCollector runs the selected requests and emits one combined
        // response. The catch sits below onStart and onCompletion, so it also traps exceptions
        // thrown by those callbacks. It passes on any SdkException unchanged and wraps anything
        // else, using an empty message when there is none. Exceptions raised by the collector
        // itself are not caught, because catch only handles upstream errors.
        FloatingWindowRequestsCollector(request, this@AESApiRepository, onError)(this)
    }
        .onStart { onStart() }
        .onCompletion { onComplete() }
        .catch { onError(it as? SdkException ?: SdkException("", it.message.orEmpty())) }
        .flowOn(Dispatchers.IO)

    /**
     * 获取首页相关并发请求
     */
    override fun fetchHomeConcurrentApis(
        request: HomePageApis.ConcurrentRequests,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYHomePageMultipleResponse> = flow {
        // The operator order is the same as in fetchFloatingWindowRequests. If HomeConcurrentFlow
        // throws, onCompletion sees the exception first, so onComplete runs before onError. The
        // exception is then handed to onError and does not reach the collector. An exception
        // thrown inside onError itself still propagates downstream.
        HomeConcurrentFlow(request, this@AESApiRepository, onError)(this)
    }
        .onStart { onStart() }
        .onCompletion { onComplete() }
        .catch { onError(it as? SdkException ?: SdkException("", it.message.orEmpty())) }
        .flowOn(Dispatchers.IO)


    /**
     * 首页提醒（新用户福利）
     */
    override fun fetchHomePageRemind(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYNewUserBenefitsResponse?> =
        fetchHttpResult(
            fetchFunction = {
                apiService.fetchNewUserBenefits(
                    url = AppConfigManager.baseUrl + "qy/v1/homePageRemind",
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * 体育原生维护+体育是否显示
     */
    override fun fetchNativeSportSwitch(
        request: HomePageApis.PlatformMaintenanceStateRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYPlatformMaintenanceResponse?> =
        fetchHttpResult(
            fetchFunction = {
                apiService.fetchNativeSportSwitch(
                    url = AppConfigManager.baseUrl + "jxf/v1/getMaintainSwitch",
                    request = request,
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * 未读通知
     */
    override fun fetchNotifications(
        request: HomePageApis.MessageCenterRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYMessageCenterResponse?> =
        fetchHttpResult(
            fetchFunction = {
                apiService.fetchNotifications(
                    url = AppConfigManager.baseUrl + "qy/v1/newMessageCenterDetail",
                    request = request,
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * 启动本地网页游戏，同时把对应场馆余额转移
     */
    override fun fetchStartWebGameUrlAndTransferBalance(
        request: HomePageApis.StartWebGameUrlAndTransferBalanceRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Unit?> =
        flow {
            // The collector calls onStart before the first request and onComplete on every path,
            // both on Dispatchers.IO.
            StartWebGameUrlAndTransferBalanceCollector(
                onStart, this@AESApiRepository, onError, onComplete, request
            ).collect(this)
        }
            .flowOn(Dispatchers.IO)

    /**
     * 获取用户全部余额
     */
    override fun fetchUserBalance(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYUserBalanceResponse?> =
        fetchHttpResult(
            fetchFunction = {
                apiService.fetchUserBalance(
                    url = AppConfigManager.baseUrl + "jxf/v1/getTotalBalance",
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * 用户信息
     */
    override fun fetchUserInfo(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYUserInfoResponse?> =
        fetchHttpResult(
            fetchFunction = {
                apiService.fetchUserInfo(
                    url = AppConfigManager.baseUrl + "jxf/v4/getUserInfo",
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * 查询网页游戏的收藏列表
     */
    override fun fetchWebGameFavorite(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYWebGameFavoriteResponse?> =
        fetchHttpResult(
            fetchFunction = {
                apiService.fetchWebGameFavorite(
                    url = AppConfigManager.baseUrl + "qy/queryNewGameCollect",
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * 网页游戏收藏/取消收藏
     */
    override fun fetchWebGameFavoriteAction(
        request: HomePageApis.WebGameFavoriteRequest.FavoriteAction,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<String?> {
        // Holds only the path, which is joined to AppConfigManager.baseUrl when the request runs.
        // A true addFavoriteAction picks the save endpoint and false picks the delete endpoint.
        // Both go through the same service method with the same request body.
        val baseUrl = if (request.addFavoriteAction) {
            "qy/saveCollectGamePlatform"
        } else {
            "qy/delCollectGamePlatform"
        }
        // The lambda reads AppConfigManager.baseUrl when the flow is collected, not when this
        // method is called. A base URL changed between the two calls is therefore picked up. The
        // same holds for every endpoint in this class.
        return fetchHttpResult(
            fetchFunction = {
                apiService.fetchWebGameFavoriteAction(
                    url = AppConfigManager.baseUrl + baseUrl,
                    request = request,
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )
    }

    /**
     * 网页游戏启动
     */
    override fun fetchWebGameLaunch(
        request: HomePageApis.WebGameLaunchRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYWebGameLaunchResponse?> =
        fetchHttpResult(
            fetchFunction = {
                apiService.fetchWebGameLaunch(
                    url = AppConfigManager.baseUrl + "jxf/v1/game/enter",
                    request = request,
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * 小游戏启动
     */
    override fun fetchWebMiniGameLaunch(
        request: HomePageApis.WebMiniGameLaunchRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<String?> {
        // XIN 类游戏走 AG 的登录接口
        val gameCategory = if (request.gameCategory.equals("XIN", ignoreCase = true)) {
            "AG"
        } else {
            // Kotlin's uppercase() ignores the device locale, so a category such as "pt" becomes
            // "PT" on every device. "xin" in any letter case never reaches here, because it has
            // already been mapped to "AG".
            request.gameCategory.uppercase()
        }
        // The mapped category goes into the path, so "AG" gives "common/game/gameAGLogin" and "PT"
        // gives "common/game/gamePTLogin". An empty category gives "common/game/gameLogin".
        val url = String.format("common/game/game%sLogin", gameCategory)
        // Only the URL uses the mapped category. The request object is sent unchanged, so its
        // gameCategory field still holds the caller's original value, for example "XIN".
        return fetchHttpResult(
            fetchFunction = {
                apiService.fetchWebMiniGameLaunch(
                    url = AppConfigManager.baseUrl + url,
                    request = request,
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )
    }

    /**
     * Goes through fetchHttpResult, so the Flow<Unit> emits only when the envelope's data field is
     * non-null. If the server answers successfully with null data, the collector sees an empty
     * flow, then onComplete, and no onError. Success can then only be inferred from onError not
     * being called.
     */
    override fun validateToken(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Unit> =
        fetchHttpResult(
            fetchFunction = {
                apiService.validateToken(
                    url = AppConfigManager.baseUrl + "jxf/v1/loginByToken",
                    tag = RequestTag("APP")
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    //endregion

}
