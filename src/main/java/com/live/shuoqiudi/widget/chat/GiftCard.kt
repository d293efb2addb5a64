package com.live.shuoqiudi.widget.chat

import androidx.compose.runtime.Composable

/**
 * Emits nothing, for slots that need a composable but should show nothing.
 */
internal val emptyContent:
 (
    @Composable
    () -> Unit
 ) = {
    }
