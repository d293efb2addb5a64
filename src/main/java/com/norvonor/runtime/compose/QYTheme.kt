/*
 * Holds the runtime's two Material 3 colour schemes and the composable that wraps content in one
 * of them, chosen by darkTheme, which follows the system setting unless the caller passes it.
 */
package com.norvonor.runtime.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colour roles not listed here keep lightColorScheme's defaults.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF367EF2),
    secondary = Color(0xFFB83A3F),
    background = Color.White,
    surface = Color.White,
    onPrimary = Color.White,
    onBackground = Color(0xFF333333),
    onSurface = Color(0xFF333333),
)

/**
 * Colour roles not listed here keep darkColorScheme's defaults.
 */
private val DarkColors = darkColorScheme(
    primary = Color(0xFF4C8AE8),
    secondary = Color(0xFFEE504C),
    background = Color(0xFF1E1E1E),
    surface = Color(0xFF2A2A2A),
    onPrimary = Color.White,
    onBackground = Color.White,
    onSurface = Color.White,
)

/**
 * The runtime's Material 3 theme for its Compose dialogs.
 */
@Composable
fun QYTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        content = content,
    )
}
