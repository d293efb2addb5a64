/*
 * Renders video lists in Compose in two layouts: a vertical search-result list and a two-column
 * grid. InfoText makes the bold-label-plus-HTML text lines for each search row. In a search row
 * the card width sets the space left for the text column. The grid works out cell width and inner
 * padding together, so the row padding, the cell width and the card height all depend on whether
 * horizontalPadding is zero.
 */
package com.live.qiusubasdk.ui.widgets

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import com.live.qiusubasdk.data.Mock
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.ui.theme.GradientFour
import com.live.qiusubasdk.ui.theme.OnSurface
import com.live.qiusubasdk.ui.theme.Surface
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.navToVideoPlayActivity
import com.live.qiusubasdk.util.noRippleClickable
import com.live.qiusubasdk.util.onEvent
import com.live.qiusubasdk.util.smallPadding

@Composable
fun InfoText(label: String, html: String, maxLines: Int = 3) {
    // The label is styled as a bold span at 70% alpha. The HTML part is appended after it, outside
    // that style, so only the label is emphasised.
    val builder = AnnotatedString.Builder()
    builder.withStyle(
        style = SpanStyle(
            color = OnSurface.copy(alpha = 0.7f),
            fontWeight = FontWeight.Bold,
        ),
    ) { append(label) }
    // The string is parsed by Html.fromHtml first, so markup in the source text is not shown as
    // raw tags.
    builder.append(Html.fromHtml(html))
    val annStr = builder.toAnnotatedString()

    // Text beyond maxLines is cut off with an ellipsis. The default of 3 lines keeps a long
    // description from stretching the row.
    Text(
        text = annStr, color = OnSurface, fontSize = 12.sp,
        fontWeight = FontWeight(400), lineHeight = 13.sp,
        overflow = TextOverflow.Ellipsis, maxLines = maxLines
    )
}

@Composable
fun SearchVideoGridBox(list: List<VideoInfo>) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(vertical = 16.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        list.forEach {
            // Cards take 0.382 of the screen width minus padding on both sides. For example, a
            // 360dp screen with a 16dp defaultPadding gives (360 - 32) * 0.382 ≈ 125.3dp. This
            // value is the same for every item.
            val width = (screenWidth - defaultPadding * 2) * 0.382f
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(modifier = Modifier.width(width)) {
                    MediaCard(
                        it, width, true,
                        event = "搜索观看视频", button = "视频"
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Column(verticalArrangement = Arrangement.SpaceBetween) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top
                    ) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = it.title, color = Surface, fontSize = 14.sp,
                            fontWeight = FontWeight(700)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The cast line is always shown, even when tags4 is empty, in which case
                        // it shows only its label.
                        InfoText("主演：", it.tags4.joinToString(" ") { v->v.TagName })
                        Spacer(modifier = Modifier.height(8.dp))
                        // The type line is skipped when there are no tags5 entries, so no bare
                        // label appears.
                        if (it.tags5.isNotEmpty()) {
                            InfoText("类型：", it.tags5.joinToString(" ") { v->v.TagName })
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        InfoText("简介：", it.desc)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Tag(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .noRippleClickable {
                                // The event is logged with the same strings passed to MediaCard,
                                // and only then does navigation open the player for this item.
                                onEvent("搜索观看视频", "视频")
                                context.navToVideoPlayActivity(it)
                            },
                        text = "立即播放", fontColor = Color.White, bg = GradientFour
                    )
                }
            }
        }
    }
}


@Preview
@Composable
fun SearchVideoGridBoxPreview() {
    // Mock data lets the layout render in the IDE preview without a live source.
    SearchVideoGridBox(Mock.MainVideoListData)
}

@Composable
fun VideoGridBox(
    list: List<VideoInfo>, horizontalPadding: Dp = defaultPadding,
    onItemClick: ((String) -> Unit)? = null
) {
    // A horizontalPadding of exactly 0dp switches to the spaced layout. Any other value uses the
    // padded-cell layout.
    val full = horizontalPadding == 0.dp
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val per: Dp = 4.dp
    // In the padded layout each cell adds 4dp on its start and end, so neighbouring cards end up
    // 8dp apart.
    val padding = if (full) 0.dp else per
    // The outer padding is reduced by the cell's own 4dp, so the first and last cards line up with
    // defaultPadding.
    FlowRow(
        modifier = Modifier.padding(
            horizontal = if (full) 0.dp else defaultPadding - padding
        ),
        mainAxisSpacing = if (full) per * 2 else 0.dp
    ) {
        list.forEach {
            // Worked example on a 360dp screen with horizontalPadding equal to a 16dp
            // defaultPadding: each cell is (360 - 32) / 2 + 4 = 168dp, and two cells fill the
            // 336dp left after 12dp row padding on each side. With horizontalPadding at 0dp and
            // the same defaultPadding, each cell is (360 - 32 - 8) / 2 = 160dp, with 8dp of
            // spacing between them.
            val width = if (full)
                (screenWidth - defaultPadding * 2 - per * 2) / 2
            else (screenWidth - horizontalPadding * 2) / 2 + padding
            Box(
                modifier = Modifier
                    .width(width)
                    .padding(start = padding, top = smallPadding, end = padding),
                contentAlignment = Alignment.Center
            ) {
                // The card height is (width - padding) * 0.618. That gives 164 * 0.618 ≈ 101.4dp
                // for the padded 168dp cell and about 98.9dp for the 160dp cell. The click
                // callback, which may be null, is passed through unchanged.
                ListVideoCard(
                    it, height = (width - padding) * 0.618f,
                    onItemClick = onItemClick
                )
            }
        }
    }
}
