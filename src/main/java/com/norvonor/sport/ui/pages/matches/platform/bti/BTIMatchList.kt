/*
 * Binds a match list fragment to BTI sport data by keeping the view model's
 * EventsAndMarketsRequest and SportCategoryRequest in step with the chosen market type, sport,
 * date tab, league filter and page. bind caches the fragment and its model, calls dispose to
 * rebuild fresh requests, and then starts polling once the fragment is resumed. Market type
 * changes go through isMarketTypeChanged and sport changes through hasEventsOnDate; both call
 * resetRequest before setting new dates and flags. The helper edits the request objects in place,
 * and the view model holds and reads those same objects. getErrorMessage turns SDK errors into
 * user text, usage events, retries or paused pollers. A top-level extension builds the single bet
 * info entry that createBetInfoRequest sends.
 */
package com.norvonor.sport.ui.pages.matches.platform.bti

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.MatchListUiHelper
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.norvonor.sport.ui.pages.matches.platform.updateDateTabs
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isConnectException
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.io.Serializable
import java.time.ZoneId
import kotlinx.coroutines.delay

/**
 * Most methods read the events request through the view model cached by bind, so before bind, or
 * after clear, they do nothing or return their fallback value.
 */
internal class BTIMatchList : MatchListUiHelper {

    private var viewModel: MatchListViewModel? = null
    private var fragment: MatchListFragment? = null
    /**
     * The non-all-market category most recently chosen; its filterDateList supplies the date
     * ranges that updateCurrentPosition applies.
     */
    private var localSportCategoryUiModel: SportCategoryUiModel? = null
    /**
     * The last all-market category; bind checks whether it has items to choose the market-type
     * polling period.
     */
    private var allMarketSportCategoryUiModel: SportCategoryUiModel? = null
    /**
     * Assigned in dispose (only when a view model exists) and in isMarketTypeChanged; resetRequest
     * writes to it, so dispose must run with a view model before any reset.
     */
    private lateinit var sportCategoryRequest: SportCategoryRequest.Request

    /**
     * Matches by substring on the failing request URL; a null URL counts as no match.
     */
    private fun isEventsUrl(errorRequestUrl: String?) =
        errorRequestUrl?.contains("/v1/sportsdata/events") ?: false

    private fun isSportsUrl(errorRequestUrl: String?) =
        errorRequestUrl?.contains("/v1/sportsdata/sports?") ?: false

    /**
     * The cast throws if the host is not a MatchListFragment; the fields are set before dispose so
     * that dispose resets this host's view model.
     */
    override fun bind(host: Any) {
        host as MatchListFragment
        viewModel = host.model
        fragment = host
        dispose()
        val lifecycleOwner = host as LifecycleOwner
        // The block runs only while the host is resumed and is suspended otherwise; the 5000 ms
        // delay comes before the first events and market polls.
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            host.pollingNecessaryConfigurationApis()
            delay(5000L)
            // Read after the delay, so a category delivered in the meantime counts: 15 when the
            // all-market model has at least one item, else 0.
            val period = allMarketSportCategoryUiModel?.items?.takeIf { it.isNotEmpty() }
                ?.run { 15L } ?: 0L
            host.pollingEventsAndMarketsApi(5L, 0L)
            host.pollingMarketTypeApi(20L, period)
        }
    }

    /**
     * A null stored name accepts every market type; otherwise the type's BTI name must equal the
     * stored one.
     */
    override fun isMarketSupported(marketType: Int): Boolean {
        val typeName = MarketType.BTI.getMarketTypeName(marketType)
        val typeNameCurrent = DataManager.getOrCreate(PlatformIdentifier.BTI).marketTypeName
        return (typeNameCurrent == null || (typeNameCurrent == typeName))
    }

    override val pageKey: String
        get() = BTIMatchList::class.java.simpleName

    /**
     * Only copies the stored sort type into the request's orderBy; no fetch is started here.
     */
    override fun refreshEvents() {
        getEventsRequest()?.apply {
            orderBy = DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage
                .getSortType(PlatformIdentifier.BTI)
        }
    }

    /**
     * Uses false for the HK odds flag when no BTI events request exists.
     */
    override fun toSerializableEvent(uiModel: EventUiModel): Serializable =
        MarketsRequest.createMarketsRequest(
            sportId = uiModel.sportId,
            eventId = uiModel.eventId,
            marketType = uiModel.marketType,
            isHKOddsType = getEventsRequest()?.isHKOddsType ?: false
        )

    /**
     * An error that handleCommonError deals with yields an empty string, as does any error while
     * no fragment is bound; 503, 502 and timeout errors lead to retries chosen by the failing URL.
     */
    override fun getErrorMessage(e: SdkException): String {
        if (handleCommonError(e)) {
            return ""
        }
        var errorMsg = ""
        val fragment = fragment ?: return errorMsg
        // The connection message (cannot reach the server; check the network or log in again) and
        // its usage event are produced only when the exception carries a request URL.
        if (e.isConnectException()) {
            val errorRequestUrl = e.requestUrl
            if (errorRequestUrl != null) {
                val tag = e.tag
                Umeng.onEventObject(
                    "code_1002_exception_connect", "BTI_MatchList",
                    "${errorRequestUrl}\ntag.error=${tag?.error}"
                )
                errorMsg = "无法连接到目标服务器，请检查您的网络是否正常或尝试重新登录。"
            }
        } else if (e.code() == 503 ||
            e.isHttpBadGatewayError() ||
            e.isHttpTimeOutError()
        ) {
            // The description is "connection timed out" for timeouts and "server gateway fault"
            // for 502 or 503.
            val errorMsgDesc = if (e.isHttpTimeOutError()) "连接超时" else "服务器网关故障"
            // Timeout wins over 502, and 502 over 503, so an error that matches more than one
            // check is reported by the first match.
            val umengCode = if (e.isHttpTimeOutError())
                "code_1006_exception_time_out"
            else if (e.isHttpBadGatewayError())
                "code_502_exception_bad_gateway"
            else if (e.code() == 503)
                "code_503_exception_service_unavailable"
            else
                e.code
            val sportTabs = fragment.getSportTabs()
            val errorRequestUrl = e.requestUrl
            if (errorRequestUrl != null) {
                Umeng.onEventObject(
                    umengCode, "BTI_MatchList",
                    errorRequestUrl
                )
                if (isSportsUrl(errorRequestUrl)) {
                    // When the sports list fails, the sport categories are fetched again with the
                    // model's marketTypeRequest after 2000 ms, passing whether the sport tabs are
                    // still empty.
                    retryIfNeeded(countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES), sportTabs.items.isEmpty(), 2000L, {
                        val marketTypeRequest = fragment.model.marketTypeRequest
                        fragment.fetchSportCategoryApi(marketTypeRequest)
                    })
                } else if (isEventsUrl(errorRequestUrl)) {
                    // When events fail, the retry waits 2000 ms: if the fragment is still loading
                    // it fetches the first page again, otherwise it shows the empty state if no
                    // items are cached.
                    retryIfNeeded(countRetryTimes(e, 15), delay = 2000L, delayAction = {
                        if (fragment.isLoading()) {
                            fragment.fetchEventsAndMarketApi(
                                isPolling = false,
                                isLoadMore = false
                            )
                        } else {
                            if (fragment.model.currentEventsAndMarketsUiModel?.items.isNullOrEmpty()) {
                                fragment.showEmpty()
                            }
                        }
                    }, action = {
                        val currentEventsAndMarketsUiModel =
                            fragment.model.currentEventsAndMarketsUiModel
                        if (currentEventsAndMarketsUiModel != null) {
                            val emptyData = currentEventsAndMarketsUiModel.items.isNullOrEmpty()
                            if (!emptyData) {
                                // Shows the cached items and passes true when they did not come
                                // from the network or when a next page exists.
                                fragment.showContent(
                                    !currentEventsAndMarketsUiModel.fromNetwork || currentEventsAndMarketsUiModel.hasNextPage
                                )
                            }
                        }
                    })
                    // The message is set only when the list shows nothing, so a failure behind
                    // visible content returns an empty string; a timeout on an empty list gives
                    // "connection timed out, cannot get match list data for now".
                    if (fragment.isContentListEmpty()) {
                        errorMsg = "$errorMsgDesc, 暂时无法获取赛事列表数据~"
                    }
                } else if (isBalanceUrl(errorRequestUrl)) {
                    // A failed balance request is fetched again after 3000 ms, and no message is
                    // shown.
                    retryIfNeeded(countRetryTimes(e), delay = 3000L, delayAction = {
                        fragment.model.fetchUserBalance()
                    })
                }
            }
        } else if (e.code() == 20006) {
            // Code 20006 pauses these five pollers by name, and the message stays empty; the names
            // must match those the fragment registered.
            val pollers = listOf(
                "polling_necessary_configuration_apis",
                "polling_market_type_api",
                "polling_events_and_markets_api",
                "polling_banner_api",
                "polling_announcement_api"
            )
            pollers.forEach {
                fragment.pausePolling(it)
            }
        } else {
            errorMsg = e.message()
        }
        return errorMsg
    }

    /**
     * True only for market type 3, the combo market.
     */
    override fun isFilterVisible() = getEventsRequest()?.marketType == 3

    /**
     * With toggle, a stored 1 becomes 2 and any other value becomes 1; without it, 1 stays 1 and
     * any other value becomes 2. The result is written to storage and null is returned, so no
     * network request is built.
     */
    override fun createUserReferenceRequest(toggle: Boolean): IUserPreferenceRequest? {
        var automatically =
            DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage
                .getAutomaticallyAcceptOddsChanged(PlatformIdentifier.BTI)
        automatically = if (toggle) (if (automatically == 1) 2 else 1)
        else (if (automatically == 1) 1 else 2)
        DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage
            .putAutomaticallyAcceptOddsChange(automatically)
        return null
    }

    /**
     * Drops the fragment, model and cached categories; sportCategoryRequest keeps its last value.
     */
    override fun clear() {
        fragment = null
        viewModel = null
        localSportCategoryUiModel = null
        allMarketSportCategoryUiModel = null
    }

    override val handler: WeakHandler?
        get() = fragment?.handler

    /**
     * With no BTI events request, both the request and market type extras are null.
     */
    override fun navigationSearchAndFilterActivity(activity: Activity, defaultTab: Int): Intent {
        val eventsRequest = getEventsRequest()
        val intent = Intent(activity, SearchAndFilterActivity::class.java)
            .apply {
                putExtra("argus_events_request", eventsRequest)
                putExtra("argus_market_type", eventsRequest?.marketType)
                putExtra("argus_default_tab", defaultTab)
            }
        return intent
    }

    /**
     * Adds the event to favourites when it is not one yet and removes it otherwise; the flag
     * passed to the model is the new state.
     */
    override fun onEventClicked(event: EventUiModel) {
        val model = fragment?.model ?: return
        val request = FavouriteRequest.createAddOrRemoveMatchRequest(
            isAddOperation = !event.isFavourite,
            sportId = event.sportId.toString(),
            eventId = event.eventId
        )
        model.addOrRemoveFavoriteMatch(request, !event.isFavourite)
    }

    /**
     * Outright lists (market type 6) check the expand-all state and other lists check the
     * collapsed state, each for the current page, before the items replace the adapter's models.
     */
    override fun showEventsAndMarkets(uiModel: EventsAndMarketsUiModel) {
        val fragment = this.fragment ?: return
        if (hasNoResults()) {
            viewModel?.checkLeagueItemExpandedAllStatusBeforeSetData(
                getCurrentTabPosition(),
                uiModel
            )
        } else {
            viewModel?.checkLeagueItemCollapsedStateBeforeSetData(
                getCurrentTabPosition(),
                uiModel
            )
        }
        fragment.adapter.models = uiModel.items
    }

    override fun selectSportCategory(sportCategoryUiModel: SportCategoryUiModel) {

        val fragment = this.fragment ?: return

        // All-market categories feed the sport and market tabs, may trigger the first events
        // fetch, and are then kept; other categories are kept only for their date tabs.
        if (sportCategoryUiModel.requestAllMarket) feedSportTabs(sportCategoryUiModel).apply {
            fragment.feedMarketTabsUi(sportCategoryUiModel)
            showSportCategory(sportCategoryUiModel)
            allMarketSportCategoryUiModel = sportCategoryUiModel
        } else {
            localSportCategoryUiModel = sportCategoryUiModel
            fragment.updateDateTabs(
                sportCategoryUiModel.filterDateList,
                fragment.dataManager.marketTypeName
            )
        }
        // Runs for both kinds of category.
        fragment.checkIfTabsIniting()
    }

    private fun getEventsAndMarketsRequest() = viewModel?.eventsAndMarketsRequest

    /**
     * Null when no view model is bound or when its request is not a BTI events request.
     */
    private fun getEventsRequest() = getEventsAndMarketsRequest() as? EventsAndMarketsRequest.Request

    /**
     * Expects sportIDs to hold one numeric id; null gives 0.
     */
    private fun getCurrentSportId() = getEventsRequest()?.sportIDs?.toInt() ?: 0

    /**
     * Fills a route to the filter page with a league filter request built from the current sport,
     * market, league ids, dates and paging, plus the sport name and the events request; without a
     * BTI request nothing is built.
     */
    override fun hideLoading() {
        val eventsRequest = getEventsRequest() ?: return
        QYApp.appRouter.build("/matches_page/filter")
            .withSerializable(
                "leaguesRequest",
                LeaguesRequest.createLeaguesFilterRequest(
                    sportId = getCurrentSportId(),
                    marketType = eventsRequest.marketType,
                    leagueIDs = eventsRequest.leagueIDs?.split(",")?.toTypedArray() ?: emptyArray(),
                    dateFrom = eventsRequest.fromDate,
                    dateTo = eventsRequest.toDate,
                    take = eventsRequest.take,
                    skip = eventsRequest.skip,
                    fetchLocalData = true
                )
            )
            .withString("sportName", SportId.BTI.getSportName(getCurrentSportId().toString()))
            .withSerializable("eventsAndMarketsRequest", eventsRequest)
    }

    /**
     * No more pages for outright (6) or favourite (5) lists; true in every other case, including
     * when there is no request.
     */
    override fun hasMoreData(): Boolean {
        val eventsRequest = getEventsRequest()
        if (eventsRequest != null) {
            if (eventsRequest.marketType == 6) {
                return false
            }
            if (eventsRequest.marketType == 5) {
                return false
            }
        }
        return true
    }

    override fun showLeagues(items: List<LeagueUiModel>) {
        TODO("Not yet implemented")
    }

    /**
     * Returns false, changing nothing, when the stored market name already equals the requested
     * name; every other path returns true.
     */
    override fun isMarketTypeChanged(
        sportId: Int,
        currentMarketTypeName: String,
        currentMarketType: String
    ): Boolean {
        val hasMarketTypeChanged =
            (DataManager.getOrCreate(PlatformIdentifier.BTI).marketTypeName == currentMarketTypeName)
        if (hasMarketTypeChanged) {
            return false
        }
        // With no fragment it returns true without touching the request.
        val fragment = fragment ?: return true
        getEventsRequest()?.apply {
            // resetRequest clears the dates on the previous sport category request before a new
            // one replaces it.
            resetRequest(this, true)
            this.sportIDs = sportId.toString()
            sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest()
            fragment.hideComboFloatViewImmediately()
            when (currentMarketTypeName) {
                "滚球" -> {
                    marketType = 1//滚球
                    // In-play and today both take today's range in UTC, formatted as ISO-8601 with
                    // milliseconds and a Z suffix.
                    val timePeriod =
                        TimeZoneHelper.getTimePeriod("今天", ZoneId.of("UTC"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    fromDate = timePeriod.first
                    toDate = timePeriod.second
                    sportCategoryRequest.live = true
                    fragment.getDateTabs().gone()
                }
                "今日" -> {
                    marketType = 2//今日
                    val timePeriod =
                        TimeZoneHelper.getTimePeriod("今天", ZoneId.of("UTC"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    fromDate = timePeriod.first
                    toDate = timePeriod.second
                    sportCategoryRequest.today = true
                    fragment.getDateTabs().gone()
                }
                "串关" -> {
                    marketType = 3//串关
                    fragment.showComboFloatViewWithAnimation(false)
                    sportCategoryRequest.combo = true
                    // For combo and early markets, the date tabs are shown only when their adapter
                    // holds more than one item.
                    if ((fragment.getDateTabs().adapter?.itemCount ?: 0) > 1) {
                        fragment.getDateTabs().visible()
                    }
                }
                "早盘" -> {
                    marketType = 4//早盘
                    // Early market starts at the beginning of the period one day ahead in UTC;
                    // toDate stays null from the reset, leaving the range open-ended.
                    val timePeriod = TimeZoneHelper.getSpecificDayPeriod(
                        dayOffset = 1,
                        targetZoneId = ZoneId.of("UTC"),
                        outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                    fromDate = timePeriod.first
                    sportCategoryRequest.early = true
                    if ((fragment.getDateTabs().adapter?.itemCount ?: 0) > 1) {
                        fragment.getDateTabs().visible()
                    }
                }
                "冠军" -> {
                    marketType = 6//冠军
                    // Outright lists have no sub-lists and start collapsed; eventType "Outright"
                    // replaces the "Fixture" set by the reset.
                    hasItemSubList = false
                    isExpandedAll = false
                    eventType = "Outright"
                    sportCategoryRequest.championsLeague = true
                    fragment.getDateTabs().gone()
                }
                else -> {
                    // Any name not matched above is treated as favourites.
                    marketType = 5//收藏
                    sportCategoryRequest.favourite = true
                    fragment.getDateTabs().gone()
                }
            }
            sportCategoryRequest.selectedMarketName = currentMarketTypeName
            sportCategoryRequest.fetchLocalData = true
            viewModel?.let {
                it.sportCategoryRequest = sportCategoryRequest
            }
            // Only combo and early fetch categories filtered by date, and favourites fetch with
            // the model's marketTypeRequest; in-play, today and outright start no fetch here.
            when (marketType) {

                3 -> {
                    fragment.fetchSportCategoryApi(
                        filterByDate = true
                    )
                }

                4 -> {
                    fragment.fetchSportCategoryApi(
                        filterByDate = true
                    )
                }

                5 -> {
                    fragment.fetchSportCategoryApi(
                        viewModel?.marketTypeRequest
                    )
                }
            }
        } ?: return true
        return true
    }

    private fun isBalanceUrl(errorRequestUrl: String?): Boolean {
        // Substring match on the balance endpoint; a null URL is false.
        return errorRequestUrl?.contains("sport/v1/getBalance?userName=") ?: false
    }

    /**
     * Always false, whatever the event's own favourite flag.
     */
    override fun isEventFavorite(event: EventUiModel) = false

    /**
     * Reset to the first page, with no event or league filter and the local cache cleared, then
     * dates are taken from the chosen date tab.
     */
    override fun updateCurrentPosition(currentSelectPosition: Int) {
        getEventsRequest()?.run {
            skip = 0
            eventIDs = null
            leagueIDs = null
            viewModel?.clearLocalCache()
            // The position must be valid in filterDateList; a missing list or entry gives null and
            // falls back below.
            val timePeriods =
                localSportCategoryUiModel?.filterDateList?.get(currentSelectPosition)?.field1?.split(
                    ","
                )
            // A value must split into exactly two parts: "a,b" sets from a to b, and "a,null" sets
            // from a with an open end.
            if (timePeriods != null && timePeriods.size == 2) {
                fromDate = timePeriods[0]
                toDate = if (timePeriods[1].contains("null")) null else timePeriods[1]
                return
            }
            // Fallback: start of the period one day ahead in UTC, with no end date.
            val timePeriod = TimeZoneHelper.getSpecificDayPeriod(
                dayOffset = 1,
                targetZoneId = ZoneId.of("UTC"),
                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            fromDate = timePeriod.first
            toDate = null
        }
    }

    /**
     * Without a view model nothing is reset and sportCategoryRequest is not assigned.
     */
    override fun dispose() {
        viewModel?.run {
            latestEventsAndMarketsUiModelFromPolling = null
            latestSportCategoryUiModel = null
            necessaryConfigurationApis.clear()
            // One instance is shared by the model and this helper, so the model sees the helper's
            // later edits to it.
            val request = SportCategoryRequest.createSportCategoryRequest()
            sportCategoryRequest = request
            this@BTIMatchList.sportCategoryRequest = request
            val sortType =
                DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage.getSortType(PlatformIdentifier.BTI)
            // Creates a fresh today request using the stored sort type; HK odds is used whenever
            // the stored odds type is not EU.
            eventsAndMarketsRequest = EventsAndMarketsRequest.createTodayRequest(
                1.toString(),
                1,
                50,
                sortType,
                isHKOddsType = DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage.isEUOddsType().not()
            )
            bannerRequest = EventsAndMarketsRequest.createBannerRequest()
            // The market-type request asks for all five kinds: today, live, early, combo and
            // outright.
            marketTypeRequest = SportCategoryRequest.createSportCategoryRequest(
                today = true,
                live = true,
                early = true,
                combo = true,
                championsLeague = true
            )
            // The sort control is set from the stored sort type, on when it is 2.
            fragment?.setupMatchesSortedBy(
                sortType.toInt() == 2
            )
        }
    }

    override fun isLeagueSelected(sportId: Int, leagueId: String): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Market type 1 is in-play.
     */
    override fun isLive(): Boolean {
        return getEventsRequest()?.marketType == 1
    }

    /**
     * Picks the category group whose market name matches the current request's market type (type 0
     * when there is no request); with no match the tabs get an empty list.
     */
    private fun feedSportTabs(uiModel: SportCategoryUiModel) {
        val marketTypeName =
            MarketType.BTI.getMarketTypeName(getEventsRequest()?.marketType ?: 0)
        fragment?.getSportTabs()?.apply {
            val properSportTabsUiModel =
                uiModel.items?.firstOrNull { it.marketTypeName == marketTypeName }
            properSportTabsUiModel?.let {
                updateItems(it.items, uiModel)
            } ?: updateItems(emptyList(), uiModel)
        }
    }

    /**
     * True only for outright lists (type 6); false when there is no request.
     */
    override fun hasNoResults(): Boolean {
        val eventsRequest = getEventsRequest() ?: return false
        if (eventsRequest.marketType == 6) {
            return true
        }
        return false
    }

    /**
     * Only the first category model since the last dispose is handled; later ones return at once
     * because latestSportCategoryUiModel is already set.
     */
    override fun showSportCategory(sportCategorySubUiModelByBTI: SportCategoryUiModel) {
        val fragment = fragment ?: return
        viewModel?.run {
            latestSportCategoryUiModel?.let {
                return
            }
            latestSportCategoryUiModel = sportCategorySubUiModelByBTI
        }
        val todaySportCategory =
            sportCategorySubUiModelByBTI.items?.firstOrNull { it.isToday } ?: return
        // If today's group has no sport, the empty state is shown and nothing is fetched.
        val subSportCategory = todaySportCategory.items.firstOrNull() ?: run {
            fragment.showEmpty()
            return
        }
        // Sport id 1 stops here, without changing the request or fetching.
        if (subSportCategory.sportId == 1) {
            return
        }
        getEventsRequest()?.apply {
            sportIDs = subSportCategory.sportId.toString()
        }
        getEventsRequest()?.apply {
            skip = 0
        }
        // Fetches the first page of 50 for that sport, with the refresh animation.
        fragment.fetchEventsAndMarketApi(
            isPolling = false,
            isLoadMore = false,
            autoRefreshAnimation = true,
            pageSize = 50
        )
    }

    /**
     * Returns whether sportId differs from the current sport; with no fragment it returns that
     * result without changing anything.
     */
    override fun hasEventsOnDate(sportId: Int, dateFilter: String?): Boolean {
        val isSportIdChanged = getCurrentSportId() != sportId
        val fragment = fragment ?: return isSportIdChanged
        if (isSportIdChanged) {
            getEventsRequest()?.apply {
                // Passing false keeps isLive and eventType, so only the sport, filters, paging and
                // dates are reset.
                resetRequest(this, false)
                this.sportIDs = sportId.toString()
                fragment.getDateTabsButton().invisible()
                // A null stored name is treated as today; in-play and favourite markets match no
                // branch, so their dates stay null.
                when (DataManager.getOrCreate(PlatformIdentifier.BTI).marketTypeName) {
                    "今日", null -> {
                        val timePeriod =
                            TimeZoneHelper.getTimePeriod("今天", ZoneId.of("UTC"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        fromDate = timePeriod.first
                        toDate = timePeriod.second
                    }
                    "串关" -> {
                        // Combo and early both go back to the first date tab; the tabs button is
                        // shown only when more than one tab exists.
                        fragment.dateTabsAdapter.selectPosition(0)
                        if ((fragment.getDateTabs().adapter?.itemCount ?: 0) > 1) {
                            fragment.getDateTabsButton().visible()
                        }
                    }
                    "早盘" -> {
                        val timePeriod = TimeZoneHelper.getSpecificDayPeriod(
                            dayOffset = 1,
                            targetZoneId = ZoneId.of("UTC"),
                            outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                        )
                        fromDate = timePeriod.first
                        fragment.dateTabsAdapter.selectPosition(0)
                        if ((fragment.getDateTabs().adapter?.itemCount ?: 0) > 1) {
                            fragment.getDateTabsButton().visible()
                        }
                    }
                    "冠军" -> {
                        isExpandedAll = false
                        hasItemSubList = false
                    }
                }

            }
        }
        return isSportIdChanged
    }

    /**
     * Gives a 1-based page number: skip 100 with take 50 gives 3; a take of 0 throws, and with no
     * request the result is 0.
     */
    override fun getCurrentTabPosition(): Int {
        return getEventsRequest()?.run {
            (skip / take) + 1
        } ?: 0
    }

    /**
     * Clears the odds and local caches and every filter, and returns paging to the first page; it
     * writes sportCategoryRequest, so that field must already be assigned.
     */
    private fun resetRequest(
        request: EventsAndMarketsRequest.Request,
        isMarketTypeChanged: Boolean
    ) {
        DataManager.getOrCreate(PlatformIdentifier.BTI).oddsStorage.clearPreviousOddCache()
        viewModel?.clearLocalCache()
        request.skip = 0
        request.sportIDs = null
        request.eventIDs = null
        request.leagueIDs = null
        request.eventIDs = null
        request.hasItemSubList = true
        // Only a market type change clears the live flag and returns eventType to "Fixture".
        if (isMarketTypeChanged) {
            request.isLive = false
            request.eventType = "Fixture"
        }
        request.fromDate = null
        request.toDate = null
        // Lists start expanded after a reset; the outright setup later collapses them.
        request.isExpandedAll = true
        sportCategoryRequest.dateFrom = null
        sportCategoryRequest.dateTo = null
    }

    /**
     * An empty list gives "" rather than null.
     */
    override fun filterByLeagues(leagueIds: List<String>) {
        getEventsRequest()?.apply {
            this.leagueIDs = leagueIds.joinToString(",")
            this.skip = 0
        }
    }

    /**
     * Steps back one page and stops at zero: skip 50 with take 50 gives 0, and skip 30 with take
     * 50 gives -20, which is clamped to 0.
     */
    override fun resetFilters() {
        getEventsRequest()?.apply {
            skip -= take
            if (skip <= 0) {
                skip = 0
            }
        }
    }

    // Moves one page forward, or one page back; returns true only when it moved back.
    override fun requestEvents(isLoadMore: Boolean): Boolean {
        val eventsRequest = getEventsRequest()
        var movedBack = false
        if (eventsRequest != null) {
            if (isLoadMore) {
                eventsRequest.skip += eventsRequest.take
            } else if (eventsRequest.skip > 0) {
                eventsRequest.skip -= eventsRequest.take
                // Example: skip 30 with take 50 gives -20, which is clamped to 0, and the method
                // still returns true.
                if (eventsRequest.skip < 0) {
                    eventsRequest.skip = 0
                }
                movedBack = true
            } else {
                eventsRequest.skip = 0
            }
        }
        return movedBack
    }

    /**
     * The list holds one entry when the item has BTI platform data and is empty otherwise.
     */
    override fun createBetInfoRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest {
        return BetInfoRequest.createBetInfoRequest(
            betInfoList = mutableListOf<BetInfoRequest.BetInfo>().apply {
                betItem.platform.bti?.createBetInfo(betItem)?.let { add(it) }
            },
            isHKOddsType = isHKOddsType
        )
    }
}

/**
 * The bet info of one BTI bet item, built like the detail page's odd: the odds the item shows,
 * its selection as both bet direction and team, and no score yet.
 */
private fun BetItem.Platform.BTI.createBetInfo(betItem: BetItem): BetInfoRequest.BetInfo {
    val matchInfo = BetInfoRequest.Request.MatchInfo(
        betItem.odds ?: "",
        betItem.odds ?: "",
        betItem.oddId,
        betItem.betTypeId,
        betItem.betTypeName,
        leagueName,
        betItem.eventId,
        betItem.eventName,
        "",
        betItem.selectionName,
        betItem.selectionName,
        "0",
        "0",
        MarketType.BTI.getMarketTypeName(marketType)
    )
    // The selection is identified only by the item's odd id.
    return BetInfoRequest.BetInfo(BetInfoRequest.Request.Selection(betItem.oddId), matchInfo)
}
