package com.norvonor.runtime.extension.android

import android.content.res.Resources

/** This many dp in whole pixels, rounded to nearest. */
fun Number.toPX(): Int = (toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
