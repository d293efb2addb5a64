/*
 * Reserves blank space as tall as the system status bar and as wide as its parent, so content
 * placed below starts under the bar.
 */
package com.live.qiusubasdk.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.statusBarsHeight

@Composable
fun statusBar(){
    Spacer(modifier = Modifier.statusBarsHeight().fillMaxWidth())
}
