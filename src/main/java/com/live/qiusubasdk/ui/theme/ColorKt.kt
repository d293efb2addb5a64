/*
 * Fixed colors and brushes shared by the Compose theme. The Active vars seed Highlight and two of
 * the gradient brushes, and those are computed once, when this file's properties are first
 * initialized.
 */
package com.live.qiusubasdk.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val Primary = Color(0xFFD0BCFF)
val Secondary = Color(0xFFCCC2DC)
val Tertiary = Color(0xFFEFB8C8)

val OnPrimary = Color(0xFF6650A4)
val OnSecondary = Color(0xFF625B71)
val OnTertiary = Color(0xFF7D5260)

val Surface = Color(0xFF333330)
val OnSurface = Color(0xFF999999)
val Outline = Color(0xFF666666)

val Black = Color.Black
val Scrim = Color(0x66000000)

val Gray = Color(0xFF7D58F6)
val Background = Color(0xFFF6F6F6)

val White = Color.White

val Container = Color(0xFFDBDDDF)

val Error = Color(0xFFC794D9)

val OnBackground = Color(0xFFEFEFEF)

val ColorPrimaryRes = Color(0xFF7D58F6)

/**
 * These are vars, but Highlight and GradientFour read them only during initialization, so
 * assigning them later leaves those values unchanged.
 */
var ActiveSurface = Gray
var ActiveOutline = Outline
var ActiveError = Error

/**
 * Keeps the hue and scales alpha: ActiveSurface starts as Gray with alpha 1.0, so Highlight ends
 * up with alpha 0.2.
 */
val Highlight = ActiveSurface.copy(alpha = ActiveSurface.alpha * 0.2f)

/**
 * Both stops use one color, so this brush paints a flat fill; the same holds for the brushes
 * below.
 */
var GradientOne = Brush.horizontalGradient(
    0f to Highlight,
    1f to Highlight

)
var GradientTwo = Brush.horizontalGradient(
    0f to Color(0xFFEBEBEB),
    1f to Color(0xFFEBEBEB)
)

var GradientThree = Brush.horizontalGradient(
    0f to Color(0xFFF2F4F5),
    1f to Color(0xFFF2F4F5)
)

var GradientFour = Brush.horizontalGradient(0f to ActiveSurface, 1f to ActiveSurface)

val GradientWhite = Brush.horizontalGradient(0f to Color.White, 1f to Color.White)
