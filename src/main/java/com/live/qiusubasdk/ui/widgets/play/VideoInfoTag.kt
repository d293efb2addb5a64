/*
 * Draws one tag as a rounded label: the text sits on a GradientOne fill, and the enclosing Surface
 * clips that fill to its rounded shape.
 */
package com.live.qiusubasdk.ui.widgets.play

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.ui.theme.ActiveSurface
import com.live.qiusubasdk.ui.theme.GradientOne

@Composable
fun VideoInfoTag(text: String) {
    Surface(shape = RoundedCornerShape(20.dp)) {
        Text(
            text = text,
            modifier = Modifier.background(GradientOne).padding(horizontal = 16.dp, vertical = 5.dp),
            color = ActiveSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight(400)
        )
    }
}
