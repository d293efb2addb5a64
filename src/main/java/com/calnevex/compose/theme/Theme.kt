package com.calnevex.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Define a default purple color for the theme
val purpleColor = Color(0xFF6200EE)

// Define a white color for the theme
val whiteColor = Color(0xFFFFFFFF)

// Define a teal color for the theme
val tealColor = Color(0xFF03DAC6)

// Define a light purple color for the theme
val lightGrayColor = Color(0xFFBB86FC)

// Define a black color for the theme
val blackColor = Color(0xFF000000)

/** Day mode color scheme */
private val lightScheme = lightColorScheme(
    primary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFF191F36),
    secondary = Color(0xFF191F36),
    onSecondary = Color.Red,
    background = Color.Black,
    onBackground = Color.White,
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFFB83A3F),
    onSurfaceVariant = Color(0xFF272A36),
    error = Color(0xFFFF0000),
    onError = Color.White,
    errorContainer = Color(0xFFFF0000),
    onErrorContainer = Color.White,
    surfaceContainer = Color(0xFFFFFFFF),
    surfaceContainerHigh = Color(0xFFC5C5C5),
    surfaceContainerLow = Color(0xFFFFFFFF),
)
/**
 * Slots not set here, such as onError and surfaceContainerHigh, keep the darkColorScheme defaults.
 */
private val darkScheme = darkColorScheme(
    primary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFF388E3C),
    secondary = Color(0xFF03DAC6),
    onSecondary = Color.White,
    background = Color.Black,
    onBackground = Color.White,
    surface = Color.Black,
    onSurface = Color.White,
    onSurfaceVariant = Color(0xFF333333),
    error = Color.Red,
    errorContainer = Color.DarkGray,
    surfaceContainer = Color(0xFF444444))
/**
 * The darkTheme default is read during composition, so it follows system dark-mode changes on
 * recomposition.
 */
@Composable
fun NewuiTheme(darkTheme: Boolean = isSystemInDarkTheme(),pallet: ColorPallet? = ColorPallet.DAY,
    content: @Composable () -> Unit) {
    // Both branches choose the same way, so every pallet value, including null, gives the same
    // result; only darkTheme decides.
    val colorScheme = when (pallet) {
       ColorPallet.DAY -> {
            if (darkTheme) darkScheme
            else lightScheme

        }else -> {
            if (darkTheme) darkScheme else lightScheme
        }
    }


    // Shapes() and Typography() are the Material 3 defaults; only colours are customised.
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = Shapes(),
        typography = Typography(),
        content = content
    )
}

// Define a teal accent color for the theme
val tealAccentColor = Color(0xFF03DAC6)
