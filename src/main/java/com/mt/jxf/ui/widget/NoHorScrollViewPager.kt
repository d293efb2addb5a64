/*
 * A ViewPager whose swiping is controlled by one flag. While the flag is false, as it starts, the
 * pager neither intercepts nor handles touches, so pages do not follow swipes and touches reach
 * child views.
 */
package com.mt.jxf.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoHorScrollViewPager: ViewPager {

    /**
     * When true, both touch methods defer to ViewPager's normal behavior.
     */
    private var isCanHorScroll: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isCanHorScroll) {
            return super.onInterceptTouchEvent(event)
        } else {
            return false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed, so it goes back to the parent.
        return if (isCanHorScroll) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }
}
