/*
 * Compose widgets that draw video cards: a three-column grid of posters with a title and star
 * rating, and a wider list card with a poster, title and one-line description. Both grid builders
 * take the screen width, subtract the outer padding and the gaps between columns, and split the
 * rest three ways; MediaCard then derives the poster height from that width. A click passes the
 * video id to the optional callback if one is given; otherwise the card opens the play screen, and
 * MediaCard also reports its event and button strings first. MaskImage is the shared poster
 * renderer that every card uses, and MediaPoster adds a corner badge on top of it.
 */
package com.live.qiusubasdk.ui.widgets

import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.live.qiusubasdk.R
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.data.getDisplayText
import com.live.qiusubasdk.data.getPlayListString
import com.live.qiusubasdk.ui.theme.OnSurface
import com.live.qiusubasdk.ui.theme.Scrim
import com.live.qiusubasdk.ui.theme.Surface
import com.live.qiusubasdk.ui.theme.White
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.navToVideoPlayActivity
import com.live.qiusubasdk.util.noRippleClickable
import com.live.qiusubasdk.util.onEvent2
import com.live.qiusubasdk.util.smallPadding
import kotlin.math.ceil

const val CARD_NAME = "ListVideoCard"


@Preview
@Composable
fun MediaCardInfoPreview(){
    // Sample card with only a title and a score of 8.5, which ScoreStar halves to 4.25 for its
    // star row.
    MediaCard(
        info = VideoInfo(
            title = "美人鱼",
            score = "8.5",
        ),
        width = 150.dp,
        isLarge = false, // 切换true查看大卡片效果
        event = "",
        button = ""
    )
}

/**
 * 三列流式排列的媒体卡片列表
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MediaCardList(
    list: List<VideoInfo>,
    onItemClick: ((String) -> Unit)? = null,
    event: String,
    button: String
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val column = 3
    // The 8.dp subtracted per gap must match the FlowRow spacing below, or the third card no
    // longer fits and wraps. For example, on a 360dp screen with a 16dp padding: (360 - 32 - 16) /
    // 3 = 104dp per card.
    val boxWidth = (screenWidth - defaultPadding * 2 - (8).dp*(column-1))/ column.toFloat()

    // The horizontal padding here is the same defaultPadding that was subtracted twice from the
    // screen width above.
    FlowRow(
        modifier = Modifier.padding(defaultPadding, smallPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The event and button strings reach every card, but a card only uses them when
        // onItemClick is null.
        list.forEach { info ->
            MediaCard(info, width = boxWidth, onItemClick = onItemClick, event = event, button = button)
        }
    }
}

/**
 * Builds the same three-column grid from plain Rows and Columns instead of FlowRow, and fixes the
 * event and button strings that cards report.
 */
@Composable
fun MediaCardListWithoutFlowRow(
    list: List<VideoInfo>,
    onItemClick: ((String) -> Unit)? = null,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val columnCount = 3
    val gap = 8.dp
    val verticalGap = 10.dp
    // 每个item的宽度（考虑padding和gap）
    val boxWidth = (screenWidth - defaultPadding * 2 - gap * (columnCount - 1)) / columnCount
    // 计算需要多少行
    val rowCount = ceil(list.size / columnCount.toDouble()).toInt()
    // 分块展示
    Column(modifier = Modifier.padding(defaultPadding, smallPadding)) {
        for (row in 0 until rowCount) {
            // Only the first row has no top padding, so the vertical gap appears between rows and
            // never above the grid.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (row == 0) 0.dp else verticalGap),
                verticalAlignment = Alignment.Top
            ) {
                for (col in 0 until columnCount) {
                    // Row-major index. With 7 items, row 2 gives index 6 at col 0, and col 1 gives
                    // index 7, which triggers the break below and leaves the last row short.
                    val index = row * columnCount + col
                    if (index >= list.size) break
                    // Every card except the last in a row gets an end padding of one gap. Because
                    // this padding comes before MediaCard's width, it sits outside the card, so a
                    // full row measures 3 * boxWidth + 2 * gap, which is the screen width minus
                    // the side padding.
                    MediaCard(
                        info = list[index],
                        width = boxWidth,
                        modifier = Modifier
                            .padding(end = if (col == columnCount - 1) 0.dp else gap),
                        onItemClick = onItemClick,
                        event = "主页观看视频",
                        button = "视频"
                    )
                }
            }
        }
    }
}

/**
 * 单个视频卡片组件
 * @param info 视频信息
 * @param width 卡片宽度
 * @param isLarge 是否使用大卡片布局
 */
@Composable
fun MediaCard(
    info: VideoInfo,
    width: Dp,
    isLarge: Boolean = false,
    onItemClick: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier,
    event: String,
    button: String
) {
    // The poster keeps a fixed aspect ratio of width to 1.42 times width, so a 104dp card gets a
    // poster about 147.7dp tall.
    val height = width * 1.42f
    val context = LocalContext.current
    // 点击回调：有外部回调时交给外部处理，否则上报事件并跳转播放页
    val onClick: () -> Unit = {
        if (onItemClick != null) {
            onItemClick(info.id)
        } else {
            // The event is reported before navigation and only on this path; a caller-supplied
            // callback replaces both reporting and navigation.
            onEvent2(event, button, info.id)
            context.navToVideoPlayActivity(info)
        }
    }

    // 卡片样式
    Box(
        modifier = modifier
            .width(width)
            .noRippleClickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The large layout overlays the title and rating in white at the poster's bottom-left. The
        // standard layout puts them below the poster and adds the episode label in the
        // bottom-right corner.
        if (isLarge) {
            // 大卡片布局
            Box(modifier = Modifier.fillMaxWidth()) {
                // 图片
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height)
                        .clip(RoundedCornerShape(5.dp))
                ) {
                    // 海报
                    MaskImage(info, height)
                }
                // 视频信息
                MediaCardInfo(
                    info,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset(x = 4.dp, y = (-5).dp), // 文本向右上偏移
                    color = Color.White
                )
            }
        } else {
            // 标准卡片布局
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height)
                        .clip(RoundedCornerShape(5.dp))
                ) {
                    // 海报
                    MaskImage(info, height)
                    // 集数
                    val playListString = info.getPlayListString()
                    // getPlayListString returns null when there is no episode label, and then no
                    // text is drawn over the poster.
                    if (playListString != null) {
                        Text(
                            text = playListString,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .offset(
                                    x = (-3).dp,
                                    y = (-5).dp
                                ), // 文本向左上偏移
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(600),
                            letterSpacing = 0.5.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 12.sp,
                        )
                    }
                }
                Spacer(Modifier.height(2.dp))
                // Uses MediaCardInfo's default theme Surface color, because the text sits below
                // the poster and not on the dark gradient.
                MediaCardInfo(info)
            }
        }
    }
}

@Composable
fun MediaCardInfo(
    info: VideoInfo,
    modifier: Modifier = Modifier,
    color: Color = Surface,
){
    Column(modifier = modifier.fillMaxWidth()) {
        // The title is cut at one line with Clip, so long titles are cut off without an ellipsis.
        Text(
            text = info.title,
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight(600),
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
        ScoreStar(info.score)
    }
}

// 评分折半后以5颗星显示，无评分时显示提示文字
@Composable
fun ScoreStar(score: String) {
    // toFloatOrNull gives null for empty or non-numeric text, so "", "abc" and "0" all become 0f
    // and count as unrated. A negative score is not 0f, so it shows five inactive stars and the
    // raw text.
    val scoreFloat = score.toFloatOrNull()?.div(2) ?: 0f
    val isNoScore = scoreFloat == 0f
    // Only in the unrated case is a 2dp gap added above the row.
    if (isNoScore) {
        Spacer(Modifier.height(2.dp))
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (!isNoScore) {
            // A star is active when the halved score is greater than or equal to its index. So
            // 4.25 lights stars 1–4, and 5.0 (a score of "10") lights all five.
            for (star in 1..5) {
                Image(
                    painter = painterResource(
                        if (scoreFloat >= star) {
                            R.drawable.ic_star_active
                        } else {
                            R.drawable.ic_star_inactive
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(10.dp)
                        .height(10.dp)
                )
                // Each star is followed by 3dp, and the extra spacer after the loop makes the gap
                // before the number 6dp.
                Spacer(Modifier.width(3.dp))
            }
            Spacer(Modifier.width(3.dp))
        }
        // The raw score string is shown, not the halved value, so "8.5" appears next to four
        // active stars.
        Text(
            text = if (isNoScore) "暂无评分" else score,
            color = Color(0xFFFF9A33),
            fontSize = if (isNoScore) 11.sp else 13.sp,
            fontWeight = FontWeight(700)
        )
    }
}

@Composable
fun SmallImage(
    image: Int
){
    // The icon is a fixed 12dp square, and FillBounds stretches the drawable to it whatever its
    // own proportions.
    Image(
        painter = painterResource(id = image),
        contentDescription = null,
        modifier = Modifier
            .width(12.dp)
            .height(12.dp),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun VideoAdTag(
    modifier: Modifier = Modifier,
){
    // FillBounds stretches the ad drawable to a 30x16dp box; the caller's modifier positions it.
    Image(
        painter = painterResource(R.drawable.ad),
        contentDescription = null,
        modifier = modifier
            .width(30.dp)
            .height(16.dp),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun MediaPoster(
    info: VideoInfo,
    height: Dp,
    cornerRadius: Dp = 5.dp
){
    // Draws the poster at the given height and pins a badge near its bottom edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {
        // 海报
        Box {
            // The Surface shape clips the poster to cornerRadius; ListVideoCard passes 0.dp here
            // for square corners.
            Surface(
                modifier = Modifier
                    .background(Color.Transparent),
                shape = RoundedCornerShape(cornerRadius)
            ){
                MaskImage(info, height)
            }
        }
        // 角标：广告标签或展示文字
        if (info.isAd) {
            // Ads get the ad tag at the bottom-left, and all other videos get the display text at
            // the bottom-right, so at most one badge shows.
            VideoAdTag(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(x = 8.dp, y = (-5).dp)
            )
        } else {
            VideoPosterDisplayText(
                info,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x = (-8).dp, y = (-5).dp)
            )
        }
    }
}

/**
 * A full-width list card: a poster and badge on top, and a title and description underneath.
 */
@Composable
fun ListVideoCard(
    info: VideoInfo,
    modifier: Modifier = Modifier,
    height: Dp = 100.dp,
    cornerMode: Int = 0, // 0 - 海报5dp圆角，其他 - 海报无圆角
    onItemClick: ((String) -> Unit)? = null
) {
    // Unlike MediaCard, this card never reports an event; without a callback it only navigates.
    val context = LocalContext.current
    // 点击卡片：有外部回调时交给外部处理，否则跳转播放页
    val onClick: () -> Unit = {
        if (onItemClick != null) {
            onItemClick(info.id)
        } else {
            context.navToVideoPlayActivity(info)
        }
    }
    // 整体样式
    Surface(
        modifier = modifier
            .background(Color.Transparent)
            .noRippleClickable(onClick = onClick ),
        shape = RoundedCornerShape(5.dp)
    ) {
        Column {
            MediaPoster(info,height,if(cornerMode == 0) 5.dp else 0.dp)
            VideoInfoText(info, Modifier.padding(start = 10.dp, bottom = 10.dp))
        }
    }
}

@Composable
fun MaskImage(info: VideoInfo, height: Dp, width: Dp? = null, modifier: Modifier = Modifier) {
    // A given width fixes the box width; otherwise the box fills the parent's width.
    val boxModifier = width?.let { modifier.width(it) } ?: modifier.fillMaxWidth()
    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The same drawable serves as the loading placeholder and the failure image, so a broken
        // URL looks like an image that has not loaded yet. FillBounds stretches the poster to the
        // box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(info.imageUrl)
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .build(),
            contentDescription = info.title,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // 在图片上方添加渐变遮罩
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        1f to Scrim
                    )
                )
        )
    }
}

@Composable
fun VideoInfoText(
    info: VideoInfo,
    modifier: Modifier = Modifier
) {
    // The white background is applied before the top padding, so the 8dp gap above the title is
    // white as well.
    Column(modifier = modifier
        .background(White)
        .padding(top = 8.dp)) {

        // Non-ad titles are limited to one line; ad titles can wrap over any number of lines, and
        // ads get no description row.
        Text(
            modifier = Modifier.padding(top = 2.dp, end = 10.dp, bottom = 2.dp),
            text = info.title,
            color = Surface,
            fontSize = 15.sp,
            fontWeight = FontWeight(600),
            maxLines = if (!info.isAd) 1 else Int.MAX_VALUE
        )

        if (!info.isAd) {
            // 更多、简介
            Box (Modifier.fillMaxWidth()){
                // Html.fromHtml parses the description as HTML, so markup and entities are
                // converted before the text is shown on a single line.
                val desc = AnnotatedString.Builder().apply {
                    append(Html.fromHtml(info.desc))
                }.toAnnotatedString()
                // The 10dp end padding leaves room for the more icon, which is aligned to the
                // right edge of the same Box.
                Text(
                    modifier = Modifier.padding(end = 10.dp),
                    text = desc,
                    color = OnSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    maxLines = 1,
                )
                Image(
                    painter = painterResource(R.drawable.more),
                    contentDescription = null,
                    modifier = Modifier
                        .width(3.dp)
                        .height(12.dp)
                        .align(Alignment.CenterEnd)
                        .offset(x = (-4).dp) // 添加向左的偏移
                )
            }
        }
    }
}

@Composable
fun VideoPlayCountText(
    info: VideoInfo,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.play_s),
            contentDescription = null,
            modifier = Modifier
                .width(12.dp)
                .height(12.dp),
            contentScale = ContentScale.FillBounds
        )
        Spacer(Modifier.width(5.dp))
        // playCount is shown as plain toString output, with no grouping or abbreviation.
        Text(
            text = info.playCount.toString(),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 12.sp,
            fontWeight = FontWeight(400)
        )
    }
}

@Composable
fun VideoDurationText(
    info: VideoInfo,
    modifier: Modifier = Modifier
) {
    Text(
        text = info.duration,
        modifier = modifier,
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight(600)
    )
}

/**
 * Emits a Row and then a separate Text directly into the caller's scope. rbTextModifier lets the
 * caller position that second Text on its own, for example aligned inside a Box.
 */
@Composable
fun VideoCategoryText(
    info: VideoInfo,
    modifier: Modifier = Modifier,
    rbTextModifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SmallImage(R.drawable.play_s)
        Spacer(Modifier.width(5.dp))
        Text(
            text = info.category,
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 12.sp,
            fontWeight = FontWeight(400)
        )
        // The hot and new tags are independent, so both can appear, each preceded by a 3dp gap.
        if (info.isHot) {
            Spacer(Modifier.width(3.dp))
            Image(
                painter = painterResource(R.drawable.hot_tag),
                contentDescription = null,
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        if (info.isNew) {
            Spacer(Modifier.width(3.dp))
            Image(
                painter = painterResource(R.drawable.new_tag),
                contentDescription = null,
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }
    // Any category other than this one shows the episode text; a category equal to it shows the
    // score, larger and in the accent color.
    if (info.category != "电影") {
        Text(
            text = info.episode,
            modifier = rbTextModifier,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight(600)
        )
    } else {
        Text(
            text = info.score,
            modifier = rbTextModifier,
            color = Color(0xFFFF9A33),
            fontSize = 18.sp,
            fontWeight = FontWeight(700)
        )
    }
}

@Composable
fun VideoPosterDisplayText(
    info: VideoInfo,
    modifier: Modifier = Modifier
) {
    // Returns without drawing when the display text is the score and that score is zero or not a
    // number, so "0" and "" draw nothing. Text that differs from the score is always shown.
    val text = info.getDisplayText()
    // 展示内容为0分评分或无评分时不显示
    if (text == info.score && (text.toFloatOrNull() ?: 0f) == 0f) return
    val displayText = info.getDisplayText()
    Text(
        text = displayText,
        modifier = modifier,
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight(600),
        textAlign = TextAlign.Center
    )
}
