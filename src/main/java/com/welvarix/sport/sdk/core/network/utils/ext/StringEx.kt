/*
 * Builds styled text for display. addStyle copies a string into a SpannableStringBuilder and spans
 * it with each requested style, resolving colour and image resources through App.context, while
 * plus joins char sequences and keeps their spans. The other helpers cut text to a length limit or
 * strip whitespace.
 */
package com.welvarix.sport.sdk.core.network.utils.ext

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.welvarix.sport.sdk.core.App
import java.util.regex.Pattern

/**
 * Each option is independent, and 0, -1, false or null skips it, except style, whose default
 * NORMAL is still applied as a StyleSpan.
 */
fun String.addStyle(
    style: Int = Typeface.NORMAL,
    @ColorRes color: Int = 0,
    size: Int = -1,
    underline: Boolean = false,
    clickable: ClickableSpan? = null,
    isSuperscriptSpan: Boolean = false,
    isStrikeThroughSpan: Boolean = false,
    @DrawableRes imgRes:Int = 0,
    relativeSizeSpan: Float? = null
): CharSequence {
    val spannableStringBuilder = SpannableStringBuilder(this)
    //设置加粗
    if (style >= 0) {
        spannableStringBuilder.setSpan(
            StyleSpan(style), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    //设置颜色
    if (color != Color.TRANSPARENT) {
        // color is a resource id compared against Color.TRANSPARENT (0), so the default 0 skips
        // colouring.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(App.context, color)), 0, length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    //设置字号
    if (size >= 0) {
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(size, true), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    //设置下划线
    if (underline) {
        spannableStringBuilder.setSpan(
            UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    //设置可点击文本
    if (clickable != null) {
        spannableStringBuilder.setSpan(
            clickable, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    //设置上标
    if (isSuperscriptSpan) {
        spannableStringBuilder.setSpan(
            SuperscriptSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    //设置删除线
    if (isStrikeThroughSpan) {
        spannableStringBuilder.setSpan(
            StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    //设置图片
    if (imgRes > 0) {
        //设置图片
        spannableStringBuilder.setSpan(
            object : DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
                // The drawable is shown in place of the first character only (span 0 to 1), sized
                // 16 by 16 dp.
                override fun getDrawable(): Drawable {
                    return ContextCompat.getDrawable(App.context, imgRes)!!.apply {
                        setBounds(0, 0, 16.toPX(), 16.toPX())
                    }
                }
            }, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    //设置相对字号
    if(relativeSizeSpan!=null){
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(relativeSizeSpan), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableStringBuilder
}

/**
 * Text made of two letter or digit runs joined by optional spaces or hyphens is cut to 10
 * characters, and anything else to count: "Manchester United" becomes "Manchester", while "A"
 * fails the pattern and, being within 5 characters, is kept.
 */
fun String?.limitTextCount(count: Int = 5):String? = run {
    this?.let { text ->
        if (Pattern.matches("^[A-Za-z0-9]+([ ]|[-])*[A-Za-z0-9]+\$", text)) {
            if (text.length > 10) {
                return@run text.substring(0, 10)
            }
            return@run text
        } else {
            if (text.length > count) {
                return@run text.substring(0, count)
            }
            return@run text
        }
    }
    // Reached only when the receiver is null, since every non-null path returns from run earlier.
    this
}

/**
 * Returns a new builder, so the spans of both operands carry over and neither operand is changed.
 */
operator fun CharSequence.plus(other: CharSequence): CharSequence {
    val ssb = SpannableStringBuilder(this)
    ssb.append(other)
    return ssb
}

/**
 * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 16 at density 2.75 gives 44.5, so
 * 44.
 */
private fun Int.toPX() = (this * App.context.resources.displayMetrics.density + 0.5f).toInt()

fun String.removeSpacesAndNewlines(): String {
    // \s matches spaces, tabs and line breaks, which are removed wherever they occur.
    return replace("\\s".toRegex(), "")
}
