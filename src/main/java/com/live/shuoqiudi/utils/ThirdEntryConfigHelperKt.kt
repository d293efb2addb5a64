/*
 * Converts dp to pixels with the system display density; the Int version truncates fractions.
 */
package com.live.shuoqiudi.utils

import android.content.res.Resources

/** dp 转 px 工具函数 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}


fun dpToPxFloat(dp: Int): Float {
    return dp * Resources.getSystem().displayMetrics.density
}
