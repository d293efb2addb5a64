package com.live.qiusubasdk

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Dialog does not hide itself. It stays on screen while it is composed, so onDismiss must remove
 * it from composition. Back, a tap outside and the button all call onDismiss.
 */
@Composable
fun NoSourceDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit = {}) {
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier.padding(8.dp), shape = RoundedCornerShape(8.dp)
        ) {
            // The caller's modifier lands on this inner Column, not on the Card or the Dialog.
            Column(
                modifier = modifier.background(color = Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = "暂无数据源",
                    modifier = Modifier
                        .padding(start = 36.dp, end = 36.dp, top = 20.dp)
                )

                // A 1dp gray divider. The padding comes before the background, so the 20dp gap
                // above it is not painted gray.
                Spacer(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .background(Color.Gray)
                        .fillMaxWidth()
                        .height(1.dp)
                )

                TextButton(modifier = Modifier.fillMaxWidth(), onClick = onDismiss) {
                    Text(text = "确定")
                }
            }
        }
    }
}

/**
 * Uses the defaults, so dismissing in the preview does nothing.
 */
@Preview
@Composable
fun NoSourceDialogPreview() {
    NoSourceDialog()
}
