/*
 * Adds spacing and dividers to the rows of a search result list in a RecyclerView. getItemOffsets
 * reads each row's bound model through its BindingAdapter view holder and pushes expandable
 * event-and-market rows down by a 10 dp gap. onDrawOver then draws a one-pixel line under each
 * event row, inset 15 dp from both sides. It skips the last adapter item, and both passes skip
 * rows whose adapter position is -1.
 */
package com.norvonor.sport.ui.pages.searchfilter.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norvonor.runtime.R
import com.norvonor.runtime.app
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.dp
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem

class SearchItemDecoration : RecyclerView.ItemDecoration() {
    //左右边距
    private val horizontalInset = 15.dp.toFloat()

    private val topOffset = 10.dp

    /**
     * Built on first use, so the color resource is looked up only once a divider is drawn.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            initPaint(this)
        }
    }

    private fun initPaint(paint: Paint) {
        paint.color = getColorFromRes(app, R.color.divider_c6c6c6_alpha35)
        paint.strokeWidth = 1f
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Relies on every row's holder being a BindingViewHolder, because the model bound to that
        // row is what decides the spacing.
        val item = (parent.findContainingViewHolder(view) as BindingAdapter.BindingViewHolder)._data
        val pos = parent.getChildAdapterPosition(view)
        if (pos == -1) return

        if (item!=null && item is EventsAndMarketsExpandItem){
            outRect.top = topOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == -1) continue
            val item = (parent.findContainingViewHolder(child) as BindingAdapter.BindingViewHolder)._data
            // The last adapter item gets no line, so the list does not end on a divider. For a
            // child whose right edge is at 300 px, the line runs from 15 dp to 300 px minus 15 dp
            // along the child's bottom edge.
            if (item!=null && item is EventUiModel && pos!=state.itemCount-1){
                c.drawLine(
                    horizontalInset,
                    child.bottom.toFloat(),
                    child.right - horizontalInset,
                    child.bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
