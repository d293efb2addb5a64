package com.live.qiusubasdk.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

// 页面通用边距
val defaultPadding = 16.dp
val smallPadding = 8.dp

/**
 * Clickable without the ripple indication.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/**
 * A tap on this area clears focus, which closes the soft keyboard of a focused text field.
 */
fun Modifier.autoCloseKeyboard(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    pointerInput(Unit) {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}

/**
 * Linear gradient at an angle in degrees, measured as in CSS: 0 points up, 90 points right. The
 * gradient line runs through the centre and is long enough for the stops to reach both corners.
 */
fun Brush.Companion.linearGradient(vararg colorStops: Pair<Float, Color>, angle: Float): Brush =
    object : ShaderBrush() {
        override fun createShader(size: Size): Shader {
            val rad = Math.toRadians(angle.toDouble())
            val dx = sin(rad).toFloat()
            val dy = -cos(rad).toFloat()
            val half = (abs(size.width * dx) + abs(size.height * dy)) / 2f
            val center = Offset(size.width / 2f, size.height / 2f)
            return LinearGradientShader(
                from = center - Offset(dx * half, dy * half),
                to = center + Offset(dx * half, dy * half),
                colors = colorStops.map { it.second },
                colorStops = colorStops.map { it.first }
            )
        }
    }
