package com.norvonor.runtime.extension.android

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Shown when [visible] is true, otherwise hidden but still taking its space.
 */
fun View.visibleOrInvisible(visible: Boolean) {
    if (visible) visible() else invisible()
}

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * Replaces the background with a rounded rectangle. [radius] holds eight values, x then y per
 * corner, clockwise from top-left, as GradientDrawable.setCornerRadii takes them.
 */
fun View.setBackgroundRadiusShape(
    solidColor: Int = 0,
    strokeColor: Int = 0,
    strokeWidth: Float = 0f,
    radius: FloatArray,
) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(solidColor)
        cornerRadii = radius
        if (strokeWidth > 0f) setStroke(strokeWidth.toInt(), strokeColor)
    }
}
