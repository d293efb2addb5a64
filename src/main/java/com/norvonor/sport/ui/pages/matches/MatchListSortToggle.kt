/*
 * Click handler that flips the sort label between its two texts, updates its color, and reloads
 * the match list.
 */
package com.norvonor.sport.ui.pages.matches

import android.view.View
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewSportSearchBarBinding

/**
 * Toggles the match list sort type between time and league and reloads the list.
 */
internal class MatchListSortToggle(
    private val binding: ViewSportSearchBarBinding,
    private val fragment: MatchListFragment
) : (View) -> Unit {
    override fun invoke(sourceView: View) {
        // Maps the visible label to a sort value: the first text gives 1, anything else gives 2.
        val oldValue = if (binding.tvSortName.text == "时间") {
            1
        } else {
            2
        }
        DataManager.getOrCreate().sportStorage.putSortType(oldValue)
        val newValue = if (oldValue == 2) {
            1
        } else {
            2
        }
        // Example: label "时间" gives old 1 and new 2, so the label becomes "联赛" in the secondary
        // text color.
        binding.tvSortName.setText(if (newValue == 1) "时间" else "联赛")
        val color = if (newValue == 1) {
            sourceView.getColorFromRes(R.color.jxf_colorAccent)
        } else {
            sourceView.getColorFromRes(R.color.color_text_secondary)
        }
        binding.tvSortName.setTextColor(color)
        // Helper refresh and expand/collapse reset run before the fetch is issued.
        fragment.uiHelper.refreshEvents()
        fragment.resetPageExpandCollapseState()
        fragment.fetchEventsAndMarketApi(false, false, false, true, 0)
    }
}
