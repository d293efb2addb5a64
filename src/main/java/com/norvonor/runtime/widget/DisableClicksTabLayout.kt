package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose tabs ignore touches while [disableClicks] is true.
 */
class DisableClicksTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle,
) : TabLayout(context, attrs, defStyleAttr) {

    var disableClicks: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        disableClicks || super.onInterceptTouchEvent(ev)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (disableClicks) return true
        return super.dispatchTouchEvent(ev)
    }
}
