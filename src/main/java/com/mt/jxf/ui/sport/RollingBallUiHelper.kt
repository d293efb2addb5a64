/*
 * Contract on top of UiHelper.BaseUiHelper for a sports listing screen. It decides which areas are
 * visible, builds Serializable event arguments and intents, receives categories, leagues and event
 * data to show, and tracks sport and category selection. It also builds bet requests and answers
 * favourite, live and date-filter checks.
 */
package com.mt.jxf.ui.sport

import android.app.Activity
import android.content.Intent
import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import java.io.Serializable

/**
 * 滚球对应UiHelper的实现
 */
interface RollingBallUiHelper : UiHelper.BaseUiHelper {
    fun isAreaVisible(areaType: String): Boolean

    /**
     * 构建接收Area Type的EventArgs数据
     */
    fun createEventArgs(uiModel: EventUiModel, areaType: String): Serializable

    /**
     * Takes the event model directly, so callers need not build event arguments first.
     */
    fun showEventDetail(m: EventUiModel)

    fun showCategory(sportCategoryUiModel: SportCategoryUiModel)

    fun showLeagues(items: List<LeagueUiModel>)

    fun showEventsAndMarkets(uiModel: EventsAndMarketsUiModel)

    /**
     * Unlike createEventArgs, this takes no area type.
     */
    fun getEventArgs(uiModel: EventUiModel): Serializable

    /**
     * The nullable return lets an implementation decline to supply an intent for the given
     * activity.
     */
    fun createIntent(activity: Activity): Intent?

    fun getSportType(): Int

    fun getAltSportType(): Int

    fun clearSelection()

    fun reset()

    fun selectSport(sportId: Int)

    fun onCategorySelected(sportCategoryUiModel: SportCategoryUiModel)

    fun createBetRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest

    fun isFavorite(event: EventUiModel): Boolean

    /**
     * 判断 sportId 是否符合 dateFilter
     */
    fun matchesDateFilter(sportId: Int, dateFilter: String?): Boolean

    fun isLive(): Boolean
}
