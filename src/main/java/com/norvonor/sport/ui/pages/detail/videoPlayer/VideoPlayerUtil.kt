/*
 * Each public call unwraps ContextWrapper layers to reach an activity, then acts on its window's
 * insets controller or its requested orientation.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window helpers for the video player's full screen: system bars and screen orientation of the
 * activity that hosts the player's context. Contexts without an activity are ignored.
 */
object VideoPlayerUtil {

    fun hideStatusBar(context: Context) {
        insetsController(context)?.apply {
            // Status bars hidden here reappear for a moment on an edge swipe and then hide again.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.statusBars())
        }
    }

    fun hideNavigationBar(context: Context) {
        insetsController(context)?.hide(WindowInsetsCompat.Type.navigationBars())
    }

    fun setScreenOrientation(context: Context, orientation: Int) {
        // The orientation value goes to the activity unchanged; nothing here checks it.
        findActivity(context)?.requestedOrientation = orientation
    }

    fun showStatusBar(context: Context) {
        insetsController(context)?.show(WindowInsetsCompat.Type.statusBars())
    }

    fun showNavigationBar(context: Context) {
        insetsController(context)?.show(WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * A new compat controller is made per call from the window and its decor view.
     */
    private fun insetsController(context: Context): WindowInsetsControllerCompat? {
        val window = findActivity(context)?.window ?: return null
        return WindowCompat.getInsetsController(window, window.decorView)
    }

    /**
     * Recurses through baseContext until an Activity; a context that is neither, or a null base,
     * yields null.
     */
    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
