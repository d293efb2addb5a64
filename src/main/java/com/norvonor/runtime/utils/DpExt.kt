package com.norvonor.runtime.utils

import android.content.res.Resources

/** Value in dp, in whole pixels rounded to nearest; a value below zero stays below zero. */
fun Number.getDp(): Int = (toFloat() * Resources.getSystem().displayMetrics.density).let {
    (if (it >= 0) it + 0.5f else it - 0.5f).toInt()
}
