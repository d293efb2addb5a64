/*
 * Serves BTI sports data as Flows of UI models, plus the favourite-match list, which it reads and
 * writes through App.appDataSource without any network call. Each network method checks or casts
 * the request to a concrete subtype, takes the data-source call that fits it, looks up a
 * transformer in TransformerRegistry by PlatformIdentifier.BTI and an API name, and hands the raw
 * flow, transformer and request to a per-API flow wrapper. Events and markets, markets, and the
 * sport category menu also go through createCachedDataSource, keyed by a data-store file name and
 * the request's JSON. Requests whose type matches no branch raise IllegalArgumentException with a
 * localized message naming the API and the request.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.bti.BTIApiDataSource
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository
import com.welvarix.sport.sdk.core.network.repo.FlowResult
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource

import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * 内存仓库 - BTI SDK 数据仓库实现类
 *
 * 继承自 [BaseInMemoryRepository]，各方法返回 Flow。
 */
internal class InMemoryRepository(
    internal val btiDataSource: BTIApiDataSource,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : BaseInMemoryRepository() {

    /**
     * 添加或移除收藏赛事
     *
     * 直接从本地存储读取并保存收藏列表。
     *
     * @param request 包含赛事ID、体育ID和操作类型的请求
     * @return Flow<String> - 操作结果或错误信息
     */
    fun addOrRemoveFavoriteMatch(request: IFavouriteRequest): Flow<String> {
        // Only the AddOrRemoveMatch subtype is accepted; any other IFavouriteRequest makes this
        // cast throw ClassCastException instead of returning a message flow.
        val matchRequest = request as FavouriteRequest.AddOrRemoveMatch
        // Validation failures come back as the flow's single string value rather than as an
        // exception, and nothing is read or saved in that case.
        if (matchRequest.sportId.isBlank()) {
            return flowOf("sportId不能为空")
        }
        if (matchRequest.eventId.isBlank()) {
            return flowOf("eventId不能为空")
        }
        // A missing stored list starts as an empty model, so the add branch can create the first
        // sport entry.
        val favouriteList =
            App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
                ?: FavouriteEventModel.createEmpty()
        // The sport is matched on the trimmed id but the event id is used untrimmed, so sportId "
        // 1 " finds entry "1", while eventId " 9 " and "9" are stored as different events.
        var targetFavoriteSportID = favouriteList.sportList.firstOrNull { it.id == matchRequest.sportId.trim() }

        when (matchRequest.isAddOperation) {
            true -> {
                if (targetFavoriteSportID != null) {
                    // Adding an event that is already listed changes nothing, yet the method still
                    // reports success below.
                    if (!targetFavoriteSportID.eventIdList.contains(matchRequest.eventId)) {
                        targetFavoriteSportID.eventIdList.add(matchRequest.eventId)
                    }
                } else {
                    // New entries store the trimmed sport id, which keeps later lookups by trimmed
                    // id consistent.
                    targetFavoriteSportID =
                        FavouriteEventModel.SportIdModel(matchRequest.sportId.trim(), mutableListOf(matchRequest.eventId))
                    favouriteList.sportList.add(targetFavoriteSportID)
                }
            }

            false -> {
                // Removing from a sport that has no entry leaves the list unchanged and still
                // returns the cancel message.
                targetFavoriteSportID?.let { sportIdModel ->
                    sportIdModel.eventIdList.removeIf { it == matchRequest.eventId }
                    // A sport whose last event is removed is dropped, so no entry with an empty
                    // event list is saved from this path.
                    if (sportIdModel.eventIdList.isEmpty()) {
                        favouriteList.sportList.removeIf { it.id == matchRequest.sportId.trim() }
                    }
                }
            }
        }
        // Entries with blank ids are purged before every save, whichever operation ran.
        favouriteList.sportList.removeIf { it.id.isBlank() }
        // When no sports remain, null is saved instead of an empty model.
        if (favouriteList.sportList.isEmpty()) {
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.BTI, null)
        } else {
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.BTI, favouriteList)
        }
        // The message depends only on isAddOperation, not on whether the list actually changed.
        return flowOf(
            when (matchRequest.isAddOperation) {
                true -> "收藏成功"
                false -> "已取消收藏"
            }
        )
    }

    /**
     * 投注操作
     *
     * 根据 Request 类型分发不同的 API 调用，然后通过 Transformer 转换数据。
     *
     * @param request 投注请求
     * @return Flow<BetUiModel> - 包含投注结果的 UI 模型
     */
    suspend fun doPlaceBet(request: IPlaceBetRequest): Flow<BetUiModel> {
        // The same name keys the transformer lookup and appears in the unmatched-type error text.
        val apiName = "doPlaceBet"
        val transformer = TransformerRegistry.get<IPlaceBetRequest, PlaceBetResponse, BetUiModel>(
            PlatformIdentifier.BTI, apiName
        )
        // PlaceBet and UpdatePurchases use the data source's flow directly, and the !! throws if
        // it returns null; every branch's values are then passed one at a time through
        // flatMapConcat into InMemoryRepositoryDoPlaceBet, and null results are dropped.
        return when (request) {
            is PlaceBetRequest.PlaceBet -> btiDataSource.doPlaceBet(request)!!
            is PlaceBetRequest.ConfirmationPendingWagerStatus -> flow {
                // Because the flow builder is cold, the status check runs only when the returned
                // flow is collected, not when doPlaceBet is called, and it yields exactly one
                // value.
                emit(btiDataSource.confirmationWagerStatus(request.Ids))
            }

            is PlaceBetRequest.UpdatePurchases -> btiDataSource.updatePurchases(request)!!
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    apiName,
                    request.toString()
                )
            )
        }.flatMapConcat(InMemoryRepositoryDoPlaceBet(request, transformer, this)).filterNotNull()
    }

    /**
     * 获取投注信息
     *
     * 通过 Transformer 转换数据后返回 Flow<BetUiModel>。
     *
     * @param request 请求对象
     * @return Flow<BetUiModel> - 投注信息的 UI 模型
     */
    suspend fun fetchBetInfo(request: IBetInfoRequest): Flow<BetUiModel> {
        // The transformer is looked up before the cast, so a wrong request subtype still fails
        // with ClassCastException at the next line.
        val transformer = TransformerRegistry.get<IBetInfoRequest, BetInfoResponse, BetUiModel>(
            PlatformIdentifier.BTI, "fetchBetInfo"
        )
        // Only BetInfoRequest.Request is accepted; the data-source flow must be non-null or the !!
        // throws.
        val flow = btiDataSource.fetchBetInfo(request as BetInfoRequest.Request)!!
        // filterNotNull removes null results from the wrapper, so collectors see only real
        // BetUiModel values.
        return InMemoryRepositoryFetchBetInfoMap(flow, transformer, request).filterNotNull()
    }

    /**
     * 获取投注单列表
     *
     * 根据 Request 类型分发到不同的 API 方法，
     * 然后通过 Transformer 进行数据转换。
     *
     * @param request 投注单请求接口
     * @return Flow<BettingSlipUiModel> - 投注单的 UI 模型
     */
    suspend fun fetchBettingSlip(request: IBettingSlipRequest): Flow<BettingSlipUiModel> {
        // Each request subtype maps to its own data-source call; all branches produce a flow of
        // the same response type for the shared transformer.
        val flow = when (request) {
            is BettingSlipRequest.BettingSlipRequest -> {
                // The comparison is exact and case-sensitive: "settled" picks the settled
                // endpoint, while any other value, including "Settled" or an empty string, goes to
                // the unsettled one.
                if (request.status == "settled") {
                    btiDataSource.fetchSettledBettingSlip(request)!!
                } else {
                    btiDataSource.fetchUnSettledBettingSlip(request)!!
                }
            }
            is BettingSlipRequest.CashOutStatusListRequest -> {
                btiDataSource.fetchCashOutStatusList(request)!!
            }
            is BettingSlipRequest.SubmitCashOutRequest -> {
                btiDataSource.submitCashOut(request)!!
            }
            is BettingSlipRequest.CashOutUpdatesRequest -> {
                btiDataSource.fetchCashOutUpdates(request)!!
            }
            is BettingSlipRequest.PlaceNewOfferRequest -> {
                btiDataSource.placeCashOutNewOffer(request)!!
            }
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchBettingSlip",
                    request.toString()
                )
            )
        }
        // The lookup comes after the dispatch, so an unmatched request throws before the registry
        // is consulted; unlike the bet methods, nulls are not filtered from this flow.
        val transformer = TransformerRegistry.get<IBettingSlipRequest, BettingSlipResponse, BettingSlipUiModel>(PlatformIdentifier.BTI, "fetchBettingSlip")
        return InMemoryRepositoryFetchBettingSlipMap(flow, transformer, request)
    }

    /**
     * 获取赛事和市场数据
     *
     * 通过 [CachedDataSource] 读取本地缓存或请求 API，再通过 Transformer 转换数据。
     *
     * @param request 赛事和市场请求接口
     * @return Flow<EventsAndMarketsUiModel?> - 赛事和市场数据的 UI 模型
     */
    fun fetchEventsAndMarkets(request: IEventsAndMarketsRequest): Flow<EventsAndMarketsUiModel?> {
        // Only EventsAndMarketsRequest.Request is accepted; other subtypes throw
        // ClassCastException.
        val eventsRequest = request as EventsAndMarketsRequest.Request
        val dataStoreFileName = eventsRequest.getDataStoreFileName()
        val requestJson = toJson(eventsRequest)
        // The API call sits in a lambda, so it runs only when the cached source invokes it; the
        // file name and request JSON passed alongside identify the cache entry.
        val cachedDataSource = createCachedDataSource<EventsAndMarketsResponse>(dataStoreFileName, requestJson) {
            FlowResult(btiDataSource.fetchEventsAndMarkets(eventsRequest)!!)
        }
        val transformer = TransformerRegistry.get<EventsAndMarketsRequest.Request, EventsAndMarketsResponse, EventsAndMarketsUiModel>(
            PlatformIdentifier.BTI, "fetchEventsAndMarkets"
        )
        // The request's fetchLocalData flag is passed to the cached source, and the wrapper
        // receives the request itself for the transformer.
        return InMemoryRepositoryFetchEventsAndMarketsMap(
            cachedDataSource.fetchData(fetchLocalData = eventsRequest.fetchLocalData), transformer, eventsRequest
        )
    }

    /**
     * 获取联赛列表数据
     *
     * 直接通过 Transformer 转换 API 响应数据并返回。
     *
     * @param request 联赛请求接口
     * @return Flow<List<LeagueUiModel>> - 联赛列表
     */
    suspend fun fetchLeagueList(request: ILeaguesRequest): Flow<List<LeagueUiModel>> {
        // An explicit type check is used here instead of a cast, so a wrong subtype raises the
        // localized IllegalArgumentException rather than ClassCastException.
        if (request !is LeaguesRequest.Filter) {
            throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchLeagueList",
                    request.toString()
                )
            )
        }
        // The transformer yields a LeagueListUiModel, of which only the leagues list is returned.
        val transformer = TransformerRegistry.get<ILeaguesRequest, LeaguesResponse, LeagueListUiModel>(
            PlatformIdentifier.BTI, "fetchLeagueList"
        )
        // The response is fetched and transformed eagerly inside this suspend call, so the network
        // request completes before the caller sees the flow, which then emits a single list.
        val response = btiDataSource.fetchLeagueList(request)!!
        val uiModel = transformer.transform(
            request = request,
            response = response
        )
        return flowOf(uiModel.leagues)
    }

    /**
     * 获取市场数据
     *
     * 通过 [CachedDataSource] 读取本地缓存或请求 API（与 [fetchEventsAndMarkets] 相同），
     * 再通过 Transformer 转换数据。
     *
     * @param request 市场请求接口
     * @return Flow<LeagueUiModel?> - 市场数据的 UI 模型
     */
    fun fetchMarkets(request: IMarketsRequest): Flow<LeagueUiModel?> {
        val marketsRequest = request as MarketsRequest.Request
        val dataStoreFileName = marketsRequest.getDataStoreFileName()
        val requestJson = toJson(marketsRequest)
        // This cache holds a single EventsAndMarketsResponse.Event rather than a whole response,
        // matching the transformer's input type below.
        val cachedDataSource = createCachedDataSource<EventsAndMarketsResponse.Event>(dataStoreFileName, requestJson) {
            FlowResult(btiDataSource.fetchMarkets(marketsRequest)!!)
        }
        val transformer = TransformerRegistry.get<MarketsRequest.Request, EventsAndMarketsResponse.Event, LeagueUiModel>(
            PlatformIdentifier.BTI, "fetchMarkets"
        )
        // The output is nullable, so collectors must handle a null LeagueUiModel.
        return MarketsLeagueFlow(
            cachedDataSource.fetchData(fetchLocalData = marketsRequest.fetchLocalData), transformer, marketsRequest
        )
    }

    /**
     * 获取体育分类菜单
     *
     * 通过 [CachedDataSource] 读取本地缓存或请求 API（与 [fetchEventsAndMarkets] 相同），
     * 再通过 Transformer 转换数据。
     *
     * @param request 体育分类请求
     * @return Flow<SportCategoryUiModel?> - 体育分类菜单的 UI 模型
     */
    fun fetchSportCategoryMenu(request: ISportCategoryRequest): Flow<SportCategoryUiModel?> {
        val categoryRequest = request as SportCategoryRequest.Request
        val dataStoreFileName = categoryRequest.getDataStoreFileName()
        val requestJson = toJson(categoryRequest)
        // Same caching pattern as events and markets; the category request supplies its own file
        // name and JSON key.
        val cachedDataSource = createCachedDataSource<CategoryListResponse>(dataStoreFileName, requestJson) {
            FlowResult(btiDataSource.fetchSportCategoryMenu(categoryRequest)!!)
        }
        val transformer = TransformerRegistry.get<SportCategoryRequest.Request, CategoryListResponse, SportCategoryUiModel>(
            PlatformIdentifier.BTI, "fetchSportCategoryMenu"
        )
        return CategoryMenuFlow(
            cachedDataSource.fetchData(fetchLocalData = categoryRequest.fetchLocalData), transformer, categoryRequest
        )
    }

    /**
     * 获取BTI第三方认证码（异步版本）
     *
     * @return Flow<ProductUiModel> - 包含BTI第三方认证码的产品数据
     */
    suspend fun fetchThirdPartyAuthorizationCode(): Flow<ProductUiModel?> {
        val transformer = TransformerRegistry.get<EmptyRequest, BTIAuthResponse, ProductUiModel>(
            PlatformIdentifier.BTI, "fetchThirdPartyAuthorizationCode"
        )
        // The data-source flow must be non-null or the !! throws; ThirdPartyAuthFlow applies the
        // transformer to what it emits.
        return ThirdPartyAuthFlow(btiDataSource.fetchThirdPartyAuthorizationCode()!!, transformer)
    }

    /**
     * 获取BTI第三方授权码（同步版本）
     *
     * @return ProductUiModel? - 产品信息，失败时为 null
     */
    fun fetchThirdPartyAuthorizationCodeSync(): ProductUiModel? {
        // execute() blocks the calling thread until the HTTP exchange finishes, so this method
        // should not be called on the main thread.
        return try {
            val response = btiDataSource.fetchThirdPartyAuthorizationCodeSync().execute()
            if (response.isSuccessful) {
                // A successful response with no body yields null; this path looks up its
                // transformer under the Sync API name and passes fromNetwork = true.
                response.body()?.let { resp ->
                    TransformerRegistry.get<EmptyRequest, BTIAuthResponse, ProductUiModel>(
                        PlatformIdentifier.BTI, "fetchThirdPartyAuthorizationCodeSync"
                    ).transform(
                        request = EmptyRequest,
                        response = resp,
                        fromNetwork = true
                    )
                }
            } else {
                // The SdkException records the HTTP code, message, platform description and
                // request URL, but the catch below turns it, like any other exception, into a
                // printed stack trace and a null result.
                throw SdkException(
                    code = response.code().toString(),
                    message = response.message(),
                    platformIdentifierDesc = PlatformIdentifier.BTI.description,
                    requestUrl = response.raw().request.url.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    internal companion object {
        /**
         * 待确认投注状态查询延迟
         */
        private const val WAGER_STATUS_DELAY_MS = 3000L
    }
}
