/*
 * Adapts the shared match list screen to the FB platform by keeping one mutable
 * EventsAndMarketsRequest in the view model, plus side requests for sport categories, leagues,
 * banners, market types and announcements. It rewrites these requests as the user switches market
 * tabs, sports, date tabs, leagues or pages, and the fragment refetches with them. bind attaches
 * the fragment and view model, calls dispose to rebuild every request from the stored sort and
 * odds settings, then starts polling that runs only while the fragment is resumed. The fragment
 * calls the overrides to change the request before a fetch and to render the responses.
 * getErrorMessage turns failures into retries, analytics events or user messages, and clear
 * detaches everything and stops polling.
 */
package com.norvonor.sport.ui.pages.matches.platform.fb

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentMatchListBinding
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.MatchListUiHelper
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.norvonor.sport.ui.pages.matches.platform.updateDateTabs
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FBMatchList : MatchListUiHelper {
    /**
     * Set by bind and nulled by clear. UI work goes through ?. on this field, so calls made after
     * clear do nothing.
     */
    private var fragment: MatchListFragment? = null
    private var viewModel: MatchListViewModel? = null
    /**
     * Coroutine started in bind that drives polling; it is cancelled in clear.
     */
    private var pollingJob: Job? = null
    /**
     * lateinit and first assigned in dispose, so resetRequestFilters and isMarketTypeChanged need
     * bind to have run first.
     */
    private lateinit var sportCategoryRequest: SportCategoryRequest.Request
    /**
     * Built in dispose from the fresh events request and mirrored into the view model.
     */
    private lateinit var leagueCategoryRequest: LeaguesRequest.Filter


    /**
     * Last date-filter payload passed to selectSportCategory; updateCurrentPosition reads its
     * filterDateList by tab index.
     */
    private var dateFilterUiModel: SportCategoryUiModel? = null
    /**
     * Last payload with requestAllMarket set, kept until clear.
     */
    private var allMarketUiModel: SportCategoryUiModel? = null

    /**
     * The view model holds the request under a general type. The safe cast gives null when no view
     * model is bound or the request is not the FB kind, and every caller below then does nothing.
     */
    fun currentEventsAndMarketsRequest() =
        viewModel?.eventsAndMarketsRequest as? EventsAndMarketsRequest.Request

    /**
     * Classifies a failed call by a substring of its URL so getErrorMessage can pick a retry. A
     * null URL matches none of these checks.
     */
    private fun isUserBaseUrl(url: String?): Boolean = url?.contains("v1/user/base") ?: false
    private fun isMatchListUrl(url: String?): Boolean = url?.contains("v1/match/getList") ?: false
    private fun isStatisticalUrl(url: String?): Boolean = url?.contains("v1/match/statistical") ?: false

    /**
     * Clears the sport, market, league, match and time filters and returns to page 1, but keeps
     * type, orderBy and the odds format so the caller can set a new sport or market next. It also
     * drops cached odds and the view model's local cache so stale rows don't mix with the new
     * query. The flags go back to isExpandedAll true, isPC false and hasItemSubList true, so a
     * market that needs other values must set them again after this call.
     */
    fun resetRequestFilters(
        request: EventsAndMarketsRequest.Request
    ) = with(request) {
        DataManager.getOrCreate(PlatformIdentifier.FB).oddsStorage.clearPreviousOddCache()
        current = 1
        sportId = null
        sportIds = null
        marketTypes = null
        leagueId = null
        leagueIds = null
        matchIds = null
        isExpandedAll = true
        isPC = false
        beginTime = null
        endTime = null
        hasItemSubList = true
        viewModel?.clearLocalCache()
        with(sportCategoryRequest) {
            dateFrom = null
            dateTo = null
        }
    }


    override fun createBetInfoRequest(
        betItem: BetItem, isHKOddsType: Boolean
    ): IBetInfoRequest {
        // Only FB bet items are accepted: the !! throws when platform.fb is absent.
        val fb = betItem.platform.fb!!
        val betInfo = mutableListOf(
            BetInfoRequest.BetInfo(
                fb.matchInfo,
                BetInfoRequest.Request.BetMatchMarket(fb.marketId, fb.matchId, fb.type)
            )
        )
        // Wraps a single selection, not a series, with the caller's odds format.
        return BetInfoRequest.createBetInfoRequest(
            isSelectSeries = false,
            betInfoList = betInfo,
            isHKOddsType = isHKOddsType
        )
    }

    /**
     * Looks up the sport list for the market whose name matches the current request type, using
     * type 0 when no request is bound. That list feeds the sport tabs. With no match the tabs are
     * reset, so they never keep another market's sports.
     */
    private fun updateSportTabs(uiModel: SportCategoryUiModel) {
        fragment?.let { frag ->
            val marketTypeName =
                MarketType.FB.getMarketTypeName(currentEventsAndMarketsRequest()?.type ?: 0)
            val sportItem =
                uiModel.items?.find { it.marketTypeName == marketTypeName }
            if (sportItem != null) {
                frag.getSportTabs().updateItems(sportItem.items, uiModel)
            } else {
                frag.getSportTabs().reset()
            }
        }
    }

    /**
     * Payloads come in two kinds. With requestAllMarket set, the payload updates the sport and
     * market tabs and may auto-select a live sport through showSportCategory. Otherwise it only
     * carries date filters, which are stored for updateCurrentPosition and shown as date tabs. In
     * both cases the fragment then checks whether its tab setup is still in progress.
     */
    override fun selectSportCategory(sportCategoryUiModel: SportCategoryUiModel) {
        fragment?.let { frag ->
            if (sportCategoryUiModel.requestAllMarket) {
                updateSportTabs(sportCategoryUiModel)
                frag.feedMarketTabsUi(sportCategoryUiModel)
                showSportCategory(sportCategoryUiModel)
                allMarketUiModel = sportCategoryUiModel
            } else {
                dateFilterUiModel = sportCategoryUiModel
                frag.updateDateTabs(
                    sportCategoryUiModel.filterDateList,
                    frag.dataManager.marketTypeName
                )
            }
            frag.checkIfTabsIniting()
        }
    }

    override fun bind(host: Any): Unit = (host as MatchListFragment).run {
        viewModel = model
        fragment = this
        // viewModel and fragment must be set first, because dispose writes every request into the
        // view model and reads the events request back.
        dispose()
        pollingJob = (this as LifecycleOwner).lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the fragment leaves RESUMED and runs it
            // again on the next resume. Each resume therefore waits 5000 ms before events, markets
            // and market type polling start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(5000)
                pollingEventsAndMarketsApi(5, 0)
                pollingMarketTypeApi(15, 0)
            }
        }
    }

    /**
     * Resets the screen's state rather than releasing it. It forgets cached polling results and
     * configuration APIs, then creates fresh sport category, events, league, banner, market type
     * and announcement requests and publishes them to the view model. The stored sort type sets
     * both the events request order and the sort toggle, with 2 meaning sorted by time.
     */
    override fun dispose() {
        //清除缓存的数据
        viewModel?.latestEventsAndMarketsUiModelFromPolling = null
        viewModel?.latestSportCategoryUiModel = null
        viewModel?.necessaryConfigurationApis?.clear()

        /** 体育菜单请求 */
        val sortType =
            DataManager.getOrCreate(PlatformIdentifier.FB).sportStorage.getSortType(
                PlatformIdentifier.FB
            ).toInt()
        // Only the early flag is set here; isMarketTypeChanged later replaces this object for each
        // market.
        sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest(
            early = true
        )
        viewModel?.sportCategoryRequest = sportCategoryRequest
        /** 赛事请求 */
        val eventsAndMarketsRequest = EventsAndMarketsRequest.createLiveRequest(
            1,
            1,
            50,
            sortType,
            isHKOddsType = !DataManager.getOrCreate(PlatformIdentifier.FB).sportStorage.isEUOddsType(),
        )
        // Must be stored before the league block below, which reads it back through
        // currentEventsAndMarketsRequest.
        viewModel?.eventsAndMarketsRequest = eventsAndMarketsRequest
        /** 联赛类型数据请求 */
        leagueCategoryRequest = currentEventsAndMarketsRequest()?.let {
            // A missing sport becomes -1 in the league filter. The !! at the end of the block
            // throws when no FB events request is bound, so this needs a view model.
            val sportId = it.sportId ?: -1
            val type = it.type
            val beginTime = it.beginTime
            val endTime = it.endTime
            val leagueIds = it.leagueIds?.map { id -> id.toString() }
            LeaguesRequest.createLeaguesFilterRequest(
                sportId, type, dateFrom = beginTime, dateTo = endTime, selectedLeagueIds = leagueIds
            ).also { viewModel?.leagueCategoryRequest = it }
        }!!

        /**
         * Banner 请求
         */
        val bannerRequest = EventsAndMarketsRequest.createBannerRequest()
        viewModel?.bannerRequest = bannerRequest

        /**
         * MarketType请求
         */
        val marketTypeRequest = SportCategoryRequest.createSportCategoryRequest(
            combo = true,
            early = true,
            championsLeague = true,
            live = true,
            today = true
        )
        // Asks for the combo, early, champions, live and today categories in one request.
        // isMarketTypeChanged reuses it for the type 99 market, and getErrorMessage reuses it for
        // the statistics retry.
        viewModel?.marketTypeRequest = marketTypeRequest

        /**
         * Announcement 请求
         */
        val announcement = AnnouncementRequest.createAnnouncementRequest(
            fetchTop10 = true, pageNumber = 1
        )
        viewModel?.announcementRequest = announcement

        /** 页面 UI */
        fragment?.setupMatchesSortedBy(sortedByTime = sortType == 2)
    }

    /**
     * Returns false when the stored FB market name already equals the requested one, so the caller
     * can skip the switch. Otherwise it resets filters and binds the sport. It then builds a new
     * sportCategoryRequest and rewrites the events request, the visible tabs and the filter
     * background for the market before refetching categories. It returns true even when no events
     * request is bound.
     */
    override fun isMarketTypeChanged(
        sportId: Int, currentMarketTypeName: String, currentMarketType: String
    ) : Boolean {
        if (DataManager.getOrCreate(PlatformIdentifier.FB).marketTypeName == currentMarketTypeName) {
            return false
        }
        currentEventsAndMarketsRequest()?.also { request ->
            resetRequestFilters(request)
            request.sportId = sportId
            // A new object replaces the previous one, so the live, combo, early, today,
            // championsLeague and favourite flags don't pile up across markets.
            sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest()
            fragment?.let { frag ->
                frag.hideComboFloatViewImmediately()
                val binding = (frag.binding as FragmentMatchListBinding)
                with(binding) {
                    frag.getDateTabsButton().invisible()
                    // Local handle on the field just created, so each branch and the publish after
                    // the when all edit the same object.
                    val sportCategoryRequest = sportCategoryRequest
                    // Each branch sets a type code that the rest of the class reads. isLive checks
                    // 1, isFilterVisible checks 2, hasNoResults checks 7 and hasMoreData checks 7
                    // and 99. Types 2 and 4 also choose the date-filtered category fetch below.
                    when (currentMarketTypeName) {
                        "滚球" -> {
                            with(request) {
                                type = 1
                                // isPC depends on the sport through checkDataIfFromPCApi, while
                                // the "冠军" branch forces it true.
                                isPC = EventsAndMarketsRequest.checkDataIfFromPCApi(sportId)
                            }
                            with(sportCategoryRequest) {
                                live = true
                            }
                            frag.getDateTabs().gone()
                            tabsLeagueType.visible()
                            tabsLeagueType.reset()

                            // League categories are requested only after type and times are set,
                            // so the filter uses the new market's values. leagueIds is always null
                            // here because of the reset above.
                            frag.fetchLeagueCategoryApi(
                                LeaguesRequest.createLeaguesFilterRequest(
                                    sportId,
                                    request.type,
                                    dateFrom = request.beginTime,
                                    dateTo = request.endTime,
                                    selectedLeagueIds = request.leagueIds?.map { id -> id.toString() }
                                )
                            )
                        }

                        "串关" -> {
                            with(request) {
                                type = 2
                                isPC = EventsAndMarketsRequest.checkDataIfFromPCApi(sportId)
                            }
                            frag.showComboFloatViewWithAnimation(false)
                            with(sportCategoryRequest) {
                                combo = true
                            }
                            leagueTypeLine.gone()
                            viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_bg)
                            // Date tabs appear only when there is more than one date, and then
                            // they replace the league tabs.
                            if (frag.getDateTabs().adapter?.itemCount ?: 0 > 1) {
                                frag.getDateTabs().visible()
                                tabsLeagueType.gone()
                            }
                            tabsLeagueType.reset()
                            frag.fetchLeagueCategoryApi(
                                LeaguesRequest.createLeaguesFilterRequest(
                                    sportId,
                                    request.type,
                                    dateFrom = request.beginTime,
                                    dateTo = request.endTime,
                                    selectedLeagueIds = request.leagueIds?.map { id -> id.toString() }
                                )
                            )
                        }

                        "早盘" -> {
                            with(request) {
                                type = 4
                                isPC = EventsAndMarketsRequest.checkDataIfFromPCApi(sportId)

                                // "Etc/GMT+4" is a fixed UTC−4 zone under the POSIX sign
                                // convention. beginTime takes the first value of the period
                                // getSpecificDayPeriod returns for 1 in that zone, and endTime
                                // stays null from the reset.
                                val zoneId = ZoneId.of("Etc/GMT+4")
                                val param = 1
                                beginTime = TimeZoneHelper.getSpecificDayPeriod(
                                    param,
                                    targetZoneId = zoneId,
                                    outputPattern = null
                                ).first.toLong()
                            }
                            with(sportCategoryRequest) {
                                early = true
                            }
                            tabsLeagueType.gone()
                            leagueTypeLine.gone()
                            viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_bg)
                            // Unlike the "串关" branch, this one shows both the date tabs and the
                            // league tabs when there is more than one date.
                            if (frag.getDateTabs().adapter?.itemCount ?: 0 > 1) {
                                frag.getDateTabs().visible()
                                tabsLeagueType.visible()
                            }
                            tabsLeagueType.reset()
                            frag.fetchLeagueCategoryApi(
                                LeaguesRequest.createLeaguesFilterRequest(
                                    sportId,
                                    request.type,
                                    dateFrom = request.beginTime,
                                    dateTo = request.endTime,
                                    selectedLeagueIds = request.leagueIds?.map { id -> id.toString() }
                                )
                            )
                        }

                        "今日" -> {
                            with(request) {
                                type = 6
                                isPC = EventsAndMarketsRequest.checkDataIfFromPCApi(sportId)
                            }
                            with(sportCategoryRequest) {
                                today = true
                            }
                            frag.getDateTabs().gone()
                            tabsLeagueType.gone()
                            leagueTypeLine.visible()
                            // Only this branch shows the league type line and uses the alternate
                            // filter background.
                            viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_blf10_bg)
                            tabsLeagueType.visible()
                            tabsLeagueType.reset()
                            frag.fetchLeagueCategoryApi(
                                LeaguesRequest.createLeaguesFilterRequest(
                                    sportId,
                                    request.type,
                                    dateFrom = request.beginTime,
                                    dateTo = request.endTime,
                                    selectedLeagueIds = request.leagueIds?.map { id -> id.toString() }
                                )
                            )
                        }

                        "冠军" -> {
                            // Type 7 lists are flat, with no sub lists and leagues collapsed. isPC
                            // is forced true for every sport, and no league fetch is made.
                            with(request) {
                                type = 7
                                isPC = true
                                hasItemSubList = false
                                isExpandedAll = false
                            }
                            with(sportCategoryRequest) {
                                championsLeague = true
                            }
                            frag.getDateTabs().gone()
                            tabsLeagueType.gone()
                            leagueTypeLine.gone()
                            viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_bg)
                        }

                        else -> {
                            // Any other market name falls to type 99 with the favourite category
                            // flag, and it gets no league fetch.
                            with(request) {
                                type = 99
                            }
                            with(sportCategoryRequest) {
                                favourite = true
                            }
                            frag.getDateTabs().gone()
                            tabsLeagueType.gone()
                            leagueTypeLine.gone()
                            viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_bg)
                        }
                    }
                    // Set after the when so that every market gets them before the request is
                    // published.
                    sportCategoryRequest.selectedMarketName = currentMarketTypeName
                    sportCategoryRequest.fetchLocalData = true
                    viewModel?.sportCategoryRequest = sportCategoryRequest
                    // Types 1, 6 and 7 trigger no category fetch here.
                    when (request.type) {
                        2, 4 -> frag.fetchSportCategoryApi(filterByDate = true)

                        99 -> frag.fetchSportCategoryApi(
                            viewModel?.marketTypeRequest
                        )
                    }
                }
            }
        }
        return true
    }

    /**
     * Moves the page index. Load more advances it, and a refresh steps back one page and reports
     * needBounce. For example, current 3 with isLoadMore false becomes 2 and returns true. Page 1
     * stays 1 and returns false, and with no request bound the result is false.
     */
    override fun requestEvents(isLoadMore: Boolean): Boolean {
        val request = currentEventsAndMarketsRequest()
        var needBounce = false
        request?.run {
            if (isLoadMore) {
                current++
            } else {
                if (current > 1) {
                    current--
                    needBounce = true
                } else {
                    current = 1
                }
            }
        }
        return needBounce
    }

    /**
     * Returns true only when the request has no sport or a different one. In that case the filters
     * are reset for the new sport, and the parts that resetRequestFilters cleared are restored
     * according to the stored market name. "串关" and "早盘" reselect the first date tab and show the
     * date button when more than one date exists. "早盘" also restores its UTC−4 beginTime, and "冠军"
     * restores its flat list flags.
     */
    override fun hasEventsOnDate(sportId: Int, dateFilter: String?): Boolean {
        var changed = false
        fragment?.let { frag ->
            currentEventsAndMarketsRequest()?.also { request ->
                changed = request.sportId == null || request.sportId != sportId
                if (changed) {
                    resetRequestFilters(request)
                    request.sportId = sportId
                    frag.getDateTabsButton().invisible()
                    when (DataManager.getOrCreate(PlatformIdentifier.FB).marketTypeName) {
                        "收藏" -> {}
                        "串关" -> {
                            frag.dateTabsAdapter.selectPosition(0)
                            if (frag.getDateTabs().adapter?.itemCount ?: 0 > 1) {
                                frag.getDateTabsButton().visible()
                            }
                        }

                        "冠军" -> {
                            with(request) {
                                isPC = true
                                hasItemSubList = false
                                isExpandedAll = false
                            }
                        }

                        "早盘" -> {
                            with(request) {
                                ZoneId.of("Etc/GMT+4").apply {
                                    beginTime = TimeZoneHelper.getSpecificDayPeriod(
                                        1,
                                        targetZoneId = this,
                                        outputPattern = null
                                    ).first.toLong()
                                }
                            }
                            frag.dateTabsAdapter.selectPosition(0)
                            if (frag.getDateTabs().adapter?.itemCount ?: 0 > 1) {
                                frag.getDateTabsButton().visible()
                            }
                        }
                    }
                    // The "收藏" market is the only one that skips the league refetch.
                    if ("收藏" != DataManager.getOrCreate(PlatformIdentifier.FB).marketTypeName) {
                        frag.fetchLeagueCategoryApi(
                            LeaguesRequest.createLeaguesFilterRequest(
                                sportId,
                                request.type,
                                dateFrom = request.beginTime,
                                dateTo = request.endTime,
                                selectedLeagueIds = request.leagueIds?.map { id -> id.toString() }
                            )
                        )
                    }
                }
            }
        }
        return changed
    }

    /**
     * Non-numeric ids are dropped, so ["12", "x", "7"] becomes [12, 7]. The page goes back to 1 so
     * the filtered list starts at the top.
     */
    override fun filterByLeagues(leagueIds: List<String>) {
        currentEventsAndMarketsRequest()?.let {
            it.leagueIds = leagueIds.mapNotNull { l -> l.toIntOrNull() }.toTypedArray().toIntArray()
            it.current = 1
        }
    }

    /**
     * The tab position reported here is the request's page index, or 0 when no request is bound.
     */
    override fun getCurrentTabPosition(): Int {
        return currentEventsAndMarketsRequest()?.current ?: 0
    }

    /**
     * Copies the latest stored sort type into orderBy so that the next fetch uses it.
     */
    override fun refreshEvents() {
        currentEventsAndMarketsRequest()?.also {
            it.orderBy =
                DataManager.getOrCreate(PlatformIdentifier.FB).sportStorage.getSortType(
                    PlatformIdentifier.FB
                ).toInt()
        }
    }

    override fun isLive(): Boolean = currentEventsAndMarketsRequest()?.type == 1

    override fun isFilterVisible(): Boolean =
        currentEventsAndMarketsRequest()?.type == 2

    override fun createUserReferenceRequest(toggle: Boolean): IUserPreferenceRequest? {
        val currentOdd = DataManager.getOrCreate(PlatformIdentifier.FB).sportStorage
            .getAutomaticallyAcceptOddsChanged(PlatformIdentifier.FB)
        // With toggle true, a stored 1 becomes 2 and any other value becomes 1. With toggle false,
        // a stored 1 stays 1 and any other value is written as 2. No request object is returned.
        val onOdd = if (if (toggle) currentOdd == 1 else currentOdd != 1) 2 else 1
        DataManager.getOrCreate(PlatformIdentifier.FB).sportStorage.putAutomaticallyAcceptOddsChange(
            onOdd
        )
        return null
    }

    /**
     * True when no FB market name is stored yet, or when the stored name equals the name
     * MarketType.FB gives for marketType.
     */
    override fun isMarketSupported(marketType: Int): Boolean {
        val supportedMarketName = MarketType.FB.getMarketTypeName(marketType)
        return DataManager.getOrCreate(PlatformIdentifier.FB).marketTypeName == null || DataManager.getOrCreate(
            PlatformIdentifier.FB
        ).marketTypeName == supportedMarketName
    }

    /**
     * The simple class name, "FBMatchList".
     */
    override val pageKey: String
        get() = FBMatchList::class.java.simpleName

    override fun showLeagues(items: List<LeagueUiModel>) {
        fragment?.updateLeagueCategoryUi(items)
    }

    override fun isLeagueSelected(sportId: Int, leagueId: String) = with(currentEventsAndMarketsRequest()) {
        leagueId != leagueCategoryRequest.selectedLeagueIds?.firstOrNull()
    }

    /**
     * For type 7 the view model checks the expanded-all state of league items; other types restore
     * the collapsed state instead. Both checks are keyed by the page index and run before the
     * items reach the adapter.
     */
    override fun showEventsAndMarkets(uiModel: EventsAndMarketsUiModel) {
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
        fragment?.adapter?.models = uiModel.items
    }

    /**
     * Acts only on the first payload after dispose, because the model is stored here and dispose
     * is what clears it. It looks for the live group and returns quietly when none exists, while
     * an empty live group shows the empty state. If the first live sport has sportId 1 the current
     * request is kept. Otherwise the request switches to that sport at page 1 and fetches 50
     * events with the refresh animation.
     */
    override fun showSportCategory(sportCategoryUiModel: SportCategoryUiModel) {
        fragment?.run {
            if (viewModel?.latestSportCategoryUiModel != null) {
                return@run
            }
            viewModel?.latestSportCategoryUiModel =
                sportCategoryUiModel
            val livePosition =
                sportCategoryUiModel.items?.indexOfFirst { sportCategoryUiItem -> sportCategoryUiItem.isLive }
            val liveUiModel =
                sportCategoryUiModel.items?.getOrNull(livePosition ?: -1) ?: return@run
            val firstLiveUiModelItem = liveUiModel.items.firstOrNull()
            if (firstLiveUiModelItem == null) {
                showEmpty()
                return@run
            }
            if (firstLiveUiModelItem.sportId == 1) {
                return@run
            }
            val request = currentEventsAndMarketsRequest()
            request?.apply {
                sportId =
                    firstLiveUiModelItem.sportId
                current = 1
            }

            fetchEventsAndMarketApi(
                isPolling = false,
                isLoadMore = false,
                autoRefreshAnimation = true,
                pageSize = 50
            )
        }
    }

    override fun hasNoResults(): Boolean {
        return currentEventsAndMarketsRequest()?.type == 7
    }

    /**
     * Steps back one page while beyond the first page; page 1 stays as it is.
     */
    override fun resetFilters() {
        currentEventsAndMarketsRequest()?.also {
            if (it.current > 1) {
                --it.current
            }
        }
    }

    override fun hideLoading() {
        currentEventsAndMarketsRequest()?.let {
            val sportId = it.sportId?:0
            QYApp.appRouter.build("/matches_page/filter")
                .withSerializable(
                    "leaguesRequest",
                    LeaguesRequest.createLeaguesFilterRequest(
                        sportId,
                        it.type,
                        dateFrom = it.beginTime,
                        dateTo = it.endTime,
                        selectedLeagueIds = it.leagueIds?.map { id -> id.toString() }
                    )
                )
                .withString(
                    "sportName",
                    SportId.FB.sportName(sportId)
                )
                .withSerializable("eventsAndMarketsRequest", it)
        }
    }

    /**
     * Builds the markets request for one event and carries over the list's odds format, which is
     * false when no request is bound.
     */
    override fun toSerializableEvent(
        uiModel: EventUiModel
    ): Serializable {
        val matchId = uiModel.eventId.toInt()
        val onlyShowHK = currentEventsAndMarketsRequest()?.isHKOddsType ?: false
        return MarketsRequest.createMarketsRequest(
            eventId = matchId,
            isHKOddsType = onlyShowHK
        )
    }

    override fun isEventFavorite(
        event: EventUiModel
    ): Boolean {
        return false
    }

    /**
     * Flips the favourite state: an event already marked favourite is removed, and any other event
     * is added. The same flag goes to both the request and the view model.
     */
    override fun onEventClicked(event: EventUiModel) {
        fragment?.run {
            model?.addOrRemoveFavoriteMatch(
                request = FavouriteRequest.createAddOrRemoveMatchRequest(
                    isAddOperation = !event.isFavourite,
                    sportId = event.sportId.toString(),
                    eventId = event.eventId
                ),
                isAddOperation = !event.isFavourite
            )
        }
    }

    /**
     * Switching date tabs restarts paging and drops match filters and cached rows. It then reads
     * the date window from the tab's field1 as "begin,end". For example, "100,200" gives begin 100
     * and end 200, while "100,null" gives begin 100 and no end. A missing tab model, or a field1
     * that does not split into exactly two parts, falls back to the UTC−4 start used by the "早盘"
     * market with no end.
     */
    override fun updateCurrentPosition(currentSelectPosition: Int) {
        currentEventsAndMarketsRequest()?.let {
            it.current = 1
            it.matchIds = null
            viewModel?.clearLocalCache()
            var isDone = false
            val filterUiModelItem = dateFilterUiModel?.filterDateList?.get(
                currentSelectPosition
            )
            filterUiModelItem?.field1?.split(",")?.let { list ->
                if (list.size == 2) {
                    it.beginTime = list[0].toLong()
                    it.endTime =
                        list[1].takeIf { l -> !l.contains("null") }
                            ?.toLong()
                    isDone = true
                }
            }
            if (!isDone) {
                val zoneId = ZoneId.of("Etc/GMT+4")
                it.beginTime =
                    TimeZoneHelper.getSpecificDayPeriod(1, targetZoneId = zoneId, outputPattern = null).first.toLong()
                it.endTime = null
            }
        }
    }

    /**
     * Types 7 and 99 load as a single page; every other type may load more.
     */
    override fun hasMoreData(): Boolean {
        return !(currentEventsAndMarketsRequest()?.type == 7 || currentEventsAndMarketsRequest()?.type == 99)
    }

    /**
     * Null once clear has dropped the fragment.
     */
    override val handler: WeakHandler?
        get() = fragment?.handler

    /**
     * Returns "" when handleCommonError takes the error or when no user message applies. Codes
     * 40001 and 14010 return the literal "relogin", and other failures return a connection,
     * timeout or gateway text or the SDK's own message. Connection failures are reported through
     * Umeng with the URL and the error tag. Timeout and bad gateway failures are reported and then
     * retried according to which API failed.
     */
    override fun getErrorMessage(
        e: SdkException
    ): String {
        var message = ""
        if (handleCommonError(e)) {
            return message
        }
        fragment?.run {
            if (e.isConnectException()) {
                e.requestUrl?.let { url ->
                    val extra = "\ntag.error=${e.tag?.error}"
                    Umeng.onEventObject("code_1002_exception_connect", "FB_MatchList", url + extra)
                    message = "无法连接到目标服务器，请检查您的网络是否正常或尝试重新登录。"
                }
            } else if (e.isHttpTimeOutError() || e.isHttpBadGatewayError()) {
                // True means a timeout and false means a bad gateway; the flag picks both the
                // analytics event name and the message prefix.
                val http1006Time =
                    e.isHttpTimeOutError()
                val exceptionValue =
                    if (http1006Time) "连接超时" else "服务器网关故障"
                val logName =
                    if (http1006Time) "code_1006_exception_time_out" else "code_502_exception_bad_gateway"
                val sportTabs = getSportTabs()
                e.requestUrl?.let { url ->
                    Umeng.onEventObject(logName, "FB_MatchList", url)
                    when {
                        // The statistics request is retried every 2000 ms, up to countRetryTimes(e,
                        // 7) times, and only while the sport tabs are still empty.
                        isStatisticalUrl(url) -> retryIfNeeded(
                            countRetryTimes(
                                e,
                                7
                            ),
                            sportTabs.items.isEmpty(),
                            2000,
                            {
                                fetchSportCategoryApi(
                                    model.marketTypeRequest
                                )
                            })

                        // While the list is still loading, the delayed retry refetches the page.
                        // Otherwise it only shows the empty state when nothing is cached. The
                        // action shows cached content, with hasMore taken from hasNextPage for
                        // network results and set to true for local ones.
                        isMatchListUrl(url) -> {
                            retryIfNeeded(countRetryTimes(e, 15), delay = 2000, delayAction = {
                                if (isLoading()) {
                                    fetchEventsAndMarketApi(
                                        isPolling = false,
                                        isLoadMore = false
                                    )
                                } else {
                                    if (model.currentEventsAndMarketsUiModel?.items.isNullOrEmpty()) {
                                        showEmpty()
                                    }
                                }
                            }, action = {
                                model.currentEventsAndMarketsUiModel?.let { uiModel ->
                                    if (!uiModel.items.isNullOrEmpty()) {
                                        val isLoadFinish =
                                            if (uiModel.fromNetwork) uiModel.hasNextPage else true
                                        showContent(hasMore = isLoadFinish)
                                    }
                                }
                            })
                            // The message is set only when nothing is on screen, so a failed
                            // refresh leaves the existing rows without an error.
                            if (isContentListEmpty()) {
                                message =
                                    "$exceptionValue, 暂时无法获取赛事列表数据~"
                            }
                        }

                        // The balance fetch is retried after 3000 ms with the default retry count.
                        isUserBaseUrl(
                            url
                        ) -> retryIfNeeded(countRetryTimes(e), delay = 3000, delayAction = {
                            model.fetchUserBalance()
                        })
                    }
                }
            } else {
                when (e.code()) {
                    // Pauses each named FB polling task and leaves the message empty.
                    20006 -> {
                        listOf(
                            "FB_polling_necessary_configuration_apis",
                            "FB_polling_market_type_api",
                            "FB_polling_events_and_markets_api",
                            "FB_polling_banner_api",
                            "FB_polling_announcement_api"
                        ).forEach { pollingTask -> pausePolling(pollingTask) }
                    }

                    40001, 14010 -> message = "relogin"
                    else -> message = e.message()
                }
            }
        }
        return message
    }

    override fun navigationSearchAndFilterActivity(
        activity: Activity,
        defaultTab: Int
    ): Intent {
        // When no request is bound, both the request extra and the market type extra are null.
        val request = currentEventsAndMarketsRequest()
        return Intent(activity, SearchAndFilterActivity::class.java).apply {
            putExtra("argus_events_request", request)
            putExtra("argus_market_type", request?.type)
            putExtra("argus_default_tab", defaultTab)
        }
    }

    /**
     * Drops the fragment, view model and stored payloads and stops polling. After this, calls that
     * go through fragment or viewModel do nothing.
     */
    override fun clear() {
        fragment = null
        viewModel = null
        dateFilterUiModel = null
        allMarketUiModel = null
        pollingJob?.cancel()
        pollingJob = null
    }
}
