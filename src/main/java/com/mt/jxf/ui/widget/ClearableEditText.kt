/*
 * Shows a clear icon in the end compound-drawable slot while clearing is enabled, the field has
 * focus and the text is not empty, and empties the text when a touch is released over that slot.
 * Text changes, focus changes and setClearDrawable each call updateIcon, which checks all three
 * conditions again, so the icon follows whichever changed last. The start, top and bottom
 * drawables are passed back unchanged.
 */
package com.mt.jxf.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.mt.jxf.R

/**
 * An input whose end shows a clear icon while it has focus and text; tapping the icon empties it.
 * setClearDrawable(false) turns the icon off.
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Null when the resource cannot be loaded, and then the end slot stays empty. Bounds are set
     * here because setCompoundDrawablesRelative uses the drawable's existing bounds.
     */
    private val clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_close)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    private var clearEnabled = true

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = updateIcon()
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setClearDrawable(enabled: Boolean) {
        clearEnabled = enabled
        updateIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateIcon()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the end drawable, which updateIcon sets to the clear icon or to null.
        val icon = compoundDrawablesRelative[2]
        // The hit area is the end drawable column: with width 300, totalPaddingEnd 60 and
        // paddingEnd 12, a release at an x from 240 to 288 clears the text.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - totalPaddingEnd && event.x <= width - paddingEnd) {
            // Clearing fires onTextChanged, which hides the icon again.
            text?.clear()
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateIcon() {
        val d = compoundDrawablesRelative
        val show = clearEnabled && hasFocus() && !text.isNullOrEmpty()
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearIcon else null, d[3])
    }
}
