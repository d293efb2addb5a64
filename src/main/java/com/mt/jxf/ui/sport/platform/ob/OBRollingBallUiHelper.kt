/*
 * Drives the OB home page's live section through the bound HomeContentFragment: bind() resets the
 * model's requests with dispose(), then, each time the fragment is resumed, fetches the banner,
 * sport categories, leagues and live events once, waits three seconds and hands over to the
 * fragment's polling loops via reset(). dispose() rebuilds the model's requests, taking sort and
 * odds type from OB's stored settings. The live-events request it creates is the shared state that
 * sport selection, filters, the search intent and market arguments read or change. Only the first
 * category model after each dispose() picks the sport the live list shows.
 */
package com.mt.jxf.ui.sport.platform.ob

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.drake.brv.utils.models
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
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

/**
 * The OB platform's home page: the same sections as FB's, built from OB's requests (live events
 * by menu id, OB's live-streaming matches as the banner).
 */
class OBRollingBallUiHelper : RollingBallUiHelper {

    /**
     * Set by bind() and nulled by clear(); every fragment call here is skipped once it is null.
     */
    var fragment: HomeContentFragment? = null
    var model: HomeContentModel? = null
    /**
     * The coroutine launched in bind(); clear() cancels it.
     */
    private var pollingJob: Job? = null

    override fun bind(host: Any) {
        // The host must be a HomeContentFragment, or the cast throws ClassCastException.
        val fragment = host as HomeContentFragment
        this.model = fragment.model
        this.fragment = fragment
        // Runs after model is assigned, because dispose() returns at once without a model; the
        // requests are therefore fresh before the first fetch below.
        dispose()

        // Launched in the fragment's lifecycleScope, so it also ends when the fragment is
        // destroyed.
        pollingJob = fragment.lifecycleScope.launch {
            // The block restarts on every resume and is cancelled when the fragment leaves
            // RESUMED, so the one-off fetches repeat after each return to the page.
            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                fragment.fetchBanner(false)
                // Reads the model property at each run, so it picks up the request that dispose()
                // rebuilt.
                fragment.fetchSportCategoryApi(model?.sportCategoryRequest, false)
                fragment.fetchLeagueCategoryApi()
                fragment.fetchRollingEventsApi(false)
                // If the fragment is paused during this wait, the block is cancelled and reset()
                // is not reached.
                delay(3000)
                reset()
            }
        }
    }

    /**
     * After this, reset() and handler do nothing and return null, as both go through the nulled
     * fragment.
     */
    override fun clear() {
        fragment = null
        model = null
        pollingJob?.cancel()
        pollingJob = null
    }

    override fun dispose() {
        val model = this.model ?: return
        // Nulling latestSportCategoryUiModel lets onCategorySelected act again for the next
        // category model.
        model.latestEventsAndMarketsUiModelFromPolling = null
        model.latestSportCategoryUiModel = null
        model.necessaryConfigurationApis.clear()

        val sportStorage = DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage
        val sortType = sportStorage.getSortType(PlatformIdentifier.OB).toInt()
        // HK odds whenever the stored setting is not EU.
        val isHKOddsType = !sportStorage.isEUOddsType()
        model.sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest(live = true)
        model.eventsAndMarketsRequest = EventsAndMarketsRequest.Request(
            1,
            "20003",
            sortType,
            App.storageManager.userStorage().getString("ob_cuid"),
            cpn = 1,
            isHKOddsType = isHKOddsType
        )
        // The live list request always starts on sport 1, page 1, with the same sort and odds type
        // as the general events request.
        val rolling = EventsAndMarketsRequest.createLiveRequest(
            "20003",
            isHKOddsType = isHKOddsType,
            pageNumber = 1,
            sortType = sortType,
            sportId = 1
        )
        model.rollingEventsRequest = rolling
        // The league filter is derived from the live request; a null tid gives a null id list
        // instead of splitting.
        model.leagueCategoryRequest = LeaguesRequest.createLeaguesFilterRequest(
            rolling.euid, rolling.type, rolling.md, rolling.tid?.split(","), true
        )
        model.bannerRequest = EventsAndMarketsRequest.createLiveStreamingRequest()
    }

    /**
     * Starts the fragment's four polling loops (sport menu, banner, leagues, live events) with
     * their own number pairs.
     */
    override fun reset() {
        fragment?.pollingSportCategoryMenuApi(20, 15)
        fragment?.pollingBannerApi(15, 5)
        fragment?.pollingLeagueCategoryApi(30, 10)
        fragment?.pollingRollingEventsApi(5, 0)
    }

    override val pageKey: String
        get() = OBRollingBallUiHelper::class.java.simpleName

    override val handler: WeakHandler?
        get() = fragment?.handler

    /**
     * Null when there is no model or the stored request is another type; callers then fall back to
     * defaults.
     */
    private fun getRollingEventsRequest(): EventsAndMarketsRequest.Request? =
        model?.rollingEventsRequest as? EventsAndMarketsRequest.Request

    /**
     * The first category after each dispose(): the rolling list moves to the first live sport
     * that OB gives a menu id, or shows empty when nothing is live.
     */
    override fun onCategorySelected(sportCategoryUiModel: SportCategoryUiModel) {
        val fragment = this.fragment ?: return
        val model = this.model ?: return
        // Only the first category model after dispose() gets past here; later ones are ignored
        // until the next dispose().
        if (model.latestSportCategoryUiModel != null) return
        model.latestSportCategoryUiModel = sportCategoryUiModel

        // Picks the first live group, then its first sport with events; e.g. items with eventCount
        // 0 and 3 give the second one.
        val firstSportItem = sportCategoryUiModel.items?.firstOrNull { it.isLive }
            ?.items
            ?.firstOrNull { it.eventCount > 0 }
            ?: run {
                // With nothing live the list is refreshed and emptied under the "滚球" title, and no
                // fetch is made.
                fragment.binding.rollSportView.refreshMatchList()
                fragment.binding.rollSportView.setMatchListData(emptyList(), "滚球")
                return
            }
        val menuId = firstSportItem.platform.ob?.menuId
        // Sport 1 keeps the request built by dispose(); another sport switches only when OB gives
        // it a non-empty menu id, otherwise the request stays on sport 1.
        if (firstSportItem.sportId != 1 && !menuId.isNullOrEmpty()) {
            getRollingEventsRequest()?.euid = menuId
            selectSport(firstSportItem.sportId)
        }
        // Fetches once a sport item was found, whether or not the request changed.
        fragment.fetchRollingEventsApi(false)
    }

    override fun showCategory(sportCategoryUiModel: SportCategoryUiModel) {
        // Goes through onCategorySelected, so the same first-category-only rule applies.
        onCategorySelected(sportCategoryUiModel)
    }

    override fun showEventsAndMarkets(uiModel: EventsAndMarketsUiModel) {
        fragment?.feedRollingEventsToView(uiModel)
    }

    /** Tapping the star adds or removes the match from the favourites. */
    override fun showEventDetail(m: EventUiModel) {
        // Asks for the opposite of the event's current state: add when not a favourite, remove
        // when it is.
        model?.fetchFavourite(
            FavouriteRequest.createAddOrRemoveMatchRequest(!m.isFavourite, m.eventId, m.sportId.toString())
        )
    }

    override fun showLeagues(items: List<LeagueUiModel>) {
        val fragment = fragment ?: return
        // Shows only sport 1's leagues when any exist; e.g. leagues of sports 1 and 2 show sport
        // 1's, leagues of sports 2 and 3 show both.
        fragment.binding.rvLeague.models = items.filter { it.sportId == 1 }.ifEmpty { items }
    }

    override fun matchesDateFilter(sportId: Int, dateFilter: String?): Boolean =
        dateFilter.isNullOrEmpty() || getRollingEventsRequest()?.euid == dateFilter

    override fun isFavorite(event: EventUiModel): Boolean = event.isFavourite

    /**
     * Live only when the live request's type is 1; false without a request.
     */
    override fun isLive(): Boolean = getRollingEventsRequest()?.type == 1

    override fun getErrorMessage(e: SdkException): String {
        // Errors already handled by handleCommonError, or a missing fragment, give an empty
        // message.
        if (handleCommonError(e) || fragment == null) return ""
        return when {
            // Network failures (connect, timeout, bad gateway) also give an empty message.
            SdkException.isConnectException(e) || SdkException.isHttpTimeOutError(e) ||
                SdkException.isHttpBadGatewayError(e) -> ""
            // These two server codes map to the "relogin" marker; any other error shows the
            // server's message.
            e.code() == 40001 || e.code() == 14010 -> "relogin"
            else -> e.message()
        }
    }

    /**
     * The search page receives the live request (possibly null), its type and a from_page of 1.
     */
    override fun createIntent(activity: Activity): Intent {
        val request = getRollingEventsRequest()
        return Intent(activity, SearchAndFilterActivity::class.java).apply {
            putExtra("argus_events_request", request)
            putExtra("argus_market_type", request?.type)
            putExtra("from_page", 1)
        }
    }

    override fun getSportType(): Int = 1

    /**
     * The live request's sportId when positive, else 1; e.g. a sportId of 0 gives 1.
     */
    override fun getAltSportType(): Int = getRollingEventsRequest()?.sportId?.takeIf { it > 0 } ?: 1

    override fun selectSport(sportId: Int) {
        getRollingEventsRequest()?.apply {
            // cpn is reset to 1 along with the sport.
            this.sportId = sportId
            cpn = 1
        }
    }

    /**
     * Re-reads sort and odds type from OB storage into both requests; nulls and other request
     * types are skipped, and sport and euid are left as they are.
     */
    override fun clearSelection() {
        val sportStorage = DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage
        val sortType = sportStorage.getSortType(PlatformIdentifier.OB).toInt()
        val isHKOddsType = !sportStorage.isEUOddsType()
        listOf(model?.eventsAndMarketsRequest, model?.rollingEventsRequest)
            .filterIsInstance<EventsAndMarketsRequest.Request>()
            .forEach {
                it.sort = sortType
                it.isHKOddsType = isHKOddsType
            }
    }

    /**
     * Every area is visible exactly when the live list is live; areaType is not used.
     */
    override fun isAreaVisible(areaType: String): Boolean = getRollingEventsRequest()?.type == 1

    override fun getEventArgs(uiModel: EventUiModel): Serializable = createEventArgs(uiModel, "")

    override fun createEventArgs(uiModel: EventUiModel, areaType: String): Serializable {
        val request = getRollingEventsRequest()
        // areaType is not used; the odds flag comes from the live request, false when there is
        // none.
        return MarketsRequest.createMarketsRequest(uiModel.sportId, uiModel.eventId, request?.isHKOddsType ?: false)
    }

    override fun createBetRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest {
        // The bet item must carry OB data; the !! throws NullPointerException otherwise.
        val ob = betItem.platform.ob!!
        // One bet and one max-stake value, with the odds type sent as "HK" or "EU".
        return BetInfoRequest.createBetInfoRequest(
            BetInfoRequest.Bet(arrayListOf(ob.betInfo)),
            BetInfoRequest.BetSelection(arrayListOf(ob.orderMaxBetMoney)),
            if (isHKOddsType) "HK" else "EU"
        )
    }
}
