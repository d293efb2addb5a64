/*
 * Draws a section header with an optional scaled icon and a bold black title inside a full-width
 * box. When showArrow is true, a second row holding moreText and an arrow image is aligned to the
 * box's end. Tapping that row calls onClick without a ripple. Both rows are children of the same
 * Box, so the arrow row overlays the right side instead of taking space in the title row.
 */
package com.live.qiusubasdk.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.R
import com.live.qiusubasdk.ui.theme.Outline
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.smallPadding
import com.live.qiusubasdk.util.noRippleClickable

@Composable
fun subTitle(
    title: String,
    @DrawableRes icon: Int? = null,
    showArrow: Boolean = false,
    moreText: String = "查看全部",
    iconScale: Float = 1f,
    horizontalPadding: Dp = defaultPadding,
    onClick: (() -> Unit)? = null
){
    val context = LocalContext.current
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = smallPadding),
            verticalAlignment = Alignment.CenterVertically
        ){
            // The icon box and its 5dp gap appear only when an icon resource id is given; with
            // null, the title starts right at the horizontal padding.
            icon?.let {
                // The scale is applied after the 25dp size, so it changes the drawn size but not
                // the layout size: with iconScale 1.5 the icon draws about 37.5dp wide, yet the
                // title still sits 30dp from the row start.
                Box(
                    modifier = Modifier
                        .width(25.dp)
                        .height(25.dp)
                        .scale(iconScale),
                    contentAlignment = Alignment.TopStart
                ) {
                    // FillBounds stretches the drawable to fill the whole 25dp square, ignoring
                    // its aspect ratio.
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
            }
            Text(
                text = title,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                color = Color.Black
            )
        }
        // The only clickable element is inside this branch, so with showArrow false, onClick can
        // never fire.
        if (showArrow){
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = (-20).dp)
                    .noRippleClickable {
                        // With a null onClick, the link still takes taps but does nothing.
                        onClick?.invoke()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = moreText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    color = Outline
                )
                Spacer(modifier = Modifier.width(3.dp))
                Image(
                    painter = painterResource(id = R.drawable.enter),
                    contentDescription = null,
                    modifier = Modifier
                        .width(5.dp)
                        .height(7.dp)
                )
            }
        }
    }
}
