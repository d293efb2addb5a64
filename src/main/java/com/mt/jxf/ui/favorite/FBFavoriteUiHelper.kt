/*
 * Connects the favorites list fragment to the FB platform by holding the fragment and its view
 * model and editing the view model's paged events-and-markets request in place. bind takes both
 * from the host, calls dispose to install fresh sport-category and today requests and drop the
 * last polling results, then starts both polling loops once the host is resumed. Later calls such
 * as isSportFavorite, canLoadMore, refresh and selectSportCategory change that shared request's
 * sportId and current page and ask the fragment to fetch again. After clear nulls the references,
 * methods that need the fragment or request do nothing or return fallback values.
 */
package com.mt.jxf.ui.favorite

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

class FBFavoriteUiHelper : FavoriteUiHelper {
    private var listFragment: FavoriteListFragment? = null
    private var viewModel: MyFavoriteViewModel? = null
    /**
     * Last model passed to selectSportCategory; bind reads it to pick the polling argument.
     */
    private var sportCategoryUiModel: SportCategoryUiModel? = null
    /**
     * Assigned only in dispose, which bind calls, so it is set once bind has run.
     */
    private lateinit var sportCategoryRequest: SportCategoryRequest.Request

    /**
     * The casts throw ClassCastException unless host is a FavoriteListFragment that is also a
     * LifecycleOwner.
     */
    override fun bind(host: Any) {
        val fragment = host as FavoriteListFragment
        this.viewModel = fragment.model
        this.listFragment = fragment
        // Runs after viewModel is assigned; otherwise its writes to the view model would be
        // skipped by the null-safe calls.
        dispose()
        (host as LifecycleOwner).lifecycleScope.launchWhenResumed {
            fragment.pollingSportCategoryApi(
                30L,
                if (!sportCategoryUiModel?.items.isNullOrEmpty()) 15L else 2L
            )

            fragment.pollingFavoriteEventsApi(10L, 15L)

        }
    }

    override val pageKey: String =
        FBFavoriteUiHelper::class.java.simpleName

    /**
     * True only when the request type is 2; dispose sets it to 99, so this is false right after
     * bind until something else changes the type.
     */
    override fun hasFavorites(): Boolean {
        return getCurrentRequest()?.type == 2
    }

    private fun getCurrentRequest(): EventsAndMarketsRequest.Request? {
        return viewModel?.eventsAndMarketsRequest as? EventsAndMarketsRequest.Request
    }

    /**
     * Known transport errors map to fixed messages, and other errors fall back to their own
     * message; the result is empty when no fragment is bound.
     */
    override fun getErrorMessage(e: SdkException): String {
        return listFragment?.let {
            when {
                SdkException.isConnectException(e) -> "网络连接异常，请检查网络设置"
                SdkException.isHttpTimeOutError(e) -> "网络连接超时"
                SdkException.isHttpBadGatewayError(e) -> "服务器异常，请稍后重试"
                else -> {
                    when (e.code()) {
                        // Pauses both favorite polling keys on the fragment and yields an empty
                        // message instead of the exception text.
                        20006 -> {
                            listOf(
                                "polling_sport_category_api_favorite",
                                "polling_events_and_markets_api_favorite"
                            ).forEach(it::pausePolling)
                            ""
                        }

                        else -> e.message()
                    }
                }
            }
        }.orEmpty()
    }

    override val handler: WeakHandler?
        get() = listFragment?.handler

    /**
     * Always passes false and 50 for the last two fetch arguments.
     */
    override fun fetchFavoriteEvents(isPolling: Boolean, isLoadMore: Boolean, isPullToRefresh: Boolean) {
        listFragment?.fetchEventsAndMarketApi(
            isPolling,
            isLoadMore,
            isPullToRefresh,
            false,
            50
        )
    }

    /**
     * Resets state: clears the cached polling results, then builds new requests from the stored FB
     * sort type and odds setting.
     */
    override fun dispose() {
        viewModel?.latestEventsAndMarketsUiModelFromPolling = null
        viewModel?.latestSportCategoryUiModel = null
        val sortType =
            DataManager.getOrCreate(PlatformIdentifier.FB).sportStorage.getSortType(
                PlatformIdentifier.FB
            )
                .toInt()
        val request = SportCategoryRequest.createSportCategoryRequest(
            favourite = true
        )
        viewModel?.sportCategoryRequest = request
        sportCategoryRequest = request
        val eventsAndMarketsRequest =
            EventsAndMarketsRequest.createTodayRequest(
                1,
                1,
                sortType = sortType,
                isHKOddsType = DataManager.getOrCreate(PlatformIdentifier.FB).sportStorage.isEUOddsType().not(),
            ).apply {
                // Overrides the type set by createTodayRequest.
                type = 99
            }
        viewModel?.eventsAndMarketsRequest = eventsAndMarketsRequest
    }

    /**
     * Returns whether the sport changed and, if so, switches the request to it on page 1. For
     * example, sportId 1 called with 4 becomes 4 with current 1 and returns true, and a repeat
     * call with 4 returns false. With no request it returns false.
     */
    override fun isSportFavorite(sportId: Int): Boolean {
        val shouldScrollToTop = getCurrentRequest()?.let { request ->
            val hasChanged = request.sportId != sportId
            if (hasChanged) {
                request.sportId = sportId
                request.current = 1
            }
            hasChanged
        } ?: false
        return shouldScrollToTop
    }

    /**
     * Builds a markets request for the event, with isHKOddsType false when no request exists.
     */
    override fun toSerializableEvent(uiModel: EventUiModel): Serializable {
        return uiModel.eventId.toInt().let { id ->
            MarketsRequest.createMarketsRequest(
                eventId = id,
                isHKOddsType = getCurrentRequest()?.isHKOddsType == true
            )
        }
    }

    override fun selectSportCategory(sportCategoryUiModel: SportCategoryUiModel) {
        this.sportCategoryUiModel = sportCategoryUiModel
        listFragment?.let {
            // With no request, type 0 is used to look up the market type name.
            val marketTypeName = MarketType.FB.getMarketTypeName(getCurrentRequest()?.type ?: 0)
            val category =
                sportCategoryUiModel.items?.find { item -> item.marketTypeName == marketTypeName }
            if (category != null) {
                selectSportTab(
                    category.items,
                    it,
                    sportCategoryUiModel
                )
            } else {
                it.notifyDataOrClearForSportTabs(true)
            }

            // Refetches events only for polling or all-market models; otherwise only the tabs
            // change.
            if (sportCategoryUiModel.isPolling || sportCategoryUiModel.requestAllMarket) {
                it.fetchEventsAndMarketApi(isPolling = true, isLoadMore = false)
            }
        }
    }

    /**
     * Drops sports with no events, clears the tabs if none remain, and switches to the first
     * remaining sport when the selected one has dropped out. For example, current sport 2 with
     * items 1 (5 events) and 2 (0 events) leaves only 1, so the request moves to sport 1 on page 1
     * and is fetched again.
     */
    private fun selectSportTab(
        sportItems: List<SportCategory.Item>?,
        host: FavoriteListFragment,
        sportCategoryUiModel: SportCategoryUiModel
    ) {
        val request = getCurrentRequest() ?: return
        val currentSportId = request.sportId
        val sportItems = sportItems?.filter { it.eventCount > 0 }
        if (sportItems.isNullOrEmpty()) {
            host.notifyDataOrClearForSportTabs(true)
            return
        }
        val isCurrentExists = sportItems.find { it.sportId == currentSportId } != null
        if (!isCurrentExists) {
            // The selected sport has no events any more: switch to the first sport with events
            sportItems.firstOrNull()?.apply {
                if (currentSportId == null || sportId != currentSportId) {
                    request.sportId = sportId
                    request.current = 1
                    host.fetchEventsAndMarketApi(
                        isPolling = false,
                        isLoadMore = false,
                        isPullToRefresh = false
                    )
                }
            }
        }
        // Tabs are shown from the filtered list, so sports without events never appear.
        host.notifyDataOrClearForSportTabs(
            clear = false,
            items = sportItems,
            uiModel = sportCategoryUiModel
        )
    }

    /**
     * A load-more call advances the page and returns false. Otherwise the page steps back one and
     * returns true when above 1, or is pinned to 1 and returns false. For example, current 3 with
     * false becomes 2 and returns true. With no request it returns false.
     */
    override fun canLoadMore(isLoadMore: Boolean): Boolean {
        getCurrentRequest()?.apply {
            if (isLoadMore) {
                current += 1 // increase current page
                return false
            }
            if (current > 1) {
                current -= 1 // back to previous page
                return true
            }
            current = 1
        }
        return false
    }

    override fun isFavoriteEvent(event: EventUiModel): Boolean {
        return false
    }

    /**
     * Drops the references; sportCategoryRequest keeps its last value.
     */
    override fun clear() {
        listFragment = null
        viewModel = null
        sportCategoryUiModel = null
    }

    /**
     * Steps the page back one, never below 1, and does nothing without a request.
     */
    override fun refresh() {
        getCurrentRequest()?.apply {
            if (current > 1) {
                current -= 1
            }
        }
    }

    /**
     * Returns the request's current page, or 1 when there is no request.
     */
    override fun getFavoriteCount(): Int {
        return getCurrentRequest()?.current ?: 1
    }

    /**
     * Returns null without a request; otherwise the Intent carries the request and its type.
     */
    override fun createIntent(activity: Activity): Intent? {
        return getCurrentRequest()?.let { request ->
            Intent(activity, SearchAndFilterActivity::class.java).apply {
                putExtra("argus_events_request", request)
                putExtra("argus_market_type", request.type)
            }
        }
    }

    /**
     * Always a removal, sent through the fragment's model rather than the stored viewModel, so it
     * does nothing once the fragment is cleared.
     */
    override fun updateEvent(eventUiModel: EventUiModel) {
        listFragment?.model?.addOrRemoveFavoriteMatch(
            FavouriteRequest.createAddOrRemoveMatchRequest(
                isAddOperation = false,
                sportId = eventUiModel.sportId.toString(),
                eventId = eventUiModel.eventId
            )
        )
    }

    override fun createBetInfoRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest =
        BetInfoRequest.createBetInfoRequest(
            isSelectSeries = false,
            betInfoList = betItem.run {
                // Requires betItem.platform.fb to be non-null and wraps its bet info in a
                // one-element list.
                val item = arrayListOf(platform.fb!!.createBetInfo())
                item
            },
            isHKOddsType = isHKOddsType

        )
}
