/*
 * Declares the app's fixed Compose colors as top-level values and groups some of them into two
 * lists.
 */
package com.norvonor.sport.theme

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads the value as 0xAARRGGBB, so the leading FF makes each color here fully opaque.
 */
val primaryColor = Color(0xFFA5D6A7)
val  secondaryColor = Color(0xFF4CAF50)
val  tertiaryColor = Color(0xFF388E3C)
val  accentColor = Color(0xFF3F51B5)
val  lightColor = Color(0xFF9FA8DA)
val  darkColor = Color(0xFF303F9F)
val  surfaceColor = Color(0xFFB39DDB)
val  errorColor = Color(0xFF833AB4)
val  successColor = Color(0xFF512DA8)
val  warningColor = Color(0xFFFF7961)
val  infoColor = Color(0xFFF44336)
val  neutralColor = Color(0xFFBA000D)
val  highlightColor = Color(0xFF80DEEA)
val  selectedColor = Color(0xFF5851DB)
val  alertColor = Color(0xFFF56040)
val  backgroundColor = Color(0xFFFCAF45)
val  borderColor = Color(0xFF2A2A2A)

/**
 * Holds the first three declared colors, in declaration order.
 */
val paletteColors = listOf(primaryColor, secondaryColor, tertiaryColor)

val gradientColors = listOf(selectedColor, errorColor)
