/*
 * Wraps composable content in MaterialTheme using the fixed light scheme and appTypography, and
 * turns off the overscroll effect. After each successful composition, a side effect updates the
 * hosting Activity window's status bar. The darkTheme flag affects only the status bar icon
 * appearance, not the colors.
 */
package com.live.qiusubasdk.ui.theme

import android.app.Activity
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val DarkColorScheme = darkColorScheme(
    primary = Primary,
    secondary = Secondary,
    tertiary =   Tertiary,
    background = Color(0xFF810061)

)

private val LightColorScheme = lightColorScheme(
    primary = Color.Transparent,
    secondary =   OnSecondary,
    tertiary =   OnTertiary,
   background = Color.Transparent
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JetpackTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Not used; the light scheme is always applied
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val view = LocalView.current

    // Skipped in edit mode, such as design-time previews, so the Activity cast in updateStatusBar
    // never runs there.
    if (!view.isInEditMode) SideEffect {
        updateStatusBar(view, LightColorScheme, darkTheme)
    }

    MaterialTheme(
        colorScheme = LightColorScheme,
        typography = appTypography,

    ) {
        // Providing null as the overscroll configuration removes the overscroll effect from
        // scrollables inside content.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null, content = content)
    }
}

private fun updateStatusBar(
    view: View,
    scheme: ColorScheme,
    darkTheme: Boolean
) {
    // Requires the view's context to be the Activity itself.
    val window = (view.context as Activity).window
    // LightColorScheme.primary is transparent, so the status bar shows the content drawn beneath
    // it.
    window.statusBarColor = scheme.primary.toArgb()
    // Passing false draws content edge to edge under the system bars, which leaves inset handling
    // to content.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Setting true requests dark icons suited to a light bar, so dark icons appear exactly when
    // darkTheme is true.
    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme

}
