/*
 * Toggles a champions market between collapsed and expanded when its more icon is tapped. The
 * market key and league are read from a Pair in the tag of the inner list that holds the tapped
 * row. The flipped flag goes into the fragment's championsExpandState, and buildLimitedList
 * rebuilds the rows from it.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.recyclerview.widget.RecyclerView
import com.norvonor.sport.ui.pages.matches.platform.buildLimitedList
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel

/**
 * 冠军盘口快速点击监听器
 * 处理冠军盘口展开/收起按钮的点击事件
 */
internal class ChampionsFastClickAction(
    private val fragment: MatchListFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, number: Int) {
        // 1. 获取父 RecyclerView
        val parentRecyclerView = holder.itemView.parent as? RecyclerView

        // 2. 获取 RecyclerView tag 上绑定的数据
        val pair = parentRecyclerView?.tag as? Pair<String, ChampionsLeagueUiModel>

        // If the row has no RecyclerView parent or the tag holds no pair, the tap changes nothing.
        if (pair != null) {
            val marketType = pair.first
            val league = pair.second

            // 3. 切换展开状态（未记录时视为收起）
            fragment.championsExpandState[marketType] =
                !(fragment.championsExpandState[marketType] ?: false)

            // 4. 更新列表显示
            parentRecyclerView!!.models =
                buildLimitedList(
                    league.betItemList,
                    marketType,
                    fragment.championsExpandState
                )
        }
    }
}
