/*
 * Holds a screen device's name and connection flag, false unless given.
 */
package com.live.qiusubasdk.ui.model

data class ScreenDevice(
    val name: String,
    val isConnected: Boolean = false
)
