package com.norvonor.sport.ui.extension.android.databinding

import android.text.TextUtils
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object TextViewAdapter {
    @JvmStatic
    @BindingAdapter("text")
    fun setText(view: TextView, text: CharSequence?) {
        // Skips an unchanged value so the cursor and spans of the shown text stay.
        if (TextUtils.equals(view.text, text)) return
        view.text = text
    }

    @JvmStatic
    @BindingAdapter("bindText")
    fun bindText(view: TextView, text: CharSequence?) = setText(view, text)

    @JvmStatic
    @BindingAdapter("textValue")
    fun setTextValue(view: TextView, text: CharSequence?) = setText(view, text)

    /** Keeps the text to one line of at most [length] characters, ending in an ellipsis. */
    @JvmStatic
    @BindingAdapter("limitLength")
    fun setLimitLength(view: TextView, length: Int) {
        if (length <= 0) return
        view.maxEms = length
        view.isSingleLine = true
        view.ellipsize = TextUtils.TruncateAt.END
    }

    /** A colour resource; 0 leaves the colour as it is. */
    @JvmStatic
    @BindingAdapter("textColorRes")
    fun setTextColorRes(view: TextView, @ColorRes color: Int) {
        if (color == 0) return
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }

    @JvmStatic
    @BindingAdapter("textColorResource")
    fun setTextColor(view: TextView, @ColorRes color: Int) = setTextColorRes(view, color)

    @JvmStatic
    @BindingAdapter("bindTextColor")
    fun bindTextColor(view: TextView, @ColorRes color: Int) = setTextColorRes(view, color)

    @JvmStatic
    @BindingAdapter("maxWidthDp")
    fun setTextMaxWidthDp(view: TextView, dp: Float) {
        if (dp <= 0f) return
        view.maxWidth = (dp * view.resources.displayMetrics.density).toInt()
    }
}
