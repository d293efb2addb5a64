/*
 * Adapts the favorite-list screen to the OB platform. bind attaches a FavoriteListFragment and its
 * view model, resets both shared requests through dispose, and starts sport-category and
 * favorite-event polling once the fragment is resumed. Paging, sport and market state all live in
 * the view model's EventsAndMarketsRequest, which getEventsRequest reads back on each call, so
 * most methods fall back to defaults when no view model is bound. Category results flow from
 * selectSportCategory or updateSportTabs into notifySportTabs, which may switch the request's
 * sport and refetch. clear drops every held reference.
 */
package com.mt.jxf.ui.favorite

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

class OBFavoriteUiHelper : FavoriteUiHelper {
    /**
     * Set by bind and nulled by clear. While it is null, getErrorMessage returns an empty string
     * and tab updates are skipped.
     */
    private var fragment: FavoriteListFragment? = null
    private var viewModel: MyFavoriteViewModel? = null
    /**
     * Holds the last category model that did not request all markets. bind checks whether it has
     * items to choose the first category-polling delay.
     */
    private var sportCategoryUiModel: SportCategoryUiModel? = null
    private var allMarketSportCategory: SportCategoryUiModel? = null
    /**
     * Rebuilt as a favourite category request on each dispose and shared with the view model.
     */
    private lateinit var sportCategoryRequest: SportCategoryRequest.Request

    override fun getErrorMessage(e: SdkException): String =
        if (fragment == null) {
            ""
        } else {
            // Connection, timeout and bad-gateway errors map to fixed user messages. Other codes
            // fall back to the exception's own message.
            when {
                SdkException.isConnectException(e) -> "网络连接异常，请检查网络设置"
                SdkException.isHttpTimeOutError(e) -> "网络连接超时"
                SdkException.isHttpBadGatewayError(e) -> "服务器异常，请稍后重试"
                // Code 20006 pauses both favorite polling jobs by their keys and yields an empty
                // message.
                e.code() == 20006 -> {
                    listOf("polling_sport_category_api_favorite", "polling_events_and_markets_api_favorite")
                        .forEach { fragment?.pausePolling(it) }
                    ""
                }
                else -> e.message()
            }
        }

    override fun clear() {
        fragment = null
        viewModel = null
        sportCategoryUiModel = null
        allMarketSportCategory = null
    }

    /**
     * Returns null when the view model holds no OB events request. Otherwise it passes the request
     * and its market type id to the search-and-filter screen.
     */
    override fun createIntent(activity: Activity): Intent? = getEventsRequest()?.let {
        Intent(activity, SearchAndFilterActivity::class.java).apply {
            putExtra("argus_events_request", it)
            putExtra("argus_market_type", it.type)
        }
    }

    override fun bind(host: Any) {
        // The cast throws ClassCastException for any other host type.
        val fragment = host as FavoriteListFragment
        viewModel = fragment.model
        this.fragment = fragment
        // dispose must run after viewModel is set, because it writes the fresh requests into that
        // view model.
        dispose()

        // Polling starts only once the fragment is resumed. The category delay is 2 while no
        // category items are known yet, and 15 after that.
        fragment.lifecycleScope.launchWhenResumed {
            val shortDelay = if (sportCategoryUiModel?.items.isNullOrEmpty()) 2L else 15L
            fragment.pollingSportCategoryApi(30L, shortDelay)
            fragment.pollingFavoriteEventsApi(10L, 15L)
        }
    }

    /**
     * Only sport ids 1 and 2 count; the event's other fields are ignored.
     */
    override fun isFavoriteEvent(event: EventUiModel) =
        (event.sportId == 1 || event.sportId == 2)

    override val pageKey: String
        get() = OBFavoriteUiHelper::class.java.simpleName

    override fun dispose() {
        viewModel?.latestEventsAndMarketsUiModelFromPolling = null
        viewModel?.latestSportCategoryUiModel = null
        sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest(favourite = true)
            .apply { viewModel?.sportCategoryRequest = this }

        // The new events request starts at page 1 for sport 1. Its sort type, stored cuid and odds
        // format come from OB storage, and isHKOddsType is true whenever EU odds are not selected.
        EventsAndMarketsRequest.Request(type = 6,
            euid = "20003",
            sort = DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage.getSortType(PlatformIdentifier.OB).toInt(),
            cuid = App.storageManager.userStorage().getString("ob_cuid"),
            cpn = 1,
            sportId = 1,
            isHKOddsType = !DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage.isEUOddsType())
            .apply { viewModel?.eventsAndMarketsRequest = this }
    }

    /**
     * Uses cpn as a page counter. A load-more call advances it and returns false. Any other call
     * steps back one page and returns true if cpn was above 1, or otherwise pins it to 1. Example:
     * cpn 3 with isLoadMore false gives cpn 2 and true.
     */
    override fun canLoadMore(isLoadMore: Boolean): Boolean {
        getEventsRequest()?.apply {
            if (isLoadMore) {
                cpn += 1
                return false
            }
            if (cpn > 1) {
                cpn -= 1
                return true
            }
            cpn = 1
        }
        return false
    }

    override fun selectSportCategory(sportCategoryUiModel: SportCategoryUiModel) {
        // All-market models update the tabs at once and are stored apart from the regular model.
        if (sportCategoryUiModel.requestAllMarket) {
            allMarketSportCategory = sportCategoryUiModel
            updateSportTabs(sportCategoryUiModel)
        } else this.sportCategoryUiModel = sportCategoryUiModel

        fragment?.run {
            // Tabs come from the category group whose market type name matches the request's type,
            // using type 0 when no request exists. With no match, the tabs are cleared.
            val marketTypeId = getEventsRequest()?.type ?: 0
            val marketTypeName = MarketType.OB.getMarketTypeName(marketTypeId)
            sportCategoryUiModel.items?.firstOrNull { it.marketTypeName == marketTypeName }?.let {
                notifySportTabs(it.items, this, sportCategoryUiModel)
            } ?: notifyDataOrClearForSportTabs(true)

            // Events are refetched as polling only for polled or all-market category updates.
            when (sportCategoryUiModel.isPolling || sportCategoryUiModel.requestAllMarket) {
                true -> fetchEventsAndMarketApi(true, false)
                else -> {}
            }
        }
    }

    /**
     * Returns true only when the id differs from the request's sport; in that case the request is
     * reset to page 1 and switched to that sport. The same id, or no request, gives false.
     */
    override fun isSportFavorite(sportId: Int): Boolean {
        getEventsRequest()?.let {
            when (sportId == it.sportId) {
                true -> {}
                false -> {
                    it.resetRequestState()
                    it.sportId = sportId
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the current page number cpn, or 1 when no request is bound.
     */
    override fun getFavoriteCount() = getEventsRequest()?.cpn ?: 1
    override fun refresh() {
        // Steps the page back by one only above page 1, so cpn does not drop below 1 here.
        if ((getEventsRequest()?.cpn ?: 0) > 1)
            getEventsRequest()!!.apply { cpn -= 1 }
    }

    /**
     * Both ob!! accesses throw if the bet item carries no OB platform data. The odds format is
     * sent as HK or EU.
     */
    override fun createBetInfoRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest = BetInfoRequest.createBetInfoRequest(
        BetInfoRequest.Bet(arrayListOf(betItem.platform.ob!!.betInfo)),
        BetInfoRequest.BetSelection(arrayListOf(betItem.platform.ob!!.orderMaxBetMoney)),
        if (isHKOddsType) "HK" else "EU"
    )

    /**
     * Builds a markets request for one event from the current sport and odds flag. Without a
     * request, it uses sport 0 and false.
     */
    override fun toSerializableEvent(uiModel: EventUiModel): Serializable =
        MarketsRequest.createMarketsRequest(getEventsRequest()?.sportId ?: 0,
            uiModel.eventId,
            getEventsRequest()?.isHKOddsType ?: false
        )

    override fun updateEvent(m: EventUiModel) {
        // Sends a favourite change for the event's id and sport, with false as the first flag.
        fragment?.run { model?.addOrRemoveFavoriteMatch(FavouriteRequest.createAddOrRemoveMatchRequest(false, m.eventId, m.sportId.toString())) }

    }

    override fun fetchFavoriteEvents(isPolling: Boolean, isLoadMore: Boolean, isPullToRefresh: Boolean) {
        // Page size is fixed at 50 for every favorite fetch.
        fragment?.fetchEventsAndMarketApi(
            isPolling,
            isLoadMore,
            isPullToRefresh,
            pageSize = 50
        )

    }

    /**
     * True only when the current request's market type id is 11.
     */
    override fun hasFavorites(): Boolean = getEventsRequest()?.takeIf { it.type == 11 }!= null

    override val handler: WeakHandler? get() = fragment?.handler


    /**
     * Uses the same market-group match as selectSportCategory and is called there for all-market
     * models.
     */
    fun updateSportTabs(sportCategoryUiModel: SportCategoryUiModel) {
        val requestMarketTypeId = MarketType.OB.getMarketTypeName(getEventsRequest()?.type ?: 0)
        sportCategoryUiModel.items?.firstOrNull {
            it.marketTypeName == requestMarketTypeId
        }?.let {
            fragment?.run {
                notifySportTabs(it.items, this, sportCategoryUiModel)
            }
        } ?: fragment?.run { notifyDataOrClearForSportTabs(true) }
    }

    // Shows the sports that have events; switches the request to the first such sport when the current one has none
    private fun notifySportTabs(
        sportItems: List<SportCategory.Item>?,
        host: FavoriteListFragment,
        sportCategoryUiModel: SportCategoryUiModel
    ) {
        // Without an events request, the tabs are neither shown nor cleared.
        val request = getEventsRequest() ?: return
        val sportId = request.sportId
        // Sports with zero events are dropped, and an empty result clears the tabs.
        val sports = sportItems?.filter { it.eventCount > 0 }
        if (sports.isNullOrEmpty()) {
            host.notifyDataOrClearForSportTabs(true)
            return
        }
        if (sports.any { it.sportId == sportId }) {
            host.notifyDataOrClearForSportTabs(false, sports, sportCategoryUiModel)
            return
        }
        // Example: the current sport 2 is absent and the filtered sports are [3, 5]. The request
        // moves to sport 3, takes its OB menu id as euid, resets to page 1 and fetches events
        // before the tabs are shown.
        val firstSport = sports.firstOrNull()
        if (firstSport != null && firstSport.sportId != sportId) {
            request.sportId = firstSport.sportId
            request.euid = firstSport.platform.ob?.menuId.toString()
            request.cpn = 1
            host.fetchEventsAndMarketApi(false, false, false, false)
        }
        host.notifyDataOrClearForSportTabs(false, sports, sportCategoryUiModel)
    }

    /**
     * Null when no view model is bound or when it holds another request type.
     */
    fun getEventsRequest(): EventsAndMarketsRequest.Request? =
        (viewModel?.eventsAndMarketsRequest as? EventsAndMarketsRequest.Request)

    /**
     * Clears the OB previous-odds cache and, at the end, the view model's local cache, alongside
     * the paging reset.
     */
    fun EventsAndMarketsRequest.Request.resetRequestState() {
        DataManager.getOrCreate(PlatformIdentifier.OB).oddsStorage.clearPreviousOddCache()

        // Reset request parameters
        cpn = 1
        // md and tid are cleared, and both expansion flags are turned back on.
        md = null
        tid = null
        isExpandedAll = true
        hasItemSubList = true
        viewModel?.clearLocalCache()
    }

}
