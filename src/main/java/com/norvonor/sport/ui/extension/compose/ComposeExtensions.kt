package com.norvonor.sport.ui.extension.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.norvonor.sport.theme.sportTypography

/** A left-to-right gradient of [colors] behind the content. */
fun Modifier.gradientBackground(colors: List<Color>): Modifier =
    background(Brush.horizontalGradient(colors))

/** An icon that turns [rotate] degrees over [duration] ms while [animate] is true, and back when false. */
@Composable
fun RotatingIcon(animate: Boolean, vector: ImageVector, rotate: Float, duration: Int) {
    val degrees by animateFloatAsState(
        targetValue = if (animate) rotate else 0f,
        animationSpec = tween(durationMillis = duration),
        label = "rotation"
    )
    Icon(imageVector = vector, contentDescription = null, modifier = Modifier.rotate(degrees))
}

/** The console's second tab: a plain page that names itself. */
@Composable
fun DemoUiScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Demo UI", style = sportTypography.h6)
    }
}
