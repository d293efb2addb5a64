package com.norvonor.runtime.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A red badge with a white count; hidden when the count is 0 or less, "99+" above 99.
 */
class RedCircleNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        minWidth = (16 * resources.displayMetrics.density).toInt()
        minHeight = minWidth
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFEE504C"))
            cornerRadius = 100 * resources.displayMetrics.density
        }
    }

    fun setBadgeCount(count: Int) {
        if (count <= 0) {
            visibility = View.GONE
            return
        }
        text = if (count > 99) "99+" else count.toString()
        visibility = View.VISIBLE
    }
}
