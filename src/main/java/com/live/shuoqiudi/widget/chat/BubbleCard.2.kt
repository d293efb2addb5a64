package com.live.shuoqiudi.widget.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Orange V15 badge with white 10sp text. background comes before wrapContentSize, so if the parent
 * fixes a size larger than the text, the colour fills that whole area and the text sits centred in
 * it.
 */
internal val v15Badge:
 (
    @Composable
    () -> Unit
 ) = {
        androidx.compose.material3.Text(
            text = "V15", modifier =
            Modifier
                .background(
                    color = androidx.compose.ui.graphics.Color(
                        red = 243,
                        green = 142,
                        blue = 40,
                        alpha = 255
                    )
                )
                .wrapContentSize(
                    align = androidx.compose.ui.Alignment.Center
                ), color =
            androidx.compose.ui.graphics.Color.White, fontSize = 10.sp,
            fontWeight =
            androidx.compose.ui.text.font.FontWeight(
                400
            )
        )

    }

/**
 * Same style as v15Badge; only the text differs, so change colours and sizes in both together.
 */
internal val v20PlusBadge:
 (
    @Composable
    () -> Unit
 ) = {
        androidx.compose.material3.Text(
            text = "V20+", modifier =
            Modifier
                .background(
                    color = androidx.compose.ui.graphics.Color(
                        red = 243,
                        green = 142,
                        blue = 40,
                        alpha = 255
                    )
                )
                .wrapContentSize(
                    align = androidx.compose.ui.Alignment.Center
                ), color =
            androidx.compose.ui.graphics.Color.White, fontSize = 10.sp,
            fontWeight =
            androidx.compose.ui.text.font.FontWeight(
                400
            )
        )

    }

/**
 * Has a RowScope receiver so it can be passed as a Row-style slot such as a Material3 Button's
 * content. The label is read through getApplicationLike() on every composition.
 */
internal val buttonContent:
 (
    @Composable
    androidx.compose.foundation.layout.RowScope.() -> Unit
 ) = {
        androidx.compose.material3.Text(
            text =
            com.live.shuoqiudi.CoreApplicationLike.getApplicationLike()
                .getString(
                    com.live.shuoqiudi.R.string.app_i18n_0627
                ),
            modifier =
            Modifier.padding(
                0.dp
            ),
            color =
            androidx.compose.ui.graphics.Color.White,
            fontSize = 12.sp,
            fontWeight =
            androidx.compose.ui.text.font.FontWeight(
                400
            )
        )

    }
