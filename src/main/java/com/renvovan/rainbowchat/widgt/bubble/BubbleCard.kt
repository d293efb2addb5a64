package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvovan.rainbowchat.R

/**
 * The RowScope argument is unused; the type only lets this fill a Row-content slot.
 */
val bubbleCardLambda: @Composable (RowScope) -> Unit = {
    Text(
        text = stringResource(id = R.string.sdk_t_0252),
        modifier = Modifier
            .padding(0.dp),
        fontSize = 12.sp,
        color = Color.White,
        fontWeight = FontWeight.W400
    )
}
