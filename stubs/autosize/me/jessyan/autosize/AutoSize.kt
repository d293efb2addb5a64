// Stand-in for AndroidAutoSize's AutoSize (me.jessyan:autosize is not served by Maven Central);
// only what the sport's match list calls: the screen density is set so that the design size in
// dp fills the screen's width (or height); cancelAdapt (the betting captcha) puts the system's back.
package me.jessyan.autosize

import android.app.Activity

object AutoSize {
    @JvmStatic
    fun autoConvertDensity(activity: Activity?, sizeInDp: Float, isBaseOnWidth: Boolean) {
        if (activity == null || sizeInDp <= 0f) return
        val metrics = activity.resources.displayMetrics
        val pixels = if (isBaseOnWidth) metrics.widthPixels else metrics.heightPixels
        val density = pixels / sizeInDp
        val fontScale = if (AutoSizeConfig.getInstance().isExcludeFontScale) 1f
        else activity.resources.configuration.fontScale
        for (m in listOf(metrics, activity.application.resources.displayMetrics)) {
            m.density = density
            m.densityDpi = (density * 160).toInt()
            m.scaledDensity = density * fontScale
        }
    }

    @JvmStatic
    fun cancelAdapt(activity: Activity?) {
        if (activity == null) return
        val system = android.content.res.Resources.getSystem().displayMetrics
        for (m in listOf(activity.resources.displayMetrics, activity.application.resources.displayMetrics)) {
            m.density = system.density
            m.densityDpi = system.densityDpi
            m.scaledDensity = system.scaledDensity
        }
    }
}
