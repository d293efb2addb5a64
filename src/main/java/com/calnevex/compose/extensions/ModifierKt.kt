package com.calnevex.compose.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.delay

/**
 * Makes the element clickable, ignoring further clicks for [interval] milliseconds
 * after an accepted click. Without [enabled] the modifier is left unchanged.
 */
fun Modifier.singleClick(
    interval: Long = 300L,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // Remembered per call site, so the lock outlives recompositions but resets if the element
    // leaves composition.
    var clicked by remember { mutableStateOf(false) }
    // Re-enable clicking once the interval has passed.
    LaunchedEffect(clicked) {
        // The effect also restarts when clicked returns to false; the guard skips the delay then.
        if (clicked) {
            // With the default 300, the next click is accepted about 300 ms later. Leaving
            // composition cancels this wait.
            delay(interval)
            clicked = false
        }
    }
    // While locked, no clickable is attached, so clicks in the interval are not received at all.
    if (enabled && !clicked) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // Locked before onClick runs, so the lock still applies if onClick throws.
            clicked = true
            onClick()
        }
    } else {
        this
    }
}
