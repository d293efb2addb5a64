/*
 * Converts dp values to pixels using the system display density, truncated to Int or kept as
 * Float.
 */
package com.selsatec.android

/**
 * Dp转像素的扩展函数
 */
fun Int.dpToPx(): Int {
    val scale = android.content.res.Resources.getSystem().displayMetrics.density
    return (this * scale).toInt()
}

fun Int.dpToPxFloat(): Float {
    val scale = android.content.res.Resources.getSystem().displayMetrics.density
    return this * scale
}
