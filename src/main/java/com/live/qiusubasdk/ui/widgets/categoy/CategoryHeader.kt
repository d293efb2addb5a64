/*
 * Draws a one-line header row with a back arrow that finishes the hosting activity, the bold
 * header text with a fixed suffix, and a search icon that opens search and passes the header to
 * onEvent2. Width is split by weights 1:8:1, so on a 360dp row each side slot gets 36dp and the
 * title gets 288dp. Both taps use noRippleClickable and reach the Activity through the Context
 * read from LocalContext.
 */
package com.live.qiusubasdk.ui.widgets.categoy

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.R
import com.live.qiusubasdk.ui.theme.Secondary
import com.live.qiusubasdk.util.findActivity
import com.live.qiusubasdk.util.navToSearchActivity
import com.live.qiusubasdk.util.noRippleClickable
import com.live.qiusubasdk.util.onEvent2

@Composable
fun CategoryHeader(
    header: String,
    modifier: Modifier = Modifier
) {
    // Read during composition so that the click lambdas, which run later outside composition, can
    // still reach the Context.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1F)
                .noRippleClickable {
                  // The click modifier sits on the Box, so tapping anywhere in this slot closes
                  // the screen, not only the 25dp arrow.
                  closeActivity(context)
                },
            contentAlignment = Alignment.CenterStart
        ) {
            Image(
                painter = painterResource(R.drawable.arrow),
                contentDescription = null,
                modifier = Modifier
                    .width(25.dp)
                    .height(25.dp),
            )
        }
        Box(
            modifier = Modifier
                .weight(8F),
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // maxLines = 1 keeps a long header from making the row taller; text wider than the
                // slot is clipped.
                Text(
                    text = header + "大全",
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 2.dp,
                            end = 3.dp,
                            bottom = 2.dp
                        ),
                    color = Secondary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
        // Here the click sits on the Image instead of the Box, so only the 25dp icon responds.
        Box(
            modifier = Modifier
                .weight(1F),
            contentAlignment = Alignment.CenterStart
        ) {
            Image(
                painter = painterResource(R.drawable.search),
                contentDescription = null,
                modifier = Modifier
                    .width(25.dp)
                    .height(25.dp)
                    .noRippleClickable {
                        reportSearch(context, header)
                    }
            )
        }
    }
}

private fun closeActivity(context: Context) {
    // The findActivity result is force-unwrapped, so a Context with no Activity behind it throws
    // NullPointerException here.
    context.findActivity()!!.finish()
}

private fun reportSearch(context: Context, header: String) {
    // Navigation starts first, then onEvent2 is called with two fixed strings and the header.
    context.navToSearchActivity()
    onEvent2(
        "分类页搜索",
        "搜索",
        header
    )
}
