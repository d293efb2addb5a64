/*
 * Sets the spacing around rows of a BRV BindingAdapter list. Expandable items get a top gap chosen
 * by whether they are the very first row, the first row of their group, or a later sibling. The
 * last row gets a bottom gap.
 */
package com.norvonor.sport.ui.pages.detail.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.utils.getDp
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemExpand

class HandicapItemDecoration : RecyclerView.ItemDecoration() {

    private val firstItemTopOffset = 8.getDp()
    private val groupStartTopOffset = 0.getDp()
    private val itemTopOffset = 8.getDp()
    private val sideOffset = 0.getDp()
    private val lastItemBottomOffset = 8.getDp()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        parent.layoutManager ?: return
        // The cast assumes every child is bound by a BindingAdapter; any other holder type throws
        // here.
        val viewHolder = parent.findContainingViewHolder(view) as BindingAdapter.BindingViewHolder
        val item = viewHolder.getModelOrNull<Any>()
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // Views without an adapter position, such as ones being removed, keep the zero offsets
        // RecyclerView resets before this call.
        if (position == RecyclerView.NO_POSITION) return
        outRect.right = sideOffset
        outRect.left = sideOffset
        when (item) {
            is ItemExpand -> {
                when {
                    // Position 0 is checked before the group check, so the first row gets 8dp even
                    // when it also starts a group.
                    position == 0 -> {
                        outRect.top = firstItemTopOffset
                    }
                    item.itemGroupPosition == 0 -> {
                        outRect.top = groupStartTopOffset
                    }
                    else -> {
                        // 同级内容
                        outRect.top = itemTopOffset
                    }
                }
            }
            else -> {}
        }
        // A row with no model never gets the bottom gap. For example, with 5 items, only a
        // modelled row at position 4 gets 8dp below it.
        item ?: return
        val positionLast = itemCount - 1
        when (position) {
            positionLast -> {
                outRect.bottom = lastItemBottomOffset
            }
            else -> {}
        }
    }
}
