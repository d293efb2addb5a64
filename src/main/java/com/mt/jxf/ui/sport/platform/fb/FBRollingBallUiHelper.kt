/*
 * Connects the FB platform's live-event ("rolling") data to a HomeContentFragment and drives its
 * refresh cycle. bind attaches to the fragment and calls dispose to build fresh request objects on
 * the shared HomeContentModel. It then starts a loop that runs while the fragment is resumed: it
 * fetches everything once, waits, and hands off to reset, which starts the periodic polling. Later
 * calls such as selectSport and clearSelection change the model's request objects in place, so the
 * next fetch or poll uses the new values. clear detaches the helper and cancels the loop.
 */
package com.mt.jxf.ui.sport.platform.fb

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.data.LeagueType
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.drake.brv.utils.models
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.mt.jxf.ui.sport.HomeContentFragment
import com.mt.jxf.ui.sport.HomeContentModel
import com.mt.jxf.ui.sport.RollingBallUiHelper

import java.io.Serializable

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FBRollingBallUiHelper : RollingBallUiHelper {

    /**
     * Set by bind and nulled by clear; while it is null, most methods below return early or do
     * nothing.
     */
    var fragment: HomeContentFragment? = null
    var model: HomeContentModel? = null
    var cachedCategory: SportCategoryUiModel? = null
    /**
     * Read by reset to choose the sport-menu polling delay; within this class it is only ever set
     * to null.
     */
    var currentCategory: SportCategoryUiModel? = null
    /**
     * Holds the lifecycle loop launched in bind so that clear can cancel it.
     */
    private var pollingJob: Job? = null
    /**
     * Assigned in dispose, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sportCategoryRequest: SportCategoryRequest.Request
    lateinit var leagueFilter: LeaguesRequest.Filter

    /**
     * The host must be a HomeContentFragment, otherwise the cast throws ClassCastException. The
     * model is stored before dispose runs, so dispose resets that model and writes the new
     * requests into it.
     */
    override fun bind(host: Any) {
        val fragment = host as HomeContentFragment
        this.model = fragment.model
        this.fragment = fragment
        dispose()

        pollingJob = fragment.lifecycleScope.launch {
            // repeatOnLifecycle runs this block each time the fragment reaches RESUMED and cancels
            // it when the fragment drops below that state. As a result, the initial fetch and the
            // polling restart on every resume.
            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                fragment.fetchBanner(false)
                fragment.fetchSportCategoryApi(model?.sportCategoryRequest, false)
                fragment.fetchLeagueCategoryApi()
                fragment.fetchRollingEventsApi(false)
                // Waits 3000 ms after the initial fetches before reset starts periodic polling.
                delay(3000)
                reset()
            }
        }
    }

    override fun clear() {
        this.fragment = null
        this.model = null
        this.cachedCategory = null
        this.currentCategory = null
        this.pollingJob?.cancel()
        this.pollingJob = null
    }

    /**
     * Clears the cached polling results and rebuilds every request from stored preferences.
     * Clearing latestSportCategoryUiModel lets onCategorySelected handle the next category result
     * again.
     */
    override fun dispose() {
        val model = this.model
        model?.latestEventsAndMarketsUiModelFromPolling = null
        model?.latestSportCategoryUiModel = null
        model?.necessaryConfigurationApis?.clear()

        val manager = DataManager.getOrCreate(PlatformIdentifier.FB)
        // The stored sort type is applied only to the today request; the live request below is
        // built with sortType 0.
        val sortType = manager.sportStorage.getSortType(PlatformIdentifier.FB).toInt()
        SportCategoryRequest.createSportCategoryRequest(live = true)
            .also { this.model?.sportCategoryRequest = it }
            .also { sportCategoryRequest = it }

        EventsAndMarketsRequest.createTodayRequest(
            1,
            1,
            sortType = sortType,
            isHKOddsType = !manager.sportStorage.isEUOddsType()
        ).also { this.model?.eventsAndMarketsRequest = it }
        EventsAndMarketsRequest.createLiveRequest(
            1,
            1,
            sortType = 0,
            isHKOddsType = !manager.sportStorage.isEUOddsType()
        ).also { this.model?.rollingEventsRequest = it }
        LeaguesRequest.createLeaguesFilterRequest(1, 4, selectedLeagueIds = null, dateFrom = null, dateTo = null)
            .also { this.model?.leagueCategoryRequest = it }
            .also { leagueFilter = it }
        EventsAndMarketsRequest.createBannerRequest()
            .also { this.model?.bannerRequest = it }
    }

    override fun reset() {
        // Uses a delay of 15 when the current category has at least one item and 0 otherwise. For
        // example, when currentCategory is null the sport-menu poll starts with a delay of 0.
        val delay = currentCategory?.items?.takeIf { it.isNotEmpty() }?.let { 15L } ?: 0L
        fragment?.pollingSportCategoryMenuApi(20, delay)
        fragment?.pollingBannerApi(15, 5)
        fragment?.pollingLeagueCategoryApi(30, 10)
        // Rolling events are polled with arguments (5, 0), so their polling starts without a
        // delay, unlike the banner and league polls.
        fragment?.pollingRollingEventsApi(5, 0)
    }

    /**
     * Resolves to the simple class name, "FBRollingBallUiHelper".
     */
    override val pageKey: String
        get() = FBRollingBallUiHelper::class.java.simpleName

    override fun onCategorySelected(sportCategoryUiModel: SportCategoryUiModel) {
        val fragment = this.fragment ?: return
        val model = this.model
        // Only the first category result after each dispose is handled. Later results return here
        // until dispose clears the field.
        if (model?.latestSportCategoryUiModel != null) {
            return
        }
        model?.latestSportCategoryUiModel = sportCategoryUiModel

        val binding = fragment.binding

        // First live category item that still has events; otherwise show an empty rolling view
        val firstAvailableSportId = sportCategoryUiModel.items?.firstOrNull { it.isLive }
            ?.items
            ?.firstOrNull { it.eventCount > 0 }
            ?: run {
                // No live sport has events, so the list is emptied and the method returns without
                // fetching rolling events.
                binding.rollSportView.refreshMatchList()
                binding.rollSportView.setMatchListData(emptyList(), "滚球")
                return
            }

        // Sport id 1 is not written into the request; any other id is selected, and the page is
        // reset to 1.
        if (firstAvailableSportId.sportId != 1) {
            selectSport(firstAvailableSportId.sportId)
        }
        // This fetch uses the rolling request, which may just have been changed by selectSport.
        fragment.fetchRollingEventsApi(false)
    }

    override fun showCategory(sportCategoryUiModel: SportCategoryUiModel) {
        TODO("Not yet implemented")
    }

    override fun showEventsAndMarkets(uiModel: EventsAndMarketsUiModel) {
        TODO("Not yet implemented")
    }

    /**
     * Sends the opposite of the event's current favourite flag, so each call toggles the event's
     * favourite state.
     */
    override fun showEventDetail(event: EventUiModel) {
        fragment?.model?.fetchFavourite(
            FavouriteRequest.createAddOrRemoveMatchRequest(
                !event.isFavourite,
                event.sportId.toString(),
                event.eventId
            )
        )
    }

    /**
     * Shows the mapped league list when at least one league matched; otherwise it falls back to
     * the raw items. For example, if no league id is in the table, the unmapped items are shown.
     */
    override fun showLeagues(items: List<LeagueUiModel>) {
        val fragment = fragment ?: return
        val list = items.toLeagueTypes()
        val binding = fragment.binding
        val recyclerView = binding.rvLeague

        if (list.isNotEmpty()) {
            recyclerView.models = list
        } else {
            recyclerView.models = items
        }
    }

    override fun matchesDateFilter(sportId: Int, dateFilter: String?): Boolean {
        TODO("Not yet implemented")
    }

    override fun isFavorite(event: EventUiModel): Boolean {
        return false
    }

    override fun isLive(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Keeps only entries with sportId 1 whose leagueId appears in the table below, in input order,
     * and replaces their name with the table's name. Unknown ids are dropped.
     */
    private fun List<LeagueUiModel>.toLeagueTypes(): List<LeagueType> {
        val leagueTypes = mutableListOf<LeagueType>()
        for (type in this) {
            if (type.sportId != 1) {
                continue
            }
            val leagueName = when (type.leagueId) {
                "10308" -> "欧洲国家联赛"
                "10392" -> "葡萄牙超级联赛"
                "10406" -> "澳甲足球联赛"
                "10528" -> "荷甲足球联赛"
                "10534" -> "瑞士超足球联赛"
                "10540" -> "瑞典超足球联赛"
                "10580" -> "巴西甲级联赛"
                "10640" -> "韩K甲联赛"
                "10698" -> "苏格兰超级联赛"
                "10706" -> "日本J1联赛"
                "10744" -> "丹麦超级联赛"
                "10785" -> "瑞典超足球联赛"
                "10807" -> "德国甲级联赛"
                "10815" -> "西甲足球联赛"
                "10983" -> "法甲足球联赛"
                "11018" -> "意甲足球联赛"
                "11024" -> "美国职业大联盟"
                "11030" -> "英格兰冠军联赛"
                "11062" -> "英超甲级联赛"
                "11128" -> "比甲足球联赛"
                "11140" -> "欧洲冠军联赛"
                "11861" -> "墨西哥超级联赛"
                "17663" -> "世界杯2026"
                else -> null
            }

            leagueName?.let { name ->
                leagueTypes.add(
                    LeagueType(
                        sportId = type.sportId,
                        leagueId = type.leagueId,
                        leagueLogo = type.leagueLogo,
                        leagueName = name
                    )
                )
            }
        }
        return leagueTypes
    }

    /**
     * These URL checks are plain substring tests, and a null receiver gives false.
     */
    fun String?.isUserBaseUrl(): Boolean {
        return this?.contains("v1/user/base") == true
    }

    fun String?.isMatchListUrl(): Boolean {
        return this?.contains("v1/match/getList") == true
    }

    fun String?.isStatisticalUrl(): Boolean {
        return this?.contains("v1/match/statistical") == true
    }

    /**
     * Returns an empty string when handleCommonError handles the error or no fragment is attached.
     * Connect and timeout/502 errors are reported to Umeng when a request URL is known. Codes
     * 40001 and 14010 return the sentinel "relogin" for the caller, and any other error returns
     * the exception's message.
     */
    override fun getErrorMessage(e: SdkException): String {
        if (handleCommonError(e)) {
            return ""
        }
        if (fragment != null) {
            return when {
                SdkException.isConnectException(e) -> {
                    val globalTag = e.tag
                    val url = e.requestUrl
                    if (url != null) {
                        // The reported event includes the failing URL followed by the tag's error
                        // text.
                        Umeng.onEventObject("code_1002_exception_connect", "FB_MatchList", url + "\ntag.error=" + globalTag?.error)
                        "无法连接到目标服务器，请检查您的网络是否正常或尝试重新登录。"
                    } else {
                        ""
                    }
                }
                SdkException.isHttpTimeOutError(e) || SdkException.isHttpBadGatewayError(e) -> {
                    // The timeout check comes first, so an error that is not a timeout is reported
                    // under the bad-gateway event.
                    val event = if (SdkException.isHttpTimeOutError(e)) "code_1006_exception_time_out" else "code_502_exception_bad_gateway"
                    val url = e.requestUrl
                    if (url != null) {
                        Umeng.onEventObject(event, "FB_MatchList", url)
                    }
                    ""
                }
                // A connect error with no URL also returns an empty string, from the branch above.
                e.code() == 40001 || e.code() == 14010 -> "relogin"
                else -> {
                    e.message()
                }
            }
        }
        return ""
    }

    /**
     * Passes the current rolling request and its type to SearchAndFilterActivity; both extras are
     * null when the model has no rolling request.
     */
    override fun createIntent(activity: Activity): Intent {
        val rollingEventsRequest = getRollingEventsRequest()
        return Intent(activity, SearchAndFilterActivity::class.java).apply {
            putExtra("argus_events_request", rollingEventsRequest)
            putExtra("argus_market_type", rollingEventsRequest?.type)
            putExtra("from_page", 1)
        }
    }

    override val handler: WeakHandler?
        get() = fragment?.handler

    override fun getSportType(): Int {
        return 1
    }

    override fun getAltSportType(): Int {
        // Falls back to 1 when there is no rolling request.
        return getRollingEventsRequest()?.sportId ?: 1
    }

    /**
     * The safe cast gives null when no model is attached or the stored request is of another type;
     * callers then skip their updates.
     */
    private fun getEventsRequest(): EventsAndMarketsRequest.Request? {
        return model?.eventsAndMarketsRequest as? EventsAndMarketsRequest.Request
    }

    private fun getRollingEventsRequest(): EventsAndMarketsRequest.Request? {
        return model?.rollingEventsRequest as? EventsAndMarketsRequest.Request
    }

    override fun selectSport(sportId: Int) {
        val rollingEventsRequest = getRollingEventsRequest()
        // The page is reset to 1 so that the newly selected sport is fetched from its first page.
        rollingEventsRequest?.sportId = sportId
        rollingEventsRequest?.current = 1
    }

    /**
     * Reapplies the stored sort type and odds format to both requests. Unlike dispose, the live
     * request also receives the stored sort type here.
     */
    override fun clearSelection() {
        val manager = DataManager.getOrCreate(PlatformIdentifier.FB)
        val orderBy = manager.sportStorage.getSortType(PlatformIdentifier.FB).toInt()
        val isHKOddsType = manager.sportStorage.isEUOddsType().not()
        val eventsRequest = getEventsRequest()
        eventsRequest?.isHKOddsType = isHKOddsType
        eventsRequest?.orderBy = orderBy

        val rollingEventsRequest = getRollingEventsRequest()
        rollingEventsRequest?.isHKOddsType = isHKOddsType
        rollingEventsRequest?.orderBy = orderBy
    }

    override fun isAreaVisible(areaType: String): Boolean {
        val rollingEventsRequest = getRollingEventsRequest()
        // The areaType argument is ignored; the result depends only on whether the rolling
        // request's type is 11.
        return rollingEventsRequest?.type == 11
    }

    override fun getEventArgs(uiModel: EventUiModel): Serializable {
        // toInt throws NumberFormatException if eventId is not numeric.
        val matchId = uiModel.eventId.toInt()
        val request = getEventsRequest()
        // Uses the today request's odds flag and treats a missing request as false;
        // createEventArgs below reads the rolling request instead.
        val isHKOddsType = request?.isHKOddsType == true
        return MarketsRequest.createMarketsRequest(matchId, isHKOddsType)
    }

    override fun createEventArgs(uiModel: EventUiModel, areaType: String): Serializable {
        val matchId = uiModel.eventId.toInt()
        val request = getRollingEventsRequest()
        val isHKOddsType = request?.isHKOddsType == true
        return MarketsRequest.createMarketsRequest(matchId, isHKOddsType)
    }

    override fun createBetRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest {
        return BetInfoRequest.createBetInfoRequest(
            false,
            arrayListOf(betItem.platform.fb!!.createBetInfo()),
            isHKOddsType,
        )
    }
}
