/*
 * Drives the quick-select match list for the OB platform by building, paging and resetting request
 * objects kept on a bound QuickSelectFragment's model. bind stores the fragment and calls dispose,
 * which creates a sport-category request and a live events request for a fixed menu id, page 1,
 * stored sort type and odds format, and puts both on the model. Paging, menu and selection calls
 * then change that same events request in place through getEventsRequest; choosing a new date
 * filter goes through resetRequest, which also clears the OB odds cache and the model's local
 * cache. Odds calls are forwarded to the OB oddsStorage from DataManager, and clear unbinds the
 * fragment.
 */
package com.norvonor.sport.ui.pages.detail.platform.ob

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.OddModel
import com.norvonor.sport.ui.pages.detail.MatchQuickUiHelper
import com.norvonor.sport.ui.pages.detail.QuickSelectFragment
import com.welvarix.sport.sdk.core.App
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

class OBMatchQuick : MatchQuickUiHelper {

    override fun onRelease() {
        super.onRelease()
    }

    /**
     * Set by bind and nulled by clear; members that read it through a safe call do nothing or
     * return defaults while unbound.
     */
    var fragment: QuickSelectFragment? = null

    /**
     * Delegates to the bound fragment's handler and gives null when no fragment is bound.
     */
    override val handler: WeakHandler? get() {
        return fragment?.handler
    }

    override fun retryIfNeeded(
        errorRetryTimes: Int,
        condition: Boolean,
        delay: Long,
        delayAction: (() -> Unit)?,
        action: (() -> Unit)?,
    ): Boolean {
        return super.retryIfNeeded(errorRetryTimes, condition, delay, delayAction, action)
    }

    override fun handleCommonError(e: SdkException): Boolean {
        return super.handleCommonError(e)
    }

    override fun countReachingTheMaximumLimitedToastTimes(e: SdkException, times: Int): Int {
        return super.countReachingTheMaximumLimitedToastTimes(e, times)
    }

    /**
     * Assigned only inside dispose when a fragment is bound, so reading it earlier throws
     * UninitializedPropertyAccessException; it is the same object put on the fragment model.
     */
    lateinit var sportCategoryRequest: SportCategoryRequest.Request

    /**
     * Does nothing while unbound; each call replaces the model's requests, dropping any cpn, euid
     * or sportId set by earlier paging or menu calls.
     */
    override fun dispose() {
        fragment?.let {
            // Only today and live are switched on; the named early, combo and championsLeague
            // flags are off.
            val requestBuilder = SportCategoryRequest.createSportCategoryRequest(
                today = true,
                live = true,
                early = false,
                combo = false,
                championsLeague = false,
                false
            )
            it.model.sportCategoryRequest = requestBuilder
            sportCategoryRequest = requestBuilder

            val platform = PlatformIdentifier.OB
            val baoPanType = DataManager.getOrCreate(platform).sportStorage
                .getSortType(platform)
                .toInt()
            // Paging starts at page 1, and HK odds are the inverse of the stored EU-odds flag.
            val live = EventsAndMarketsRequest.createLiveRequest(
                menuId = "20003",
                sortType = baoPanType,
                pageNumber = 1,
                isHKOddsType = !DataManager.getOrCreate(platform).sportStorage
                    .isEUOddsType(),
            )
            it.model.rollingEventsRequest = live
        }

    }


    /**
     * Passes the inverse of the event's current favourite flag together with the event id and the
     * sport id as a string; nothing is sent while unbound.
     */
    override fun showEvent(uiModel: EventUiModel) {
        fragment?.model?.fetchFavourite(
            FavouriteRequest.createAddOrRemoveMatchRequest(
                !uiModel.isFavourite,
                uiModel.eventId, uiModel.sportId.toString()
            )
        )
    }

    /**
     * Sport id is taken from the current events request, 0 when there is none, and the odds flag
     * is false in that case.
     */
    override fun getEventParams(uiModel: EventUiModel): Serializable {
        return MarketsRequest.createMarketsRequest(
            getEventsRequest()?.sportId ?: 0,
            uiModel.eventId, getEventsRequest()?.isHKOddsType == true
        )
    }

    /**
     * Each of the two parts gets a one-element list from this item's OB data, and the odds type is
     * sent as the string "HK" or "EU" chosen by the flag.
     */
    override fun buildBetRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest {
        return BetInfoRequest.createBetInfoRequest(
            BetInfoRequest.Bet(arrayListOf<BetInfoRequest.Bet.Info>().apply {
                add(betItem.platform.ob!!.betInfo)
            }),
            BetInfoRequest.BetSelection(arrayListOf<BetInfoRequest.BetSelection.OrderMaxBetMoney>().apply {
                add(betItem.platform.ob!!.orderMaxBetMoney)
            }),
            if (isHKOddsType) "HK" else "EU"
        )
    }

    override fun checkBeforePut(oddModel: OddModel): Boolean {
        return DataManager.getOrCreate(PlatformIdentifier.OB).oddsStorage.checkBeforePut(
            oddModel
        )
    }

    override fun checkIfOddSelected(oddModel: OddModel): Boolean {
        return DataManager.getOrCreate(PlatformIdentifier.OB).oddsStorage
            .checkIfOddSelected(oddModel)
    }

    override fun clear() {
        fragment = null
    }

    override fun createOddModel(betItem: BetItem): OddModel {
        return DataManager.getOrCreate(PlatformIdentifier.OB).oddsStorage.createOddModel(
            betItem
        )
    }

    /**
     * Only events with sport id 1 or 2 count as available.
     */
    override fun isEventAvailable(event: EventUiModel): Boolean {
        return event.sportId == 1 || event.sportId == 2
    }

    /**
     * Takes the first category item whose marketTypeName equals the literal below, then keeps its
     * entries whose sport id is in ALL_ID and that have at least one event, in source order.
     * Example: sport 1 with 5 events, sport 2 with 4 and sport 7 with 3 keeps sports 1 and 2,
     * since 7 is not listed.
     */
    override fun onCategorySelected(sportCategoryUiModel: SportCategoryUiModel) {
        val ALL_ID = listOf(1, 2, 5, 3)
        val categoryItem =
            sportCategoryUiModel.items?.find { it.marketTypeName == "滚球" }
        // Returns when no matching item exists or it has no sub-list.
        val list = categoryItem?.items ?: return
        val models = mutableListOf<SportCategory.Item>()
        list.forEach { model ->
            if (ALL_ID.indexOf(model.sportId) != -1 && model.eventCount > 0) {
                models.add(model)
            }
        }

        // With nothing left, the fragment keeps its previous category data.
        if (models.isEmpty()) return
        fragment?.updateSportCategoryData(models, PlatformIdentifier.OB)
    }

    /**
     * Worked pages on cpn: load more on page 2 gives 3 and false; refresh on page 3 gives 2 and
     * true; refresh on page 1 stays at 1 and returns false. With no events request nothing changes
     * and false is returned.
     */
    override fun loadEvents(isLoadMore: Boolean): Boolean {
        val eventsRequest = getEventsRequest()
        var needClear = false
        eventsRequest?.let { it ->
            if (isLoadMore) {
                it.cpn = it.cpn + 1
            } else {
                if (it.cpn > 1) {
                    //refresh
                    needClear = true
                    it.cpn = it.cpn - 1
                } else {
                    it.cpn = 1
                }
            }
        }
        return needClear
    }

    /**
     * Only a non-empty dateFilter that differs from euid triggers a refresh; a new sportId alone
     * does not. Example: euid "a" and a call with "b" resets the request, stores the sport and
     * "b", sets page 1 and returns true; a null or empty filter returns false and leaves the
     * request untouched.
     */
    override fun selectMenuItem(sportId: Int, dateFilter: String?): Boolean {
        var needClear = false
        getEventsRequest()?.let {
            val needRefresh = !dateFilter.isNullOrEmpty() && (it.euid != dateFilter)
            if (needRefresh) {
                // The reset runs first so caches and paging fields are cleared before the new
                // sport and filter are written.
                resetRequest(it)
                it.sportId = sportId
                // The non-null assertion holds because the check above proved dateFilter
                // non-empty.
                it.euid = dateFilter!!
                it.cpn = 1

            }
            needClear = needRefresh
        }
        return needClear
    }

    override val pageKey: String get() {
        return this::class.java.simpleName
    }


    /**
     * Steps the page back by one but never below 1.
     */
    override fun clearSelection() {
        getEventsRequest()?.let {
            if (it.cpn > 1) {
                it.cpn = it.cpn - 1
            }
        }
    }

    /**
     * Current cpn of the events request, or 1 when unbound or the request has another type.
     */
    override fun getSelectedCount(): Int {
        return getEventsRequest()?.cpn ?: 1
    }


    /**
     * The cast throws ClassCastException for any other host; the fragment is stored before dispose
     * because dispose reads it.
     */
    override fun bind(host: Any) {
        fragment = host as QuickSelectFragment
        dispose()
    }

    override fun countRetryTimes(e: SdkException, maxRetryTimes: Int): Int {
        return super.countRetryTimes(e, maxRetryTimes)
    }

    /**
     * The safe cast gives null when unbound or when the model holds a request of another type.
     */
    fun getEventsRequest(): EventsAndMarketsRequest.Request? {
        return fragment?.model?.rollingEventsRequest as? EventsAndMarketsRequest.Request
    }

    /**
     * Clears the OB previous-odd cache even while unbound, returns paging, md, tid and expansion
     * fields to their starting values, then clears the model's local cache when a fragment is
     * bound.
     */
    fun resetRequest(request: EventsAndMarketsRequest.Request) {
        val platform = PlatformIdentifier.OB
        DataManager.getOrCreate(platform).oddsStorage.clearPreviousOddCache()
        request.cpn = 1
        request.md = null
        request.tid = null
        request.isExpandedAll = true
        request.hasItemSubList = true
        fragment?.model?.clearLocalCache()
    }

    override fun putInComboPool(betItem: OddModel, request: IBetInfoRequest): Boolean {
        return DataManager.getOrCreate(PlatformIdentifier.OB).oddsStorage
            .putInComboPool(betItem, request)
    }

    /**
     * Runs the shared error handling for its effects and always returns an empty string.
     */
    override fun getErrorMessage(e: SdkException): String {
        handleCommonError(e)
        return ""
    }

    override fun isEarlyOrComboMarket(): Boolean {
        return super.isEarlyOrComboMarket()
    }
}
