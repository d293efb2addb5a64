/*
 * Draws three stacked buttons in a centred Box. Two of them set the current platform and open the
 * same match-list route, and the centre button toggles isDraw, which animates the other two apart.
 * Every offset and shadow comes from animateFloatAsState on that one boolean, so flipping it
 * tweens all the values together.
 */
package com.norvonor.sport.ui.apis

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.theme.getSurfaceColor
import com.norvonor.sport.ui.pages.home.HomeViewModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

//盘口赛事页面所有api
@Composable
fun EventsAndMarketsApi(modifier: Modifier) {
    val viewModel : HomeViewModel =  viewModel()
    // remember keeps the toggle across recompositions. It starts false, so the buttons begin
    // stacked.
    val isDraw = remember { mutableStateOf(false) }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Collapsed, this button sits at the centre with no offset. Expanded, it slides 360 pixels
        // right and its shadow rises from 5 to 30; graphicsLayer translations are in pixels, not
        // dp.
        OutlinedButton(modifier = Modifier
            .padding(8.dp)
            .size(width = 115.dp, height = 70.dp)
            .graphicsLayer(
                shadowElevation = animateFloatAsState(if (isDraw.value) 30f else 5f).value,
                translationX = animateFloatAsState(if (isDraw.value) 360f else 0f).value,
                translationY = 0f
            ),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = getSurfaceColor()),
            onClick = {
                DataManager
                    .setCurrentPlatform(PlatformIdentifier.OB)
                QYApp.appRouter
                    .build("/matches_page/main")
                    .navigation()
            }) {
            // The explicit white in the text style takes precedence over the button's content
            // colour.
            Text("OB-API", style = TextStyle(color = Color.White))
        }
        // Collapsed, this button rests 20 pixels below the OB button, so both stay visible.
        // Expanded, it moves 360 pixels left and up to y 0. It uses filled buttonColors with the
        // surface colour as its background, unlike the outlined OB button.
        OutlinedButton( modifier = Modifier
            .padding(8.dp)
            .size(width = 115.dp, height = 70.dp)
            .graphicsLayer(
                shadowElevation = animateFloatAsState(if (isDraw.value) 30f else 10f).value,
                translationX = animateFloatAsState(if (isDraw.value) -360f else 0f).value,
                translationY = animateFloatAsState(if (isDraw.value) 0f else 20f).value
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = getSurfaceColor(),
                contentColor = MaterialTheme.colors.surface
            ),
            onClick = {
                DataManager
                    .setCurrentPlatform(PlatformIdentifier.FB)
                QYApp.appRouter
                    .build("/matches_page/main")
                    .navigation()
                }) {
            Text("FB-API", style = TextStyle(color = Color.White))
        }

        // Only this button changes state: each tap flips isDraw, so taps alternate between
        // spreading and restacking. Collapsed, its 40-pixel drop puts it below the other two (at 0
        // and 20); expanded, all three share y 0.
        Button(modifier = Modifier
            .align(Alignment.Center)
            .size(width = 115.dp, height = 70.dp)
            .graphicsLayer(
                shadowElevation = animateFloatAsState(if (isDraw.value) 30f else 5f).value,
                translationY = animateFloatAsState(if (isDraw.value) 0f else 40f).value,
            ),
            onClick = {
                isDraw.value = !isDraw.value
            }) {
            Text("OTHER-API", style = TextStyle(color = Color.White))
        }
        // A Spacer with only padding takes 32 dp each way and is centred like the other children.
        Spacer(Modifier.padding(16.dp))
    }
}
