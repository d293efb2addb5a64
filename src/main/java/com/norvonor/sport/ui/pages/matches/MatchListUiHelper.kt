/*
 * Declares the contract that a match-list screen implementation fulfils on top of
 * UiHelper.BaseUiHelper. It covers live and filter state, paging and refreshing events, building
 * bet-info and preference requests, selecting sport categories and leagues, and pushing event,
 * market and league models for display. Only signatures appear here, so every behaviour comes from
 * the implementing class.
 */
package com.norvonor.sport.ui.pages.matches

import android.app.Activity
import android.content.Intent
import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import java.io.Serializable

interface MatchListUiHelper : UiHelper.BaseUiHelper {

    fun isLive(): Boolean
    fun isFilterVisible(): Boolean
    fun filterByLeagues(leagueIds: List<String>)
    fun hasNoResults(): Boolean
    fun hasMoreData(): Boolean
    fun createBetInfoRequest(
        betItem: BetItem, isHKOddsType: Boolean
    ): IBetInfoRequest

    /**
     * toggle is false when omitted, and the result is nullable, so callers must handle a missing
     * request.
     */
    fun createUserReferenceRequest(toggle: Boolean = false): IUserPreferenceRequest?
    fun selectSportCategory(sportCategoryUiModel: SportCategoryUiModel)
    fun showSportCategory(sportCategoryUiModel: SportCategoryUiModel)
    /**
     * defaultTab is 0 when omitted, and the returned Intent may be null, so check it before
     * starting an activity.
     */
    fun navigationSearchAndFilterActivity(activity: Activity, defaultTab: Int = 0): Intent?
    fun isEventFavorite(event: EventUiModel): Boolean
    fun onEventClicked(event: EventUiModel)
    fun requestEvents(isLoadMore: Boolean): Boolean

    fun updateCurrentPosition(currentSelectPosition: Int)
    fun getCurrentTabPosition(): Int
    fun isMarketTypeChanged(
        sportId: Int,
        currentMarketTypeName: String,
        currentMarketType: String
    ): Boolean
    /** 类型判断函数 */
    fun isMarketSupported(marketType: Int): Boolean

    fun isLeagueSelected(sportId: Int, leagueId: String): Boolean
    /**
     * A Serializable result can be stored in an Intent extra or a Bundle.
     */
    fun toSerializableEvent(uiModel: EventUiModel): Serializable
    fun refreshEvents()
    /**
     * dateFilter is nullable, so implementations must accept null.
     */
    fun hasEventsOnDate(sportId: Int,  dateFilter:String?):Boolean
    fun showEventsAndMarkets(uiModel: EventsAndMarketsUiModel)
    fun showLeagues(items: List<LeagueUiModel>)
    fun hideLoading()
    fun resetFilters()

}
