/*
 * Linear layout manager whose vertical scrolling stays blocked until setScrollEnable(true) is
 * called; once enabled, it defers to LinearLayoutManager's own vertical check.
 */
package com.norvonor.runtime.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollVerticallyLinearLayoutManager : LinearLayoutManager{
    /**
     * Starts false, so a freshly built instance refuses vertical scrolling.
     */
    private var canScrollEnable  = false

    @JvmOverloads
    constructor(context: Context, orientation:Int = RecyclerView.VERTICAL, reverseLayout:Boolean = false) : super(context, orientation, reverseLayout)

    override fun canScrollVertically(): Boolean {
        //屏蔽滑动
        return if (!canScrollEnable) {
            false
        } else super.canScrollVertically()
    }

    fun setScrollEnable(canScrollEnable: Boolean) {
        this.canScrollEnable = canScrollEnable
    }
}
