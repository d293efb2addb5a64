/*
 * Launches two coroutines in the given scope, one for observeUserState and one collecting the
 * model's display state. Each non-null section of a success payload updates its view, and banner
 * and rolling events stop their shimmer placeholders first.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.extension.android.ifNonNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 滚球赛事与盘口数据观察
 */
fun HomeContentFragment.observeEventsAndMarkets(scope: CoroutineScope) {
    scope.launch {
        observeUserState()
    }

    // 滚球赛事与盘口数据
    scope.launch {
        model.uiForDisplay.collect { ui ->
            ui.showSuccess?.takeIf { !it.consumed }?.consume()?.also {
                it.sportCategory?.also(this@observeEventsAndMarkets::feedSportCategoryToViews) // 体育分类
                it.banner?.also { (_, list) -> // 轮播数据
                    stopAllShimmer(binding.rvBanner)
                    bannerAdapter.setModels(list)
                }
                it.leagueCategory.ifNonNull(uiHelper::showLeagues) // 联赛分类
                it.rollingEvents?.also {// 滚球盘口数据
                    stopAllShimmer(binding.rollSportView.matchListView.getRecyclerView())
                    feedRollingEventsToView(it)
                }
            }
        }
    }
}
