package com.live.shuoqiudi.widget.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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

import com.blankj.utilcode.util.SPUtils
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.utils.CommonUtils2

fun Modifier.mask(): Modifier = composed {
  // Clear at the bottom, reaching full dark at y=30 and staying dark above it, since the gradient
  // clamps past its end.
  drawWithContent {
    drawContext.canvas.apply {
      // The offscreen layer keeps the gradient within this element, and restore() below must pair
      // with it.
      saveLayer(Rect(Offset.Zero, size), Paint())
      drawContent() // draw the content of the current element
      // mask below
      drawRect(
        brush = Brush.linearGradient(
          listOf(
            Color.Transparent,
            Color(0x13, 0x13, 0x0A)
          ),
          start = Offset(size.width / 2, size.height),
          end = Offset(size.width / 2, 30F),
        ),
        blendMode = BlendMode.SrcOver
      )
      restore()
    }
  }
}

fun Modifier.noRippleClickable(
  enabled: Boolean = true,
  onClick: () -> Unit
): Modifier = composed {
  // Remembered per element so recompositions reuse one interaction source; a null indication
  // removes the ripple.
  clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = null,
    enabled = enabled
  ) {
    onClick()
  }
}

/**
 * Both keys get identical JSON, committed synchronously.
 */
fun saveLoginUser(user: UserInfoEntry) {
  SPUtils.getInstance()
    .put("h5_login_user", CommonUtils2.toJson(user), true)
  SPUtils.getInstance()
    .put("login_user", CommonUtils2.toJson(user), true)
}
