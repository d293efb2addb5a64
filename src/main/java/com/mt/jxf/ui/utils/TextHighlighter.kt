/*
 * Colors the first case-insensitive match of a keyword in a string. It either returns a
 * SpannableString to the caller or sets the result on a TextView through the highlightText and
 * highlightKeyword binding attributes. Null, empty or unmatched input passes through with no
 * color.
 */
package com.mt.jxf.ui.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.norvonor.runtime.extension.android.getColorFromRes
import com.mt.jxf.R

object TextHighlighter {

    @JvmStatic
    fun highlightKeyword(source: String?, keyword: String?): CharSequence? {
        // Returns the source unchanged, possibly null, when either argument is null or empty.
        if (source.isNullOrEmpty() || keyword.isNullOrEmpty()) return source

        val ignoreCase = true

        // Only the first match is found: source "Hello hello" with keyword "HELLO" gives index 0
        // and a span over 0 to 5.
        val index = source.indexOf(keyword, 0, ignoreCase)
        if (index < 0) return source

        return SpannableString(source).apply {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match outside the
            // color.
            setSpan(
                ForegroundColorSpan(UiUtils.getColor2(R.color.color_B83A3F)),
                index,
                index + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    /**
     * requireAll means this adapter runs only when a layout sets both attributes.
     */
    @BindingAdapter(value = ["highlightText", "highlightKeyword"], requireAll = true)
    @JvmStatic
    fun setHighlightText(view: TextView, text: String?, keyword: String?) {
        if (text.isNullOrEmpty() || keyword.isNullOrEmpty()) {
            // Plain text is still assigned, so any span left from an earlier binding is replaced.
            view.text = text
            return
        }

        val ignoreCase = true

        val index = text.indexOf(keyword, 0, ignoreCase)
        if (index < 0) {
            view.text = text
            return
        }

        val spannable = SpannableString(text)
        // Unlike highlightKeyword, the color here is resolved through the view's own context.
        val color = view.context.getColorFromRes(R.color.jxf_colorAccent)
        spannable.setSpan(
            ForegroundColorSpan(color),
            index,
            index + keyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        )

        view.text = spannable
    }
}
