package com.norvonor.runtime.utils

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lets a window draw behind the system bars.
 */
object EdgeToEdgeUtils {

    /**
     * With [edgeToEdge] the content lays out under transparent status and navigation bars;
     * without it the window fits inside them again.
     */
    @JvmStatic
    fun applyEdgeToEdge(window: Window, edgeToEdge: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge)
        if (edgeToEdge) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
    }
}
