/*
 * Adapts the shared match-list fragment to the IM_CRAWLER platform. It holds the
 * events-and-markets request and the sport-category request that drive polling, and rewrites them
 * when the user changes market type, date tab, sport or league filter. bind must run first: it
 * stores the fragment and its view model, and then dispose rebuilds both requests and hands them
 * to the view model before polling starts. Polling results reach showEventsAndMarkets, which saves
 * each delta token to sport storage and patches the adapter's models in place, refreshing the list
 * once at the end. getErrorMessage turns SDK errors into user-facing text, and an expired delta
 * triggers a full reload.
 */
package com.norvonor.sport.ui.pages.matches.platform.imCrawler

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.utils.DateUtils
import com.norvonor.sport.DataManager
import com.norvonor.sport.databinding.FragmentMatchListBinding
import com.norvonor.sport.ui.pages.SportDataRepository
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.MatchListUiHelper
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.Dc
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SelsModel
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isConnectException
import com.welvarix.sport.sdk.core.network.utils.whichDayDate
import java.io.Serializable
import java.util.Calendar
import java.util.TreeSet

class IMCrawlerMatchList : MatchListUiHelper {

    /**
     * The four lateinit fields stay unset until bind runs. Any method called before that throws
     * UninitializedPropertyAccessException. dispose replaces request, and the filter and tab
     * methods then mutate that same instance, which the view model also holds.
     */
    lateinit var request: EventsAndMarketsRequest.Request
    /**
     * Replaced by both dispose and isMarketTypeChanged, and each replacement is also written to
     * viewModel.sportCategoryRequest so the fragment fetches with the current instance.
     */
    lateinit var sportCategoryRequest: SportCategoryRequest.Request
    lateinit var host: MatchListFragment
    lateinit var viewModel: MatchListViewModel

    /**
     * Order matters here: viewModel must be assigned before dispose, because dispose writes the
     * cached results and fresh requests into it. Polling only starts after the requests exist.
     */
    override fun bind(host: Any) {
        val matchListFragment = host as MatchListFragment
        viewModel = matchListFragment.model
        this.host = matchListFragment
        dispose()

        matchListFragment.pollingNecessaryConfigurationApis()
        matchListFragment.pollingMarketTypeApi(5L, 5L)
    }

    override fun createUserReferenceRequest(toggle: Boolean): IUserPreferenceRequest? = null

    /**
     * Resolves at runtime to the simple class name, IMCrawlerMatchList.
     */
    override val pageKey: String
        get() = this::class.java.simpleName

    /**
     * Gathers up to two delta responses: the in-play one, whose token is stored under key 3, and
     * the other one, stored under key 1. It then applies every change record in them by its type
     * code dc.a, looking events up by id in the adapter's models. A record that reaches the end of
     * the when marks the list changed, even when its type is unknown or its event is missing. Only
     * records skipped by continue do not. This gives one notifyDataSetChanged for the whole batch.
     */
    override fun showEventsAndMarkets(uiModel: EventsAndMarketsUiModel) {
        val deltas = mutableListOf<EventsAndMarketsDeltaResponse>()
        val inPlayDelta = uiModel.getIMEventsAndMarketsDeltaResponse(true)
        if (inPlayDelta != null) {
            deltas.add(inPlayDelta)
            if (!TextUtils.isEmpty(inPlayDelta.delta)) {
                val current = PlatformIdentifier.IM_CRAWLER
                // The storage is cast to SportDataRepository, so any other storage implementation
                // throws ClassCastException here.
                val sportRepo = DataManager.getOrCreate(current).sportStorage
                (sportRepo as SportDataRepository).putDelta(current, 3, inPlayDelta.delta)
            }
        }
        val otherDelta = uiModel.getIMEventsAndMarketsDeltaResponse(false)
        if (otherDelta != null) {
            deltas.add(otherDelta)
            if (!TextUtils.isEmpty(otherDelta.delta)) {
                val current = PlatformIdentifier.IM_CRAWLER
                val sportRepo = DataManager.getOrCreate(current).sportStorage
                (sportRepo as SportDataRepository).putDelta(current, 1, otherDelta.delta)
            }
        }
        var hasAnyChange = false
        val mainData = host.adapter
        // Drops responses whose dc is null or empty, which is why the !! on the next line cannot
        // fail.
        val newItems = deltas.filter { !it.dc.isNullOrEmpty() }
        for (d in newItems) {
            val dcList = d.dc!!
            for (dc in dcList) {
                when (dc.a) {
                    0 -> { //新增的卡片
                        // Generic element types are erased, so this cast only checks that vModel
                        // is a List. The element type is trusted until the merge reads it.
                        val value = dc.vModel as? List<SelsModel> ?: continue
                        if (value.isEmpty()) continue

                        // Every top-level expand item currently shown is wrapped into a fresh ui
                        // model with the old market type. Dc.addNewEventsByDelta merges the new
                        // events into it using the stored sort type, and the merged items replace
                        // the whole model list.
                        val expandedSet = mutableListOf<EventsAndMarketsExpandItem>()
                        mainData.models?.forEach {
                            if (it is EventsAndMarketsExpandItem) {
                                expandedSet.add(it)
                            }
                        }
                        val uiModelNew = EventsAndMarketsUiModel(
                            expandedSet,
                            uiModel.marketType,
                            PlatformIdentifier.IM_CRAWLER
                        )
                        val current = PlatformIdentifier.IM_CRAWLER
                        val sportType = DataManager.getOrCreate(current).sportStorage.getSortType()
                        val itemsNew =
                            Dc.addNewEventsByDelta(uiModelNew, value, sportType.toInt(), d.delta).items
                        mainData.models = null
                        mainData.models = itemsNew
                    }

                    1 -> {
                        //刪除的卡片
                        val eventList = mainData.mutable.filterIsInstance<EventsAndMarketsExpandItem>().filter {
                            it.sportId == dc.sid
                        }
                        // Only expand items of the record's sport are searched. An event matches
                        // when its id, parsed as an Int, equals dc.eid, so event ids must be
                        // numeric strings. The labelled break stops at the first match, so at most
                        // one event is removed per record.
                        outer@ for (eventsAndMarketsExpandItem in eventList) {
                            val leagues = eventsAndMarketsExpandItem.leagues()
                            for (leagueUiModel in leagues) {
                                val events = leagueUiModel.events()
                                val find = events.find { it.eventId.toInt() == dc.eid }
                                if (find != null) {
                                    mainData.mutable.remove(find)
                                    // 联赛下只剩这一场赛事时连同联赛一起移除
                                    if (leagueUiModel.itemSublist.isNullOrEmpty() ||
                                        (leagueUiModel.itemSublist?.size == 1 && leagueUiModel.itemSublist?.contains(find) == true)
                                    ) {
                                        mainData.mutable.remove(leagueUiModel)
                                    }
                                    break@outer
                                }
                            }
                        }
                    }

                    // Only entries with ml equal to 1 are applied. For example, a record carrying
                    // three entries of which one has ml 1 updates only from that one.
                    3, 4 -> { //賠率
                        val listV = dc.vModel as? List<Dc.A3or4.V> ?: continue
                        if (listV.isEmpty()) continue
                        val mainLineOdds = listV.filter { it.ml == 1 }
                        for (v in mainLineOdds) {
                            // The lookup compares the string event id with dc.eid converted to
                            // text. If the event or its main markets are missing, the continue
                            // moves on to the next entry, not the next record.
                            val event = mainData.mutable.filterIsInstance<EventUiModel>().find {
                                it.eventId == dc.eid.toString()
                            }
                            val markets = event?.markets
                            val listBetItem = markets?.mainMarketsMap
                            if (listBetItem.isNullOrEmpty()) continue

                            // A main-market entry matches when its key's IM bti and pi equal the
                            // entry's. Inside it, each bet item is paired with the ws element
                            // whose si equals its displaySelectionId, and unmatched bet items keep
                            // their odds. The cast to BetItemKey throws if the map holds another
                            // key type.
                            val filter = listBetItem.filter { (it.key as BetItemKey).platform.im?.bti == v.bti && (it.key as BetItemKey).platform.im?.pi == v.pi }
                            filter.forEach { (_, value) ->
                                value.forEach { betItem ->
                                    val find = v.ws?.find { it.si == betItem.platform.im?.displaySelectionId }
                                    if (find != null) {
                                        v.updateBetItem(betItem, find)
                                    }
                                }
                            }
                        }
                    }

                    // Creates an empty Score when the event has none, so the first score record
                    // for an event is not lost. The home and away scores are stored as text, and
                    // the red-card counts are copied as they are.
                    5 -> { //比分
                        val v = dc.vModel as? Dc.A5.V ?: continue
                        val event = mainData.mutable.filterIsInstance<EventUiModel>().find { it.eventId == dc.eid.toString() }
                        event?.let {
                            if (it.score == null)
                                it.score = EventUiModel.Score()
                            it.score?.run {
                                homeTeamScore = v.hs.toString()
                                awayTeamScore = v.`as`.toString()

                                homeTeamRedCards = v.hrc
                                awayTeamRedCards = v.arc
                            }
                        }
                    }

                    6 -> { //時間
                        // The first space-separated token is a period code, such as G1, Q1, S1, 1H
                        // or OT, mapped to a display label. HT gets one label when sid is 1 and
                        // another otherwise. An unknown code keeps the previous timePart.
                        val timeString = dc.vModel as? String ?: continue
                        if (timeString.isBlank()) continue
                        val event = mainData.mutable.filterIsInstance<EventUiModel>().find { it.eventId == dc.eid.toString() }
                        event?.let {
                            val split = timeString.split(" ")
                            if (split.isEmpty() == false) {
                                it.timePart = when (split[0]) {
                                    "G1" -> "第一局"
                                    "G2" -> "第二局"
                                    "G3" -> "第三局"
                                    "G4" -> "第四局"
                                    "G5" -> "第五局"
                                    "G6" -> "第六局"
                                    "G7" -> "第七局"

                                    "Q1" -> "第一节"
                                    "Q2" -> "第二节"
                                    "Q3" -> "第三节"
                                    "Q4" -> "第四节"

                                    "OT" -> "加时赛"
                                    "1H" -> "上半场"
                                    "2H" -> "下半场"
                                    "HT" -> if (dc.sid == 1) "中场休息" else "半场"

                                    "S1" -> "第一盘"
                                    "S2" -> "第二盘"
                                    "S3" -> "第三盘"
                                    "S4" -> "第四盘"
                                    "S5" -> "第五盘"

                                    else -> it.timePart
                                }
                            }
                            // The second token is the clock. A value without a colon gets ":00"
                            // appended, so "45" shows as "45:00", while "12:30" is kept as it is.
                            if (split.size > 1) {
                                val clock = split[1]
                                if (clock.split(":").size > 1) {
                                    it.displayTime = clock
                                } else
                                    it.displayTime = "$clock:00"
                            }

                        }
                    }

                    // Applied only when the event already has a score. For sid 3, halfScores ends
                    // with exactly two entries, home then away, with null parts shown as "0". For
                    // example, hp "2" and ap null gives ["2", "0"]. Other sports write hp and ap
                    // into the main home and away scores instead.
                    14 -> {
                        val v = dc.vModel as? Dc.A14.V ?: continue
                        val event = mainData.mutable.filterIsInstance<EventUiModel>().find {
                            it.eventId == dc.eid.toString()
                        }
                        event?.let {
                            it.score?.let { score ->
                                if (dc.sid == 3) {
                                    val halfScores = score.halfScores?.toMutableList() ?: ArrayList()
                                    halfScores.clear()
                                    if (score.halfScores.isNullOrEmpty()) {
                                        score.halfScores = ArrayList()
                                    }
                                    halfScores.add(v.hp ?: "0")
                                    halfScores.add(v.ap ?: "0")
                                    score.halfScores = ArrayList(halfScores)
                                } else {
                                    score.homeTeamScore = v.hp
                                    score.awayTeamScore = v.ap
                                }
                                // A blank srv gives -1, "H" gives 1, and any other value gives 2.
                                score.onServe = if (v.srv.isNullOrBlank()) -1 else {
                                    if ("H" == v.srv) 1 else 2
                                }
                                score.totalSets = v.bon
                            }
                        }
                    }

                    // A vModel that is not a Double is ignored here, but the record still marks
                    // the list changed. toInt truncates, so 12.0 shows as "12".
                    10 -> { //更多玩法数量
                        val v = dc.vModel as? Double
                        if (v != null) {
                            val event = mainData.mutable.filterIsInstance<EventUiModel>().find { it.eventId == dc.eid.toString() }
                            event?.let {
                                it.moreBetTypeCount = "${v.toInt()}"
                            }
                        }
                    }

                    // Only the last element of the list is used. If the list holds three parts,
                    // the third becomes the current score pair. The nullable cast throws if a
                    // non-null element is not a Dc.A11.V, and nothing is written when the event
                    // has no score.
                    11 -> {//局分
                        val value = dc.vModel as? List<*> ?: continue
                        if (value.isEmpty()) continue
                        val scoreList = mainData.mutable.filterIsInstance<EventUiModel>()
                        val event = scoreList.find { it.eventId == dc.eid.toString() }
                        if (event != null) {
                            val scoreCurr = value.lastOrNull() as Dc.A11.V?
                            scoreCurr?.run {
                                event.score?.currentJiePanJuScoreParts = Pair(this.hs.toString(), this.`as`.toString())
                            }
                        }
                    }

                    else -> {}
                }
                hasAnyChange = true
            }
        }
        if (hasAnyChange) {
            mainData.notifyDataSetChanged()
        }
    }

    /**
     * Returns false when the platform's stored market type name already equals the selected one.
     * Otherwise it resets the request with marketTypeChanged set, which also clears the combo and
     * champion flags, and it starts a new category request. It then sets the market type from the
     * tab name: today and champion use 2, in-play uses 3, and early uses 1. Any other name keeps
     * the previous market type. Only the early tab fetches categories here, filtered by date.
     */
    override fun isMarketTypeChanged(sportId: Int, currentMarketTypeName: String, currentMarketType: String): Boolean {
        if (DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).marketTypeName == currentMarketTypeName) return false
        request.applyRequestDefaults(marketTypeChanged = true)
        sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest()

        host.hideComboFloatViewImmediately()
        when (currentMarketTypeName) {
            "今日" -> {
                request.marketType = 2
                sportCategoryRequest.today = true
            }

            "冠军" -> {
                request.isChampionsLeague = true
                request.marketType = 2
                sportCategoryRequest.championsLeague = true
            }

            "滚球" -> {
                request.marketType = 3
                sportCategoryRequest.live = true
            }

            "早盘" -> {
                request.marketType = 1
                sportCategoryRequest.early = true
                // The same whichDayDate(2) value is used as both the start and end date, so the
                // category request covers a single day.
                val timeCurrentEarly = whichDayDate(2)
                sportCategoryRequest.dateFrom = timeCurrentEarly
                sportCategoryRequest.dateTo = timeCurrentEarly
            }
        }
        sportCategoryRequest.selectedMarketName = currentMarketTypeName
        request.sportIds = listOf(sportId)
        viewModel.sportCategoryRequest = sportCategoryRequest
        if (currentMarketTypeName == "早盘") {
            host.fetchSportCategoryApi(filterByDate = true)
        }
        return true
    }

    override fun getCurrentTabPosition(): Int = request.pageNumber

    override fun refreshEvents() {

    }

    /**
     * Checks run in order, and an empty string means no message is shown. Common errors come
     * first. Connection errors are logged with the request URL and tag error, and they get a
     * message only when a URL exists. Errors containing "[600]" or "Delta过期" pause the events
     * polling job and reload the list without polling, because patching cannot continue from that
     * token. A "[501]" error stays silent. Any other error shows its raw message.
     */
    override fun getErrorMessage(e: SdkException): String {
        var message = ""
        if (handleCommonError(e))
            message = ""
        else if (e.isConnectException()) {
            val requestUrl = e.requestUrl
            if (requestUrl != null) {
                Umeng.onEventObject(
                    "code_1002_exception_connect",
                    "IM_MatchList",
                    "$requestUrl\ntag.error=${e.tag?.error}"
                )
                message = "无法连接到目标服务器，请检查您的网络是否正常或尝试重新登录。"
            }
        } else if (e.message().contains("[600]") ||
            e.message().contains("Delta过期")
        ) {
            host.pauseAndDelayResumePolling("polling_events_and_markets_api")
            host.fetchEventsAndMarketApi(isPolling = false, isLoadMore = false)
        } else if (!e.message().contains("[501]")) {
            message = e.message()
        }
        return message
    }

    /**
     * Champion-league lists offer no further pages, while every other mode allows load-more.
     */
    override fun hasMoreData(): Boolean = !request.isChampionsLeague
    /**
     * Clears the cached polling and category results so the next responses are treated as first
     * results; showSportCategory depends on this. It then rebuilds the main request and the banner
     * request with the same odds and sort types, plus fresh category and market-type requests, and
     * publishes all of them to the view model.
     */
    override fun dispose() {
        viewModel.latestEventsAndMarketsUiModelFromPolling = null
        viewModel.latestSportCategoryUiModel = null

        // Odds type and sort type are read from the IM_CRAWLER storage but keyed by
        // DataManager.getCurrentPlatformIdentifier().
        request = EventsAndMarketsRequest.Request(
            3,
            listOf(1),
            false,
            false,
            oddsType = DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage.getOddsType(
                DataManager.getCurrentPlatformIdentifier()
            )
                .toInt(),
            sortType = DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage.getSortType(
                DataManager.getCurrentPlatformIdentifier()
            )
                .toInt()
        ).also {
            // The view model receives the same instance, so later in-place changes to request are
            // visible there without being reassigned.
            viewModel.eventsAndMarketsRequest = it
        }

        val bannerRequest = EventsAndMarketsRequest.Request(
            6,
            listOf(1, 2, 3),
            false,
            false,
            oddsType = DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage.getOddsType(
                DataManager.getCurrentPlatformIdentifier()
            )
                .toInt(),
            sortType = DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage.getSortType(
                DataManager.getCurrentPlatformIdentifier()
            )
                .toInt()
        )
        viewModel.bannerRequest = bannerRequest

        // Because bind calls dispose, this guarantees sportCategoryRequest is initialized before
        // any tab or filter method uses it.
        sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest(false, true)
        viewModel.sportCategoryRequest = sportCategoryRequest

        val marketTypeRequest = SportCategoryRequest.createSportCategoryRequest(true, true, true, false, true)
        viewModel.marketTypeRequest = marketTypeRequest
    }

    override fun requestEvents(isLoadMore: Boolean): Boolean = false


    /**
     * The filter is treated as visible exactly when the request is in combo mode.
     * updateCurrentPosition and createBetInfoRequest branch on this.
     */
    override fun isFilterVisible(): Boolean = request.isCombo
    override fun isLive(): Boolean = request.marketType == 3

    /**
     * True for market type 2, which isMarketTypeChanged sets for both the today and champion tabs.
     */
    override fun hasNoResults(): Boolean = request.marketType == 2

    /**
     * Shows the category and feeds the market tabs only when the model asks for all markets. The
     * sport tabs are refreshed and the tab-initialisation check runs on every call.
     */
    override fun selectSportCategory(sportCategoryUiModel: SportCategoryUiModel) {
        if (sportCategoryUiModel.requestAllMarket) {
            showSportCategory(sportCategoryUiModel)
            host.feedMarketTabsUi(sportCategoryUiModel)
        }
        updateSportTabs(sportCategoryUiModel)
        host.checkIfTabsIniting()
    }

    override fun isEventFavorite(event: EventUiModel): Boolean = false

    /**
     * Drops every competition filter and returns to page 1. It also clears the model's local
     * cache, so the next fetch cannot merge with results from the old filter.
     */
    fun resetCompetitionFilter() {
        request.competitionIds.clear()
        request.competitionIdsOnlyForTodayLive?.clear()
        request.pageNumber = 1
        host.model.clearLocalCache()
    }

    /**
     * Declared inside the class, so it can be called only from here, on an explicit request
     * receiver. It clears the previous odds cache and all competition filters, goes back to page 1
     * and expands all items. Dates are cleared unless dateFilter is true. A market type change
     * also turns off combo and champion mode.
     */
    fun EventsAndMarketsRequest.Request.applyRequestDefaults(
        marketTypeChanged: Boolean = false,
        dateFilter: Boolean = false
    ) {
        DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).oddsStorage.clearPreviousOddCache()
        competitionIds.clear()
        competitionIdsOnlyForTodayLive?.clear()
        pageNumber = 1
        isExpandedAll = true
        onlyShowSelectedCompetitionIds = false
        if (!dateFilter) {
            dateFrom = null
            dateTo = null
        }
        requestFavouriteEventCountApi = false
        this.field = null
        if (marketTypeChanged) {
            isCombo = false
            isChampionsLeague = false
        }
    }

    /**
     * Returns true when no market type name has been stored yet, or when the stored name equals
     * the IM name for the given type.
     */
    override fun isMarketSupported(marketType: Int): Boolean {
        val marketTypeName = MarketType.IM.getMarketTypeName(marketType)
        return DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).marketTypeName == null || DataManager.getOrCreate(
            PlatformIdentifier.IM_CRAWLER
        )
            .marketTypeName == marketTypeName
    }

    /**
     * Uses the first sport id, so request.sportIds must not be empty. The event id must parse as
     * an Int, or toInt throws.
     */
    override fun toSerializableEvent(uiModel: EventUiModel): Serializable {
        return MarketsRequest.Request(
            request.sportIds[0],
            uiModel.eventId.toInt(),
            request.isCombo,
            request.oddsType,
            request.marketType
        )
    }

    override fun onEventClicked(event: EventUiModel) {}
    override fun isLeagueSelected(sportId: Int, leagueId: String): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Prepares a route to the filter page. It carries a leagues request built from the current
     * sport, market type, date range and combo flag, plus the request itself and the sport's
     * display name.
     */
    override fun hideLoading() {
        QYApp.appRouter.build(
            "/matches_page/filter"
        ).withSerializable(
            "leaguesRequest",
            LeaguesRequest.createLeaguesFilterRequest(
                request.sportIds[0],
                listOf(request.marketType),
                request.dateFrom,
                request.dateTo,
                request.isCombo
            )
        ).withSerializable("sportEventRequest", request).also {
            it.withString("sportName", SportId.IM.getSportName(request.sportIds[0]))
        }
    }

    override fun showLeagues(items: List<LeagueUiModel>) {
        TODO("Not yet implemented")
    }

    override fun clear() {

    }

    /**
     * Selected leagues are stored under key -1 as a sorted set, and non-numeric ids are dropped.
     * For example, ["12", "abc", "3"] becomes {3, 12}. The results restart from page 1.
     */
    override fun filterByLeagues(leagueIds: List<String>) {
        request.onlyShowSelectedCompetitionIds = true
        request.pageNumber = 1
        request.competitionIds[-1] = TreeSet<Int>(
            leagueIds.mapNotNull {
                it.toIntOrNull()
            }
        )
    }

    /**
     * The second argument is 2 in combo mode and 1 otherwise, and the selection list starts empty.
     */
    override fun createBetInfoRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest {
        return BetInfoRequest(
            ArrayList(),
            if (isFilterVisible()) 2 else 1
        )
    }

    /**
     * Clears the competition filters first, so a date change never keeps old league choices. It
     * then updates the request and category request with the same dates and refetches categories
     * filtered by date.
     */
    override fun updateCurrentPosition(currentSelectPosition: Int) {
        resetCompetitionFilter()
        when (currentSelectPosition) {
            0 -> {
                // Position 0 in combo mode uses market type 2 with empty dates. Outside combo mode
                // it uses market type 1 with the literal "全部" as the date.
                if (isFilterVisible()) {
                    request.marketType = 2
                    request.dateFrom = ""
                    request.dateTo = ""
                    sportCategoryRequest.dateFrom = ""
                    sportCategoryRequest.dateTo = ""
                } else {
                    request.marketType = 1
                    request.dateFrom = "全部"
                    request.dateTo = "全部"
                    sportCategoryRequest.dateFrom = "全部"
                    sportCategoryRequest.dateTo = "全部"
                }
            }

            // Position 8 sends the literal "其他" as the date instead of a real day.
            8 -> {
                request.marketType = 1
                request.dateFrom = "其他"
                request.dateTo = "其他"
                sportCategoryRequest.dateFrom = "其他"
                sportCategoryRequest.dateTo = "其他"
            }

            else -> {
                request.marketType = 1
                val calendar = Calendar.getInstance()
                // Any other position is a day offset from today, and Calendar rolls over month and
                // year ends. For example, position 3 gives the date three days ahead, with every
                // "-" in the formatted date turned into "/".
                calendar.add(Calendar.DAY_OF_MONTH, currentSelectPosition)
                val formatDate = DateUtils.formatDate(calendar.timeInMillis).replace("-", "/")
                request.dateFrom = formatDate
                request.dateTo = formatDate
                sportCategoryRequest.dateFrom = formatDate
                sportCategoryRequest.dateTo = formatDate
            }
        }

        host.fetchSportCategoryApi(filterByDate = true)
    }

    override val handler: WeakHandler?
        get() = null

    /**
     * Actually detects a sport change. If the first sport id differs, it resets the request
     * defaults, which also clears the dates, and switches to the new sport. For the early and
     * combo market types it also moves the date tabs back to the first position. It returns
     * whether the sport changed.
     */
    override fun hasEventsOnDate(sportId: Int, dateFilter: String?): Boolean {
        val isSportChanged = request.sportIds[0] != sportId
        if (isSportChanged) {
            request.applyRequestDefaults()
            request.sportIds = listOf(sportId)
            when (DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).marketTypeName) {
                "早盘",
                "串关" -> host.dateTabsAdapter.selectPosition(0)

                "收藏" -> { }
            }
        }
        return isSportChanged
    }

    /**
     * Passes the current request, its market type and the default tab as extras for the
     * search-and-filter screen.
     */
    override fun navigationSearchAndFilterActivity(
        activity: Activity,
        defaultTab: Int
    ): Intent {
        return Intent(
            activity,
            SearchAndFilterActivity::class.java
        ).apply {
            putExtra("argus_events_request", request)
            putExtra("argus_market_type", request.marketType)
            putExtra("argus_default_tab", defaultTab)
        }
    }

    /**
     * Moves back one page, but never below page 1.
     */
    override fun resetFilters() {
        if (request.pageNumber > 1)
            request.pageNumber--
    }

    /**
     * Only the first category item's sports populate the sport tabs. A null or empty items list
     * leaves the tabs unchanged.
     */
    fun updateSportTabs(sportCategoryUiModel: SportCategoryUiModel) {
        sportCategoryUiModel.items?.firstOrNull()?.let {
            host.getSportTabs().updateItems(it.items, sportCategoryUiModel)
        }
    }

    /**
     * Acts only on the first category result after dispose, because it caches that result
     * immediately. If the today entry has no sports, the empty state is shown. If its first sport
     * differs from 1, which is the sport dispose puts into the request, the request switches to it
     * and fetches 50 events with the refresh animation.
     */
    override fun showSportCategory(sportCategoryUiModel: SportCategoryUiModel) {
        if (viewModel.latestSportCategoryUiModel == null) {
            viewModel.latestSportCategoryUiModel = sportCategoryUiModel
            sportCategoryUiModel.items?.find { it.isToday }?.let {
                val item = it.items.firstOrNull()
                if (item == null) {
                    host.showEmpty()
                    return
                }
                if (item.sportId != 1) {
                    request.sportIds = listOf(item.sportId)

                    host.fetchEventsAndMarketApi(isPolling = false, isLoadMore = false, autoRefreshAnimation = true, pageSize = 50)
                }
            }
        }
    }

    /**
     * Date tabs are hidden, and the date button made invisible, unless the first category item is
     * combo or early. Empty data also hides the tabs.
     */
    fun FragmentMatchListBinding.updateDateTabs(
        data: SportCategoryUiModel,
        request: EventsAndMarketsRequest.Request
    ) {
        if (!data.items.isNullOrEmpty()) {
            val marketTypeName = data.items!![0].marketTypeName
            if (marketTypeName != "串关" && marketTypeName != "早盘") {
                tabsDateType.gone()
                host.getDateTabsButton().invisible()
                return
            }
            if (data.isPolling) {
                tabsDateType.adapter?.itemCount
            }
            return
        }
        tabsDateType.gone()
    }
}
