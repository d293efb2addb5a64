/*
 * Handles clicks on league title rows by checking the holder's item view type, not the viewType
 * argument. For a league title it records the collapse in the fragment's model, toggles the group
 * with expandOrCollapse, then recomputes the fragment's global expand/collapse state. Rows of
 * other types do nothing.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

internal class QuickSelectItemFastClick(private val fragment: QuickSelectFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        viewType: Int
    ) {
        val itemType = holder.itemViewType
        if (itemType == R.layout.item_match_list_league_title) {
            // LeagueUiModel 点击事件：折叠/展开联赛分组
            val leagueUiModel = holder._data as LeagueUiModel

            holder.adapter.models?.filterIsInstance<LeagueUiModel>()?.asSequence()?.filter { it.isLiveGroup != leagueUiModel.isLiveGroup
            }?.count()

            holder.adapter.models?.filterIsInstance<LeagueUiModel>()?.asSequence()?.filter { it.isLiveGroup == leagueUiModel.isLiveGroup
            }?.toList()
            fragment.model.collapsedOneOfLeagueGroup(leagueUiModel)
            holder.expandOrCollapse()
            // 更新全局展开/折叠状态
            fragment.updateGlobalExpandCollapseState()
        }
    }
}
