/*
 * Turns IM crawler requests into flows of UI models. Each public method looks up a transformer in
 * TransformerRegistry under PlatformIdentifier.IM_CRAWLER and a method name. It picks a data
 * source call by the request's runtime type and hands both to a flow wrapper or handler that
 * applies the transformer. A request type that matches no branch throws IllegalArgumentException
 * when the method is called, before any flow is collected. The not-started events path is the most
 * involved: it rewrites the request's dates, then either goes straight to createNotStartedFlow or
 * first fetches a competition summary and hands each result to NotStartedLeagueGroupingHandler
 * along with this repository. Several helpers write into the request they receive (dates,
 * pageSize, removal of later pages), so callers see those changes on their own object.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.im.IMCrawlerApiDataSource
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsBeforeNotStartedResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.whichDayDate
import java.io.Serializable
import java.util.TreeSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * IM In-Memory 仓库 — 协调 DataSource 与 Transformer 之间的调用。
 *
 * 职责:
 * - 根据 Request 类型路由到 DataSource 方法
 * - 调用 [TransformerRegistry.get] 获取对应的 Transformer 实例
 * - 由 Transformer 将响应转换为 UiModel
 */
class InMemoryRepository internal constructor(
    internal val imCrawlerDataSource: IMCrawlerApiDataSource,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : BaseInMemoryRepository() {

    companion object {
        private const val WAGER_STATUS_DELAY_MS = 3000L
    }

    /** 判断是否需要按联赛分组排序 */
    private fun shouldUseLeagueGrouping(request: EventsAndMarketsRequest.NotStarted): Boolean {
        // Both conditions must hold. For example, sortType 2 with market 1 or 2 selects grouping,
        // while sortType 2 with market 3, or any other sortType with market 1, takes the simple
        // path.
        return request.sortType == 2 &&
                (request.market == 1 ||
                        request.market == 2)
    }

    /**
     * 赛事盘口 (未开赛)
     *
     * 控制流:
     * ```text
     * EventsAndMarketsRequest.NotStarted
     *   ├─ processDateFilter()                 → 日期过滤
     *   ├─ shouldUseLeagueGrouping() == true   → processNotStartedWithLeagueGrouping()
     *   └─ shouldUseLeagueGrouping() == false  → processSimpleNotStarted()
     * ```
     */
    private suspend fun handleNotStartedRequest(
        request: EventsAndMarketsRequest.NotStarted,
    ): Flow<Any?> {
        // Runs first and rewrites dateFrom and dateTo on the request itself, so whichever branch
        // follows, and the data source call it makes, sees resolved dates instead of the symbolic
        // values.
        processDateFilter(request)

        return if (shouldUseLeagueGrouping(request)) {
            processNotStartedWithLeagueGrouping(request)
        } else {
            processSimpleNotStarted(request)
        }
    }

    /**
     * 联赛分组排序
     *
     * 流程: fetchBeforeNotStartedEventsAndMarkets → buildPaginationData → createNotStartedFlow
     */
    private suspend fun processNotStartedWithLeagueGrouping(
        request: EventsAndMarketsRequest.NotStarted,
    ): Flow<Any?> {
        // Each emission of the summary fetch goes to a fresh NotStartedLeagueGroupingHandler built
        // with this repository and the request. flatMapConcat collects each handler's flow to
        // completion before taking the next emission, so results keep the order of the summary
        // responses.
        return imCrawlerDataSource.fetchBeforeNotStartedEventsAndMarkets(request).flatMapConcat {
            NotStartedLeagueGroupingHandler(this, request)(it)
        }
    }

    /**
     * 简单排序
     *
     * 流程: createNotStartedFlow
     */
    private fun processSimpleNotStarted(
        request: EventsAndMarketsRequest.NotStarted,
    ): Flow<Any?> {
        // With no summary fetch there is nothing to page over. The request's own
        // competitionIdsByPage is passed through as is, a null today-live map becomes an empty
        // one, and hasNextPage is fixed at false.
        return createNotStartedFlow(
            request,
            request.competitionIdsByPage,
            request.competitionIdsOnlyForTodayLive ?: HashMap(),
            false,
        )
    }

    /**
     * 分页数据存储
     */
    data class PaginationResult(
        val allCompetitionIds: HashMap<Int, TreeSet<Int>>,
        val allLiveCompetitionIds: HashMap<Int, TreeSet<Int>>,
        val hasNextPage: Boolean,
        val noMoreData: Boolean,
    )

    /**
     * 构建分页所需的数据
     */
    internal fun buildPaginationData(
        request: EventsAndMarketsRequest.NotStarted,
        response: EventsAndMarketsBeforeNotStartedResponse,
    ): PaginationResult {
        /**
         * Stays false unless a page whose ids are already recorded is requested again, or
         * processNotStartedPagination stops early at the page size.
         */
        var hasNextPage = false
        /**
         * Seeding the current page's key here, and -1 for live below, lets the two non-null
         * lookups further down find a set even when the request has no entry for this page yet.
         */
        val allCompetitionIds = hashMapOf<Int, TreeSet<Int>>(
            request.pageNumber to TreeSet<Int>(),
        )
        val allLiveCompetitionIds = hashMapOf<Int, TreeSet<Int>>(
            -1 to TreeSet<Int>(),
        )
        /**
         * Live ids the caller already recorded sit under key -1 of competitionIdsOnlyForTodayLive.
         * The value is null when the map or that key is missing.
         */
        val loadedCompetitionIdsForLive =
            request.competitionIdsOnlyForTodayLive?.get(-1)
        /**
         * In selected-competition mode the selection is read from key -1 of competitionIdsByPage,
         * and pageSize is raised to Int.MAX_VALUE on the request object itself. Otherwise the ids
         * already recorded for the requested page are used.
         */
        val loadedCompetitionIdsForNotStarted = if (request.onlyShowSelectedCompetitionIds) {
            // 如果是查询特定联赛，则强制设置 pageSize
            request.pageSize = Int.MAX_VALUE
            request.competitionIdsByPage[-1]
        } else {
            request.competitionIdsByPage[request.pageNumber]
        }

        if (!request.onlyShowSelectedCompetitionIds) {
            // Reloading a recorded page sets hasNextPage and drops later pages from the request.
            // Example: pages 1 to 3 are recorded and page 2 is requested again; size 3 is at least
            // 2, so page 3 is removed.
            if (loadedCompetitionIdsForNotStarted != null &&
                loadedCompetitionIdsForNotStarted.isNotEmpty() &&
                request.competitionIdsByPage.size >= request.pageNumber
            ) {
                hasNextPage = true
                cleanupFuturePages(request)
            }
        }

        /**
         * putAll replaces the fresh set for pageNumber with the request's own TreeSet when one
         * exists, so later additions to competitionIdsForNotStarted also land in the request's
         * map. It runs after cleanupFuturePages, so removed pages are not copied.
         */
        allCompetitionIds.putAll(request.competitionIdsByPage)

        /**
         * For a page already recorded this is the request's non-empty set.
         * processNotStartedPagination then adds nothing, so the earlier ids are reused unchanged.
         */
        val competitionIdsForNotStarted = allCompetitionIds[request.pageNumber]!!
        val competitionIdsForLive = allLiveCompetitionIds[-1]!!
        /**
         * Live competitions are collected only for market 2. For market 1 the live set stays
         * empty, which matters for noMoreData below.
         */
        if (request.market == 2) {
            processLiveCompetitionIds(
                request,
                response,
                competitionIdsForLive,
                loadedCompetitionIdsForLive,
                loadedCompetitionIdsForNotStarted,
            )
        }
        // 赛事列表
        var pageSize = 0
        var competitionList: List<EventsAndMarketsBeforeNotStartedResponse.Com>? = null
        /**
         * Takes the com list of the first cbml group whose m equals the request's market. If cbml
         * is null or has no such group, competitionList stays null and no not-started ids are
         * added.
         */
        response.cbml?.find { it.m == request.market }?.let {
            competitionList = it.com
        }
        /**
         * Selected mode keeps only response competitions found in the -1 selection and applies no
         * page-size cap. An empty or missing selection adds nothing.
         */
        if (request.onlyShowSelectedCompetitionIds) {
            competitionList?.asSequence()?.filter {
                loadedCompetitionIdsForNotStarted?.contains(it.cid) == true
            }?.forEach {
                competitionIdsForNotStarted.add(it.cid)
            }
        } else {
            // pageSize and hasNextPage are locals here, so the helper reads and writes them
            // through these lambdas.
            processNotStartedPagination(
                request = request,
                comList = competitionList,
                requestCompetitionIdsForNotStarted = competitionIdsForNotStarted,
                loadedCompetitionIdsForNotStarted = loadedCompetitionIdsForNotStarted,
                getPageSize = { pageSize },
                setPageSize = { pageSize = it },
                setHasNextPage = { hasNextPage = it },
            )
        }
        // 判断是否没有更多数据
        val noMoreData =
            (competitionIdsForNotStarted.isEmpty() && request.pageNumber > 1) ||
                    (competitionIdsForNotStarted.isEmpty() &&
                            request.pageNumber <= 1 &&
                            competitionIdsForLive.isEmpty())
        /**
         * noMoreData is true when this page has no not-started ids and pageNumber is above 1, or
         * when pageNumber is 1 or lower and the live set is also empty. Example: page 1 with no
         * not-started ids but two live ids gives false.
         */
        return PaginationResult(
            allCompetitionIds,
            allLiveCompetitionIds,
            hasNextPage,
            noMoreData,
        )
    }

    /**
     * 清理后续页面的联赛 ID
     */
    private fun cleanupFuturePages(request: EventsAndMarketsRequest.NotStarted) {
        // Walks page numbers from the key count down to 1 and removes those above pageNumber. Key
        // -1 counts toward the size but is never removed. Example: keys -1, 1, 2, 3 with
        // pageNumber 2 give i = 4, 3, 2, 1, and only page 3 is removed.
        for (i in request.competitionIdsByPage.keys.size downTo 1) {
            if (i > request.pageNumber) {
                request.competitionIdsByPage.remove(i)
            }
        }
    }

    /**
     * 处理滚球联赛 ID
     */
    private fun processLiveCompetitionIds(
        request: EventsAndMarketsRequest.NotStarted,
        response: EventsAndMarketsBeforeNotStartedResponse,
        requestCompetitionIdsForLive: TreeSet<Int>,
        loadedCompetitionIdsForLive: TreeSet<Int>?,
        loadedCompetitionIdsForNotStarted: TreeSet<Int>?,
    ) {
        var competitionList: List<EventsAndMarketsBeforeNotStartedResponse.Com>? = null
        // Live competitions come from the cbml group whose m is 3, whatever the request's market
        // is.
        response.cbml?.find { it.m == 3 }?.let {
            competitionList = it.com
        }
        if (competitionList != null) {
            // The predicate ignores the item, so it passes all items or none. All pass when
            // pageNumber is 1 or lower; on later pages all pass only when
            // competitionIdsOnlyForTodayLive is null or empty. Example: page 2 with -1 mapped to
            // {7, 9} rejects every item.
            competitionList.asSequence().filter { item ->
                if (request.pageNumber > 1) {
                    (request.competitionIdsOnlyForTodayLive.isNullOrEmpty() &&
                            loadedCompetitionIdsForLive.isNullOrEmpty())
                } else {
                    true
                }
            }.forEach {
                // In selected mode a live competition is kept only if the -1 selection contains
                // it.
                if (request.onlyShowSelectedCompetitionIds) {
                    if (loadedCompetitionIdsForNotStarted != null &&
                        loadedCompetitionIdsForNotStarted.isNotEmpty() &&
                        loadedCompetitionIdsForNotStarted.contains(it.cid)
                    ) {
                        requestCompetitionIdsForLive.add(it.cid)
                    }
                } else {
                    requestCompetitionIdsForLive.add(it.cid)
                }
            }
        }
        // Falls back to the live ids the caller already recorded when nothing was collected, so
        // the page-2 example above ends with {7, 9}. Selected mode never falls back.
        if (requestCompetitionIdsForLive.isEmpty() && !request.onlyShowSelectedCompetitionIds) {
            loadedCompetitionIdsForLive?.let {
                requestCompetitionIdsForLive.addAll(it)
            }
        }
    }

    /**
     * 处理未开赛联赛分页
     */
    private fun processNotStartedPagination(
        request: EventsAndMarketsRequest.NotStarted,
        comList: List<EventsAndMarketsBeforeNotStartedResponse.Com>?,
        requestCompetitionIdsForNotStarted: TreeSet<Int>,
        loadedCompetitionIdsForNotStarted: TreeSet<Int>?,
        getPageSize: () -> Int,
        setPageSize: (Int) -> Unit,
        setHasNextPage: (Boolean) -> Unit,
    ) {
        // Runs only for a page with no recorded ids. A recorded page keeps its set from
        // buildPaginationData.
        if (loadedCompetitionIdsForNotStarted.isNullOrEmpty()) {
            // Ids recorded under any key of competitionIdsByPage, including -1, are excluded, so a
            // competition recorded for another page is not added again.
            val filterList = if (request.competitionIdsByPage.isNotEmpty()) {
                val unSelectedCompetitionIds = HashSet<Int>()
                for (value in request.competitionIdsByPage.values) {
                    unSelectedCompetitionIds.addAll(value)
                }
                comList?.filter {
                    !unSelectedCompetitionIds.contains(it.cid)
                }
            } else {
                comList
            }
            // The size check runs before adding, so the competition that pushes the running count
            // past pageSize is still included. Example: pageSize 10 and counts c of 4, 5, 3, 2, 6
            // add the first three (running totals 4, 9, 12). At index 3 the total is 12, so
            // hasNextPage becomes true because index 3 is still left, and the loop stops.
            filterList?.forEachIndexed { index, competition ->
                if (request.pageSize > 0) {
                    if (getPageSize() >= request.pageSize) {
                        setHasNextPage(true)
                        // forEachIndexed is inline, so this return leaves
                        // processNotStartedPagination itself, not just the current lambda.
                        return
                    }
                    // The running count sums each competition's c, not the number of competitions.
                    setPageSize(getPageSize() + competition.c)
                }
                // When request.pageSize is 0 or less the size check is skipped, so every filtered
                // competition lands on this page.
                requestCompetitionIdsForNotStarted.add(competition.cid)
            }
        }
    }

    /**
     * 创建未开赛 Flow
     *
     * 以新页的联赛 ID 复制请求 → 通过 DataSource 发起网络请求
     */
    internal fun createNotStartedFlow(
        request: EventsAndMarketsRequest.NotStarted,
        allCompetitionIds: HashMap<Int, TreeSet<Int>>,
        allLiveCompetitionIds: HashMap<Int, TreeSet<Int>>,
        hasNextPage: Boolean,
    ): Flow<Map<Boolean, BaseIMResponse>> {
        // The data source call is made only when the flow is collected.
        return flow {
            // Inside the flow builder, this is the FlowCollector, so the repository is passed
            // explicitly as this@InMemoryRepository.
            emitNotStartedEvents(this@InMemoryRepository, request, allCompetitionIds, allLiveCompetitionIds, hasNextPage)
        }
    }

    /** 判断下注结果是否需要确认注单状态 */
    internal fun shouldConfirmWagerStatus(confirmationRequired: Boolean, betModel: BetUiModel): Boolean {
        // && short-circuits, so checkIfNeedConfirmationWagerStatus is not called when
        // confirmationRequired is false.
        return confirmationRequired && betModel.checkIfNeedConfirmationWagerStatus()
    }

    /** 处理 SinglePlaceBet 请求 */
    private suspend fun handleSinglePlaceBet(
        request: PlaceBetRequest.SinglePlaceBet,
        transformer: ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel>,
    ): Flow<BetUiModel> {
        // A status check needs both the caller's confirmationWagerStatus flag and the bet model's
        // own flag.
        @Suppress("UNCHECKED_CAST")
        return imCrawlerDataSource.doPlaceBet(request).flatMapConcat { response ->
            SinglePlaceBetHandler(transformer, request, this)(response)
        } as Flow<BetUiModel>
    }

    /** 处理 ComobPlaceBet 请求 */
    private suspend fun handleComboPlaceBet(
        request: PlaceBetRequest.ComobPlaceBet,
        transformer: ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel>,
    ): Flow<BetUiModel> {
        // Each doPlaceBet emission is handed to a ComboPlaceBetHandler with the transformer,
        // request and this repository. Because generics are erased, the cast only changes the
        // static type; a wrong element type would surface as ClassCastException where elements are
        // used.
        @Suppress("UNCHECKED_CAST")
        return imCrawlerDataSource.doPlaceBet(request).flatMapConcat { response ->
            ComboPlaceBetHandler(transformer, request, this)(response)
        } as Flow<BetUiModel>
    }

    /** 处理 ConfirmationPendingWagerStatus 请求 */
    private suspend fun handleConfirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus,
        transformer: ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel>,
    ): Flow<BetUiModel> {
        // The single wagerId is wrapped in a one-element list together with isCombo(), and the
        // request's betUiModel is passed alongside. The data source's flow is returned as it is.
        return imCrawlerDataSource.confirmationWagerStatus(
            PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest(listOf(request.wagerId), request.isCombo()),
            request.betUiModel,
        )
    }

    /**
     * 处理日期过滤
     *
     * 将符号日期（"全部"、"其他"）转换为实际日期范围
     */
    private fun processDateFilter(request: EventsAndMarketsRequest.NotStarted) {
        // A null, empty or "全部" dateFrom means no date was chosen. Market 1 gets whichDayDate(2)
        // to whichDayDate(7), and any other market has both bounds cleared. Because real values
        // replace the symbolic ones, a second call on a market-1 request leaves its range
        // unchanged.
        if (request.dateFrom.isNullOrEmpty() || "全部" == request.dateFrom) {
            if (1 == request.market) {
                request.dateFrom = whichDayDate(2)
                request.dateTo = whichDayDate(7)
            } else {
                request.dateFrom = null
                request.dateTo = null
            }
        } else if ("其他" == request.dateFrom) {
            // "其他" becomes the range whichDayDate(8) to whichDayDate(7), written back onto the
            // request.
            request.dateFrom = whichDayDate(8)
            request.dateTo = whichDayDate(7)
        }
    }

    /**
     * Filter requests go to fetchLeagueList and Search requests go to fetchMatchesBySearch. Both
     * raw responses pass through the one transformer registered under "fetchLeagueList".
     */
    suspend fun fetchLeagueList(request: ILeaguesRequest): Flow<List<LeagueUiModel>> {
        val transformer = TransformerRegistry.get<ILeaguesRequest, Serializable, LeagueListUiModel>(PlatformIdentifier.IM_CRAWLER, "fetchLeagueList")
        val responseFlow: Flow<Serializable?> = when (request) {
            is LeaguesRequest.Filter -> imCrawlerDataSource.fetchLeagueList(request)
            is LeaguesRequest.Search -> imCrawlerDataSource.fetchMatchesBySearch(request)
            else -> throw IllegalArgumentException(
                App.context.getString(R.string.sdk_request_type_could_not_be_matched, "fetchLeagueList", request.toString())
            )
        }
        // LeagueListFlow gets the raw flow, transformer and request. The transformer yields
        // LeagueListUiModel, while the declared result is a list of LeagueUiModel.
        return LeagueListFlow(responseFlow, transformer, request)
    }

    /**
     * Only the NotStarted branch does work before returning: it rewrites the request's dates and
     * chooses between grouping and the simple path. The other branches just pick a data source
     * flow.
     */
    suspend fun fetchEventsAndMarkets(
        request: IEventsAndMarketsRequest,
    ): Flow<EventsAndMarketsUiModel> {
        val transformer = TransformerRegistry.get<IEventsAndMarketsRequest, Any, EventsAndMarketsUiModel>(PlatformIdentifier.IM_CRAWLER, "fetchEventsAndMarkets")
        val responseFlow: Flow<Any?> = when (request) {
            is EventsAndMarketsRequest.NotStarted -> {
                handleNotStartedRequest(request)
            }
            is EventsAndMarketsRequest.Popular -> {
                imCrawlerDataSource.fetchPopularEventsAndMarkets(request)
            }
            is EventsAndMarketsRequest.Live -> {
                imCrawlerDataSource.fetchLiveEventsAndMarkets(request)
            }
            is EventsAndMarketsRequest.Favourite -> {
                imCrawlerDataSource.fetchFavouriteEventsAndMarkets(request)
            }
            is EventsAndMarketsRequest.Favourite.EventsCount -> {
                imCrawlerDataSource.fetchFavouriteEventsCount(request)
            }
            is EventsAndMarketsRequest.ChampionsLeague -> {
                // ChampionsLeague passes only its sportId to the data source.
                imCrawlerDataSource.fetchChampionsLeague(request.sportId)
            }
            else -> {
                throw IllegalArgumentException(
                    App.context.getString(R.string.sdk_request_type_could_not_be_matched, "fetchEventsAndMarkets", request.toString())
                )
            }
        }
        // Unchecked because generics are erased; the wrapper's element type is not verified here.
        @Suppress("UNCHECKED_CAST")
        return EventsAndMarketsUiModelFlow(responseFlow, transformer, request) as Flow<EventsAndMarketsUiModel>
    }

    suspend fun fetchMarkets(request: IMarketsRequest): Flow<LeagueUiModel> {
        // Every IMarketsRequest goes to the same data source call with no type switch; MarketsFlow
        // applies the transformer.
        val transformer = TransformerRegistry.get<IMarketsRequest, BaseIMResponse, LeagueUiModel>(PlatformIdentifier.IM_CRAWLER, "fetchMarkets")
        @Suppress("UNCHECKED_CAST")
        return MarketsFlow(imCrawlerDataSource.fetchMarkets(request), transformer, request) as Flow<LeagueUiModel>
    }

    /**
     * Not suspend. The data source call and the transform both run inside flow {}, so they happen
     * on each collection. A request that is not SportCategoryRequest.Request fails with
     * ClassCastException then, not at call time.
     */
    fun fetchSportCategoryMenu(request: ISportCategoryRequest): Flow<SportCategoryUiModel> {
        val transformer = TransformerRegistry.get<ISportCategoryRequest, Map<String, SportCategoryByDateResponse>, SportCategoryUiModel>(PlatformIdentifier.IM_CRAWLER, "fetchSportCategoryMenu")
        return flow {
            emit(
                transformer.transform(
                    request,
                    imCrawlerDataSource.fetchSportCategoryMenuByDate(request as SportCategoryRequest.Request),
                    true,
                )
            )
        }
    }

    /**
     * The cast to BetInfoRequest runs at call time, so any other IBetInfoRequest throws
     * ClassCastException before a flow is returned.
     */
    suspend fun fetchBetInfo(request: IBetInfoRequest): Flow<BetUiModel> {
        val transformer = TransformerRegistry.get<IBetInfoRequest, BetInfoResponse, BetUiModel>(PlatformIdentifier.IM_CRAWLER, "fetchBetInfo")
        @Suppress("UNCHECKED_CAST")
        return BetInfoUiModelFlow(imCrawlerDataSource.fetchBetInfo(request as BetInfoRequest), transformer, request) as Flow<BetUiModel>
    }

    /**
     * Each branch below returns a raw flow typed Any?, and all of them share this one transformer.
     */
    suspend fun fetchBettingSlip(request: IBettingSlipRequest): Flow<BettingSlipUiModel> {
        val transformer = TransformerRegistry.get<IBettingSlipRequest, Any, BettingSlipUiModel>(PlatformIdentifier.IM_CRAWLER, "fetchBettingSlip")
        val networkFlow: Flow<Any?> = when (request) {
            // CashOutInfo and SubmitBuyBack are nested in UnSettled but are not UnSettled requests.
            is BettingSlipRequest.UnSettled.CashOutInfo -> {
                imCrawlerDataSource.fetchCashOutInfo(request)
            }

            is BettingSlipRequest.UnSettled.SubmitBuyBack -> {
                imCrawlerDataSource.submitCashOut(request)
            }

            is BettingSlipRequest.UnSettled -> {
                imCrawlerDataSource.fetchBettingSlipByUnSettled(request)
            }

            is BettingSlipRequest.Settled -> {
                imCrawlerDataSource.fetchBettingSlipBySettled(request)
            }

            else -> {
                throw IllegalArgumentException(
                    App.context.getString(R.string.sdk_request_type_could_not_be_matched, "fetchBettingSlip", request.toString())
                )
            }
        }
        // BettingSlipUiModelFlow takes the request before the transformer, unlike the other
        // wrappers here.
        return BettingSlipUiModelFlow(networkFlow, request, transformer)
    }

    /**
     * execute() runs the call on the calling thread and blocks it until the response arrives.
     */
    fun validateAuthorizationCodeSync(): ProductUiModel? {
        try {
            imCrawlerDataSource.validateAuthorizationCodeSync().execute().run {
                if (isSuccessful) {
                    // string() reads the whole body into memory before parsing.
                    val rawJson = body()?.string()
                    if (!rawJson.isNullOrEmpty()) {
                        val response = GsonUtils.fromJson(rawJson, IMConfigResponse::class.java)
                        val transformer = TransformerRegistry.get<EmptyRequest, IMConfigResponse, ProductUiModel>(PlatformIdentifier.IM_CRAWLER, "validateAuthorizationCode")
                        return transformer.transform(EmptyRequest, response!!, true)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including a failed parse or a null parse result hitting !! above, is
            // printed and ends in the null return below.
            e.printStackTrace()
        }
        // Also reached on an unsuccessful status or a null or empty body.
        return null
    }

    suspend fun validateAuthorizationCode(): Flow<ProductUiModel> {
        // Uses the same registry key as the blocking variant, so both produce ProductUiModel
        // through the same transformer.
        val transformer = TransformerRegistry.get<EmptyRequest, IMConfigResponse, ProductUiModel>(PlatformIdentifier.IM_CRAWLER, "validateAuthorizationCode")
        @Suppress("UNCHECKED_CAST")
        return AuthorizationCodeProductFlow(imCrawlerDataSource.validateAuthorizationCode(), transformer) as Flow<ProductUiModel>
    }

    suspend fun fetchUserBalance(): Flow<Double> {
        val transformer = TransformerRegistry.get<EmptyRequest, UserBalanceResponse, UserBalanceUiModel>(PlatformIdentifier.IM_CRAWLER, "fetchUserBalance")
        // The transformer yields UserBalanceUiModel while the method returns Flow<Double>;
        // UserBalanceFlow sits between the two.
        return UserBalanceFlow(imCrawlerDataSource.fetchUserBalance(), transformer)
    }

    suspend fun addOrRemoveFavoriteMatch(request: IFavouriteRequest): Flow<String> {
        // Cast at call time, so any other IFavouriteRequest throws ClassCastException.
        val req = request as FavouriteRequest.AddOrRemoveMatch
        // addFavourite picks add or remove with the same sportId and eventIds. The data source's
        // Flow<String> is returned with no transformer.
        if (req.addFavourite) {
            return imCrawlerDataSource.addFavoriteMatch(req.sportId, req.eventIds)
        } else {
            return imCrawlerDataSource.removeFavoriteMatch(req.sportId, req.eventIds)
        }
    }

    suspend fun doPlaceBet(request: IPlaceBetRequest): Flow<BetUiModel> {
        // One transformer, registered under "doPlaceBet", is shared by all three branches.
        val transformer = TransformerRegistry.get<IPlaceBetRequest, BaseIMResponse, BetUiModel>(PlatformIdentifier.IM_CRAWLER, "doPlaceBet")

        return when (request) {
            is PlaceBetRequest.SinglePlaceBet -> handleSinglePlaceBet(request, transformer)
            is PlaceBetRequest.ComobPlaceBet -> handleComboPlaceBet(request, transformer)
            is PlaceBetRequest.ConfirmationPendingWagerStatus -> handleConfirmationWagerStatus(request, transformer)
            else -> throw IllegalArgumentException(
                App.context.getString(R.string.sdk_request_type_could_not_be_matched, "doPlaceBet", request.toString())
            )
        }
    }
}
