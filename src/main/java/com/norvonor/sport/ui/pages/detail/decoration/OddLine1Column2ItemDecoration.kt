/*
 * Spaces and separates odds cells laid out by a GridLayoutManager. getItemOffsets reserves space
 * equal to the divider drawable's height around Market.Odd items, and onDraw paints that divider
 * below every visible child across the padded width. The divider is loaded once at construction
 * and may be null; in that case the offsets are zero and nothing is drawn.
 */
package com.norvonor.sport.ui.pages.detail.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.R
import com.norvonor.runtime.extension.android.getDrawableFromRes
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class OddLine1Column2ItemDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {

    private val divider = context.getDrawableFromRes(R.drawable.divider_horizontal)

    fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Every child must carry GridLayoutManager.LayoutParams, so the list needs a grid
            // layout manager or this cast throws.
            val params = child.layoutParams as GridLayoutManager.LayoutParams

            // The divider starts just below the child's bottom margin.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager ?: return
        val viewHolder = parent.findContainingViewHolder(view) as BindingAdapter.BindingViewHolder
        val item = viewHolder.getModelOrNull<Any>()
        val position = parent.getChildAdapterPosition(view)
        val itemCount = layoutManager.itemCount
        if (position == RecyclerView.NO_POSITION) return
        when {
            item !is Market.Odd -> return
            // With exactly two items, position 0 gets no offset and position 1 gets the divider
            // height below it.
            itemCount == 2 -> {
                when (position) {
                    0 -> {}
                    else -> outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
                }
            }
            // A new row starts at every even stable position after the first
            item.itemPositionStable != 0 && item.itemPositionStable % 2 == 0 -> {
                // For example, stable positions 2 and 4 get the divider height above them, while
                // 0, 1 and 3 keep zero offsets.
                outRect.set(0, divider?.intrinsicHeight ?: 0, 0, 0)
            }

        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        drawVertical(c, parent)
    }
}
