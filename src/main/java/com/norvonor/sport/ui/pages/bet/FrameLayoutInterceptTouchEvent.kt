/*
 * A FrameLayout that can take touch events away from its children. When interceptTouchEvent is
 * true, onInterceptTouchEvent claims every gesture for the layout itself. Data binding can set the
 * flag from layout XML through the isInterceptTouchEvent attribute.
 */
package com.norvonor.sport.ui.pages.bet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter

class FrameLayoutInterceptTouchEvent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Defaults to false, so children receive touches normally until the flag is set.
     */
    var interceptTouchEvent = false
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return interceptTouchEvent
    }

    companion object {
        @JvmStatic
        @BindingAdapter("isInterceptTouchEvent")
        fun bindInterceptTouchEvent(
            layout: FrameLayoutInterceptTouchEvent,
            isInterceptTouchEvent: Boolean
        ) {
            layout.interceptTouchEvent = isInterceptTouchEvent
        }
    }
}
