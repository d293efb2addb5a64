/*
 * Renders a small text label inside a Row, choosing between two localized strings by a flag fixed
 * when the class is built.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R

class ChatGiftCardLabel(private val showAlternate: Boolean) {
    @Composable
    fun RowScope.renderLabel() {
        Text(
            text = if (showAlternate) {
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0636)
            } else {
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0627)
            },
            modifier = Modifier.padding(0.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight(400)
        )
    }
}
