package com.calnevex.compose.theme

/**
 * Colour pallet that NewuiTheme is given.
 */
enum class ColorPallet {
    DAY
}
