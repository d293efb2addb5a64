package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val closeIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        contentDescription = "Close",
        modifier = Modifier.size(20.dp),
        tint = Color.Gray
    )
}

val notAllowedLambda: @Composable (RowScope) -> Unit = {
    Text("不允许", color = Color.Black, fontSize = 14.sp)
}

/**
 * Draws a vertical gradient over the content, transparent at the bottom and dark towards the top.
 */
fun Modifier.mask(): Modifier = composed {
    drawWithContent {
        val canvas = drawContext.canvas
        // Content and gradient draw into one offscreen layer, composited together at restore
        // below.
        canvas.saveLayer(Rect(Offset.Zero, size), Paint())
        this.drawContent()
        // The gradient runs from transparent at the bottom edge to fully dark at y = 30 px; above
        // that the end colour is clamped. For a height of 200, it fades across 170 px.
        drawRect(
            brush = Brush.linearGradient(
                listOf(Color.Transparent, Color(0x13, 0x13, 0x0A)),
                start = Offset(size.width / 2, size.height),
                end = Offset(size.width / 2, 30f)
            ),
            blendMode = BlendMode.SrcOver
        )
        canvas.restore()
    }
}

/**
 * Built with composed so each call site remembers its own interaction source; a null indication
 * drops the ripple.
 */
fun Modifier.noRippleClickable(enabled:Boolean = true, onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
    ) { onClick() }
}
