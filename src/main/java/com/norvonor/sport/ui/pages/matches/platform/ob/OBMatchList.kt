/*
 * Adapts the shared match-list screen to the OB platform: it attaches to a MatchListFragment,
 * fills the fragment's view model with OB request objects, and changes those requests as the user
 * switches market, date, page or league. bind stores the fragment and view model, calls dispose to
 * build fresh requests, then starts polling that restarts each time the fragment resumes; clear
 * drops those references and cancels polling. The events request lives in the view model and is
 * read through the eventsRequest property, while the sport-category and league requests are also
 * held here. Methods that need the fragment or view model return early or skip their work once
 * clear has run. The chosen market is encoded in eventsRequest.type, which isLive, hasNoResults,
 * hasMoreData and isFilterVisible read back, and getErrorMessage turns SDK failures into retries,
 * paused polling or a message for the screen.
 */
package com.norvonor.sport.ui.pages.matches.platform.ob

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
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.MatchListUiHelper
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.norvonor.sport.ui.pages.matches.NecessaryConfigurationApis
import com.norvonor.sport.ui.pages.matches.platform.updateDateTabs
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.UserPreferenceRequest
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable

class OBMatchList : MatchListUiHelper {

    /**
     * Uses the runtime simple class name of this object as the page key.
     */
    override val pageKey: String
        get() = this::class.java.simpleName

    /**
     * Set by bind and cleared by clear; methods that need it check for null, so calls after clear
     * do nothing or return a default.
     */
    private var fragment: MatchListFragment? = null

    /**
     * The fragment's view model, which owns the request objects; dispose publishes new requests
     * through it and eventsRequest reads the events request back from it.
     */
    private var viewModel: MatchListViewModel? = null

    /**
     * The host must be a MatchListFragment that is also a LifecycleOwner, or the casts throw
     * ClassCastException. The fragment and view model are assigned before dispose because dispose
     * writes into the view model, and its filter!! needs the events request it has just stored
     * there.
     */
    override fun bind(host: Any) {
        val matchListFragment = host as MatchListFragment
        this.viewModel = matchListFragment.model
        this.fragment = matchListFragment

        dispose()
        // repeatOnLifecycle runs the block each time the fragment reaches RESUMED and cancels it
        // when the fragment drops below that state, so the config check and the polling start
        // again after every resume.
        pollingJob = (host as LifecycleOwner).lifecycleScope.launch {
            matchListFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Until the stored ob_account_config_sync_key flag is true, the collect-matches
                // API is queued as a necessary configuration call and that queue is polled.
                if (!App.appDataSource.storage().stableStorage().getBoolean("ob_account_config_sync_key", false)) {
                    matchListFragment.model.necessaryConfigurationApis.add(NecessaryConfigurationApis.CollectMatchesApi)
                    matchListFragment.pollingNecessaryConfigurationApis()
                }

                // Waits 5000 ms after each resume before the events-and-markets and market-type
                // polling starts.
                delay(5000)
                matchListFragment.pollingEventsAndMarketsApi(5, 0)
                matchListFragment.pollingMarketTypeApi(15, 0)
            }
        }
    }

    /**
     * Drops the fragment, the view model and both cached category results, then cancels polling;
     * sportCategoryRequest and leagueCategoryRequest keep their last values.
     */
    override fun clear() {
        this.fragment = null
        this.viewModel = null

        dateSportCategoryUiModel = null
        allMarketSportCategoryUiModel = null

        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * The Job from bind's lifecycleScope launch; clear is the only place that cancels it.
     */
    private var pollingJob: Job? = null

    /**
     * Read through the fragment on each access, so it is null whenever no fragment is bound.
     */
    override val handler: WeakHandler?
        get() = fragment?.handler

    /**
     * Assigned by dispose and replaced by isMarketTypeChanged, and reading it before dispose has
     * run throws UninitializedPropertyAccessException. Both methods also hand this same instance
     * to viewModel.sportCategoryRequest, so filterDateId changes made here show up in the view
     * model too.
     */
    private lateinit var sportCategoryRequest: SportCategoryRequest.Request

    // Sport category result that carries the date filters
    private var dateSportCategoryUiModel: SportCategoryUiModel? = null

    // Sport category result requested for all markets
    private var allMarketSportCategoryUiModel: SportCategoryUiModel? = null

    /**
     * Assigned in dispose from the events request; hasEventsOnDate reads its md and
     * isLeagueSelected reads its selectedLeagueIds.
     */
    private lateinit var leagueCategoryRequest: LeaguesRequest.Filter

    /**
     * Each URL check is a substring test on the failed request's URL and is false for null;
     * getErrorMessage uses these checks to choose which call to retry.
     */
    fun isVideoUrl(url: String?) = url != null && url.contains("yewu11/v1/w/getVideos")

    private fun isMenuInitUrl(url: String?) = url != null && url.contains("yewu11/v1/m/menu/initPB")

    private fun isMatchesPageUrl(url: String?) = url != null && url.contains("yewu11/v1/m/matchesPagePB")

    /**
     * Matches only when the URL carries the cuid query parameter directly after this path.
     */
    fun isCollectCountUrl(url: String?) = url != null && url.contains("yewu11/v1/m/menu/countCollectH5?cuid=")

    fun isDateMenuUrl(url: String?) = url != null && url.contains("yewu11/v2/menu/getDateMenuListPB")

    private fun isUserAmountUrl(url: String?) = url != null && url.contains("yewu12/user/amount")

    /**
     * Clears cached state and rebuilds the default requests for the OB platform.
     * */
    override fun dispose() {
        // Clearing latestSportCategoryUiModel lets showSportCategory act again on the next
        // category result.
        viewModel?.latestEventsAndMarketsUiModelFromPolling = null
        viewModel?.latestSportCategoryUiModel = null
        viewModel?.necessaryConfigurationApis?.clear()

        // The today-only category request goes to both the view model and the local field as one
        // shared instance.
        val categoryRequest = SportCategoryRequest.createSportCategoryRequest(today = true)
        viewModel?.sportCategoryRequest = categoryRequest
        sportCategoryRequest = categoryRequest

        val dataManager = DataManager.getOrCreate(PlatformIdentifier.OB)
        // The stored sort type feeds the events request and also decides at the end whether the
        // fragment shows sorting by value 2.
        val sortType = dataManager.sportStorage.getSortType(PlatformIdentifier.OB).toInt()
        // The events request starts at page cpn 1 with the stored sort type and the saved ob_cuid,
        // and uses HK odds unless EU odds are stored.
        val eventsAndMarketsRequest = EventsAndMarketsRequest.Request(
            1,
            "20003",
            sortType,
            App.storageManager.userStorage().getString("ob_cuid"),
            cpn = 1,
            isHKOddsType = !dataManager.sportStorage.isEUOddsType()
        )
        viewModel?.eventsAndMarketsRequest = eventsAndMarketsRequest

        // fetchLocalData is set on the banner request before it is handed to the view model.
        val bannerRequest = EventsAndMarketsRequest.createLiveStreamingRequest()
        bannerRequest.fetchLocalData = true
        viewModel?.bannerRequest = bannerRequest

        // eventsRequest reads the request stored just above, so this is null only when viewModel
        // is null; the !! below then throws NullPointerException, which makes a bound view model a
        // precondition of dispose. The league filter copies euid, type, md and the comma-split tid
        // of the events request.
        val filter = eventsRequest?.let { request ->
            LeaguesRequest.createLeaguesFilterRequest(
                request.euid, request.type, request.md, request.tid?.split(","), true
            ).also { viewModel?.leagueCategoryRequest = it }
        }
        leagueCategoryRequest = filter!!

        viewModel?.marketTypeRequest =
            SportCategoryRequest.createSportCategoryRequest(true, true, true, true, true, true)
        viewModel?.collectMatchesRequest = SportCategoryRequest.createSportCategoryRequest(favourite = true)
        viewModel?.announcementRequest = AnnouncementRequest.Request(true, false)

        // CollectMatchesApi.request is stored on the NecessaryConfigurationApis entry itself
        // rather than on this instance; bind queues that entry while the config sync flag is
        // false.
        NecessaryConfigurationApis.CollectMatchesApi.request =
            EventsAndMarketsRequest.createCollectMatchesIdRequest(1)
        // Tells the fragment whether the stored sort type equals 2.
        fragment?.setupMatchesSortedBy(sortType == 2)
    }

    /**
     * Computes the new auto-accept value, saves it before the request is built, and pairs it with
     * the current odds type. With toggle the value flips (1 becomes 2, 2 becomes 1); without
     * toggle 1 stays 1 and any other stored value becomes 2.
     */
    override fun createUserReferenceRequest(toggle: Boolean): IUserPreferenceRequest {
        val currentOddsDisplay = DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage
            .getAutomaticallyAcceptOddsChanged(PlatformIdentifier.OB)
        val oddsDisplay = if (if (toggle) currentOddsDisplay == 1 else currentOddsDisplay != 1) 2 else 1
        val dataManager = DataManager.getOrCreate(PlatformIdentifier.OB)
        dataManager.sportStorage.putAutomaticallyAcceptOddsChange(oddsDisplay)
        return UserPreferenceRequest(
            oddsDisplay,
            if (dataManager.sportStorage.isEUOddsType()) "EU" else "HK"
        )
    }

    /**
     * Returns the text to show, "relogin" for code 40001, or an empty string when nothing should
     * be shown. An empty string also comes back when handleCommonError takes the error or no
     * fragment is bound. Failures are split into connect errors, timeout or 502 errors, other
     * server errors, and finally the errors that the third branch excludes by code or message.
     */
    override fun getErrorMessage(e: SdkException): String {
        if (handleCommonError(e)) return ""

        var message = ""
        val fragment = fragment ?: return message
        // Connect failures are reported as an analytics event with the URL and the tag error, and
        // the message is set only when the request URL is known.
        if (e.isConnectException()) {
            e.requestUrl?.let {
                Umeng.onEventObject(
                    "code_1002_exception_connect",
                    "OB_MatchList",
                    "$it\ntag.error=${e.tag?.error}"
                )
                message = "无法连接到目标服务器，请检查您的网络是否正常或尝试重新登录。"
            }
        } else if (e.isHttpTimeOutError() || e.isHttpBadGatewayError()) {
            val isTimeOut = e.isHttpTimeOutError()
            val errorMsg = if (isTimeOut) "连接超时" else "服务器网关故障"
            val umengEventId = if (isTimeOut) "code_1006_exception_time_out" else "code_502_exception_bad_gateway"
            val sportTabs = fragment.getSportTabs()
            e.requestUrl?.let { requestUrl ->
                Umeng.onEventObject(umengEventId, "OB_MatchList", requestUrl)
                when {
                    // Menu-init retries fetch the market-type categories, with the condition that
                    // the sport tabs are still empty.
                    isMenuInitUrl(requestUrl) -> {
                        retryIfNeeded(countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES), sportTabs.items.isEmpty(), 2000L, {
                            fragment.fetchSportCategoryApi(fragment.model.marketTypeRequest)
                        })
                    }
                    // Date-menu failures retry the date-filtered category fetch, and a message is
                    // returned only if no date tabs exist yet.
                    isDateMenuUrl(requestUrl) -> {
                        retryIfNeeded(countRetryTimes(e, 15), sportTabs.items.isEmpty(), 2000L, {
                            fragment.fetchSportCategoryApi(filterByDate = true)
                        })
                        if (fragment.isDateTabsEmpty()) {
                            message = "$errorMsg, 暂时无法获取日期过滤~"
                        }
                    }
                    // The delayed action refetches events while the list is still loading, or
                    // shows the empty view when no items are held. The other action redisplays
                    // held items, passing whether they did not come from the network or have a
                    // next page.
                    isMatchesPageUrl(requestUrl) -> {
                        retryIfNeeded(countRetryTimes(e, 15), delay = 2000L, delayAction = {
                            if (fragment.isLoading()) {
                                fragment.fetchEventsAndMarketApi(false, false)
                            } else if (fragment.model.currentEventsAndMarketsUiModel?.items.isNullOrEmpty()) {
                                fragment.showEmpty()
                            }
                        }, action = {
                            val current = fragment.model.currentEventsAndMarketsUiModel
                            if (current != null && !current.items.isNullOrEmpty()) {
                                fragment.showContent(current.fromNetwork.not() || current.hasNextPage)
                            }
                        })
                        // The message is set only when the content list is empty, so a failed
                        // refresh over visible matches returns no text.
                        if (fragment.isContentListEmpty()) {
                            message = "$errorMsg, 暂时无法获取赛事列表数据~"
                        }
                    }
                    // Balance and video-banner failures retry after 3000 ms and never set a
                    // message.
                    isUserAmountUrl(requestUrl) -> {
                        retryIfNeeded(countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES), delay = 3000L, delayAction = {
                            fragment.model.fetchUserBalance()
                        })
                    }
                    isVideoUrl(requestUrl) -> {
                        retryIfNeeded(countRetryTimes(e, 15), delay = 3000L, delayAction = {
                            fragment.model.fetchBanner()
                        })
                    }
                }
            }
        } else if (!"0401038".contains(e.code)
            && !e.message().contains("当前操作频繁")
            && !e.message().contains("当前访问人数过多")
        ) {
            // Code 20006 pauses all five OB polling tasks by key and leaves the message empty.
            if (e.code() == 20006) {
                listOf(
                    "OB_polling_necessary_configuration_apis",
                    "OB_polling_market_type_api",
                    "OB_polling_events_and_markets_api",
                    "OB_polling_banner_api",
                    "OB_polling_announcement_api"
                ).forEach { fragment.pausePolling(it) }
            } else {
                // Code 40001 returns the "relogin" marker instead of text; any other code returns
                // the server message.
                message = if (e.code() == 40001) "relogin" else e.message()
            }
        } else if (fragment.host != null) {
            e.requestUrl?.let { url ->
                when {
                    isCollectCountUrl(url) -> {
                        retryIfNeeded(countRetryTimes(e, 15), fragment.isLoading(), 2000L, {
                            fragment.fetchEventsAndMarketApi(false, false, autoRefreshAnimation = false)
                        })
                    }
                    isMatchesPageUrl(url) -> {
                        retryIfNeeded(countRetryTimes(e, 15), fragment.isLoading(), 2000L, {
                            // For early or combo markets the date-filtered categories are
                            // refetched before the events.
                            if (isEarlyOrComboMarket()) {
                                fragment.fetchSportCategoryApi(filterByDate = true)
                            }
                            fragment.fetchEventsAndMarketApi(false, false, autoRefreshAnimation = false)
                        })
                    }
                    isDateMenuUrl(url) -> {
                        retryIfNeeded(countRetryTimes(e, 15), delay = 2000L, delayAction = {
                            fragment.fetchSportCategoryApi(filterByDate = true)
                        })
                    }
                }
            }
        }
        return message
    }

    /**
     * Returns null when the view model holds no OB events request; otherwise the intent carries
     * the whole request, its market type and the default tab.
     */
    override fun navigationSearchAndFilterActivity(activity: Activity, defaultTab: Int): Intent? {
        val request = eventsRequest ?: return null
        return Intent(activity, SearchAndFilterActivity::class.java).apply {
            putExtra("argus_events_request", request)
            putExtra("argus_market_type", request.type)
            putExtra("argus_default_tab", defaultTab)
        }
    }

    /**
     * Returns true only for sport ids 1 and 2; the event's own favourite flag is not read.
     */
    override fun isEventFavorite(event: EventUiModel): Boolean =
        event.sportId == 1 || event.sportId == 2

    /**
     * Returns true only when a non-empty dateFilter differs from the current euid, after resetting
     * and re-pointing the requests; otherwise it returns false and changes nothing. For example,
     * with euid "a" and dateFilter "b", the page goes back to 1, euid becomes "b" unless type is
     * 6, and leagues are refetched for "b".
     */
    override fun hasEventsOnDate(sportId: Int, dateFilter: String?): Boolean {
        val fragment = this.fragment ?: return false
        val eventsRequest = eventsRequest ?: return false
        var dateChanged = false
        if (dateFilter.isNullOrEmpty() == false && eventsRequest.euid != dateFilter) {
            dateChanged = true
            resetEventsRequest(eventsRequest)

            eventsRequest.sportId = sportId
            // Type 6 keeps its euid and leaves the category date filter null, as
            // resetEventsRequest has just set it.
            if (eventsRequest.type != 6) {
                dateFilter?.let { eventsRequest.euid = it }
                sportCategoryRequest.filterDateId = dateFilter
            }
            // The branch is chosen by the market name stored in DataManager, not by
            // eventsRequest.type.
            val marketTypeName = DataManager.getOrCreate(PlatformIdentifier.OB).marketTypeName
            when (marketTypeName) {
                "冠军" -> {
                    eventsRequest.isExpandedAll = false
                    eventsRequest.hasItemSubList = false
                }
                "早盘", "串关" -> {
                    fragment.fetchSportCategoryApi()
                }
            }
            // Every market except "收藏" refetches leagues for the new date, taking md from
            // leagueCategoryRequest because resetEventsRequest has just set the events request's
            // md to null.
            if ("收藏" != marketTypeName) {
                val request = dateFilter?.let { d ->
                    LeaguesRequest.createLeaguesFilterRequest(
                        d, eventsRequest.type, leagueCategoryRequest.md, eventsRequest.tid?.split(","), true
                    )
                }
                fragment.fetchLeagueCategoryApi(request)
            }
        }
        return dateChanged
    }

    override fun refreshEvents() {
        eventsRequest?.sort = DataManager.getOrCreate(PlatformIdentifier.OB)
            .sportStorage.getSortType(PlatformIdentifier.OB).toInt()
    }

    /**
     * Returns the request to page 1 with no date, no league filter, and every league expanded with
     * sub-lists. It also clears the odds cache, the view model's local cache and the category date
     * filter, and callers then set the new market or date on top.
     */
    private fun resetEventsRequest(eventsRequest: EventsAndMarketsRequest.Request) {
        DataManager.getOrCreate(PlatformIdentifier.OB).oddsStorage.clearPreviousOddCache()

        eventsRequest.cpn = 1
        eventsRequest.md = null
        eventsRequest.tid = null
        eventsRequest.isExpandedAll = true

        eventsRequest.hasItemSubList = true
        viewModel?.clearLocalCache()

        sportCategoryRequest.filterDateId = null
    }

    /**
     * Looks up the market group whose name matches the current eventsRequest.type (0 when there is
     * no request) and feeds that group's sports to the tabs; when no group matches, the tabs are
     * cleared.
     */
    private fun notifyMarketCategory(sportCategoryUiModel: SportCategoryUiModel) {
        val uiMarketTypeName = MarketType.OB.getMarketTypeName(eventsRequest?.type ?: 0)
        val selectMarket = sportCategoryUiModel.items?.firstOrNull {
            it.marketTypeName == uiMarketTypeName
        }
        if (selectMarket != null) {
            fragment?.notifyDataOrClearForSportTabs(false, selectMarket.items, sportCategoryUiModel)
        } else {
            fragment?.notifyDataOrClearForSportTabs(true)
        }
    }

    /**
     * Category results come in two kinds: requestAllMarket results drive the market and sport tabs
     * and the first-load check, while the others carry only date filters and update the date tabs.
     * Both paths end with checkIfTabsIniting.
     */
    override fun selectSportCategory(sportCategoryUiModel: SportCategoryUiModel) {
        if (sportCategoryUiModel.requestAllMarket) {
            notifyMarketCategory(sportCategoryUiModel)
            fragment?.feedMarketTabsUi(sportCategoryUiModel)
            showSportCategory(sportCategoryUiModel)
            allMarketSportCategoryUiModel = sportCategoryUiModel
        } else {
            dateSportCategoryUiModel = sportCategoryUiModel
            fragment?.updateDateTabs(
                sportCategoryUiModel.filterDateList, fragment?.dataManager?.marketTypeName
            )
        }
        fragment?.checkIfTabsIniting()
    }

    /**
     * Acts only on the first result after dispose, because it stores that result and ignores later
     * ones while one is held. From the live group it takes the first sport: no live group changes
     * nothing more, and no sports shows the empty view. A sport other than id 1 that has an OB
     * menu id becomes the request's sport and euid and is fetched from page 1 with 50 items.
     */
    override fun showSportCategory(sportCategoryUiModel: SportCategoryUiModel) {
        if (viewModel?.latestSportCategoryUiModel == null) {
            viewModel?.latestSportCategoryUiModel = sportCategoryUiModel

            val liveCategory = sportCategoryUiModel.items?.firstOrNull {
                it.isLive
            } ?: return

            val firstSportItem = liveCategory.items.firstOrNull() ?: run {
                fragment?.showEmpty()
                return
            }

            if (firstSportItem.sportId != 1 &&
                !firstSportItem.platform.ob?.menuId.isNullOrEmpty()
            ) {
                eventsRequest?.let { request ->
                    request.sportId = firstSportItem.sportId
                    request.cpn = 1
                    request.euid = firstSportItem.platform.ob?.menuId!!
                    fragment?.fetchEventsAndMarketApi(false, false, autoRefreshAnimation = true, pageSize = 50)
                }
            }
        }
    }

    /**
     * Moves the page number cpn: load-more adds one, and anything else steps back one and reports
     * that as a rollback. For example, cpn 3 without load-more becomes 2 and returns true, while
     * cpn 1 stays 1 and returns false; with no request it returns false.
     */
    override fun requestEvents(isLoadMore: Boolean): Boolean {
        var isRollback = false
        eventsRequest?.let {
            if (isLoadMore) {
                it.cpn += 1
            } else {
                if (it.cpn > 1) {
                    it.cpn -= 1
                    isRollback = true
                } else {
                    it.cpn = 1
                }
            }
        }
        return isRollback
    }

    /**
     * Resets to page 1, clears the local cache and sets md to field1 of the date tab at that
     * position. md becomes null when no date result is cached, and get throws
     * IndexOutOfBoundsException for a position past the end of the date list.
     */
    override fun updateCurrentPosition(currentSelectPosition: Int) {
        eventsRequest?.run {
            cpn = 1
            viewModel?.clearLocalCache()
            md = dateSportCategoryUiModel?.filterDateList?.get(currentSelectPosition)?.field1
        }
    }

    /**
     * Prepares the league filter route for the current events request.
     * */
    override fun hideLoading() {
        // Does nothing without an events request; the route carries an all-leagues request built
        // from euid, sort, type and md, the sport name for the sportId, and the events request
        // itself.
        val request = eventsRequest ?: return
        QYApp.appRouter.build("/matches_page/filter")
            .withSerializable(
                "leaguesRequest",
                LeaguesRequest.createAllLeaguesRequest(
                    request.euid,
                    request.sort,
                    request.type,
                    request.md
                )
            )
            .withString("sportName", SportId.OB.sportName(request.sportId))
            .withSerializable("eventsAndMarketsRequest", request)
    }

    /**
     * Returns false when DataManager already holds this market name, and true otherwise, even when
     * no fragment or request is bound and nothing is changed. The new name is not written to
     * DataManager here. Each branch sets eventsRequest.type and one flag on a fresh
     * sportCategoryRequest, and shows or hides the date tabs, league tabs and divider.
     */
    override fun isMarketTypeChanged(
        sportId: Int,
        currentMarketTypeName: String,
        currentMarketType: String
    ): Boolean {
        if (DataManager.getOrCreate(PlatformIdentifier.OB).marketTypeName == currentMarketTypeName) {
            return false
        }
        val fragment = fragment ?: return true
        val eventsRequest = eventsRequest ?: return true
        // The reset runs on the old category request before the new one replaces it.
        resetEventsRequest(eventsRequest)
        sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest()

        fragment.hideComboFloatViewImmediately()
        fragment.getDateTabsButton().invisible()
        when (currentMarketTypeName) {
            "串关" -> {
                // isFilterVisible checks for type 11; the date tabs show only if their adapter
                // holds more than one item.
                eventsRequest.type = 11
                sportCategoryRequest.combo = true
                fragment.showComboFloatViewWithAnimation(false)

                fragment.binding.tabsLeagueType.gone()
                fragment.binding.leagueTypeLine.gone()
                fragment.binding.viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_bg)

                if ((fragment.getDateTabs().adapter?.itemCount ?: 0) > 1) {
                    fragment.getDateTabs().visible()
                    fragment.binding.tabsLeagueType.visible()
                }

                fragment.binding.tabsLeagueType.reset()
                fragment.fetchLeagueCategoryApi(
                    LeaguesRequest.createLeaguesFilterRequest(
                        currentMarketType, eventsRequest.type, eventsRequest.md, eventsRequest.tid?.split(","), true
                    )
                )
            }
            "今日" -> {
                eventsRequest.type = 3
                // Type 3 also forces sort 2, overriding the stored sort type.
                eventsRequest.sort = 2
                sportCategoryRequest.today = true

                fragment.getDateTabs().gone()
                fragment.binding.tabsLeagueType.visible()
                fragment.binding.tabsLeagueType.reset()
                fragment.binding.leagueTypeLine.visible()
                fragment.binding.viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_blf10_bg)

                fragment.fetchLeagueCategoryApi(
                    LeaguesRequest.createLeaguesFilterRequest(
                        currentMarketType, eventsRequest.type, eventsRequest.md, eventsRequest.tid?.split(","), true
                    )
                )
            }
            "冠军" -> {
                // Type 100 makes hasNoResults true and hasMoreData false, and starts with leagues
                // collapsed.
                eventsRequest.type = 100
                eventsRequest.isExpandedAll = false

                eventsRequest.hasItemSubList = false
                sportCategoryRequest.championsLeague = true

                fragment.getDateTabs().gone()
                fragment.binding.tabsLeagueType.gone()
                fragment.binding.leagueTypeLine.gone()
                fragment.binding.viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_bg)
            }
            "早盘" -> {
                eventsRequest.type = 4
                sportCategoryRequest.early = true

                fragment.binding.tabsLeagueType.gone()
                fragment.binding.leagueTypeLine.gone()
                fragment.binding.viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_bg)

                if ((fragment.getDateTabs().adapter?.itemCount ?: 0) > 1) {
                    fragment.getDateTabs().visible()
                    fragment.binding.tabsLeagueType.visible()
                }

                fragment.binding.tabsLeagueType.reset()
                fragment.fetchLeagueCategoryApi(
                    LeaguesRequest.createLeaguesFilterRequest(
                        currentMarketType, eventsRequest.type, eventsRequest.md, eventsRequest.tid?.split(","), true
                    )
                )
            }
            "滚球" -> {
                // isLive checks for type 1.
                eventsRequest.type = 1
                sportCategoryRequest.live = true

                fragment.getDateTabs().gone()
                fragment.binding.tabsLeagueType.visible()
                fragment.binding.tabsLeagueType.reset()
                fragment.fetchLeagueCategoryApi(
                    LeaguesRequest.createLeaguesFilterRequest(
                        currentMarketType, eventsRequest.type, eventsRequest.md, eventsRequest.tid?.split(","), true
                    )
                )
            }
            else -> {
                // Every other name falls back to type 6 with the favourite flag; hasMoreData is
                // false for it, and hasEventsOnDate leaves its euid unchanged.
                fragment.getDateTabs().gone()
                eventsRequest.type = 6
                sportCategoryRequest.favourite = true

                fragment.binding.tabsLeagueType.gone()
                fragment.binding.leagueTypeLine.gone()
                fragment.binding.viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_bg)
            }
        }
        // currentMarketType becomes both the category date filter and the events euid, and the new
        // category request is then published to the view model.
        sportCategoryRequest.filterDateId = currentMarketType
        sportCategoryRequest.selectedMarketName = currentMarketTypeName

        eventsRequest.sportId = sportId
        eventsRequest.euid = currentMarketType
        viewModel?.sportCategoryRequest = sportCategoryRequest

        // Early and parlay markets need the date tabs of the sport category
        if (eventsRequest.type == 4 || eventsRequest.type == 11) {
            fragment.fetchSportCategoryApi(filterByDate = true)
        }
        return true
    }

    /**
     * True for every type except 100 and 6, and also true when no request exists, because null
     * differs from both.
     */
    override fun hasMoreData(): Boolean =
        eventsRequest?.type != 100 && eventsRequest?.type != 6

    /**
     * Type 100 lists get the expanded-all check and all other lists get the collapsed-state check,
     * both keyed by the current cpn, before the items reach the adapter.
     */
    override fun showEventsAndMarkets(uiModel: EventsAndMarketsUiModel) {
        if (hasNoResults()) {
            viewModel?.checkLeagueItemExpandedAllStatusBeforeSetData(
                getCurrentTabPosition(), uiModel
            )
        } else {
            viewModel?.checkLeagueItemCollapsedStateBeforeSetData(
                getCurrentTabPosition(), uiModel
            )
        }
        fragment?.adapter?.models = uiModel.items
    }

    /**
     * Builds a markets request for one event, using sport id 0 and non-HK odds when no events
     * request exists.
     */
    override fun toSerializableEvent(uiModel: EventUiModel): Serializable {
        val eventsRequest = eventsRequest
        val marketIdsRequest = MarketsRequest.createMarketsRequest(
            eventsRequest?.sportId ?: 0, uiModel.eventId, eventsRequest?.isHKOddsType ?: false
        )
        return marketIdsRequest
    }

    /**
     * Wraps the item's single OB bet info and max-bet entry in one-element lists; platform.ob must
     * be non-null, or !! throws.
     */
    override fun createBetInfoRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest {
        val betInfoList = ArrayList<BetInfoRequest.Bet.Info>()
        betInfoList.add(betItem.platform.ob!!.betInfo)
        val bet = BetInfoRequest.Bet(betInfoList)
        val maxBetMoneyList = ArrayList<BetInfoRequest.BetSelection.OrderMaxBetMoney>()
        maxBetMoneyList.add(betItem.platform.ob!!.orderMaxBetMoney)
        return BetInfoRequest.createBetInfoRequest(
            bet,
            BetInfoRequest.BetSelection(maxBetMoneyList),
            if (isHKOddsType) "HK" else "EU"
        )
    }

    override fun isLive(): Boolean = eventsRequest?.type == 1

    override fun hasNoResults(): Boolean = eventsRequest?.type == 100

    /**
     * True when no market name is stored yet, or when the name for marketType equals the stored
     * one.
     */
    override fun isMarketSupported(marketType: Int): Boolean {
        val marketTypeName = MarketType.OB.getMarketTypeName(marketType)
        val dataManager = DataManager.getOrCreate(PlatformIdentifier.OB)
        val localCurrentMarketType = dataManager.marketTypeName
        return localCurrentMarketType == null || localCurrentMarketType == marketTypeName
    }

    override fun isFilterVisible(): Boolean = eventsRequest?.type == 11

    /**
     * An empty list hides and resets the league tabs. Otherwise the tabs show and receive the
     * items, and a posted check sets the filter background and divider according to whether the
     * tabs ended up with any leagues.
     */
    override fun showLeagues(items: List<LeagueUiModel>) {
        val fragment = fragment ?: return
        val tabsLeagueType = fragment.binding.tabsLeagueType
        val firstLeague = items.firstOrNull()
        if (firstLeague == null) {
            tabsLeagueType.gone()
            tabsLeagueType.reset()
        } else {
            if (items.isEmpty()) {
                tabsLeagueType.gone()
                tabsLeagueType.updateLeagues(items)

                fragment.binding.viewFilterFunction.filterLayout
                    .setBackgroundResource(R.drawable.shape_common_bg)
                fragment.binding.leagueTypeLine.gone()
            } else {
                tabsLeagueType.visible()
                tabsLeagueType.updateLeagues(items)
                // post runs the check later on the view's message queue, after updateLeagues has
                // returned.
                tabsLeagueType.post {
                    if (tabsLeagueType.leagueList.isNotEmpty()) {
                        fragment.binding.viewFilterFunction.filterLayout
                            .setBackgroundResource(R.drawable.shape_common_blf10_bg)
                        fragment.binding.leagueTypeLine.visible()
                    } else {
                        fragment.binding.viewFilterFunction.filterLayout
                            .setBackgroundResource(R.drawable.shape_common_bg)
                        fragment.binding.leagueTypeLine.gone()
                    }
                }
            }
        }
    }

    /**
     * Compares with the first id in leagueCategoryRequest.selectedLeagueIds and returns true for
     * every other id, including all ids when that list is null; sportId is not used.
     */
    override fun isLeagueSelected(sportId: Int, leagueId: String): Boolean {
        return leagueId != leagueCategoryRequest.selectedLeagueIds?.firstOrNull()
    }

    /**
     * An empty list clears tid so no league filter is set, while ids ["12", "34"] give "12,34",
     * matching the comma split used elsewhere. The page goes back to 1.
     */
    override fun filterByLeagues(leagueIds: List<String>) {
        eventsRequest?.tid = leagueIds.takeIf { it.isNotEmpty() }?.joinToString(",")
        eventsRequest?.cpn = 1
    }

    /**
     * Read from the view model on each access; null when no view model is bound or its request is
     * not the OB type.
     */
    val eventsRequest: EventsAndMarketsRequest.Request?
        get() = viewModel?.eventsAndMarketsRequest as? EventsAndMarketsRequest.Request

    /**
     * Returns the page number cpn, or 0 when there is no request.
     */
    override fun getCurrentTabPosition(): Int {
        return eventsRequest?.cpn ?: 0
    }

    /**
     * Sends the opposite of the event's current favourite state, so a favourite event is removed
     * and any other event is added.
     */
    override fun onEventClicked(event: EventUiModel) {
        fragment?.model?.addOrRemoveFavoriteMatch(
            FavouriteRequest.createAddOrRemoveMatchRequest(!event.isFavourite, event.eventId, event.sportId.toString()),
            !event.isFavourite
        )
    }

    /**
     * Steps the page back by one only when it is above 1, so page 1 stays 1.
     */
    override fun resetFilters() {
        eventsRequest?.cpn?.let {
            if (it > 1) {
                eventsRequest?.cpn = it.minus(1)
            }
        }
    }
}
