/*
 * Adds spacing around RecyclerView items. Horizontally, the first item gets space only on its
 * right, the last only on its left, and the others on both sides; the vertical rule is the same
 * with bottom and top. The gap between two middle items is therefore twice the value.
 */
package com.mt.jxf.ui.sport.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    val horizontalSpace: Int = 0,
    val verticalSpace: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //获取当前view的位置
        val childPosition = parent.getChildAdapterPosition(view)
        //获取item总数
        val itemCount = state.itemCount

        // 首尾item只在内侧留间距
        if (horizontalSpace > 0) {
            // With a single item, position 0 matches this first branch and gets space only on its
            // right. A position of -1 (NO_POSITION) falls through to the middle branch.
            if(childPosition == 0) {
                outRect.right = horizontalSpace
            }
            else if(childPosition == itemCount - 1) {
                outRect.left = horizontalSpace
            } else {
                outRect.left = horizontalSpace
                outRect.right = horizontalSpace
            }
        }
        if (verticalSpace > 0) {
            if(childPosition == 0) {
                outRect.bottom = verticalSpace
                // Returning here keeps the first item from also getting top space from the lines
                // below.
                return
            }
            if(childPosition == itemCount - 1) {
                outRect.top = verticalSpace
                return
            }
            outRect.top = verticalSpace
            outRect.bottom = verticalSpace
        }
    }
}
