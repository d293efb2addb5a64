package com.welvarix.sport.sdk.core.data.fb.inMemory

import android.text.TextUtils
import android.util.Log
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
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList

/**
 * Repository for the FB platform. Every public call looks up a ResponseTransformer by platform and
 * method name in TransformerRegistry, then maps each raw emission from the data source into a UI
 * model, so the name string must match a registered transformer.
 */
class InMemoryRepository(
    internal val fbDataSource: FBApiDataSource,
    private val appDataSource: AppApiRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : BaseInMemoryRepository() {

    companion object {
        /**
         * Wait before re-querying single bets whose first response was compromised. Combo bets
         * wait three times as long.
         */
        private const val SINGLE_BET_DELAY_MS = 1000L
        private const val COMBO_BET_DELAY_MS = 3000L
    }

    /**
     * 获取公告
     * fetchTop10为true时，调用fetchAnnouncementTop10，否则调用fetchAnnouncementList
     */
    suspend fun fetchAnnouncementList(
        request: IAnnouncementRequest,
        tokenType: TokenType,
    ): Flow<AnnouncementUiModel> {
        val transformer: ResponseTransformer<AnnouncementRequest.Request, Any, AnnouncementUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchAnnouncementList")

        // An unchecked cast. Any other IAnnouncementRequest implementation throws
        // ClassCastException here.
        val localRequest = request as AnnouncementRequest.Request
        // fetchTop10 selects the top-10 endpoint, which takes no request parameters.
        val flow = if (!localRequest.fetchTop10) {
            fbDataSource.fetchAnnouncementList(localRequest, tokenType)
        } else {
            fbDataSource.fetchAnnouncementTop10(tokenType)
        }
        return flow.map {
            transformer.transform(enum = localRequest, dto = it)
        }
    }

    /**
     * 获取注单信息
     */
    suspend fun fetchBetInfo(
        request: IBetInfoRequest,
        tokenType: TokenType,
    ): Flow<BetUiModel> {
        val transformer: ResponseTransformer<IBetInfoRequest, Any, BetUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchBetInfo")

        val flowApi = fbDataSource.fetchBetInfo(request as BetInfoRequest.Request, tokenType)

        return flowApi.map {
            transformer.transform(enum = request, dto = it)
        }
    }


    /**
     * 获取当前用户盘口偏好设置
     */
    suspend fun fetchUserPreference(tokenType: TokenType): Flow<UserPreferenceUiModel> {
        val transformer: ResponseTransformer<EmptyRequest, Any, UserPreferenceUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchUserPreference")

        val flowApi = fbDataSource.fetchUserPreference(tokenType)

        return flowApi.map {
            transformer.transform(enum = EmptyRequest, dto = it)
        }
    }

    /**
     * 获取用户余额
     */
    suspend fun fetchUserBalance(tokenType: TokenType): Flow<Double> {
        val transformer: ResponseTransformer<EmptyRequest, Any, Double> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchUserBalance")

        val flowApi = fbDataSource.fetchUserBalance(tokenType)

        return flowApi.map {
            transformer.transform(enum = EmptyRequest, dto = it)
        }
    }

    /**
     * 获取体育分类菜单
     */
    fun fetchSportCategoryMenu(
        request: ISportCategoryRequest,
        tokenType: TokenType,
    ): Flow<SportCategoryUiModel> {

        val localRequest = request as SportCategoryRequest.Request
        // fileName picks the DataStore file, and the request JSON is handed to CachedDataSource
        // with it. Requests that produce different JSON are therefore kept apart.
        val fileName = localRequest.getDataStoreFileName()
        val rawJsonRequest = localRequest.toJson()

        // 3. 实例化协调器 (Repository 在这里当搬运工)
        val coordinator = CachedDataSource(
            {
                val apiDataSource = fbDataSource.fetchSportCategoryMenu(
                    localRequest,
                    tokenType
                )
                FlowResult(apiDataSource)
            },
            createCachedDataSource<CategoryListResponse>(fileName),
            fileName,
            rawJsonRequest
        )

        val transformer: ResponseTransformer<SportCategoryRequest.Request, Any, SportCategoryUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchSportCategoryMenu")
        // fetchLocalData is forwarded unchanged. Its meaning is defined by CachedDataSource.
        val rawFlow = coordinator.fetchData(request.fetchLocalData)

        return rawFlow.map {
            // The token type string is passed through to the transformer as an extra argument.
            transformer.transform(enum = localRequest, dto = it, pass = tokenType.tokenType)
        }
    }


    /**
     * 获取赛事及盘口，type 为 99 时获取收藏的赛事
     */
    suspend fun fetchEventsAndMarkets(
        request: IEventsAndMarketsRequest,
        tokenType: TokenType,
    ): Flow<EventsAndMarketsUiModel?> {

        val localRequest = request as EventsAndMarketsRequest.Request
        // Type 99 means favourites. That path reads stored favourite IDs and calls the API
        // directly, bypassing CachedDataSource and fetchLocalData caching.
        if (localRequest.type == 99) {
            return handleFavouriteEvents(localRequest, tokenType)
        }

        // 2. 准备工具箱 (简单标准化后直接用，不用包装)
        val fileName = localRequest.getDataStoreFileName()
        val rawJsonRequest = localRequest.toJson()

        // 3. 实例化协调器 (Repository 在这里当搬运工)
        val coordinator = CachedDataSource(
            {
                FlowResult(
                    fbDataSource.fetchEventsAndMarkets(
                        localRequest,
                        tokenType
                    )
                )
            },
            createCachedDataSource(fileName),
            fileName,
            rawJsonRequest
        )

        val transformer: ResponseTransformer<EventsAndMarketsRequest.Request, Any, EventsAndMarketsUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchEventsAndMarkets")

        // 4. 执行流程 (交给组件去跑，但在ViewModel 无感)
        val rawFlow = coordinator.fetchData(request.fetchLocalData)

        // 5. 返回转换后的 Flow
        return rawFlow.map {
            transformer.transform(enum = localRequest, dto = it, pass = tokenType.tokenType)
        }
    }

    private suspend fun handleFavouriteEvents(
        request: EventsAndMarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsUiModel?> {

        // Each early return emits a single null instead of an empty flow, so collectors still
        // receive one value. This happens when nothing is stored, the sport has no entry, or its
        // event list is empty.
        val favouriteEvent = App.appDataSource.getFavouriteEvent(
            PlatformIdentifier.FB,
            tokenType
        ) ?: return flowOf(null)

        val foundModel = favouriteEvent.sportList.find {
            // Stored sport IDs are strings, so sportId is compared as its string form.
            it.id == request.sportId?.toString()
        } ?: return flowOf(null)

        if (foundModel.eventIdList.isEmpty()) {
            return flowOf(null)
        }
        val localRequest = EventsAndMarketsRequest.Request(
            sportId = request.sportId,
            eventIdList = foundModel.eventIdList.map { it.toInt() }.toIntArray(),
            type = 99,
            fetchLocalData = request.fetchLocalData
        )

        val transformer: ResponseTransformer<EventsAndMarketsRequest.Request, Any, EventsAndMarketsUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchEventsAndMarkets")
        val flow = fbDataSource.fetchEventsAndMarkets(localRequest, tokenType)

        return flow.map {
            transformer.transform(enum = localRequest, dto = it, pass = tokenType.tokenType)
        }
    }

    suspend fun fetchEventsBySearch(
        request: IEventsBySearchRequest,
        tokenType: TokenType,
    ): Flow<EventsAndMarketsUiModel> {

        // 2. 获取对应的 Transformer (根据 FB 平台 + "fetchEventsBySearch" 接口名)
        val transformer: ResponseTransformer<EventsBySearchRequest.Search, Any, EventsAndMarketsUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchEventsBySearch")

        // Only EventsBySearchRequest.Search is accepted. Any other request type fails immediately
        // with a localized IllegalArgumentException, before any network call.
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
        return flowApi.map {
            transformer.transform(enum = request as EventsBySearchRequest.Search, dto = it)
        }
    }

    /**
     * 获取投注单
     */
    suspend fun fetchBettingSlip(
        request: IBettingSlipRequest,
        tokenType: TokenType,
    ): Flow<BettingSlipUiModel> {
        val transformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchBettingSlip")
        // Requests are dispatched by concrete type. BettingSlipRequest.BettingSlipRequest is further split on
        // isSettled, and unknown types throw IllegalArgumentException.
        when (request) {
            is BettingSlipRequest.BettingSlipRequest -> {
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

            is BettingSlipRequest.CashOutStatusListRequest -> {
                val fetchData =
                    fbDataSource.fetchCashOutStatusList(request, tokenType)
                return fetchData.map { transformer.transform(enum = request, dto = it) }
            }

            is BettingSlipRequest.SubmitCashOutRequest -> {
                val fetchData =
                    fbDataSource.submitCashOut(request, tokenType)
                return fetchData.map { transformer.transform(enum = request, dto = it) }
            }

            is BettingSlipRequest.CashOutUpdatesRequest -> {
                val fetchData =
                    fbDataSource.fetchCashOutUpdates(request, tokenType)
                return fetchData.map { transformer.transform(enum = request, dto = it) }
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

    private suspend fun handleUnSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipRequest,
        tokenType: TokenType,
        transformer: ResponseTransformer<in IBettingSlipRequest, Any, BettingSlipUiModel>
    ): Flow<BettingSlipUiModel> {
        // flatMapConcat fully handles each upstream response, including its delay and retry,
        // before it starts the next one, so emissions never interleave.
        return fbDataSource.fetchUnSettledBettingSlip(request, tokenType).flatMapConcat { dto ->
            flow {
                // 辅助函数：执行转换
                suspend fun transform(
                    items: List<BettingSlipRequest.UnSettledBetDetail>
                ): BettingSlipUiModel {
                    // The request is rebuilt from the bet IDs actually being emitted, so the
                    // transformer sees a request matching this subset rather than the caller's
                    // original ID list.
                    val tempRequest = BettingSlipRequest.BettingSlipRequest(
                        betId = items.map { it.betId },
                        isSettled = false
                    )
                    return transformer.transform(
                        enum = tempRequest,
                        dto = items,
                        pass = tokenType.tokenType
                    )
                }

                // 1. 处理脏数据
                val dirtyItems = dto.betIdList.filter { it.isDataCompromised }
                // dirtyItems is taken before the retry merge and is not refreshed. The second
                // emission below depends on the original compromised set.
                if (dirtyItems.isNotEmpty()) {
                    // Only the compromised bet IDs are re-requested, after a fixed 3000 ms wait.
                    kotlinx.coroutines.delay(3000)
                    val retryRequest = BettingSlipRequest.BettingSlipRequest(
                        betId = dirtyItems.map { it.betId },
                        isSettled = false
                    )
                    // Only the first emission of the retry flow is used. If that flow completes
                    // without emitting, first() throws NoSuchElementException.
                    val retryDto = fbDataSource.fetchUnSettledBettingSlip(
                        retryRequest,
                        tokenType
                    ).first()
                    // Items returned by the retry replace the originals by betId and are appended
                    // at the end, so order changes. For [A, B*, C] with B returned, the list
                    // becomes [A, C, B]. Items the retry did not return stay as they were.
                    dto.betIdList.removeIf { item -> retryDto.betIdList.any { it.betId == item.betId } }
                    dto.betIdList.addAll(retryDto.betIdList)
                }

                // 2. 首发展示：只显示“完好数据”，为空也直接发射
                val goodItems = dto.betIdList.filterNot { it.isDataCompromised }
                // Emitted even when empty, so the caller always gets a first result.
                emit(transform(goodItems))

                // 3. 补洞机制：如果有洞，等待后发射全量数据
                if (dirtyItems.isNotEmpty()) {
                    // Whenever the original response had compromised items, a second, full
                    // emission follows after another delay. It still includes items the retry
                    // could not repair.
                    kotlinx.coroutines.delay(SINGLE_BET_DELAY_MS)
                    // 发射全量数据
                    val allItems = dto.betIdList

                    emit(transform(allItems))
                }
            }
        }
    }

    private suspend fun handleSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipRequest,
        tokenType: TokenType,
        transformer: ResponseTransformer<in IBettingSlipRequest, Any, BettingSlipUiModel>
    ): Flow<BettingSlipUiModel> {
        val fetchData =
            fbDataSource.fetchSettledBettingSlip(request, tokenType)
        return fetchData.map { transformer.transform(enum = request, dto = it) }
    }

    /**
     * 投注
     */
    suspend fun doPlaceBet(
        request: IPlaceBetRequest,
        tokenType: TokenType,
    ): Flow<BetUiModel> {
        val transformer: ResponseTransformer<in IPlaceBetRequest, Any, BetUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "doPlaceBet")
        // Single, Combo and pending-confirmation requests each take their own path. Only Single
        // and Combo run the compromised-data repair.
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
        transformer: ResponseTransformer<in IPlaceBetRequest, Any, BetUiModel>
    ): Flow<BetUiModel> {
        val fetchData =
            fbDataSource.confirmationWagerStatus(request, tokenType)
        return fetchData.map { transformer.transform(enum = request, dto = it) }
    }

    /**
     * 单关投注
     */
    private suspend fun handleSinglePlaceBet(
        request: PlaceBetRequest.Single,
        tokenType: TokenType,
        transformer: ResponseTransformer<in IPlaceBetRequest, Any, BetUiModel>
    ): Flow<BetUiModel> {
        // The same two-phase pattern as unsettled slips. Emit the good items first, then emit the
        // full list only if some compromised bets could not be recovered.
        return fbDataSource.singlePlaceBet(request, tokenType).flatMapConcat { dto ->
            flow {
                // 辅助函数：数据转换并集中处理异常
                suspend fun transform(list: List<PlaceBetRequest.SinglePlaceBetData>): BetUiModel {
                    // Each emission gets a request rebuilt from its own items, keeping externalId,
                    // betId and platformBetId aligned with the list passed as dto. The caller's
                    // api value is carried over.
                    val req = PlaceBetRequest.Single(outcomeList = list.map {
                        PlaceBetRequest.PlaceBetData(
                            it.externalId, betId = it.betId, platformBetId = it.platformBetId
                        )
                    }, api = request.api)
                    return transformer.transform(
                        enum = req, dto = list,
                        pass = tokenType.tokenType
                    )
                }

                // 辅助函数：按注单号重新查询注单信息，取回状态明确的数据
                suspend fun handleSingleCompensationFetchResult(
                    dirtyItems: List<PlaceBetRequest.SinglePlaceBetData>,
                    tokenType: TokenType,
                ): MutableList<PlaceBetRequest.SinglePlaceBetData> {


                    val ids = dirtyItems.map { it.betId }
                    // 发起补洞请求
                    val repairRequest = BetInfoRequest.Request(
                        betId = ids.toLongArray()
                    )

                    val list = repairRequest.betId.asList()
                    // toList() suspends until the bet-info flow completes and collects every
                    // emission. Good items from all emissions are then flattened into one list.
                    val betInfoList = fbDataSource.fetchBetInfo(repairRequest, tokenType)
                        .map { re ->
                            // 1. 筛选出状态明确成功的数据
                            val goodItems = re.betIdList.filter {
                                // Keep only results that are no longer compromised and were
                                // actually requested. Anything else from the response is dropped.
                                !it.isDataCompromised && list.any { id -> id == it.betId }
                            }

                            // 3. 补救成功的数据将被集合起来返回修复
                            // 直接返回 List<BetInfo>，让后续流程去转换
                            goodItems
                        }
                        .toList()
                        .flatten()

                    // 转换比对
                    val singlePlaceBetData = betInfoList.map { info ->
                        // 在 dirtyItems 里找到同 ID 的旧对象
                        val old = dirtyItems.find { it.betId == info.betId }

                        // 拼装新对象
                        PlaceBetRequest.SinglePlaceBetData(
                            // 用 BetInfoData 里的核心字段覆盖/补全
                            // propId 通常是 String，直接对接
                            propId = info.propId,
                            betId = info.betId,
                            providerBetId = null,
                            externalId = old?.externalId ?: "",
                            platformBetId = info.platformBetId,
                            betInfo = info.betInfo?.let {
                                // 复杂对象的转换，如果有同名字段可以直接调用 copy()
                                PlaceBetRequest.BetInfo(
                                    odds = it.odds,
                                    propTypeId = it.propTypeId,
                                    specialBetValue = it.specialBetValue,
                                    score = it.score,
                                )
                            },
                            displayInfo = PlaceBetRequest.DisplayInfo(),
                            // 如果是旧数据补全，通常认为它是完好的
                            isDataCompromised = false
                        )
                    }
                    return singlePlaceBetData.toMutableList()
                }

                // === 核心修复逻辑 ===

                // 1. 初始数据处理
                val dirtyItems = dto.outcomeList.filter { it.isDataCompromised }
                if (dirtyItems.isNotEmpty()) {
                    Log.d("handleSinglePlaceBet", "exists dirty data")
                    delay(SINGLE_BET_DELAY_MS)
                    val singleCompensationFetchResult =
                        handleSingleCompensationFetchResult(dirtyItems, tokenType)
                    // Replace by betId and append. Repaired items move to the end of outcomeList.
                    // If an unrepaired item shares a betId with a repaired one, both are removed.
                    dto.outcomeList.removeIf { cur ->
                        singleCompensationFetchResult.any { it.betId == cur.betId }
                    }
                    dto.outcomeList.addAll(singleCompensationFetchResult)
                    Log.d("handleSinglePlaceBet", "retry finish")
                }

                // 2. 首发展示：只显示“完好数据”，为空也直接发射
                val goodItems = dto.outcomeList.filter { !it.isDataCompromised }
                emit(transform(goodItems))

                // 3. 补洞机制：如果仍有未补回的数据，发射全量数据
                if (dirtyItems.any { item ->
                        goodItems.none { it.betId == item.betId }
                    }) {
                    Log.d("handleSinglePlaceBet", "exists dirty data2")

                    // 发射全量数据
                    emit(transform(dto.outcomeList))
                }
            }
        }
    }


    /**
     * 组合投注
     */

    private suspend fun handleComboPlaceBet(
        request: PlaceBetRequest.Combo,
        tokenType: TokenType,
        transformer: ResponseTransformer<in IPlaceBetRequest, Any, BetUiModel>
    ): Flow<BetUiModel> {
        // The combo counterpart of handleSinglePlaceBet. It waits COMBO_BET_DELAY_MS before the
        // repair query.
        return fbDataSource.comboPlaceBet(request, tokenType).flatMapConcat { dto ->
            flow {
                // 辅助函数：执行转换
                suspend fun transform(combos: List<PlaceBetRequest.ComboPlaceBetData>): BetUiModel {
                    val newReq = PlaceBetRequest.Combo(
                        outcomeList = combos.map {
                            // The rebuilt request copies each combo's outcomeIds, betInfo and
                            // displayInfo, so the transformer sees the same state as the emitted
                            // list.
                            PlaceBetRequest.ComboOutcome(
                                externalId = it.externalId,
                                betId = it.betId,
                                outcomeIds = it.outcomeIds,
                                betInfo = it.betInfo,
                                displayInfo = it.displayInfo
                            )
                        },
                        api = request.api
                    )
                    return transformer.transform(
                        enum = newReq,
                        dto = combos,
                        pass = tokenType.tokenType
                    )
                }

                // 辅助函数：按注单号重新查询注单信息，取回状态明确的数据
                suspend fun handleComboCompensationFetchResult(
                    dirtyItems: List<PlaceBetRequest.ComboPlaceBetData>,
                    tokenType: TokenType,
                ): MutableList<PlaceBetRequest.ComboPlaceBetData> {
                    val ids = dirtyItems.map { it.betId }


                    // 发起补洞请求
                    val repairRequest = BetInfoRequest.Request(
                        betId = ids.toLongArray()
                    )
                    val list = repairRequest.betId.asList()
                    val betInfoList = fbDataSource.fetchBetInfo(repairRequest, tokenType)
                        .map { re ->
                            // 1. 筛选出状态明确成功的数据
                            val goodItems = re.betIdList.filter {
                                !it.isDataCompromised && list.any { id -> id == it.betId }
                            }


                            // 3. 补救成功的数据将被集合起来返回修复
                            // 直接返回 List<BetInfo>，让后续流程去转换
                            goodItems
                        }
                        .toList()
                        .flatten()

                    // 转换比对
                    val comboData = betInfoList.map { info ->
                        // 在 dirtyItems 里找到同 ID 的旧对象
                        val old = dirtyItems.find { it.betId == info.betId }

                        // 拼装新对象
                        PlaceBetRequest.ComboPlaceBetData(
                            // 用 BetInfoData 里的核心字段覆盖/补全
                            outcomeIds = listOf(info.propId),
                            betId = info.betId,
                            externalId = old?.externalId ?: "",
                            betInfo = info.betInfo?.let {
                                // 复杂对象的转换，如果有同名字段可以直接调用 copy()
                                PlaceBetRequest.BetInfo(
                                    odds = it.odds,
                                )
                            },
                            displayInfo = PlaceBetRequest.DisplayInfo(),
                            // 如果是旧数据补全，通常认为它是完好的
                            isDataCompromised = false
                        )
                    }
                    return comboData.toMutableList()
                }

                // === 核心修复逻辑 ===

                // 1. 处理脏数据
                val dirtyItems = dto.outcomeList.filter { it.isDataCompromised }
                if (dirtyItems.isNotEmpty()) {
                    Log.d("handleComboPlaceBet", "exists dirty data")
                    kotlinx.coroutines.delay(COMBO_BET_DELAY_MS)
                    val comboCompensationFetchResult =
                        handleComboCompensationFetchResult(dirtyItems, tokenType)
                    // Repaired combos replace originals by betId and are appended at the end, as
                    // in the single-bet path.
                    dto.outcomeList.removeIf { cur ->
                        comboCompensationFetchResult.any { it.betId == cur.betId }
                    }

                    dto.outcomeList.addAll(comboCompensationFetchResult)
                    Log.d("handleComboPlaceBet", "retry finish")
                }

                // 2. 首发展示：只显示“完好数据”，为空也直接发射
                val goodItems = dto.outcomeList.filter { !it.isDataCompromised }
                emit(transform(goodItems))

                // 3. 补洞机制：如果仍有未补回的数据，发射全量数据
                if (dirtyItems.any { item ->
                        goodItems.none { it.betId == item.betId }
                    }) {
                    Log.d("handleComboPlaceBet", "exists dirty data2")
                    // 发射全量数据
                    emit(transform(dto.outcomeList))
                }
            }
        }
    }

    /**
     * 获取联赛
     */
    suspend fun fetchLeagueList(
        request: ILeaguesRequest,
        tokenType: TokenType,
    ): Flow<List<LeagueUiModel>> {
        val transformer: ResponseTransformer<ILeaguesRequest, Any, List<LeagueUiModel>> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchLeagueList")
        return when (request) {
            is LeaguesRequest.Filter -> {//展示头部赛事列表
                val rawFlow = fbDataSource.fetchLeagueList(request, tokenType)
                rawFlow.map { transformer.transform(enum = request, dto = it) }
            }

            is LeaguesRequest.Search -> {//根据赛事名字去搜索赛事
                val rawFlow = fbDataSource.fetchMatchesBySearch(request, tokenType)
                rawFlow.map { transformer.transform(enum = request, dto = it) }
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
        val matchRequest = request as FavouriteRequest.AddOrRemoveMatch

        // Validation failures come back as an emitted message string, not as an exception or error
        // result.
        if (matchRequest.sportId.isBlank()) {
            return flowOf("sportId不能为空")
        }
        if (matchRequest.eventId.isBlank()) {
            return flowOf("eventId不能为空")
        }

        // With nothing stored, this starts from an empty model, so a first add creates the whole
        // structure.
        val localData = App.appDataSource
            .getFavouriteEvent(PlatformIdentifier.FB, tokenType)
            ?: FavouriteEventModel.createEmpty()

        // 查找当前操作的 sportId 对应的列表
        val existingModel = localData.sportList.find { it.id == matchRequest.sportId }

        if (matchRequest.isAddOperation) {
            // --- 逻辑 A: 添加收藏 ---

            if (existingModel != null) {
                // 情况 1: 数据中已经存在该 SportID 的列表
                // 只需将 eventId 添加进去
                if (!existingModel.eventIdList.contains(matchRequest.eventId)) {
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
                    // A sport entry whose event list becomes empty is removed, so stored data
                    // never keeps empty sport groups.
                    localData.sportList.removeIf { it.id == matchRequest.sportId }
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
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.FB, localData, tokenType)
        }

        // Storage is updated synchronously before this returns. The flow carries only the result
        // message.
        return flowOf(if (matchRequest.isAddOperation) "收藏成功" else "已取消收藏")
    }

    /**
     * 获取标准赛事
     */
    fun fetchMarkets(
        request: IMarketsRequest,
        tokenType: TokenType,
    ): Flow<LeagueUiModel> {

        // Also an unchecked cast. Non-MarketsRequest.Request implementations throw
        // ClassCastException.
        val localRequest = request as MarketsRequest.Request
        val fileName = localRequest.getDataStoreFileName()
        val rawRequestJson = localRequest.toJson()

        // 3. 实例化 Coordinator (Repository 在这里当搬运工)
        val coordinator = CachedDataSource(
            {
                return@CachedDataSource FlowResult(
                    fbDataSource.fetchMarkets(localRequest, tokenType)
                )
            },
            createCachedDataSource<EventsAndMarketsResponse.Record>(fileName),
            fileName,
            rawRequestJson
        )

        // 5. 准备最后的转换器
        val transformer: ResponseTransformer<MarketsRequest.Request, Any, LeagueUiModel> =
            TransformerRegistry.get(PlatformIdentifier.FB, "fetchMarkets")

        // 4. 执行流程 (交给组件去跑)
        val rawFlow = coordinator.fetchData(request.fetchLocalData)

        // 6. 返回转换后的 Flow
        return rawFlow.map {
            transformer.transform(enum = localRequest, dto = it, pass = tokenType.tokenType)
        }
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
        val transformer: ResponseTransformer<EmptyRequest, Any, ProductUiModel> =
            TransformerRegistry.get(
                PlatformIdentifier.FB,
                "fetchThirdPartyAuthorizationCodeFromAppService"
            )
        val fetchData = appDataSource.fetchThirdPartyAuthorizationCodeFromAppService(
            PlatformIdentifier.FB,
            false,
            tokenType
        )
        return fetchData.map { transformer.transform(enum = EmptyRequest, dto = it) }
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
        val fetchData =
            appDataSource.fetchThirdPartyAuthorizationCodeFromAppServiceSync(
                PlatformIdentifier.FB,
                tokenType
            )
        // TextUtils.isEmpty treats both null and "" as empty, and both return null without a
        // transformer lookup.
        return if (!TextUtils.isEmpty(fetchData)) {
            val transformer: ResponseTransformer<EmptyRequest, Any, ProductUiModel> =
                TransformerRegistry.get(
                    PlatformIdentifier.FB,
                    "fetchThirdPartyAuthorizationCodeFromAppServiceSync"
                )
            // Here pass is true, unlike the flow-based paths, which pass the token type.
            transformer.transform(
                enum = EmptyRequest,
                dto = fetchData,
                pass = true
            )
        } else {
            null
        }
    }

}
