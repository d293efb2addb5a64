/*
 * Draws a bottom navigation bar in Jetpack Compose. BottomNavView places one BottomNavImageButton
 * per entry of Destinations.destinations. It keeps the selected route in local remembered state,
 * which starts at "home". A click sets that state first and then moves the NavHostController to
 * the tapped route. The highlight changes only through these clicks, because the state is never
 * read back from the controller.
 */
package com.live.qiusubasdk.ui.widgets.main

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.live.qiusubasdk.ui.page.Destinations
import com.live.qiusubasdk.ui.theme.Background
import com.live.qiusubasdk.ui.theme.OnPrimary
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.noRippleClickable
import timber.log.Timber

/**
 * 底部导航按钮
 */
@Composable
fun BottomNavImageButton(
    @DrawableRes icon: Int,
    name: String,
    selected: Boolean = false,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is stretched by FillBounds to a fixed 20×19 dp box, whatever the drawable's own
        // aspect ratio.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .width(20.dp)
                .height(19.dp),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The label colour is the only cue for selection: Background when selected, otherwise
        // OnPrimary.
        Text(
            text = name,
            color = if (selected)Background else OnPrimary,
            fontSize = 10.sp,
            fontWeight = FontWeight(600)
        )
    }
}

/**
 * 底部导航视图
 */
@Composable
fun BottomNavView(
    modifier: Modifier = Modifier,
    navController: NavHostController
) {
    // The selection state lives inside this content lambda, so each BottomNavView instance starts
    // again from "home".
    Surface(
        modifier = modifier
            .height(60.dp)
            .fillMaxWidth()
            .background(Color.White),
        content = {
            val (selectedRoute, setSelectedRoute) = remember { mutableStateOf("home") }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultPadding+10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // map is used only for its side effect of emitting one button per destination, and
                // the returned list is dropped. A button counts as selected when its path equals
                // selectedRoute.
                Destinations.destinations.map { data ->
                    val selected = selectedRoute == data.path
                    // Keying remember on data and navController keeps the same click lambda across
                    // recompositions until either of them changes.
                    val onClick = remember(data, navController) {
                        {
                            Timber.d("BottomNavImageButton click ${data.path}")
                            // 切换底部导航
                            setSelectedRoute(data.path)
                            // popBackStack with inclusive false returns to an existing entry for
                            // this route and keeps it. For example, with home then detail on the
                            // stack, tapping home pops detail. If the route is not on the stack,
                            // the call returns false and navigate pushes a new entry.
                            if (!navController.popBackStack(data.path, false)) {
                                navController.navigate(data.path)
                            }
                        }
                    }
                    // noRippleClickable turns the whole column, icon and label, into the tap
                    // target.
                    BottomNavImageButton(
                        icon = data.icon,
                        name = data.name,
                        selected = selected,
                        modifier = Modifier.noRippleClickable(
                            onClick = onClick
                        )
                    )
                }
            }
        }
    )
}
