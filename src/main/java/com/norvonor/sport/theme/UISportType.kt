package com.norvonor.sport.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The sport screens' Material text styles: the defaults with bold headings.
 */
val sportTypography = Typography(
    h5 = TextStyle(fontWeight = FontWeight.Bold, fontSize = 24.sp),
    h6 = TextStyle(fontWeight = FontWeight.Bold, fontSize = 20.sp),
    subtitle1 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp),
)

/**
 * The sport screens' Material theme (colours from the palette in UISportColor, [sportTypography]).
 */
@Composable
fun SportTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            primary = tertiaryColor,
            primaryVariant = secondaryColor,
            secondary = accentColor,
            surface = surfaceColor,
            error = errorColor,
        ),
        typography = sportTypography,
        content = content
    )
}

/** The palette's neutral colour (the status bar of the non-day palettes). */
@Composable
fun getNeutralColor(): Color = neutralColor

/** The palette's tertiary colour (the status bar of the day palette). */
@Composable
fun getTertiaryColor(): Color = tertiaryColor

/** The palette's surface colour (the console's buttons). */
@Composable
fun getSurfaceColor(): Color = surfaceColor
