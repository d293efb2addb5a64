/*
 * Drives the quick-select match list for the FB platform by building and paging request objects
 * kept on a bound QuickSelectFragment's model. bind must run first: it stores the fragment and
 * calls dispose, which creates a live sport-category request and a live events request (sport 1,
 * page 1, stored sort type and odds format) and puts both on the model. Paging and menu calls then
 * change that same events request in place, reached through getEventsRequest, and report whether
 * the shown list should be cleared. Odds calls are forwarded to the FB oddsStorage from
 * DataManager, and clear unbinds the fragment so fragment-dependent calls do nothing.
 */
package com.norvonor.sport.ui.pages.detail.platform.fb

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.OddModel
import com.norvonor.sport.ui.pages.detail.MatchQuickUiHelper
import com.norvonor.sport.ui.pages.detail.QuickSelectFragment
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

class FBMatchQuick : MatchQuickUiHelper {

    override fun onRelease() {
        super.onRelease()
    }

    /**
     * Set by bind and nulled by clear; every fragment-dependent member reads it through a safe
     * call, so while unbound they do nothing or return defaults.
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
     * UninitializedPropertyAccessException; it holds the same object that dispose puts on the
     * fragment model.
     */
    lateinit var sportCategoryRequest: SportCategoryRequest.Request

    /**
     * Does nothing while unbound; each call builds fresh requests that replace what the model
     * held, so the page number reached through loadEvents starts again at 1.
     */
    override fun dispose() {
        fragment?.let {
            val requestBuilder = SportCategoryRequest.createSportCategoryRequest(
                live = true
            )
            it.model.sportCategoryRequest = requestBuilder
            sportCategoryRequest = requestBuilder


            val platform = PlatformIdentifier.FB
            val baoPanType = DataManager.getOrCreate(platform).sportStorage
                .getSortType(platform)
                .toInt()
            // HK odds are the inverse of the stored EU-odds flag.
            val live = EventsAndMarketsRequest.createLiveRequest(
                sportId = 1,
                pageNumber = 1,
                sortType = baoPanType,
                isHKOddsType = !DataManager.getOrCreate(platform).sportStorage
                    .isEUOddsType()
            )
            it.model.rollingEventsRequest = live
        }
    }


    /**
     * Sends an add-or-remove favourite request with a fixed false flag, the sport id as a string
     * and the event id; nothing is sent while unbound.
     */
    override fun showEvent(uiModel: EventUiModel) {
        fragment?.model?.fetchFavourite(
            FavouriteRequest.createAddOrRemoveMatchRequest(
                false,
                uiModel.sportId.toString(), uiModel.eventId
            )
        )
    }

    /**
     * The odds flag comes from the current events request and is false when there is none.
     */
    override fun getEventParams(uiModel: EventUiModel): Serializable {
        return MarketsRequest.createMarketsRequest(
            uiModel.eventId.toInt(), getEventsRequest()?.isHKOddsType == true
        )
    }

    /**
     * Wraps this item's FB bet info in a one-element list.
     */
    override fun buildBetRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest {
        return BetInfoRequest.createBetInfoRequest(
            false,
            arrayListOf<BetInfoRequest.BetInfo>().apply {
                add(betItem.platform.fb!!.createBetInfo())
            },
            isHKOddsType
        )
    }

    override fun checkBeforePut(oddModel: OddModel): Boolean {
        return DataManager.getOrCreate(PlatformIdentifier.FB).oddsStorage.checkBeforePut(
            oddModel
        )
    }

    override fun checkIfOddSelected(oddModel: OddModel): Boolean {
        return DataManager.getOrCreate(PlatformIdentifier.FB).oddsStorage
            .checkIfOddSelected(oddModel)
    }

    override fun clear() {
        fragment = null
    }

    override fun createOddModel(betItem: BetItem): OddModel {
        return DataManager.getOrCreate(PlatformIdentifier.FB).oddsStorage.createOddModel(
            betItem
        )
    }

    /**
     * Always false for this platform.
     */
    override fun isEventAvailable(event: EventUiModel): Boolean {
        return false
    }

    /**
     * Takes the first category item whose marketTypeName equals the literal below, then keeps its
     * entries whose sport id is in ALL_ID and that have at least one event, in source order.
     * Example: sport 1 with 5 events, sport 3 with 0 and sport 2 with 4 leaves only sport 1.
     */
    override fun onCategorySelected(sportCategoryUiModel: SportCategoryUiModel) {
        val ALL_ID = listOf(1, 3, 5, 7)
        val virtual =
            sportCategoryUiModel.items?.find { it.marketTypeName == "滚球" }
        // Returns when no matching item exists or it has no sub-list.
        val list = virtual?.items ?: return
        val models = mutableListOf<SportCategory.Item>()
        list.forEach { model ->
            if (ALL_ID.indexOf(model.sportId) != -1 && model.eventCount > 0) {
                models.add(model)
            }
        }
        // With nothing left, the fragment keeps its previous category data.
        if (models.isEmpty()) return
        fragment?.updateSportCategoryData(models, PlatformIdentifier.FB)
    }

    /**
     * Worked pages: load more on page 2 gives page 3 and false; refresh on page 3 gives page 2 and
     * true; refresh on page 1 stays at 1 and returns false. With no events request nothing changes
     * and false is returned.
     */
    override fun loadEvents(isLoadMore: Boolean): Boolean {
        val eventsRequest = getEventsRequest()
        var needClear = false
        eventsRequest?.let { it ->
            if (isLoadMore) {
                it.current = it.current + 1
            } else {
                if (it.current > 1) {
                    //refresh
                    needClear = true
                    it.current = it.current - 1
                } else {
                    it.current = 1
                }
            }
        }
        return needClear
    }

    /**
     * dateFilter is not read here. A different sport, or any sport while sportId is null, sets
     * sportId, restarts at page 1 and returns true; e.g. request on sport 3, call with 1 gives
     * sport 1, page 1, true, while calling with 3 returns false and leaves paging alone.
     */
    override fun selectMenuItem(sportId: Int, dateFilter: String?): Boolean {
        var needClear = false
        getEventsRequest()?.let {
            val needRefresh = (it.sportId == null || it.sportId != sportId)
            if (needRefresh) {
                it.sportId = sportId
                it.current = 1
            }
            needClear = needRefresh
        }
        return needClear
    }

    /**
     * The key is the runtime class's simple name.
     */
    override val pageKey: String get() {
        return this::class.java.simpleName
    }


    /**
     * Steps the page back by one but never below 1.
     */
    override fun clearSelection() {
        getEventsRequest()?.let {
            if (it.current > 1) {
                it.current = it.current - 1
            }
        }
    }

    /**
     * Current page of the events request, or 1 when unbound or the request has another type.
     */
    override fun getSelectedCount(): Int {
        return getEventsRequest()?.current ?: 1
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

    override fun putInComboPool(betItem: OddModel, request: IBetInfoRequest): Boolean {
        return DataManager.getOrCreate(PlatformIdentifier.FB).oddsStorage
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
