/*
 * A composable that only shows the text "PersonPage" in gray.
 */
package com.live.qiusubasdk.ui.page

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.live.qiusubasdk.ui.theme.Gray

@Composable
fun PersonPage(){
    Text("PersonPage", color = Gray)
}
