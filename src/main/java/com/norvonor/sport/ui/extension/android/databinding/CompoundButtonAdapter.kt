/*
 * Lets a CompoundButton take a user check-change listener and a two-way binding listener at once.
 * CompoundButton holds only one OnCheckedChangeListener, so when both are bound they are joined
 * into a single lambda. The lambda calls the user listener first and then notifies the binding so
 * that it reads the new checked value back.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.widget.CompoundButton

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener

import kotlin.jvm.JvmStatic

object CompoundButtonAdapter {

    @JvmStatic
    @BindingAdapter(value = ["android:onCheckedChanged", "android:checkedAttrChanged"], requireAll = false)
    fun setOnCheckedChangeWithInverse(
        view: CompoundButton,
        listener: CompoundButton.OnCheckedChangeListener?,
        attrChange: InverseBindingListener?
    ) {
        // Without two-way binding the given listener is set directly, and a null listener clears
        // any previous one.
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener)
        } else {
            view.setOnCheckedChangeListener { buttonView, isChecked ->
                dispatchCheckedChanged(listener, attrChange, buttonView, isChecked)
            }
        }
    }

    private fun dispatchCheckedChanged(
        listener: CompoundButton.OnCheckedChangeListener?,
        attrChange: InverseBindingListener,
        buttonView: CompoundButton, isChecked: Boolean
    ) {
        listener?.onCheckedChanged(buttonView, isChecked)
        // This runs after the user listener, which tells the binding to read android:checked from
        // the button and write it into the model.
        attrChange.onChange()
    }
}
