/*
 * Routes home-page requests to the network data sources and turns their replies into UI models.
 * For each kind of home-page request, fetchHomePageApis builds a CachedDataSource that pairs a
 * call on the AES source with a DataStore file named by the request. It then maps every emitted
 * wrapper through the shared, lazily built UiModelDelegate. Match info comes from the Gson source
 * without that cache layer, and token validation is handed straight to the AES source. The
 * caller's onStart, onComplete and onError callbacks are passed on unchanged to whichever source
 * does the work.
 */
package com.norvonor.runtime.components.network.data.repo

import com.norvonor.runtime.components.network.data.IHomePageRequest
import com.norvonor.runtime.components.network.data.repo.aes.AESDataSouce
import com.norvonor.runtime.components.network.data.repo.gson.GsonDataSource
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.response.QYBasicInfoResponse
import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.norvonor.runtime.components.network.data.response.QYMessageCenterResponse
import com.norvonor.runtime.components.network.data.response.QYPlatformMaintenanceResponse
import com.norvonor.runtime.components.network.data.response.QYUserBalanceResponse
import com.norvonor.runtime.components.network.data.response.QYUserInfoResponse
import com.norvonor.runtime.components.network.data.response.QYWebGameFavoriteResponse
import com.norvonor.runtime.components.network.data.response.QYWebGameLaunchResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.components.network.data.uimodel.MatchInfoUiModel
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository
import com.welvarix.sport.sdk.core.network.repo.FlowResult
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 远程数据请求的统一管理
 */
class InMemoryRepository(
    private val aesDataSource: AESDataSouce,
    private val gsonDataSource: GsonDataSource,
    // 调度程序
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseInMemoryRepository() {

    /**
     * Built on first access and then reused by both fetchHomePageApis and
     * fetchMatchInfoWithNamiId. Kotlin's default lazy mode is synchronized, so concurrent first
     * calls still produce a single delegate.
     */
    internal val uiModelDelegate by lazy {
        UiModelDelegate()
    }

    /**
     * Each branch below yields a flow with a different payload type, so the combined value is
     * loosely typed and the response reaches the converter without a specific type. The
     * suppression covers that. The converter receives the request too, so it can tell which
     * payload it was given.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchHomePageApis(
        request: IHomePageRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (exception: SdkException) -> Unit
    ): Flow<HomePageUiModel?> {
        // Every branch follows the same shape. It wraps one AES-source call in FlowResult as
        // apiCall, supplies a lambda that looks up the DataStore instance for the request's file
        // name and payload type, repeats that file name, and passes the request serialized by
        // toJson. To add a request kind, copy a branch and keep the payload type the same in all
        // three places.
        val flow = when (request) {
            is HomePageApis.ConcurrentRequests -> {
                // The TypeToken is an anonymous subclass so that the full generic type, here the
                // nullable multiple-response type, survives erasure and reaches the DataStore
                // lookup. Both apiCall and dataStoreManagerProvider are lambdas, so neither the
                // network call nor the store lookup runs while this object is being built.
                val flow = CachedDataSource<QYHomePageMultipleResponse>(
                    apiCall = { FlowResult(
                            aesDataSource.fetchHomeConcurrentApis(
                                request = request,
                                onStart = onStart,
                                onComplete = onComplete,
                                onError = onError
                            )
                        )
                    },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<QYHomePageMultipleResponse>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<QYHomePageMultipleResponse?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                // The request's own fetchLocalData flag is handed to fetchData, so each request
                // decides how the cached copy is treated. This method does not override that
                // choice.
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.FloatingWindowRequests -> {
                // This is the same setup as the concurrent branch, with the same payload type, but
                // it calls the floating-window fetch. Both types therefore cache through DataStore
                // files named by their own getDataStoreFileName.
                val flow = CachedDataSource<QYHomePageMultipleResponse>(
                    apiCall = { FlowResult(
                            aesDataSource.fetchFloatingWindowRequests(
                                request = request,
                                onStart = onStart,
                                onComplete = onComplete,
                                onError = onError
                            )
                        )
                    },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<QYHomePageMultipleResponse>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<QYHomePageMultipleResponse?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.BasicInfoRequest -> {
                // The AES call here takes positional arguments in the order request, onStart,
                // onComplete, onError. Keep that order if the signature changes.
                val flow = CachedDataSource<QYBasicInfoResponse>(
                    apiCall = { FlowResult(
                        aesDataSource.fetchBasicInfo(request,onStart, onComplete, onError)
                    ) },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<QYBasicInfoResponse>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<QYBasicInfoResponse?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.UserInfoRequest -> {
                // The AES call receives only the callbacks, not the request. The request is still
                // used here for the DataStore file name and for the JSON body given to
                // CachedDataSource. The balance and favorite-list branches below work the same
                // way.
                val flow = CachedDataSource<QYUserInfoResponse>(
                    apiCall = { FlowResult(
                        aesDataSource.fetchUserInfo(onStart, onComplete, onError)
                    ) },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<QYUserInfoResponse>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<QYUserInfoResponse?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.UserBalanceRequest -> {
                val flow = CachedDataSource<QYUserBalanceResponse>(
                    apiCall = { FlowResult(
                        aesDataSource.fetchUserBalance(onStart, onComplete, onError)
                    ) },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<QYUserBalanceResponse>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<QYUserBalanceResponse?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.StartWebGameUrlAndTransferBalanceRequest -> {
                // The payload type is Unit, so the DataStore lookup and TypeToken are keyed on
                // Unit as well. Any cached or network result carries no data beyond its presence.
                val flow = CachedDataSource<Unit>(
                    apiCall = { FlowResult(
                        aesDataSource.fetchStartWebGameUrlAndTransferBalance(request, onStart, onComplete, onError)
                    ) },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<Unit>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<Unit?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.WebGameLaunchRequest -> {
                val flow = CachedDataSource<QYWebGameLaunchResponse>(
                    apiCall = { FlowResult(
                        aesDataSource.fetchWebGameLaunch(request, onStart, onComplete, onError)
                    ) },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<QYWebGameLaunchResponse>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<QYWebGameLaunchResponse?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.WebMiniGameLaunchRequest -> {
                // The payload is a plain String, typed as nullable String for the DataStore
                // lookup. The favorite-action branch below uses the same setup.
                val flow = CachedDataSource<String>(
                    apiCall = { FlowResult(
                        aesDataSource.fetchWebMiniGameLaunch(request, onStart, onComplete, onError)
                    ) },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<String>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<String?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.WebGameFavoriteRequest -> {
                val flow = CachedDataSource<QYWebGameFavoriteResponse>(
                    apiCall = { FlowResult(
                        aesDataSource.fetchWebGameFavorite(onStart, onComplete, onError)
                    ) },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<QYWebGameFavoriteResponse>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<QYWebGameFavoriteResponse?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.WebGameFavoriteRequest.FavoriteAction -> {
                // This branch is reached only if the earlier WebGameFavoriteRequest branch did not
                // already match, because when takes the first matching branch in order.
                val flow = CachedDataSource<String>(
                    apiCall = { FlowResult(
                        aesDataSource.fetchWebGameFavoriteAction(request,onStart, onComplete, onError)
                    ) },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<String>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<String?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.MessageCenterRequest -> {
                val flow = CachedDataSource<QYMessageCenterResponse>(
                    apiCall = { FlowResult(
                        aesDataSource.fetchNotifications(request, onStart, onComplete, onError)
                    ) },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<QYMessageCenterResponse>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<QYMessageCenterResponse?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            is HomePageApis.PlatformMaintenanceStateRequest -> {
                // The maintenance-state request is answered by the AES fetchNativeSportSwitch call
                // and cached as QYPlatformMaintenanceResponse.
                val flow = CachedDataSource<QYPlatformMaintenanceResponse>(
                    apiCall = { FlowResult(
                        aesDataSource.fetchNativeSportSwitch(request, onStart, onComplete, onError)
                    ) },
                    dataStoreManagerProvider = {
                        DateStoreInjector.container.getDataStoreInstance<QYPlatformMaintenanceResponse>(
                            fileName = request.getDataStoreFileName(),
                            type = object : TypeToken<QYPlatformMaintenanceResponse?>() {}.type,
                        )
                    },
                    fileName = request.getDataStoreFileName(),
                    requestBodyJson = toJson(request)
                )
                flow.fetchData(request.fetchLocalData)
            }
            else -> {
                // Any other IHomePageRequest type throws inside fetchHomePageApis itself, before a
                // flow is returned. The caller sees the exception at the call site, not during
                // collection.
                throw IllegalStateException("[fetchHomePageApis] 方法中出现错误，请求类型无法匹配[${request}]")
            }
        }
        // The map is lazy, so conversion runs once per wrapper, and only when the returned flow is
        // collected. For example, a wrapper with data set to null produces a null emission rather
        // than being skipped. A wrapper with data and fromNetwork set to true is converted with
        // fromNetwork set to true.
        return flow.map { dataWrapper ->
            // 将返回的数据转化成应用层的UI模型，没有数据时发出null
            val data = dataWrapper.data ?: return@map null
            // Both the original request and the fromNetwork flag go to the converter, so the same
            // response type can be shaped differently by request kind and by source.
            uiModelDelegate.convertHomePageUiModel(
                request = request,
                response = data,
                fromNetwork = dataWrapper.fromNetwork
            )
        }
    }

    /**
     * Match info does not go through CachedDataSource or DataStore. Each collection reflects only
     * what the Gson source emits for the given match id.
     */
    fun fetchMatchInfoWithNamiId(
        nmMatchId: String,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (exception: SdkException) -> Unit
    ): Flow<MatchInfoUiModel?> {
        // The id is passed as matchId. The same nmMatchId is kept for the converter below so the
        // UI model is tagged with the id that was asked for.
        val flow = gsonDataSource.fetchMatchInfoWithNamiId(
            matchId = nmMatchId,
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )
        // A null or empty response becomes a null emission. For example, an empty list produces
        // null instead of a UI model with no entries, so collectors must handle null.
        return flow.map { matchInfoResponse ->
            if (matchInfoResponse.isNullOrEmpty() == true) {
                return@map null
            }
            // This is reached only with a non-empty response. The delegate builds the
            // MatchInfoUiModel from the whole list.
            uiModelDelegate.convertMatchInfoUiModel(
                nmMatchId = nmMatchId,
                list = matchInfoResponse
            )
        }
    }

    /**
     * The return type is inferred from the AES source's validateToken, and the result is passed
     * back unchanged, with no caching and no UI-model conversion.
     */
    fun validateToken(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (exception: SdkException) -> Unit
    ) = aesDataSource.validateToken(
        onStart = onStart,
        onComplete = onComplete,
        onError = onError
    )
}
