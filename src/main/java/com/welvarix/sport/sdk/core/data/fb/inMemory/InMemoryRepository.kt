/*
 * Serves as the FB-platform data repository. Most public methods turn the incoming request
 * interface into a concrete FB request, either by a cast or by matching on its subtype. They then
 * take a raw Flow from FBApiDataSource or AppApiRepository and wrap it in a mapping Flow class
 * that applies a ResponseTransformer, looked up in TransformerRegistry by platform and method
 * name. Sport category menus, events and markets, and markets go through CachedDataSource, which
 * pairs a network lambda with a DataStore provider named by the request's file name and JSON.
 * Favourites live in App.appDataSource: addOrRemoveFavoriteMatch edits and saves them, and a type
 * 99 events request reads them back to build a match-id query.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.fb.FBApiDataSource
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserPreferenceUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository
import com.welvarix.sport.sdk.core.network.repo.FlowResult
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

/**
 * Extends BaseInMemoryRepository, which supplies toJson. fbDataSource is internal, not private,
 * and the repository itself is passed as this to EventsAndMarketsCachedSource,
 * SinglePlaceBetConfirmation and HandleComboPlaceBetLambda.
 */
class InMemoryRepository(
    internal val fbDataSource: FBApiDataSource,
    private val appDataSource: AppApiRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : BaseInMemoryRepository() {

    /**
     * 获取公告
     * fetchTop10为true时，调用fetchAnnouncementTop10，否则调用fetchAnnouncementList
     */
    suspend fun fetchAnnouncementList(
        request: IAnnouncementRequest,
        tokenType: TokenType,
    ): Flow<AnnouncementUiModel> {
        // The registry key is a plain string and must match the name the transformer was
        // registered under. Each method uses its own key, so renaming one here without renaming
        // the registration breaks only that method.
        val transformer: ResponseTransformer<Any, Any, BaseUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchAnnouncementList")

        // This is an unchecked cast, so any other IAnnouncementRequest implementation fails here
        // with ClassCastException before a request is made.
        val localRequest = request as AnnouncementRequest.Request
        // When fetchTop10 is false, the paged list call receives the whole request. When it is
        // true, the top-10 call takes only the token type, so the other request fields are not
        // sent, though localRequest still reaches the mapping flow.
        val flow = if (!localRequest.fetchTop10) {
            fbDataSource.fetchAnnouncementList(localRequest, tokenType)
        } else {
            fbDataSource.fetchAnnouncementTop10(tokenType)
        }
        // A missing response emits nothing.
        return AnnouncementListMapFlow(flow, transformer, localRequest).filterNotNull()
    }

    /**
     * 获取注单信息
     */
    suspend fun fetchBetInfo(
        request: IBetInfoRequest,
        tokenType: TokenType,
    ): Flow<BetUiModel> {
        val transformer: ResponseTransformer<Any, Any, BaseUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchBetInfo")

        // After the as cast, Kotlin smart-casts request to BetInfoRequest.Request, which is why
        // the same variable can be handed to BetInfoMapFlow below.
        val flowApi = fbDataSource.fetchBetInfo(request as BetInfoRequest.Request, tokenType)

        // A missing response emits nothing.
        return BetInfoMapFlow(flowApi, transformer, request).filterNotNull()
    }


    /**
     * 获取当前用户盘口偏好设置
     */
    suspend fun fetchUserPreference(tokenType: TokenType): Flow<UserPreferenceUiModel> {
        val transformer: ResponseTransformer<Any, Any, BaseUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchUserPreference")

        // Takes no request object: the preference lookup depends only on the token type.
        val flowApi = fbDataSource.fetchUserPreference(tokenType)

        // A missing response gives the default FB preferences, so nothing is dropped here.
        return FetchUserPreferenceFlow(flowApi, transformer).filterNotNull()
    }

    /**
     * 获取用户余额
     */
    suspend fun fetchUserBalance(tokenType: TokenType): Flow<Double> {
        val transformer: ResponseTransformer<Any, Any, BaseUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchUserBalance")

        // The balance is emitted as a Double, not as a BaseUiModel, so the mapping flow pulls the
        // number out of the transformed result.
        val flowApi = fbDataSource.fetchUserBalance(tokenType)

        // A missing balance response is emitted as 0.0, never as null.
        return FetchUserBalanceFlow(flowApi, transformer).filterNotNull()
    }

    /**
     * 获取体育分类菜单
     */
    fun fetchSportCategoryMenu(
        request: ISportCategoryRequest,
        tokenType: TokenType,
    ): Flow<SportCategoryUiModel> {

        // The cast makes request smart-cast as well, which is why request.fetchLocalData is
        // readable further down without localRequest.
        val localRequest = request as SportCategoryRequest.Request
        // The same file name is given to both the DataStore provider and the coordinator, so
        // requests that produce equal names share one cache file.
        val fileName = localRequest.getDataStoreFileName()
        val rawJsonRequest = toJson(localRequest)

        // 3. 实例化协调器 (Repository 在这里当搬运工)
        val coordinator = CachedDataSource(
            {
                // The network side reaches CachedDataSource as a lambda. It builds the FB call
                // with the captured request and token type and wraps the resulting Flow in
                // FlowResult.
                val apiDataSource = fbDataSource.fetchSportCategoryMenu(
                    localRequest,
                    tokenType
                )
                FlowResult(apiDataSource)
            },
            CategoryMenuDataStoreProvider(fileName),
            fileName,
            rawJsonRequest
        )

        // The transformer is fetched after the coordinator is built. The order has no effect,
        // since neither depends on the other.
        val transformer: ResponseTransformer<Any, Any, BaseUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchSportCategoryMenu")
        // fetchLocalData is handed to the coordinator unchanged. Whether cached or network data
        // comes back is decided inside CachedDataSource.
        val rawFlow = coordinator.fetchData(request.fetchLocalData)

        // The token type goes to the transformer together with each response, and each
        // emission's fromNetwork flag is handed on. Wrappers without data are skipped.
        return CategoryMenuFlow(rawFlow, transformer, localRequest, tokenType).filterNotNull()
    }


    /**
     * 获取赛事及盘口，type 为 99 时获取收藏的赛事
     */
    suspend fun fetchEventsAndMarkets(
        request: IEventsAndMarketsRequest,
        tokenType: TokenType,
    ): Flow<EventsAndMarketsUiModel?> {

        val localRequest = request as EventsAndMarketsRequest.Request
        // Type 99 skips the cache coordinator completely and reads the stored favourites. Its
        // result may be a single null emission, which is why this method's return type is
        // nullable.
        if (localRequest.type == 99) {
            return handleFavouriteEvents(localRequest, tokenType)
        }

        // 2. 准备工具箱 (简单标准化后直接用，不用包装)
        val fileName = localRequest.getDataStoreFileName()
        val rawJsonRequest = toJson(localRequest)

        // 3. 实例化协调器 (Repository 在这里当搬运工); a banner request fetches the banner pages
        val coordinator = CachedDataSource(
            EventsAndMarketsCachedSource(localRequest, this, tokenType)::invoke,
            EventsAndMarketsDataStoreProvider(fileName),
            fileName,
            rawJsonRequest
        )

        val transformer: ResponseTransformer<Any, Any, BaseUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchEventsAndMarkets")

        // 4. 执行流程 (交给组件去跑，但在ViewModel 无感)
        val rawFlow = coordinator.fetchData(request.fetchLocalData)

        // 5. 返回转换后的 Flow
        return EventsAndMarketsMappedFlow(rawFlow, transformer, localRequest, tokenType)
    }

    private suspend fun handleFavouriteEvents(
        request: EventsAndMarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsUiModel?> {

        // Reads from the global App.appDataSource, not the appDataSource given to the constructor.
        // That is the same store addOrRemoveFavoriteMatch writes to. With no saved favourites, the
        // caller gets one null emission.
        val favouriteEvent = App.appDataSource.getFavouriteEvent(
            PlatformIdentifier.FB,
            tokenType
        ) ?: return flowOf(null)

        // sportId is compared in string form, so a sportId of 1 matches a stored entry whose id is
        // "1". Stored ids are trimmed when saved, so trailing spaces never block a match.
        val foundModel = favouriteEvent.sportList.find {
            it.id == request.sportId?.toString()
        } ?: return flowOf(null)

        // An entry with no event ids would produce an empty matchIds query, so one null is emitted
        // instead.
        if (foundModel.eventIdList.isEmpty()) {
            return flowOf(null)
        }
        // Only sportId and fetchLocalData are copied from the caller's request. For example,
        // stored ids ["101","205"] become matchIds [101, 205] with type 99. toInt throws
        // NumberFormatException for any id that is not a decimal integer.
        val localRequest = EventsAndMarketsRequest.Request(
            sportId = request.sportId,
            matchIds = foundModel.eventIdList.map { it.toInt() }.toIntArray(),
            type = 99,
            fetchLocalData = request.fetchLocalData
        )

        // This uses the same registry key as the non-favourite path but is typed to the concrete
        // request and a nullable response.
        val transformer: ResponseTransformer<EventsAndMarketsRequest.Request, Any?, EventsAndMarketsUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchEventsAndMarkets")
        // The favourites query goes straight to the network data source, even though
        // fetchLocalData is copied into the request.
        val flow = fbDataSource.fetchEventsAndMarkets(localRequest, tokenType)

        return FavouriteEventsFlow(flow, transformer, localRequest, tokenType)
    }

    suspend fun fetchEventsBySearch(
        request: IEventsBySearchRequest,
        tokenType: TokenType,
    ): Flow<EventsAndMarketsUiModel> {

        // 2. 获取对应的 Transformer (根据 FB 平台 + "fetchEventsBySearch" 接口名)
        val transformer: ResponseTransformer<Any, Any, BaseUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchEventsBySearch")

        // Only the Search subtype is supported. Every other IEventsBySearchRequest throws with the
        // localised "could not be matched" message, which names this method and the request.
        val flowApi = when (request) {
            is EventsBySearchRequest.Search -> {
                fbDataSource.fetchEventsBySearch(request, tokenType)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchEventsBySearch",
                    request.toString()
                )
            )
        }

        // 4. 返回转换后的 Flow
        // A missing list emits nothing.
        return EventsBySearchMappedFlow(flowApi, transformer, request).filterNotNull()
    }

    /**
     * 获取投注单
     */
    suspend fun fetchBettingSlip(
        request: IBettingSlipRequest,
        tokenType: TokenType,
    ): Flow<BettingSlipUiModel> {
        // This is the same registry key that slipTransformer uses, but typed to
        // IBettingSlipRequest and BettingSlipUiModel, as the unsettled and settled handlers
        // expect.
        val transformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchBettingSlip")
        // Requests are dispatched by concrete type. BettingSlipRequest.BettingSlipRequest is further split on
        // isSettled, and unknown types throw IllegalArgumentException.
        when (request) {
            is BettingSlipRequest.BettingSlipRequest -> {
                // Unsettled slips need a per-response cash-out status lookup, so they use a
                // flattening path. Settled slips are mapped one response at a time.
                return if (!request.isSettled) {
                    handleUnSettledBettingSlip(
                        request = request,
                        tokenType = tokenType,
                        transformer = transformer
                    )
                } else {
                    handleSettledBettingSlip(
                        request = request,
                        tokenType = tokenType,
                        transformer = transformer
                    )
                }
            }

            // A missing cash-out response is still transformed (as Unit or an empty list), so each
            // reply yields one model.
            is BettingSlipRequest.CashOutStatusListRequest -> {
                val fetchData =
                    fbDataSource.fetchCashOutStatusList(request, tokenType)
                // The cash-out subtypes use slipTransformer, the loosely typed Any/BaseUiModel
                // form of the same "fetchBettingSlip" transformer, because their mapping flows
                // take that signature.
                return CashOutStatusListMapFlow(fetchData, slipTransformer(), request)
            }

            is BettingSlipRequest.SubmitCashOutRequest -> {
                val fetchData =
                    fbDataSource.submitCashOut(request, tokenType)
                return SubmitCashOutMapFlow(fetchData, slipTransformer(), request)
            }

            is BettingSlipRequest.CashOutUpdatesRequest -> {
                val fetchData =
                    fbDataSource.fetchCashOutUpdates(request, tokenType)
                // filterIsInstance keeps only BettingSlipUiModel emissions. Nulls and any other
                // BaseUiModel type produced by the mapping flow are dropped, not cast.
                return CashOutUpdatesMapFlow(fetchData, slipTransformer(), request).filterIsInstance<BettingSlipUiModel>()
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchBettingSlip",
                    request.toString()
                )
            )
        }

    }

    /**
     * Each DTO from the unsettled call becomes its own inner flow through
     * unSettledBettingSlipFlow, which also receives the token type it needs for the follow-up
     * cash-out query.
     */
    private suspend fun handleUnSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipRequest,
        tokenType: TokenType,
        transformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel>
    ): Flow<BettingSlipUiModel> {
        // flatMapConcat fully handles each upstream response, including its cash-out status
        // lookup, before it starts the next one, so emissions never interleave.
        return fbDataSource.fetchUnSettledBettingSlip(request, tokenType).flatMapConcat { dto ->
            unSettledBettingSlipFlow(dto, transformer, request, tokenType)
        }
    }

    private suspend fun handleSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipRequest,
        tokenType: TokenType,
        transformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel>
    ): Flow<BettingSlipUiModel> {
        val fetchData =
            fbDataSource.fetchSettledBettingSlip(request, tokenType)
        // A missing response gives an empty FB betting slip.
        return SettledBettingSlipFlow(
            fetchData,
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchBettingSlip"),
            request
        )
    }

    /**
     * This looks up the registry on every call rather than caching the transformer, and returns
     * the "fetchBettingSlip" entry typed loosely enough for the cash-out mapping flows.
     */
    private fun slipTransformer(): ResponseTransformer<Any, Any, BaseUiModel> =
        TransformerRegistry.get(PlatformIdentifier.FB, "fetchBettingSlip")

    /**
     * 投注
     */
    suspend fun doPlaceBet(
        request: IPlaceBetRequest,
        tokenType: TokenType,
    ): Flow<BetUiModel> {
        // One transformer instance is shared by all three placement paths, since they all map to
        // BetUiModel under the "doPlaceBet" key.
        val transformer: ResponseTransformer<IPlaceBetRequest, Any, BetUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "doPlaceBet")
        // Single, Combo and pending-confirmation requests each take their own path. Only Single
        // and Combo may follow up with a pending-wager status query.
        return when (request) {
            is PlaceBetRequest.Single -> {
                handleSinglePlaceBet(
                    request = request,
                    tokenType = tokenType,
                    transformer = transformer
                )
            }

            is PlaceBetRequest.Combo -> {
                handleComboPlaceBet(
                    request = request,
                    tokenType = tokenType,
                    transformer = transformer
                )
            }

            is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                handleConfirmationWagerStatus(
                    request = request,
                    tokenType = tokenType,
                    transformer = transformer
                )
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "doPlaceBet",
                    request.toString()
                )
            )
        }
    }

    private suspend fun handleConfirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus,
        tokenType: TokenType,
        transformer: ResponseTransformer<IPlaceBetRequest, Any, BetUiModel>
    ): Flow<BetUiModel> {
        // The pending-wager status query is made directly, with no placement step before it.
        val fetchData =
            fbDataSource.confirmationWagerStatus(request, tokenType)
        // A missing status list emits nothing.
        return HandleConfirmationWagerStatusFlow(
            fetchData,
            TransformerRegistry.get(PlatformIdentifier.FB, "doPlaceBet"),
            request
        ).filterNotNull()
    }

    /**
     * 单关投注
     */
    private suspend fun handleSinglePlaceBet(
        request: PlaceBetRequest.Single,
        tokenType: TokenType,
        transformer: ResponseTransformer<IPlaceBetRequest, Any, BetUiModel>
    ): Flow<BetUiModel> {
        // Each placement result is turned into a bet model. When the request asks for it and some
        // wagers are still pending, their status is queried once and replaces the first model. A
        // missing result emits nothing.
        return fbDataSource.singlePlaceBet(request, tokenType).flatMapConcat {
            // A fresh SinglePlaceBetConfirmation is built for each placement result and invoked
            // with it at once. Because it holds this repository and the token type, it can issue
            // the follow-up status query itself.
            SinglePlaceBetConfirmation(transformer, request, this, tokenType)(it)
        }.filterNotNull()
    }

    /**
     * 组合投注
     */
    private suspend fun handleComboPlaceBet(
        request: PlaceBetRequest.Combo,
        tokenType: TokenType,
        transformer: ResponseTransformer<IPlaceBetRequest, Any, BetUiModel>
    ): Flow<BetUiModel> {
        // The combo counterpart of handleSinglePlaceBet. It waits longer before the status query.
        return fbDataSource.comboPlaceBet(request, tokenType).flatMapConcat {
            // HandleComboPlaceBetLambda gets the same four inputs as the single-bet confirmation,
            // so both paths build their follow-up query from the same data.
            HandleComboPlaceBetLambda(transformer, request, this, tokenType)(it)
        }.filterNotNull()
    }

    /**
     * 获取联赛
     */
    suspend fun fetchLeagueList(
        request: ILeaguesRequest,
        tokenType: TokenType,
    ): Flow<List<LeagueUiModel>> {
        // The transformer builds a LeagueListUiModel; its leagues are emitted.
        val transformer: ResponseTransformer<Any, Any, BaseUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchLeagueList")
        // Filter and Search call different endpoints but share LeagueListFlow and the one
        // transformer, so both yield the same list shape. Any other ILeaguesRequest throws.
        return when (request) {
            is LeaguesRequest.Filter -> {//展示头部赛事列表
                // Filter uses the league-list endpoint.
                val rawFlow = fbDataSource.fetchLeagueList(request, tokenType)
                LeagueListFlow(rawFlow, transformer, request)
            }

            is LeaguesRequest.Search -> {//根据赛事名字去搜索赛事
                // Search goes to the match-search endpoint, yet its result is still mapped as a
                // league list.
                val rawFlow = fbDataSource.fetchMatchesBySearch(request, tokenType)
                LeagueListFlow(rawFlow, transformer, request)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched, "fetchLeagueList",
                    request.toString()
                )
            )
        }
    }

    /**
     * 收藏/取消收藏
     */
    fun addOrRemoveFavoriteMatch(
        request: IFavouriteRequest,
        tokenType: TokenType,
    ): Flow<String> {
        // The cast fails with ClassCastException for any other IFavouriteRequest. The method is
        // not suspend, even though it reads and writes stored favourites.
        val matchRequest = request as FavouriteRequest.AddOrRemoveMatch

        // A validation failure is returned as one message emission, not thrown, and nothing is
        // saved. Blank-only input such as " " is rejected as well.
        if (matchRequest.sportId.isBlank()) {
            return flowOf("sportId不能为空")
        }
        if (matchRequest.eventId.isBlank()) {
            return flowOf("eventId不能为空")
        }

        // When nothing is stored, an empty model is created and then changed in place. It is
        // persisted only if it ends up with entries.
        val localData = App.appDataSource
            .getFavouriteEvent(PlatformIdentifier.FB, tokenType)
            ?: FavouriteEventModel.createEmpty()

        // 查找当前操作的 sportId 对应的列表
        val existingModel = localData.sportList.find { it.id == matchRequest.sportId.trim() }

        if (matchRequest.isAddOperation) {
            // --- 逻辑 A: 添加收藏 ---

            if (existingModel != null) {
                // 情况 1: 数据中已经存在该 SportID 的列表
                // 只需将 eventId 添加进去
                if (!existingModel.eventIdList.contains(matchRequest.eventId)) {
                    // This mutates the list inside localData, so the save below writes the change
                    // without any reassignment.
                    existingModel.eventIdList.add(matchRequest.eventId)
                }
            } else {
                // 情况 2: 数据中不存在该 SportID
                // 1. 创建 DataList 对象，包含当前的 id 和 事件列表
                val newData = FavouriteEventModel.SportIdModel(
                    matchRequest.sportId.trim(),
                    mutableListOf(matchRequest.eventId) // 初始化包含当前唯一的 eventId
                )
                // 2. 添加到最外层 List
                localData.sportList.add(newData)
            }

        } else {
            // --- 逻辑 B: 取消收藏 ---

            if (existingModel != null) {
                // 找到了对应的 id，尝试移除 eventId
                existingModel.eventIdList.removeIf { it == matchRequest.eventId }

                // 如果移除后该 id 下的列表变空了，就把它从最外层的 List 中清理掉
                if (existingModel.eventIdList.isEmpty()) {
                    // A sport whose last event was removed is dropped, so the type 99 lookup never
                    // finds an empty entry for it.
                    localData.sportList.removeIf { it.id == matchRequest.sportId.trim() }
                }
            }
            // 如果 existingModel == null，说明本身就没收藏，直接忽略
        }

        // 移除 id 为空的脏数据
        localData.sportList.removeIf { it.id.isBlank() }

        // 6. 保存数据
        if (localData.sportList.isEmpty()) {
            // 如果最外层 List 为空，则清除所有收藏缓存
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.FB, null, tokenType)
        } else {
            // The whole model is written back, including edits to other sports' lists made in
            // earlier calls.
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.FB, localData, tokenType)
        }

        // The message depends only on the operation flag. Removing an event that was never
        // favourited still reports 已取消收藏, and re-adding an existing one still reports 收藏成功.
        return flowOf(if (matchRequest.isAddOperation) "收藏成功" else "已取消收藏")
    }

    /**
     * 获取标准赛事
     */
    fun fetchMarkets(
        request: IMarketsRequest,
        tokenType: TokenType,
    ): Flow<LeagueUiModel> {

        // The cast gives a smart cast, so request.fetchLocalData below compiles on the interface
        // variable.
        val localRequest = request as MarketsRequest.Request
        val fileName = localRequest.getDataStoreFileName()
        // The request JSON and file name are passed together to CachedDataSource, which pairs them
        // with the DataStore provider.
        val rawRequestJson = toJson(localRequest)

        // 3. 实例化 Coordinator (Repository 在这里当搬运工)
        val coordinator = CachedDataSource(
            {
                // As in the menu method, the FB call is wrapped in FlowResult inside a lambda
                // owned by the coordinator.
                FlowResult(
                    fbDataSource.fetchMarkets(localRequest, tokenType)
                )
            },
            MarketsDataStoreProvider(fileName),
            fileName,
            rawRequestJson
        )

        // 5. 准备最后的转换器
        val transformer: ResponseTransformer<Any, Any, BaseUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchMarkets")

        // 4. 执行流程 (交给组件去跑)
        val rawFlow = coordinator.fetchData(request.fetchLocalData)

        // 6. 返回转换后的 Flow; a record that cannot be transformed is skipped
        return MarketFlow(rawFlow, transformer, localRequest, tokenType).filterNotNull()
    }


    /**
     * 从 App 服务获取第三方授权码
     *
     * @param tokenType Token类型
     * @return 第三方授权码
     */
    fun fetchThirdPartyAuthorizationCodeFromAppService(
        tokenType: TokenType,
    ): Flow<ProductUiModel> {
        // The transformer is keyed to the asynchronous method's name. The synchronous variant
        // below uses a different key and a concrete type.
        val transformer: ResponseTransformer<Any, Any, BaseUiModel> =
            TransformerRegistry.get(
                PlatformIdentifier.FB,
                "fetchThirdPartyAuthorizationCodeFromAppService"
            )
        // This goes through the App service repository given to the constructor, not the FB data
        // source, with FB as the platform.
        val fetchData = appDataSource.fetchThirdPartyAuthorizationCodeFromAppService(
            PlatformIdentifier.FB,
            false,
            tokenType
        )
        // The code is emitted as a String; a missing code emits nothing.
        return FetchThirdPartyAuthorizationCodeFlow(fetchData, transformer).filterNotNull()
    }

    /**
     * 从 App 服务获取第三方授权码-同步
     *
     * @param tokenType Token类型
     * @return 第三方授权码，为空时返回 null
     * @throws SdkException 业务异常
     */
    @Throws(SdkException::class)
    fun fetchThirdPartyAuthorizationCodeFromAppServiceSync(tokenType: TokenType): ProductUiModel? {
        // This is a blocking call that returns the code string directly. @Throws declares
        // SdkException to Java callers, since Kotlin has no checked exceptions.
        val fetchData =
            appDataSource.fetchThirdPartyAuthorizationCodeFromAppServiceSync(
                PlatformIdentifier.FB,
                tokenType
            )
        // TextUtils.isEmpty is true for both null and "", so both return null without calling the
        // transformer.
        return if (!TextUtils.isEmpty(fetchData)) {
            // The transformer is looked up only when a code is present, so an empty result never
            // touches the registry.
            val transformer: ResponseTransformer<EmptyRequest, Any, ProductUiModel> =
                TransformerRegistry.get(
                    PlatformIdentifier.FB,
                    "fetchThirdPartyAuthorizationCodeFromAppServiceSync"
                )
            // The code was just fetched, so it counts as network data.
            transformer.transform(
                EmptyRequest,
                fetchData,
                true
            )
        } else {
            // The caller gets null instead of an exception when no code is available.
            null
        }
    }

}
