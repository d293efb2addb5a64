/*
 * Returns the activity window's height in pixels, from WindowMetrics bounds on API 30 and later
 * and from the default display's metrics before that; a null activity yields 0.
 */
package com.norvonor.sport.ui.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

fun Activity?.getScreenHeight(): Int {
    var result: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //R => 30 安卓版本的定义。
        result = this?.windowManager?.currentWindowMetrics?.bounds?.height() ?: 0
    } else {
        val metrics = DisplayMetrics()
        (this?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
            ?.defaultDisplay
            ?.getMetrics(metrics)
        result = metrics.heightPixels //屏幕高度。
    }
    return result
}
