/*
 * Draws one rounded, single-line tag for a SelectTagViewData and reports clicks back to the
 * caller. The caller owns the selection: SelectTag keeps no state and only switches its
 * background, text colour and border from the selected flag it is given. Two previews render the
 * unselected and selected looks.
 */
package com.live.qiusubasdk.ui.widgets.play

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.ui.model.SelectTagViewData
import com.live.qiusubasdk.ui.theme.ActiveError
import com.live.qiusubasdk.ui.theme.Container
import com.live.qiusubasdk.ui.theme.Surface
import com.live.qiusubasdk.ui.theme.White
import com.live.qiusubasdk.util.noRippleClickable

/**
 * Tag that can be clicked to select it; the selected state is drawn with a border.
 */
@Composable
internal fun SelectTag(
    data: SelectTagViewData,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: (SelectTagViewData) -> Unit
) {
    // The background, clip and border all use the same 5.dp rounded shape so their corners line
    // up.
    Box(
        modifier = modifier
            .background(
                color = if (selected) White else Container,
                shape = RoundedCornerShape(5.dp)
            )
            .clip(RoundedCornerShape(5.dp))
            .noRippleClickable {
                // The whole data object is handed back, not just its index, so the caller can
                // match it against its own selection; the tag only changes look once the caller
                // passes a new selected value.
                onClick(data)
            }
            .then(
                if (selected) {
                    Modifier.border(0.5.dp, color = ActiveError, shape = RoundedCornerShape(5.dp))
                } else {
                    // An empty Modifier leaves the chain unchanged, so unselected tags get no
                    // border.
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps long labels, such as the first preview's, on a single line.
        Text(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            text = data.name,
            color = if (selected) ActiveError else Surface,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun SelectTagPreview() {
    // The white backdrop and 60.dp minimum size keep the small tag visible in the preview pane.
    Box(
        modifier = Modifier
            .background(Color.White)
            .defaultMinSize(minWidth = 60.dp, minHeight = 60.dp)
    ) {
        SelectTag(
            data = SelectTagViewData(index = 0, name = "20230505(第1期上)", value = "1"),
            onClick = { }
        )
    }
}

@Preview
@Composable
private fun SelectTagSelectedPreview() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .defaultMinSize(minWidth = 60.dp, minHeight = 60.dp)
    ) {
        // The selected flag set to true shows the white background, ActiveError text and 0.5.dp
        // border.
        SelectTag(
            data = SelectTagViewData(index = 0, name = "1", value = "1"),
            selected = true,
            onClick = { }
        )
    }
}
