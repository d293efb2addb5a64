package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.runtime.Composable

/**
 * Empty placeholder content.
 */
val giftCardLambda: @Composable () -> Unit = {}
