/*
 * A LinearLayoutManager that reports it can scroll in neither direction, so its RecyclerView never
 * scrolls itself, horizontally as well as vertically.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollVerticallyLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false,
) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
