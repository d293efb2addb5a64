package com.norvonor.sport.theme

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

/**
 * Holds one Window; every setter writes that window's bar colors and decor view flags directly.
 */
class SystemUiController(
    val window: Window
) {
    /**
     * Sets the navigation bar color to [color]; from API 29 on the bar is made transparent
     * instead. When [darkIcons] is `true`, the navigation bar icons are drawn dark.
     */
    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    ) {
        // Default darkIcons: white (luminance 1.0) gives dark icons, black (0.0) gives light
        // icons.
        val navigationBarColor = when {
            // From API 29 the color argument is ignored and the bar is transparent; darkIcons
            // still applies.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Color.Transparent
            else -> color
        }

        window.navigationBarColor = navigationBarColor.toArgb()

        // The light navigation bar flag exists from API 26; the lint check is suppressed here.
        @Suppress("NewApi")
        window.decorView.apply {
            systemUiVisibility = if (darkIcons) {
                // OR sets only this flag and AND with its inverse clears only it, keeping the
                // other visibility bits.
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }

    /**
     * Sets the status bar color to [color]. When [darkIcons] is `true`, the status bar icons
     * are drawn dark for use on a light background colored status bar.
     */
    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    ) {
        window.statusBarColor = color.toArgb()

        @Suppress("NewApi")
        window.decorView.apply {
            // Same bitwise update as the navigation bar; other visibility flags are preserved.
            systemUiVisibility = if (darkIcons) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /**
     * Sets the system bars color to [color].
     *
     * For more information, check [setStatusBarColor] and [setNavigationBarColor].
     */

    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    ) {
        // Both bars receive the same darkIcons value, computed once from color when defaulted.
        setStatusBarColor(
            color = color,
            darkIcons = darkIcons,
            transformColorForLightContent = transformColorForLightContent
        )

        setNavigationBarColor(
            color = color,
            darkIcons = darkIcons,
            transformColorForLightContent = transformColorForLightContent
        )
    }
}
