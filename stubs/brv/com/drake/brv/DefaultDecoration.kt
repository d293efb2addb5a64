// Stand-in for BRV's DefaultDecoration (BRV is not served by any registry): spacing and drawable
// dividers between the rows of a linear list or the cells of a grid; only what this app calls.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL

    private var size = 1
    private var drawable: Drawable? = null

    /** Plain space of [width] px. */
    fun setDivider(width: Int) {
        size = width
        drawable = null
    }

    fun setDrawable(@DrawableRes drawable: Int) {
        val d = ContextCompat.getDrawable(context, drawable)
        this.drawable = d
        size = d?.let { maxOf(it.intrinsicHeight, it.intrinsicWidth, 1) } ?: size
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> if (orientation == DividerOrientation.GRID) {
                val spans = lm.spanCount
                val column = lm.spanSizeLookup.getSpanIndex(position, spans)
                outRect.left = column * size / spans
                outRect.right = size - (column + 1) * size / spans
                if (lm.spanSizeLookup.getSpanGroupIndex(position, spans) > 0) outRect.top = size
            } else if (position < count - 1) {
                outRect.bottom = size
            }
            is LinearLayoutManager -> if (position < count - 1) {
                if (lm.orientation == RecyclerView.HORIZONTAL || orientation == DividerOrientation.VERTICAL) {
                    outRect.right = size
                } else {
                    outRect.bottom = size
                }
            }
            else -> if (position < count - 1) outRect.bottom = size
        }
    }

    /**
     * Draws the drawable only as a strip under each row except the last, whatever the orientation,
     * so VERTICAL and GRID get space but no drawn divider here; BRV's DefaultDecoration also draws
     * vertical and grid dividers.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= (parent.adapter?.itemCount ?: 0) - 1) continue
            d.setBounds(child.left, child.bottom, child.right, child.bottom + size)
            d.draw(canvas)
        }
    }
}
