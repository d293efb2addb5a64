/*
 * Draws the top header row: a fixed-size logo at the start, a 25dp gap, then a search input.
 * Tapping the input first passes a pair of labels to onEvent and then calls navToSearchActivity on
 * the current context. The only input is the horizontal padding, which is added on top of an 8dp
 * inset on each side.
 */
package com.live.qiusubasdk.ui.widgets.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.live.qiusubasdk.R
import com.live.qiusubasdk.ui.widgets.SearchInput
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.navToSearchActivity
import com.live.qiusubasdk.util.onEvent

@Composable
fun SearchHeader(padding: Dp = defaultPadding) {
    // The context is read here, during composition, because the click lambda below runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp + padding, top = 16.dp, end = padding + 8.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            contentAlignment = Alignment.CenterStart
        ) {
            // Crop scales the logo to fill the whole 40x32dp box, trimming its edges if the
            // drawable's aspect ratio differs.
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .height(32.dp),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.width(25.dp))
        // onEvent runs before the navigation call, so the event is recorded even if the search
        // screen opens on top of this one.
        SearchInput({
            onEvent("主页搜索", "搜索")
            context.navToSearchActivity()
        })
    }
}

/**
 * The preview renders the header with the default padding.
 */
@Preview
@Composable
fun SearchHeaderPreview() {
    SearchHeader()
}
