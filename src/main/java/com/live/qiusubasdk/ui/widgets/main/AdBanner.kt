/*
 * Draws a banner strip where a background image lies under a row of content: a left image, a
 * middle column with a second image above a small grey label, and a right button image with
 * centered text drawn over it. It takes no parameters and handles no taps. All images, text and
 * colors are fixed in the code. Spacing comes from the shared defaultPadding plus literal dp
 * values.
 */
package com.live.qiusubasdk.ui.widgets.main

import androidx.compose.foundation.Image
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.R
import com.live.qiusubasdk.util.defaultPadding

@Composable
fun AdBanner(){
    Box(
        modifier = Modifier
            .padding(horizontal = defaultPadding,vertical = 4.dp)
    ) {
        // This box and the Row below have the same top padding and 57.dp height. As children of
        // the outer Box, both are placed at its top-start, so the row lies exactly over the
        // background. Changing the size of one without the other misaligns them.
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .height(57.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.user_center_banner_bg),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .height(57.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left slot is 80.dp and the right slot is 100.dp, and the weighted column takes
            // what is left, for example 180.dp of a 360.dp row. Padding comes after width, so it
            // uses up slot space: this image gets 70.dp.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .padding(start = 10.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.empty),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
               modifier = Modifier
            ) {
                Image(
                    painter = painterResource(id = R.drawable.empty),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
            }
                Spacer(modifier = Modifier.height(2.dp))
                // This fixed light grey 10.sp label sits 2.dp below the image above it.
                Text(
                    text = "到期时间: 2022-01-04",
                    color = Color(0xFFC9C9C9),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400)
                )
            }
            // The Image and Text are both children of this Box, so the label is drawn over the
            // button picture. A width of 100.dp minus 16.dp end padding leaves 84.dp, across which
            // the text is centered.
            Box(
                modifier = Modifier
                    .width(100.dp)
                    .padding(end = 16.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.user_center_banner_bg_btn),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .fillMaxWidth()
                )
                Text(
                    text = "立即续费",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    color = Color(0xFF594116),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center,
                )
            }
        }

    }

}
