/*
 * Renders three same-sized buttons stacked in a centered Box, all animated by one shared boolean.
 * Every click flips that flag. The two outlined buttons also ask the shared HomeViewModel for a
 * third-party authorization code, one for PlatformIdentifier.OB and one for FB, while the filled
 * front button only toggles. When the flag is true, the first button slides right, the second
 * slides left and the third rises, fanning out the pile; the next click brings them back.
 */
package com.norvonor.sport.ui.apis

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norvonor.sport.theme.surfaceColor
import com.norvonor.sport.ui.pages.home.HomeViewModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

@Composable
fun ThirdPartyAuthorizationCodeApi(modifier: Modifier) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so requests made
    // here go to the same HomeViewModel that other composables under that owner read.
    val model = viewModel<HomeViewModel>()

    // Toggled by every button click; drives the stacked buttons' animations.
    var draw by remember {
        mutableStateOf(false)
    }
    // All three buttons use this size, so they overlap exactly when their offsets are zero.
    val buttonSize = Modifier.size(width = 115.dp, height = 70.dp)
    val borderPadding = 8.dp
    val outlinedColor = ButtonDefaults.outlinedButtonColors(
        contentColor = surfaceColor
    )
    val buttonColor = ButtonDefaults.buttonColors(
        backgroundColor = surfaceColor,
        contentColor = MaterialTheme.colors.surface
    )
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // animateFloatAsState eases toward its new target whenever draw changes, so every animated
        // value below moves on the same click; here the shadow grows from 5 to 30 while fanned
        // out.
        val firstElevation by animateFloatAsState(if (draw) 30f else 5f)
        // Despite the name, this value feeds translationX, a pixel offset: 0 at rest and 360 px to
        // the right when draw is true.
        val firstRotationDegrees: Float by
        animateFloatAsState(if (draw) 360f else 0f)
        OutlinedButton(
            onClick = {
                draw = !draw
                model.fetchThirdPartyAuthorizationCode(PlatformIdentifier.OB, false)
            },
            modifier = Modifier
                .padding(borderPadding)
                .then(buttonSize)
                .graphicsLayer(
                    translationX = firstRotationDegrees,
                    translationY = 0f,
                    shadowElevation = firstElevation
                ),
            colors = outlinedColor
        ) {
            Text(
                "Official Account",
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        val secondElevation by animateFloatAsState(if (draw) 30f else 10f)
        // Mirrors the first button by sliding 360 px left, so the two outer buttons spread to
        // opposite sides.
        val secondRotationDegrees: Float by
        animateFloatAsState(if (draw) -360f else 0f)
        // Vertical offset of 20 px at rest staggers this button below the first; it drops to 0
        // when fanned out.
        val x by
        animateFloatAsState(if (draw) 0f else 20f)
        OutlinedButton(
            onClick = {
                draw = !draw
                model.fetchThirdPartyAuthorizationCode(PlatformIdentifier.FB, false)
            },
            modifier = Modifier
                .padding(borderPadding)
                .then(buttonSize)
                .graphicsLayer(
                    translationX = secondRotationDegrees,
                    translationY = x,
                    shadowElevation = secondElevation
                ),
            colors = buttonColor
        ) {
            Text(
                "Official Account",
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        val elevation by animateFloatAsState(if (draw) 30f else 5f)
        // Sits 40 px down at rest, the lowest in the pile; being declared last in the Box, this
        // button is drawn on top of the other two.
        val y by animateFloatAsState(if (draw) 0f else 40f)
        Button(
            onClick = {
                draw = !draw
            },
            modifier = Modifier
                .align(Alignment.Center)
                .then(buttonSize)
                .graphicsLayer(
                    translationY = y,
                    shadowElevation = elevation
                )
        ) {
            Text(
                "Official Account",
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        // Padding of 16 dp on each side gives this empty child a 32 dp square, smaller than every
        // button, so it does not change the Box's size.
        Spacer(modifier = Modifier.padding(16.dp))
    }
}
