/*
 * Extension helpers for building styled text. addStyle copies a String into a
 * SpannableStringBuilder and adds one span per requested effect, each spanning the whole text
 * except the image span. The colour and image resources are resolved against QYApp's current
 * activity. limitTextCount shortens a String, and plus joins two CharSequences into a new builder.
 */
package com.norvonor.runtime.extension.android

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.norvonor.runtime.QYApp

/** 添加样式 Span */
fun String.addStyle(
    style: Int = 0,
    color: Int = 0,
    size: Int = -1,
    underline: Boolean = false,
    clickable: ClickableSpan? = null,
    isSuperscriptSpan: Boolean = false,
    isStrikeThroughSpan: Boolean = false,
    @DrawableRes imgRes: Int = 0,
    relativeSizeSpan: Float? = null
): CharSequence {
    return SpannableStringBuilder(this).also {
        // style defaults to 0, so a StyleSpan(0) is always added unless a negative style is
        // passed.
        if (style >= 0)
            it.setSpan(
                StyleSpan(style),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        // color and imgRes are resource ids; when there is no current activity, both are skipped.
        val base = QYApp.get().currentActivity
        if (color != 0 && base != null)
            it.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(base, color)),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        // size is in dp because the span's second argument is true; the default -1 adds no span,
        // while 0 would.
        if (size >= 0)
            it.setSpan(
                AbsoluteSizeSpan(
                    size,
                    true
                ),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        if (underline) {
            it.setSpan(
                UnderlineSpan(),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        clickable?.let { click ->
            it.setSpan(
                click,
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (isSuperscriptSpan) {
            it.setSpan(
                SuperscriptSpan(),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (isStrikeThroughSpan) {
            it.setSpan(
                StrikethroughSpan(),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The image span covers only the first character, which the drawable is drawn in place of.
        if (imgRes > 0 && base != null) {
            it.setSpan(object : DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
                override fun getDrawable(): Drawable {
                    // The !! throws if the resource cannot be loaded, and does so at drawing time.
                    val drawable = ContextCompat.getDrawable(base, imgRes)!!
                    drawable.setBounds(0, 0, 16.toPX(), 16.toPX())
                    return drawable
                }
            }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // For example, 1.5f draws the text at one and a half times its size.
        relativeSizeSpan?.let { size ->
            it.setSpan(
                RelativeSizeSpan(size),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * A string of letters or digits, with at most one run of spaces or hyphens between them, is cut to
 * 10 characters; any other string is cut to count. For example, "ABCDEF-123456" becomes
 * "ABCDEF-123", while "a-b-c" fails the match and is cut to "a-b-c" at 5. Null returns null.
 */
fun String?.limitTextCount(count: Int = 5): String? {
    this?.run {
        if (matches(Regex("^[A-Za-z0-9]+([ ]|[-])*[A-Za-z0-9]+$"))) {
            return if (this.length > 10) this.substring(0, 10) else this
        } else {
            return if (this.length > count) this.substring(0, count) else this
        }
    } ?: run {
        return this
    }
}

/**
 * The receiver is copied into a new builder, so neither input is changed and the spans of both are
 * kept.
 */
operator fun CharSequence.plus(other: CharSequence): CharSequence {
    return SpannableStringBuilder(this).also { it.append(other) }
}
