/*
 * Declares the operations the favorites screen's UI logic must provide on top of
 * UiHelper.BaseUiHelper. These are loading favorite events, switching sport category, checking
 * whether events and sports are favorites, and building intents, bet info requests and
 * serializable event copies. The interface holds no state. fetchFavoriteEvents takes polling and
 * paging flags, and its pull-to-refresh flag defaults to false so callers may pass only two.
 */
package com.mt.jxf.ui.favorite

import android.app.Activity
import android.content.Intent
import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import java.io.Serializable

/**
 * 收藏页面 UI 逻辑层
 */
interface FavoriteUiHelper : UiHelper.BaseUiHelper {

    /**
     * 获取收藏赛事列表
     */
    fun fetchFavoriteEvents(isPolling: Boolean, isLoadMore: Boolean, isPullToRefresh: Boolean = false)

    /**
     * 根据当前 Activity 构建 Intent，可能为 null
     */
    fun createIntent(activity: Activity): Intent?

    /**
     * 根据投注项构建投注信息请求
     */
    fun createBetInfoRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest

    /**
     * Unlike fetchFavoriteEvents, it takes no flags, so the kind of load is up to the
     * implementation.
     */
    fun refresh()

    /**
     * 切换运动分类
     */
    fun selectSportCategory(sportCategoryUiModel: SportCategoryUiModel)

    /**
     * 判断当前赛事是否已收藏
     *
     * @param event 赛事
     */
    fun isFavoriteEvent(event: EventUiModel): Boolean

    /**
     * 判断是否允许继续加载更多
     */
    fun canLoadMore(isLoadMore: Boolean): Boolean

    /**
     * 将 EventUiModel 转为 Serializable
     *
     * @param uiModel 赛事
     */
    fun toSerializableEvent(uiModel: EventUiModel): Serializable

    fun getFavoriteCount(): Int

    /**
     * It is declared apart from getFavoriteCount, so nothing here ties it to a count above zero.
     */
    fun hasFavorites(): Boolean

    /**
     * 判断指定运动是否已收藏
     *
     * @param sportId 运动 ID
     */
    fun isSportFavorite(sportId: Int): Boolean

    /**
     * 更新赛事
     */
    fun updateEvent(m: EventUiModel)
}
