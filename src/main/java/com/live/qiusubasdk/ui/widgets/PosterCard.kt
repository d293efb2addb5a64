/*
 * Compose cards that show a VideoInfo as a tappable poster: a MaskImage inside a 5dp rounded
 * Surface, text drawn over the image, and a title beneath it. CategoryVideoCard overlays the
 * category and score and adds a one-line description. PosterCard overlays VideoPosterDisplayText
 * and puts a fixed-height title under the image. Both cards open the player by passing the tapped
 * VideoInfo to context.navToVideoPlayActivity.
 */
package com.live.qiusubasdk.ui.widgets

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.R
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.ui.theme.OnSurface
import com.live.qiusubasdk.ui.theme.Surface
import com.live.qiusubasdk.util.navToVideoPlayActivity
import com.live.qiusubasdk.util.noRippleClickable

/**
 * The caller's modifier comes first, so fillMaxWidth and the click handler are added after
 * whatever the caller supplies. The whole column is the tap target, including the title and
 * description.
 */
@Composable
fun CategoryVideoCard(data: VideoInfo, modifier: Modifier = Modifier, height: Dp = 165.dp) {
    val context  = LocalContext.current
    // remember keeps one interaction source across recompositions, and indication = null means a
    // tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = { openCategoryVideo(context, data) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // 图片容器
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(height), contentAlignment = Alignment.TopStart) {
            // MaskImage gets the same height as the Box. The Row and score Text are declared after
            // it in the Box, so they draw on top of the image.
            Surface(shape = RoundedCornerShape(5.dp),) { MaskImage(data, height) }
            // 分类文字
            Row(modifier = Modifier.align(Alignment.BottomStart).offset(8.dp, (-5).dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Image(painter = painterResource(R.drawable.play_s),
                    contentDescription = null, modifier = Modifier.width(12.dp).height(12.dp), contentScale = ContentScale.FillBounds)
                Spacer(modifier = Modifier.width(5.dp))
                // The category label is 70% opaque white and sits beside a 12dp play icon near the
                // bottom-left corner of the image.
                Text(text = data.category, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
            }
            // 评分文字
            Text(text = data.score, color = Color(0xFFFF9A33), fontSize = 18.sp, fontWeight =  FontWeight(700),modifier =  Modifier.align(Alignment.BottomEnd).offset((-4).dp, (-2).dp))
        }
        // Title and description sit below the image, separated by 10dp of top padding.
        Column(modifier = Modifier.padding(top = 10.dp),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,){
            // 标题
            Text(
                text = data.title,
                fontSize = 15.sp,
                fontWeight = FontWeight(600),
                color = Surface,
                modifier = Modifier
                    .padding(start = 0.dp, top = 2.dp, end = 0.dp, bottom = 2.dp),
                maxLines = 1,
            )
            // 描述
            Box(modifier = Modifier.fillMaxWidth()) {
                // The description is limited to one line, like the title above it.
                Text(
                    text = data.desc,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = OnSurface,
                    maxLines = 1,
                    modifier = Modifier
                        .padding(end = 0.dp)
                )
            }
        }
    }
}

/**
 * The click lambda calls this, which forwards the VideoInfo unchanged to the player navigation
 * extension.
 */
fun openCategoryVideo(context: Context, info: VideoInfo) {
    context.navToVideoPlayActivity(info)
}

/**
 * height is required and width defaults to 200dp. The image is drawn at width - 30dp, so the
 * default gives a 170dp image inside a 200dp column.
 */
@Composable
fun PosterCard(data: VideoInfo, width: Dp = 200.dp, height: Dp) {
    val context = LocalContext.current
    // fillMaxHeight takes the parent's height, and weight(1f) lets the image box take whatever the
    // 26dp title leaves.
    Column(modifier = Modifier.width(width).fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Only the image box reacts to taps, without a ripple; the title below does not.
        Box(modifier = Modifier.weight(1f).noRippleClickable { openPosterVideo(context, data) }, contentAlignment = Alignment.TopStart) {
            Box(contentAlignment = Alignment.TopStart) {
                Surface(shape = RoundedCornerShape(5.dp), modifier = Modifier.background(Color.Transparent)) { MaskImage(data, height, width - 30.dp) }
            }
            // The display text is pinned 8dp left of and 10dp above the image box's bottom-end
            // corner.
            VideoPosterDisplayText(data, Modifier.align(Alignment.BottomEnd).offset((-8).dp, (-10).dp))
        }
        Spacer(modifier = Modifier.width(4.dp))
        // The title has a fixed 26dp height and no maxLines, so long titles are cut off by that
        // height.
        Text(
            text = data.title,
            modifier = Modifier.height(26.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            color =  Color.Black
        )
    }
}

/**
 * Does the same as openCategoryVideo, but is used by PosterCard's click handler.
 */
fun openPosterVideo(context: Context, info: VideoInfo) {
    context.navToVideoPlayActivity(info)
}
