/*
 * Renders one row of a search-hot ranking list: a clipped cover box on the left and, on the right,
 * a rank badge beside the title, then one line of joined tags and up to three lines of description
 * parsed from HTML. SearchHotCard turns the zero-based list index into a one-based rank, which
 * picks either a top-three drawable or a numeral. A tap anywhere on the row goes to onCardClick,
 * which logs an analytics event and then opens the video player for the same VideoInfo. formatTag
 * supplies the text for each tag.
 */
package com.live.qiusubasdk.ui.widgets.search

import android.content.Context
import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.R
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.data.VideoInfoTag
import com.live.qiusubasdk.ui.theme.Outline
import com.live.qiusubasdk.ui.theme.OnSurface
import com.live.qiusubasdk.ui.theme.Surface
import com.live.qiusubasdk.ui.widgets.MaskImage
import com.live.qiusubasdk.util.navToVideoPlayActivity
import com.live.qiusubasdk.util.noRippleClickable
import com.live.qiusubasdk.util.onEvent

/**
 * Expects index to be the item's zero-based position. The card is a fixed 100.dp tall, and clicks
 * show no ripple.
 */
@Composable
fun SearchHotCard(info: VideoInfo, index: Int) {
    val context = LocalContext.current
    val cardHeight = 100.dp
    // The cover keeps a fixed aspect ratio, so 100.dp / 1.42 gives about 70.4.dp of width.
    val coverWidth = cardHeight / 1.42f
    val rank = index + 1

    Row(
        modifier =
            Modifier.height(cardHeight).noRippleClickable { onCardClick(context, info) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier =
                Modifier.width(coverWidth)
                    .height(cardHeight)
                    .clip(RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            MaskImage(info, cardHeight)
        }
        Spacer(modifier = Modifier.width(4.dp))

        Column(
            modifier = Modifier.padding(vertical = 4.dp).fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The fixed 30.dp slot keeps titles aligned whether a badge image or a multi-digit
                // numeral is shown.
                Box(
                    modifier = Modifier.width(30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Ranks 1 to 3 get a drawable. A rank of 0 or below would also enter this
                    // branch and get ic_top3 from the else case, because only 1 and 2 are matched
                    // explicitly.
                    if (rank <= 3) {
                        val top =
                            when (rank) {
                                1 -> R.drawable.ic_top1
                                2 -> R.drawable.ic_top2
                                else -> R.drawable.ic_top3
                            }
                        Image(
                            painter = painterResource(top),
                            contentDescription = null,
                            modifier = Modifier.width(18.dp).height(16.dp).offset(y = (-1.dp)),
                            contentScale = ContentScale.Fit,
                        )
                    } else {
                        // Ranks from 4 upward are drawn as a numeral nudged 2.dp right and 4.5.dp
                        // up, so index 9 shows "10".
                        Text(
                            text = rank.toString(),
                            modifier = Modifier.offset(2.dp, (-4.5).dp),
                            color = OnSurface,
                            fontSize = 18.sp,
                            fontWeight = FontWeight(600),
                            letterSpacing = (0.0).sp,
                        )
                    }
                }
                // The title has no maxLines, so a long title wraps and pushes the tag and
                // description lines down inside the fixed card height.
                Text(
                    text = info.title,
                    color = Surface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(700),
                    lineHeight = 13.sp,
                )
            }

            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Prefers tags5 and falls back to tags2 only when tags5 is empty. When both are
                // empty the tag line is blank.
                val tagList = info.tags5.ifEmpty { info.tags2 }
                // Produces text such as "A·B·C"; the single-line Text below ellipsizes anything
                // that does not fit.
                val tags2Text = tagList.joinToString("·") { it.formatTag() }

                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = tags2Text,
                    color = Outline,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(3.dp))

                // Appending the Spanned to a Compose builder keeps only its characters and drops
                // its span styling. Markup and entities in desc therefore arrive as plain text.
                val descAnnotatedString = buildAnnotatedString {
                    val descSpanned = Html.fromHtml(info.desc)
                    append(descSpanned)
                }

                Text(
                    text = descAnnotatedString,
                    color = Outline,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
        }
    }
}

/**
 * The event is logged before navigation, so it is recorded even if launching the player then
 * fails.
 */
private fun onCardClick(context: Context, info: VideoInfo) {
    onEvent("推荐榜观看视频", "视频")
    context.navToVideoPlayActivity(info)
}


/**
 * Uses only the tag's TagName as its display text.
 */
private fun VideoInfoTag.formatTag(): CharSequence {
    return TagName
}
