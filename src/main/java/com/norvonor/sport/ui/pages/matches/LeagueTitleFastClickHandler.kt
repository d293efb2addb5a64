/*
 * Handles taps on league title rows and ignores every other row type. It collects each
 * LeagueUiModel in the adapter, then gives the fragment's model the clicked league, the chosen
 * league list and two flags. Only after that does it toggle the row's own expansion and refresh
 * the fragment's global expand/collapse state.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

internal class LeagueTitleFastClickHandler(private val fragment: MatchListFragment) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (holder.itemViewType == R.layout.item_match_list_league_title) {
            val data = holder.getModel<LeagueUiModel>()
            val totalLeagues =
                holder.adapter.models?.filterIsInstance<LeagueUiModel>().orEmpty()
            // True only when every league shares the clicked league's isLiveGroup, so two live
            // leagues plus one non-live league gives false.
            val isOnlyOneLeague =
                totalLeagues.count { eachLeague -> eachLeague.isLiveGroup != data.isLiveGroup } == 0
            // With no results every league is passed; otherwise only those in the clicked league's
            // live group.
            val leagues =
                if (fragment.uiHelper.hasNoResults()) totalLeagues else totalLeagues.filter { it.isLiveGroup == data.isLiveGroup }
            fragment.model.collapsedOneOfLeagueGroup(
                holder.getModel<LeagueUiModel>(),
                leagues,
                isOnlyOneLeague,
                fragment.uiHelper.hasNoResults()
            )
            holder.expandOrCollapse()
            fragment.updateGlobalExpandCollapseState()
        }
    }
}
