/*
 * Draws a tappable vertical stack of a fixed-size icon over a small text label, and sends taps to
 * the caller's callback without ripple feedback.
 */
package com.live.qiusubasdk.ui.widgets.play

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.live.qiusubasdk.ui.theme.OnSurface
import com.live.qiusubasdk.util.noRippleClickable

/** 带图标和文案的按钮，点击无水波纹 */
@Composable
fun ImageButton(
    @DrawableRes iconRes: Int,
    title: String,
    onClick: () -> Unit
) {
    // The click modifier sits on the Column, so a tap on the icon, the gap or the label all call
    // onClick.
    Column(
        modifier = Modifier.noRippleClickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FillBounds stretches any drawable to exactly 20 by 19 dp, ignoring its aspect ratio. The
        // null description leaves the icon silent to accessibility services, so the label carries
        // the meaning.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.width(20.dp).height(19.dp),
            contentScale = ContentScale.FillBounds
        )

        // This is a fixed gap, so the button's height is 19 dp plus 8 dp plus the label's line
        // height.
        Spacer(Modifier.height(8.dp))

        // Weight 400 is the normal weight. The color comes from the shared OnSurface value, not
        // from the surrounding content color.
        Text(
            text = title,
            color = OnSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight(400)
        )
    }
}
