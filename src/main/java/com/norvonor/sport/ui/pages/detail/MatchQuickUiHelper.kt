/*
 * Declares the operations a quick match view's helper must supply on top of UiHelper.BaseUiHelper:
 * loading and showing events, menu and category selection, and turning a BetItem into an OddModel
 * and bet request for a combo pool.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.ui.pages.OddModel
import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import java.io.Serializable

interface MatchQuickUiHelper : UiHelper.BaseUiHelper {
    fun getEventParams(uiModel: EventUiModel): Serializable
    fun getSelectedCount(): Int
    fun selectMenuItem(sportId: Int, menuId: String?): Boolean
    fun isEventAvailable(event: EventUiModel): Boolean
    fun checkIfOddSelected(oddModel: OddModel): Boolean
    fun checkBeforePut(oddModel: OddModel): Boolean
    /**
     * The isHKOddsType flag is passed with each call rather than held by the helper, so the caller
     * picks the odds format every time.
     */
    fun buildBetRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest
    fun putInComboPool(betItem: OddModel, request: IBetInfoRequest): Boolean
    fun createOddModel(betItem: BetItem): OddModel
    fun showEvent(uiModel: EventUiModel)
    fun loadEvents(isLoadMore: Boolean): Boolean
    fun clearSelection()
    fun onCategorySelected(sportCategoryUiModel: SportCategoryUiModel)
}
