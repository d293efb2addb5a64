/*
 * Provides two stateless composables for the cast screen. The first is a 44 dp title bar with a
 * back arrow at the start and a centred title. The second is a dark card with rounded corners and
 * a title and hint row. Each one passes taps straight to the lambda it is given, through
 * noRippleClickable, so no ripple is shown.
 */
package com.live.qiusubasdk.ui.widgets.cast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.R
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.noRippleClickable

// 投屏页标题栏：返回 + 标题
@Composable
fun header(onBack: () -> Unit) {
    // The title is centred in the full-width box, so the arrow at the start does not push it off
    // centre.
    Box(modifier = Modifier.fillMaxWidth().height(44.dp), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.arrow),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).width(25.dp).height(25.dp).noRippleClickable { onBack() }
        )
        Text(text = "投屏", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight(600))
    }
}

// 扫码投屏卡片：扫描电视上的二维码连接设备
@Composable
fun scanCard(onClick: () -> Unit) {
    // The click modifier is on the Surface, so taps anywhere on the card, its padding included,
    // reach onClick.
    Surface(
        modifier = Modifier.fillMaxWidth().noRippleClickable { onClick() },
        shape = RoundedCornerShape(5.dp),
        color = Color(0xFF212025)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = defaultPadding, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "扫一扫", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight(600))
            Spacer(modifier = Modifier.width(10.dp))
            // maxLines 1 keeps the hint on one row. The 0.6 alpha dims it against the full-white
            // label before it.
            Text(text = "扫描电视上的投屏二维码", color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1)
        }
    }
}
