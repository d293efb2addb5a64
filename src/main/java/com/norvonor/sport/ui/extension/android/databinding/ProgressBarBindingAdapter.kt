/*
 * Applies ProgressBar tints from color resource ids bound in layouts. Each adapter resolves the id
 * with ContextCompat.getColor and wraps it in a single-color ColorStateList for the indeterminate,
 * progress or secondary progress track.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object ProgressBarBindingAdapter {

    @BindingAdapter("android:indeterminateTint")
    @JvmStatic
    fun setIndeterminateTint(progressBar: ProgressBar, indeterminateTint: Int) {
        // Valid resource ids are positive, so 0 or a negative value is treated as unset and the
        // current tint is left unchanged.
        if (indeterminateTint <= 0) return
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(progressBar.context, indeterminateTint)
            )
    }

    @BindingAdapter("android:progressTint")
    @JvmStatic
    fun setProgressTint(progressBar: ProgressBar, indeterminateTint: Int) {
        if (indeterminateTint <= 0) return
        // The parameter name is kept, but here it sets the progress track tint, not the
        // indeterminate one.
        progressBar.progressTintList =
            ColorStateList.valueOf(ContextCompat.getColor(progressBar.context, indeterminateTint))
    }

    @BindingAdapter("android:secondaryProgressTint")
    @JvmStatic
    fun setSecondaryProgressTint(progressBar: ProgressBar, secondaryProgressTint: Int) {
        if (secondaryProgressTint <= 0) return
        progressBar.secondaryProgressTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(progressBar.context, secondaryProgressTint)
            )
    }

}
