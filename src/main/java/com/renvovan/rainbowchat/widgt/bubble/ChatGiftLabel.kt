/*
 * Renders a small 12sp text label with weight 400 inside a row, choosing between two string
 * resources by whether the owning item is selected.
 */
package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvovan.rainbowchat.R

class ChatGiftLabel(private val isSelected: Boolean) {
    @Composable
    fun RowScope.renderLabel() {
        // isSelected is fixed when the object is constructed, so swapping the text needs a new
        // ChatGiftLabel instance rather than a recomposition of this one.
        Text(text = if(isSelected) stringResource(R.string.sdk_t_0261) else stringResource(R.string.sdk_t_0252),
            modifier = Modifier.padding(0.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight(400))
    }
}
