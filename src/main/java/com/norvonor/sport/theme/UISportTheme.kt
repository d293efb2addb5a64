/*
 * Builds one fixed light and one fixed dark Material 3 color scheme and wraps content in
 * MaterialTheme with one of them, plus default Typography and Shapes. The darkTheme flag, which
 * defaults to the system dark setting, selects the dark scheme when true and the light scheme
 * otherwise.
 */
package com.norvonor.sport.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norvonor.runtime.compose.theme.ColorPallet

/**
 * Green primary on white; roles not listed here keep the lightColorScheme defaults.
 */
private val LightColorScheme = lightColorScheme(
    primary = Color(0xFF388E3C),
    onPrimary = Color.White,
    primaryContainer = Color(0xFF81C784),
    secondary = Color(0xFF03DAC6),
    onSecondary = Color.Black,
    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black,
)
/**
 * Swaps the light scheme's two greens between primary and primaryContainer, and adds red error
 * colors; unlisted roles keep darkColorScheme defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF81C784),
    onPrimary = Color.Black,
    primaryContainer = Color(0xFF388E3C),
    secondary = Color(0xFF03DAC6),
    onSecondary = Color.White,
    background = Color.Black,
    onBackground = Color.White,
    surface = Color.Black,
    onSurface = Color.White,
    error = Color.Red,
    errorContainer = Color.DarkGray

)

@Composable
fun ComposeSdkTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colorPallet: ColorPallet = ColorPallet.DAY,
    content: @Composable () -> Unit
) {
    val colorScheme = when (colorPallet) {
        ColorPallet.DAY -> {
            when {
                darkTheme -> DarkColorScheme
                else -> LightColorScheme
            }
        }
        else -> {
            when {
                darkTheme -> DarkColorScheme
                else -> LightColorScheme
            }
        }
    }
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography(), shapes = Shapes(),
        content = content
    )
}
