/*
 * Converts dp and sp values to pixels using the system display metrics, not any app context.
 */
package com.renvovan.rainbowchat.kt

import android.content.res.Resources
import android.util.TypedValue

/**
 * toInt truncates the dp result, while the sp result stays a Float.
 */
fun Int.dpToPx() =
TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

fun Float.spToPx() =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)
