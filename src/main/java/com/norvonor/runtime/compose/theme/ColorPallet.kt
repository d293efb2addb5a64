package com.norvonor.runtime.compose.theme

/**
 * The colour sets the app can be shown in.
 */
enum class ColorPallet {
    DAY,
    NIGHT,
}
