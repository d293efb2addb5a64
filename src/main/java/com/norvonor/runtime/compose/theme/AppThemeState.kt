package com.norvonor.runtime.compose.theme

/**
 * What the Compose screens are themed by: dark or light, and the colour set.
 */
data class AppThemeState(
    val darkTheme: Boolean = false,
    val pallet: ColorPallet = ColorPallet.DAY,
)
