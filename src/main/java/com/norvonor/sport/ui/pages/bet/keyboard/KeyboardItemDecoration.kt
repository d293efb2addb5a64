/*
 * Sets the spacing around the cells of a 16-key, four-column keypad by adapter position. Every
 * cell gets a top gap, and left, right and bottom gaps are added only where the cell's neighbour
 * does not already supply one.
 */
package com.norvonor.sport.ui.pages.bet.keyboard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.extension.dsl.getDp

/**
 * 自定义网格单元间的间距
 */
class KeyboardItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * This is the value of 1.getDp(), read once when the decoration is created, and used for every
     * edge that gets a gap.
     */
    private val spacing = 1.getDp() // 定义间距

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = spacing // 给顶部添加间距
        val position = parent.getChildAdapterPosition(view) // item position
        // For example, position 5 (second row, second column) gets only top and right gaps,
        // because position 4's right gap already separates them. A view without an adapter
        // position (RecyclerView.NO_POSITION, -1) falls to the else branch.
        when (position) {
            0, 4, 8 -> {
                // 第一行: 0，1，2，3
                // 第二行：4，5，6，7
                // 第三行：8，9，10，11
                //前三行的第一列（左右）
                outRect.right = spacing
                outRect.left = spacing
            }
            // Position 12 is the bottom-left cell, so it needs a left, right and bottom gap.
            12 -> {
                // 第四行：12，13，14，15
                //第四行第一列（左右下）
                outRect.left = spacing
                outRect.right = spacing
                outRect.bottom = spacing
            }
            // These cells sit in the last row, so they add a bottom gap, and their left edge is
            // covered by the neighbour's right gap.
            13, 14, 15 -> {
                //第四行其余列（右下）
                outRect.right = spacing
                outRect.bottom = spacing
            }
            else -> {
                //其余（右侧）
                outRect.right = spacing
            }
        }
    }

}
