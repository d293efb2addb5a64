package com.norvonor.runtime.extension.compat

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Height of the system status bar in pixels; 24dp when the platform does not name one, 0 without
 * a context.
 */
val Context?.statusBarHeight: Int
    get() {
        if (this == null) return 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
                .toInt()
        }
    }

/**
 * Draws the content behind a status bar of [color] (transparent by default). [darkMode] true
 * gives dark status bar icons, for light backgrounds.
 */
fun Activity.immersive(color: Int = Color.TRANSPARENT, darkMode: Boolean? = null) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = color
    if (darkMode != null) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkMode
    }
}

/**
 * Like [immersive], with the colour's alpha set from [alpha] when given and dark icons
 * unless [darkMode] is false.
 */
fun Activity.immersiveDark(
    color: Int = Color.TRANSPARENT,
    alpha: Float = 0f,
    darkMode: Boolean = true,
) {
    val barColor = if (alpha > 0f) {
        Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    } else {
        color
    }
    immersive(barColor, darkMode)
}
