package com.norvonor.sport.ui.extension.android.app

/** The width, in pixels, of the first odds cell laid out in the process; 0 until one is. */
private var widthThreshold = 0

fun getWidthThreshold(): Int = widthThreshold

fun setWidthThreshold(width: Int) {
    widthThreshold = width
}
