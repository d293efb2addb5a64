/*
 * Draws one search-history entry as a row: a history icon, the entry text and a delete icon. The
 * row holds no state, and both click handlers receive the displayed text, so the caller decides
 * what selecting or deleting that entry does to its list.
 */
package com.live.qiusubasdk.ui.widgets.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.live.qiusubasdk.R
import com.live.qiusubasdk.ui.theme.Surface
import com.live.qiusubasdk.util.noRippleClickable

@Composable
fun historyItem(
    text: String,
    onItemClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        // 固定图标区域
        Box(
            modifier = Modifier
                .width(18.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 16dp icon is centered in an 18dp box, so the text starts at the same offset in
            // every row.
            Image(
                painter = painterResource(id = R.drawable.history),
                contentDescription = null,
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp),
                contentScale = ContentScale.Fit
            )
        }

        // With weight(1f), the text takes all width left after 58dp of fixed content (18 + 10 + 10
        // + 20), and long text is cut to one line with an ellipsis.
        Spacer(modifier = Modifier.width(10.dp))

        // 主要文本区域
        Text(
            text = text,
            color = Surface,
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .noRippleClickable { onItemClick(text) }
        )

        // Taps on the spacers or the history icon trigger neither callback.
        Spacer(modifier = Modifier.width(10.dp))

        // 删除图标区域
        Box(
            modifier = Modifier
                .width(20.dp)
                .noRippleClickable { onDeleteClick(text) },
            contentAlignment = Alignment.CenterStart
        ) {
            // The 10dp icon sits at the start of its 20dp clickable box, so the tap target is
            // wider than the drawn icon.
            Image(
                painter = painterResource(id = R.drawable.close),
                contentDescription = null,
                modifier = Modifier
                    .width(10.dp)
                    .height(10.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}
