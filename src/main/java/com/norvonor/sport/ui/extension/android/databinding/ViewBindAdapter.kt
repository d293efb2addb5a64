/*
 * Binding adapters that set an EditText's focus-change listener and a view's selected state, which
 * drives drawables and colors keyed on state_selected.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.view.View
import android.widget.EditText
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter

@StabilityInferred(parameters = 1)
object ViewBindAdapter {
    @JvmStatic
    @BindingAdapter("android:onFocusChange")
    fun bindOnFocusChange(view: EditText, listener: View.OnFocusChangeListener) {
        view.onFocusChangeListener = listener
    }

    @JvmStatic
    @BindingAdapter("android:selected")
    fun bindSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

}
