/*
 * Sets vertical spacing for rows of a RecyclerView bound through a BRV BindingAdapter. For each
 * child it reads the bound model, picks a top gap from the adapter position and itemGroupPosition,
 * then gives the last row a bottom gap. Models that are not ItemExpand get only the bottom rule.
 */
package com.norvonor.sport.ui.pages.matches.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norvonor.runtime.utils.getDp
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemExpand
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel

class MatchListItemDecoration : RecyclerView.ItemDecoration() {

    //首行顶部偏移量
    private val firstItemTopOffset = getDp(0)
    //分组内子项顶部偏移量
    private val groupTopOffset = getDp(-4)
    //独立子项顶部偏移量
    private val itemTopOffset = getDp(4)
    //底部偏移量
    private val lastItemBottomOffset = getDp(10)

    private val championsLeagueTopOffset = getDp(4)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
        // The cast expects every row to use a BindingViewHolder; another holder type would throw
        // here.
        val holder = parent.findContainingViewHolder(view) as BindingAdapter.BindingViewHolder
        val data: Any? = holder._data
        //获取项位置
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (childAdapterPosition == RecyclerView.NO_POSITION) return
        data?.let {
            if (it is ItemExpand) {
                if (childAdapterPosition == 0)
                    outRect.top = firstItemTopOffset
                else if (it.itemGroupPosition == 0) {
                    if (it is ChampionsLeagueUiModel) {
                        outRect.top = championsLeagueTopOffset
                    } else {
                        // A negative gap of 4dp pulls the row up so it overlaps the row above.
                        outRect.top = groupTopOffset
                    }
                } else {
                    outRect.top = itemTopOffset
                }
            }
            // Compared with state.itemCount, so only the final row of the whole list gets the 10dp
            // bottom gap.
            if (childAdapterPosition == state.itemCount - 1)
                outRect.bottom = lastItemBottomOffset
        }
    }
}
