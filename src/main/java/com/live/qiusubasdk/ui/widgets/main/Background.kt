/*
 * Fills all the space the parent allows with one decorative drawable. FillBounds stretches it to
 * that size even if its aspect ratio changes, and a null contentDescription keeps it out of
 * accessibility.
 */
package com.live.qiusubasdk.ui.widgets.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.live.qiusubasdk.R

@Composable
fun Background(){
    Image(
        painter = painterResource(id = R.drawable.background),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )
}
