/*
 * Changes how a NestedScrollView answers scroll requests from a RecyclerView child by reshaping
 * the requested rectangle before the normal handling runs. Requests from other children pass
 * through unchanged.
 */
package com.norvonor.sport.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

class RequestChildRectangleNestedScrollView : NestedScrollView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun requestChildRectangleOnScreen(child: View, rectangle: Rect, immediate: Boolean): Boolean {
        if (child is RecyclerView) {
            val childViewGlobalRect = IntArray(2)
            child.getLocationInWindow(childViewGlobalRect)
            val screenHeight = context.resources.displayMetrics.heightPixels
            val rectangleChildHeight = child.height
            // Example: with the child at window y 1500, a rectangle of 0–300, a screen height of
            // 1600 and a child height of 400, the offset gives 1500–1800. The bottom is then
            // clamped to 1600, and the top becomes max(1500, 1200) = 1500.
            rectangle.offset(childViewGlobalRect[0], childViewGlobalRect[1])
            rectangle.bottom = rectangle.bottom.coerceAtMost(screenHeight)
            rectangle.top = rectangle.top.coerceAtLeast(rectangle.bottom - rectangleChildHeight)
        }
        return super.requestChildRectangleOnScreen(child, rectangle, immediate)
    }
}
