/*
 * Renders a dark rounded card that lists discovered Lelink cast devices under a "select device"
 * header. The device equal to curPlayItem is drawn in the error accent colour with a disconnect
 * label, and every other device reads connect. Tapping a row passes that device to onItemClick.
 * The card keeps no state, so the highlight moves only when the caller recomposes it with a new
 * curPlayItem. An extension function builds a text key from a device's name, uid and ip.
 */
package com.live.qiusubasdk.ui.widgets.cast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.live.qiusubasdk.R
import com.live.qiusubasdk.ui.theme.ActiveError
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.noRippleClickable

// 选择投屏设备卡片
@Composable
fun SelectCard(
    list: List<LelinkServiceInfo>,
    curPlayItem: LelinkServiceInfo?,
    showFooter: Boolean,
    onItemClick: (LelinkServiceInfo) -> Unit
) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(5.dp), color = Color(0xFF212025)) {
        Column(modifier = Modifier.heightIn(min = 50.dp).padding(horizontal = defaultPadding, vertical = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = R.drawable.display), contentDescription = null, modifier = Modifier.width(16.dp).height(16.dp))
                Spacer(modifier = Modifier.width(10.dp))
                Text(text = "选择投屏设备", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight(400), maxLines = 1)
            }
            Spacer(modifier = Modifier.height(20.dp))
            // spacedBy puts the 20dp gap only between rows, not before the first or after the
            // last.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                items(list) { info ->
                    val isCur = info == curPlayItem
                    // A null curPlayItem never equals a list entry, so with nothing connected
                    // every row is white and labelled connect.
                    val textColor = if (isCur) ActiveError else Color.White
                    // Connect and disconnect rows share this callback, and it carries no flag, so
                    // the receiver must work out the action itself, for example by comparing with
                    // curPlayItem.
                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.noRippleClickable { onItemClick(info) }) {
                        // Weight 1 lets the name fill whatever width the fixed 30dp label leaves,
                        // and the one-line limit stops long names from making the row taller.
                        Text(text = info.name, modifier = Modifier.weight(1F), color = textColor, fontSize = 14.sp, fontWeight = FontWeight(400), maxLines = 1)
                        Text(text = if (isCur) "断开" else "连接", modifier = Modifier.width(30.dp), color = textColor, fontSize = 14.sp, fontWeight = FontWeight(400), textAlign = TextAlign.End, maxLines = 1)
                    }
                }
                if (showFooter) {
                    item {
                    }
                }
            }
        }
    }
}

fun LelinkServiceInfo.toKeyString(): String {
    return "${name}#${uid}#${ip}"
}
