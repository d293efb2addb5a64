/*
 * Draws a pill-shaped text label: an optional grey 1dp outline is added to the caller's modifier,
 * a Surface gives 20dp rounded corners, and the text is filled with the given brush or
 * GradientWhite.
 */
package com.live.qiusubasdk.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.ui.theme.GradientWhite
import com.live.qiusubasdk.ui.theme.Outline

@Composable
fun Tag(
    modifier: Modifier = Modifier,
    text: String,
    size: Int = 14,
    fontColor: Color = Outline,
    bg: Brush? = null,
    border: Boolean = false
) {
    // The outline uses the same 20dp radius as the Surface so it traces the pill's edge; with
    // border false the caller's modifier passes through unchanged.
    val defaultModifier = if(border) modifier.border(width = 1.dp, color = Color(0xFFE2E2E2), RoundedCornerShape(20.dp)) else modifier
    Surface(
        defaultModifier,
        shape = RoundedCornerShape(20.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier
                .background(if(bg != null) bg else GradientWhite)
                .padding(horizontal = 16.dp, vertical = 5.dp),
            fontSize = size.sp,
            fontWeight = FontWeight(400),
            color = fontColor
        )
    }
}
