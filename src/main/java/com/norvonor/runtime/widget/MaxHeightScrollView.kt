/*
 * Caps the ScrollView's height at the scroll_maxHeight attribute in pixels, while the default of 0
 * keeps normal measuring.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.norvonor.runtime.R
import kotlin.jvm.JvmOverloads

class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr) {

    private var maxHeight = 0
    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView).apply {
            maxHeight = getDimensionPixelSize(R.styleable.MaxHeightScrollView_scroll_maxHeight, 0)
            recycle()
        }
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A non-zero cap replaces the parent's height spec with AT_MOST maxHeight. With a 300 px
        // cap, 100 px of content measures 100, and 800 px of content stops at 300.
        super.onMeasure(widthMeasureSpec, if (maxHeight != 0)
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec)
    }

}
