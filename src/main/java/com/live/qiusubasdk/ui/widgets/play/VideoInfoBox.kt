/*
 * Shows a video's details as a vertical stack built only from the given VideoInfo: a bold title,
 * then a row with the time drawable and the publish date, then a row of tags that scrolls
 * sideways. Each tag is drawn by VideoInfoTag. The only state held here is the scroll position of
 * the tag row.
 */
package com.live.qiusubasdk.ui.widgets.play

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.R
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.ui.theme.Black
import com.live.qiusubasdk.ui.theme.OnSurface
import com.live.qiusubasdk.util.defaultPadding

@Composable
fun VideoInfoBox(videoInfo: VideoInfo) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(start = defaultPadding, top = 20.dp, end = defaultPadding, bottom = 0.dp)
    ) {
        Text(
            text = videoInfo.title,
            modifier = Modifier.padding(vertical = 5.dp),
            color = Black,
            fontSize = 18.sp,
            fontWeight = FontWeight(600)
        )
        Row(
            modifier = Modifier.padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon, because the
            // text next to it already carries the meaning.
            Image(painter = painterResource(R.drawable.time), contentDescription = null, modifier = Modifier.width(12.dp).height(12.dp))
            Spacer(modifier = Modifier.width(4.dp))
            // pubDate is put into the string as it is, after a fixed label and a middle dot, so
            // any date formatting must happen before this point.
            Text(text = "发布时间·${videoInfo.pubDate}", color = OnSurface, fontSize = 12.sp, fontWeight = FontWeight(400))
            Spacer(modifier = Modifier.width(17.dp))
        }

        Row(
            modifier = Modifier.padding(vertical = 5.dp).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each tag gets a 5.dp spacer after it, including the last one. If tags5 is empty, the
            // row still adds its 10.dp of vertical padding.
            for (tag in videoInfo.tags5) {
                VideoInfoTag(tag.TagName)
                Spacer(modifier = Modifier.width(5.dp))
            }
        }
    }
}
