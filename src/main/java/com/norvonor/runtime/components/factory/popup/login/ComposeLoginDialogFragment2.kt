/*
 * Shows a login-required popup as a dialog fragment whose Compose content animates in and out. A
 * remembered visible flag starts false, flips true just after the first composition, and drives
 * AnimatedVisibility. The cancel button clears the flag, and an effect keyed on it waits out the
 * exit animation before dismissing the fragment. onStart sizes the window to a square 80% of the
 * screen width over a dimmed background.
 */
package com.norvonor.runtime.components.factory.popup.login

import android.app.Dialog
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.norvonor.runtime.components.factory.BaseAppCompatDialogFragment
import com.norvonor.runtime.compose.QYTheme
import kotlinx.coroutines.delay

/**
 * onGoToLogin is passed unchanged to the first button; the class never calls it itself.
 */
class ComposeLoginDialogFragment2(private val onGoToLogin: () -> Unit) : BaseAppCompatDialogFragment() {

    @Composable
    override fun ComposeView.CreateComposeContent() {
        QYTheme {
            LoginPopupContent(onGoToLogin)
        }
    }

    @Composable
    fun LoginPopupContent(onGoToLogin: () -> Unit) {
        // This one flag controls both the animation and the dismissal.
        var visible by remember { mutableStateOf(false) }
        // Show shortly after the first composition so the enter animation runs
        LaunchedEffect(Unit) { delay(10); visible = true }
        // Once hidden, wait for the exit animation before dismissing
        LaunchedEffect(visible) {
            // On first composition visible is also false, so this effect starts its delay; the
            // flip to true after 10 ms changes the key and cancels it before dismissal. Raising
            // that first delay above 300 ms would dismiss the popup before it ever shows.
            if (!visible) {
                // 300 ms matches the fadeOut and shrinkOut tweens, the two parts of the exit
                // transition.
                delay(300)
                // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if the
                // host saved its state during the delay.
                dismissAllowingStateLoss()
            }
        }

        val fadeIn = fadeIn(animationSpec = tween(300, easing = LinearOutSlowInEasing), initialAlpha = 0f)
        val fadeOut = fadeOut(animationSpec = tween(300, easing = FastOutLinearInEasing), targetAlpha = 0f)
        val scaleIn = scaleIn(initialScale = 0.8f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f))
        val scaleOut = scaleOut(targetScale = 0.8f, animationSpec = tween(200, easing = FastOutSlowInEasing))
        val slideIn = slideInVertically(initialOffsetY = { it / 2 }, animationSpec = tween(300, easing = FastOutSlowInEasing))
        val slideOut = slideOutVertically(targetOffsetY = { it / 2 }, animationSpec = tween(300, easing = FastOutLinearInEasing))
        val expandIn = expandIn(expandFrom = Alignment.Center, animationSpec = tween(300, easing = EaseOut))
        val shrinkOut = shrinkOut(shrinkTowards = Alignment.Center, animationSpec = tween(300, easing = EaseIn))

        // Only these combined transitions reach AnimatedVisibility: the card fades in while
        // expanding from the centre, then fades out while shrinking back to it.
        val enterTransition = fadeIn + expandIn
        val exitTransition = fadeOut + shrinkOut

        // Box fills the window and centres the card, so expansion and shrinking happen around the
        // middle of the window.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            AnimatedVisibility(
                visible = visible,
                enter = enterTransition,
                exit = exitTransition,
            ) {
                Column(
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(16.dp))
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("需要登录后才能进行此操作", color = Color.Black)
                    Spacer(modifier = Modifier.height(16.dp))
                    // This button only invokes the callback; it neither clears visible nor
                    // dismisses the dialog.
                    Button(onClick = onGoToLogin) { Text("去登录") }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Clearing the flag starts the exit animation, and the keyed effect then
                    // dismisses the fragment 300 ms later.
                    Button(onClick = { visible = false }) { Text("取消") }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A back-key cancel dismisses the dialog directly, without going through visible, so it
        // skips the exit animation.
        dialog.setCancelable(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // For example, a screen 1080 px wide gives an 864 × 864 px window.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        val height = width
        // If there is no dialog or window yet, the whole block is skipped.
        dialog?.window?.apply {
            setLayout(width, height)
            // 0.5 dims the content behind the window to half strength.
            setDimAmount(0.5f)
        }
    }
}
