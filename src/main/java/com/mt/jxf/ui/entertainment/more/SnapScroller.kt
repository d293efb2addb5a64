/*
 * Smooth scroller that lines up the target item's top with the list's top when scrolling
 * vertically.
 */
package com.mt.jxf.ui.entertainment.more

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
