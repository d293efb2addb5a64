/*
 * Provides the system bar controller as a composition local, a status bar height lookup in pixels,
 * and a transform that darkens a color with a black scrim.
 */
package com.norvonor.sport.theme

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

val LocalSystemUiController: ProvidableCompositionLocal<SystemUiController> =
    staticCompositionLocalOf<SystemUiController> {
        // There is no default, so reading this outside a provider throws; an enclosing composable
        // must supply a controller.
        error("No SystemUiController provided")
    }

internal val Context?.statusBarHeight: Int
    get() {
        if (this == null) {
            return 0
        }

        // getIdentifier returns 0 when the platform has no such dimension, which selects the
        // fallback branch below.
        val resourceId =
            resources.getIdentifier(
                "status_bar_height",
                "dimen", "android"
            )

        // Falls back to 24dp when the system dimension is not available
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    Resources
                        .getSystem().displayMetrics
                ).toInt()
    }


internal val scrimColor = Color(0f, 0f, 0f, 0.2f)

/**
 * Paints the 20% black scrim over the input; for opaque white, each channel becomes 0.8 and alpha
 * stays 1.
 */
internal val BlackScrimmed: (Color) -> Color = { original ->
    scrimColor.compositeOver(original)
}
