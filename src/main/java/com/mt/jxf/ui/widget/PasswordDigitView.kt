/*
 * Shows up to six password digits as six equal-width boxes, with each typed digit masked as a dot.
 * add, delete and clear change the digit list, then refresh redraws every box from that list.
 * getPassword joins the real digits.
 */
package com.mt.jxf.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The withdrawal password's boxes: one per digit, a dot in each box already typed. DigitInputView
 * feeds it with add/delete/clear.
 */
class PasswordDigitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val digits = mutableListOf<String>()
    /**
     * Six boxes, each 48 dp tall and of equal weight; their count caps the password length.
     */
    private val boxes = List(6) {
        TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 20f
            addView(this, LayoutParams(0, (48 * resources.displayMetrics.density).toInt(), 1f))
        }
    }

    fun add(digit: String) {
        // A seventh digit is ignored.
        if (digits.size >= boxes.size) return
        digits.add(digit)
        refresh()
    }

    fun delete() {
        // On an empty list this removes nothing, and only the refresh runs.
        if (digits.isNotEmpty()) digits.removeAt(digits.lastIndex)
        refresh()
    }

    fun clear() {
        digits.clear()
        refresh()
    }

    fun getPassword(): String = digits.joinToString("")

    private fun refresh() {
        boxes.forEachIndexed { i, box -> box.text = if (i < digits.size) "●" else "" }
    }
}
