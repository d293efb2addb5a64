/*
 * Binding adapters that set a view's horizontal chain weight inside its parent ConstraintLayout,
 * animating the change, and attach a touch listener.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.transition.TransitionManager

@StabilityInferred(parameters = 1)
object ViewAdapter {
    @JvmStatic
    @BindingAdapter("layout_constraintHorizontal_weight")
    fun bindHorizontalWeight(view: View, weight: Int) {
        // Weights of 0 or less are ignored, so the weight set in XML stays.
        if (weight > 0) {
            try {
                val set = ConstraintSet()
                // The cast throws if the parent is not a ConstraintLayout. The catch below only
                // logs it, and the layout is left unchanged.
                val layout = view.parent as ConstraintLayout
                set.clone(layout)
                set.setHorizontalWeight(view.id, weight.toFloat())
                // beginDelayedTransition must run before applyTo so the constraint change is
                // animated rather than applied at once.
                TransitionManager.beginDelayedTransition(layout)
                set.applyTo(layout)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("android:onTouch")
    fun bindOnTouch(view: View, onTouchListener: View.OnTouchListener) {
        view.setOnTouchListener(onTouchListener)
    }
}
