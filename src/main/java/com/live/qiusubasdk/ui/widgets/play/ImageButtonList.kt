/*
 * Lays out a full-width padded row of icon buttons. Its one button copies a fixed link to the
 * clipboard and then shows a toast, both through the Context read during composition.
 */
package com.live.qiusubasdk.ui.widgets.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.live.qiusubasdk.R
import com.live.qiusubasdk.util.copyToClipboard
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.showToastFromContext
import com.live.qiusubasdk.util.smallPadding

/**
 * Takes no parameters, so the buttons and their actions are fixed here.
 */
@Composable
fun ImageButtonList() {
    // This is read during composition and captured by the click lambda, because the lambda runs
    // later, outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // SpaceBetween pushes the first and last buttons to the padded edges. With a single button,
    // that button sits at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = defaultPadding, vertical = smallPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The copy runs before the toast, so the message appears only after the clipboard call
        // returns.
        ImageButton(
            iconRes = R.drawable.ib_5,
            title = "分享",
            onClick = {
                // 复制分享链接并提示
                copyToClipboard(context, "http://www.share-site.example/")
                showToastFromContext(context, "复制成功")
            }
        )
    }
}
