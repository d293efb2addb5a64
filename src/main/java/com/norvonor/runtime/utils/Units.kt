/*
 * Extension properties convert dp and sp to whole pixels from the system display metrics, dropping
 * fractions, and turn KB, MB and GB counts into bytes.
 */
package com.norvonor.runtime.utils

import android.content.res.Resources

val Number.sp: Int
    get() {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (this.toFloat() * fontScale).toInt()
    }

val Number.dp: Int
    get() {
        val scale = Resources.getSystem().displayMetrics.density
        return (this.toFloat() * scale).toInt()
    }

val Number.KB: Long get() = this.toLong() * 1024

val Number.MB: Long get() = this.KB * 1024

val Number.GB: Long get() = this.MB * 1024
