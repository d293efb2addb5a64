/*
 * Two rounded search widgets for Compose. SearchBox is a display-only pill that shows an icon and
 * placeholder text and reports taps through onClick. SearchInput wraps BasicTextField and has two
 * modes, chosen by whether onClick is null. With a callback it is a disabled, tappable entry
 * point. Without one it is an editable single-line field: text stays owned by the caller through
 * value and onValueChange, the keyboard search key calls onSearch, and focus is requested shortly
 * after the field enters composition.
 */
package com.live.qiusubasdk.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.R
import com.live.qiusubasdk.ui.theme.OnBackground
import com.live.qiusubasdk.ui.theme.OnSurface
import com.live.qiusubasdk.util.noRippleClickable
import kotlinx.coroutines.delay

/** 搜索框
 */
@Composable
fun SearchBox(
    modifier: Modifier = Modifier,
    placeholder: String = "电影/电视/动漫/综艺",
    contentColor: Color = OnSurface,
    backgroundColor: Color = OnBackground,
    onClick: () -> Unit = {}
) {
    // Clip and background use the same 20.dp shape so the fill stays rounded. Padding comes after
    // the click modifier, so the whole pill, including its 8.dp inset, responds to taps.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(20.dp)
            )
            .noRippleClickable { onClick() }
            .padding(8.dp),
        contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.padding(start = 13.dp, end = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null contentDescription marks the icon as decorative for accessibility.
            Icon(
                painter = painterResource(id = R.drawable.input_search),
                contentDescription = null,
                tint = contentColor
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = placeholder,
                color = contentColor,
                fontSize = 15.sp
            )
        }
    }
}

/** 搜索输入框
 */
@Composable
fun SearchInput(
    onClick: (()-> Unit)? =  null,
    value: TextFieldValue = TextFieldValue("", TextRange(0)),
    contentColor: Color = Color.White,
    onValueChange: (TextFieldValue) -> Unit = {},
    onSearch: () -> Unit = {},
) {
    // The requester is remembered so the same instance survives recomposition. It is attached only
    // in editable mode, when onClick is null.
    val focusRequester = remember { FocusRequester() }
    // When onClick is set, enabled is false, so the field takes no input. Its modifier turns taps
    // into onClick instead of attaching the focus requester.
    BasicTextField(
        value = value,
        modifier = if (onClick == null) Modifier.focusRequester(focusRequester) else Modifier.noRippleClickable { onClick() },
        onValueChange = onValueChange,
        enabled = onClick == null,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextField ->

            Box(contentAlignment = Alignment.TopStart) {
                // contentColor fills the 40.dp-high surface here; it is not used as the text
                // color, unlike in SearchBox.
                Surface(
                    modifier = Modifier.height(40.dp),
                    shape = RoundedCornerShape(20.dp),
                    color = contentColor
                ) {
                    Row(
                        modifier = Modifier.padding(start = 13.dp, end = 13.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The icon follows the mode: home_search when onClick is set, input_search
                        // when the field is editable.
                        Image(
                            painter = painterResource(id = if (onClick != null) R.drawable.home_search else R.drawable.input_search),
                            contentDescription = null
                        )

                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp, end = 4.dp)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The placeholder shows only while the text is empty. It shares the
                            // TopStart box with the inner field, so the cursor sits over its
                            // start. This text is fixed and ignores any SearchBox placeholder.
                            if (value.text.isEmpty()) {
                                Text(
                                    text = "电影/电视/动漫/综艺",
                                    color = OnSurface,
                                    fontSize = 14.sp
                                )
                            }
                            // The decoration box must call innerTextField once, or the editable
                            // text and cursor are not drawn.
                            innerTextField()
                        }
                    }
                }
            }
        }
    )
    if (onClick == null) {
        // Keyed on Unit, the effect starts once when this branch enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            // The field is focused 300 ms after the effect starts.
            delay(300L)
            focusRequester.requestFocus()
        }
    }
}
