/*
 * Draws a connector line, a marker icon and a thin bottom divider over each visible wager row of a
 * RecyclerView driven by a BindingAdapter. onDrawOver walks the attached children and finds each
 * one's adapter position and WagerItem model. It then picks a segment shape by position: first
 * row, second-to-last, last, or any other row. All vertical positions are taken from the row's
 * tv_match_info view. The two lazy Paints share stylePaint, and the solid paint is restyled inside
 * every branch because drawing the divider changes its color and width.
 */
package com.norvonor.sport.ui.pages.bettingslip.decoration

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.Engine
import com.norvonor.runtime.R as RuntimeR
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.getApp
import com.norvonor.runtime.utils.getDp
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem

/**
 * @des 多串单连线与分割线
 */
class BettingSlipComboDecoration : RecyclerView.ItemDecoration() {

    /**
     * Gap between the connector and the divider start, so every divider runs from lineX +
     * startInset to the row's right edge.
     */
    private val startInset = 8.getDp().toFloat()

    /**
     * X of the vertical connector, the same for every row so that the segments of adjacent rows
     * line up.
     */
    private val lineX = 6.7.getDp().toFloat()

    /**
     * Pushes the icon and the line start down on the first row only; the other branches place the
     * icon exactly at the tv_match_info top.
     */
    private val iconTopOffset = 4.getDp().toFloat()

    /**
     * How far above the tv_match_info bottom the dashed tail on the second-to-last row begins.
     */
    private val bottomGap = 6.getDp().toFloat()

    /**
     * Decoded once, on first draw, from the current Activity's resources, and then drawn at x = 0
     * with its top at the computed offsetY.
     */
    private val icon by lazy {
        BitmapFactory.decodeResource(
            Engine.currentActivity?.resources,
            R.mipmap.icon_bet_slip_combo_diver
        )
    }

    /**
     * Shared by connector and divider drawing; a branch leaves it in divider style, so each branch
     * first calls stylePaint.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            stylePaint(this)
        }
    }

    /**
     * Same connector style, but dashed as 15px drawn and 5px skipped; it is set up only once
     * because nothing else changes it.
     */
    private val dashPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            stylePaint(this)
            pathEffect = DashPathEffect(floatArrayOf(15f, 5f), 0F)
        }
    }

    // Resets the paint to the connector line style
    private fun stylePaint(paint: Paint) {
        // The connector color comes from the app context, while the divider colors are taken from
        // each child's context.
        paint.color = getColorFromRes(getApp(), RuntimeR.color.color_333333)
        paint.strokeWidth = 2.7f
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // When the index passes the number of attached children, getChildAt returns null, and the
        // null check below skips that index.
        val count = state.itemCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            if (child != null) {
                val position = parent.getChildAdapterPosition(child)
                // Only this child is skipped; later children are still drawn.
                if (position == RecyclerView.NO_POSITION) continue
                // A row that has no BindingViewHolder, or whose data is not a WagerItem, ends the
                // whole pass, so no row after it is decorated.
                val viewHolder = parent.findContainingViewHolder(child) as? BindingAdapter.BindingViewHolder ?: return

                val model = viewHolder._data as? WagerItem ?: return
                // Every decorated row layout must contain tv_match_info, or the !! throws.
                val matchInfoTv = child.findViewById<TextView>(R.id.tv_match_info)!!
                // The first matching branch wins: with 5 items, positions 0, 3 and 4 get their own
                // branches and 1 and 2 fall to else; with 2 items, position 0 takes the first
                // branch even though it also equals itemCount - 2.
                when (position) {
                    0 -> {
                        stylePaint(paint)
                        // The first row's line runs from just below the match-info top down to the
                        // row bottom, and the icon marks where it starts.
                        val offsetY = (matchInfoTv.top + child.top + iconTopOffset).toFloat()
                        c.drawLine(lineX, offsetY, lineX, child.bottom.toFloat(), paint)
                        c.drawBitmap(icon, 0F, offsetY, paint)

                        paint.color = getColorFromRes(child.context, R.color.jxf_colorPrimary)
                        paint.strokeWidth = 1F
                        c.drawLine(
                            lineX + startInset,
                            child.bottom.toFloat(),
                            child.right.toFloat(),
                            child.bottom.toFloat(),
                            paint
                        )
                    }
                    // Draws from the row top down to the match-info top, so it meets the line
                    // coming from the row above, with the icon at the join.
                    state.itemCount - 2 -> {
                        // When the model reports two or fewer wager items, this row gets no
                        // decoration, and the loop moves on to the next child.
                        if (model.totalWagerItemCount <= 2) continue
                        stylePaint(paint)
                        val offsetY = (matchInfoTv.top + child.top).toFloat()
                        c.drawLine(lineX, child.top.toFloat(), lineX, offsetY, paint)
                        c.drawBitmap(icon, 0F, offsetY, paint)

                        paint.color = getColorFromRes(child.context, R.color.jxf_colorPrimary)
                        paint.strokeWidth = 1F
                        c.drawLine(
                            lineX + startInset,
                            child.bottom.toFloat(),
                            child.right.toFloat(),
                            child.bottom.toFloat(),
                            paint
                        )
                        // Only when there are exactly three items: a dashed tail runs from
                        // bottomGap above the match-info bottom to the row bottom.
                        if (state.itemCount == 3) {

                            val tailStartY = (matchInfoTv.bottom + child.top - bottomGap).toFloat()
                            c.drawLine(
                                lineX,
                                tailStartY,
                                lineX,
                                child.bottom.toFloat(),
                                dashPaint
                            )
                        }
                    }
                    state.itemCount - 1 -> {
                        // A footer row in the last position gets no decoration.
                        if (model.isFooter) continue
                        stylePaint(paint)
                        val offsetY = (matchInfoTv.top + child.top).toFloat()
                        c.drawLine(lineX, child.top.toFloat(), lineX, offsetY, paint)
                        c.drawBitmap(icon, 0F, offsetY, paint)

                        // The last row's divider uses color_pop_bg instead of the primary color.
                        paint.color = getColorFromRes(child.context, R.color.color_pop_bg)
                        paint.strokeWidth = 1F
                        c.drawLine(
                            lineX + startInset,
                            child.bottom.toFloat(),
                            child.right.toFloat(),
                            child.bottom.toFloat(),
                            paint
                        )
                    }
                    else -> {
                        // A middle row gets a connector across its full height and no icon.
                        stylePaint(paint)
                        c.drawLine(
                            lineX,
                            child.top.toFloat(),
                            lineX,
                            child.bottom.toFloat(),
                            paint
                        )

                        paint.color = getColorFromRes(child.context, R.color.jxf_colorPrimary)
                        paint.strokeWidth = 1F
                        c.drawLine(
                            lineX + startInset,
                            child.bottom.toFloat(),
                            child.right.toFloat(),
                            child.bottom.toFloat(),
                            paint
                        )
                    }

                }
            }
        }
    }
}
