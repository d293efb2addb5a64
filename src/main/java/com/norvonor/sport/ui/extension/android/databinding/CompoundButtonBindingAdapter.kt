/*
 * Declares binding for CompoundButton. The BindingMethods entries map buttonTint and
 * onCheckedChanged to the platform setters. The InverseBindingMethod makes android:checked
 * two-way, reading it through isChecked and listening on the checkedAttrChanged event that
 * CompoundButtonAdapter wires. The setter adapter writes checked only when the value differs from
 * the button's current state.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.widget.CompoundButton

import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods

import kotlin.jvm.JvmStatic

@BindingMethods(
    BindingMethod(
        type = CompoundButton::class,
        attribute = "android:buttonTint",
        method = "setButtonTintList"
    ),
    BindingMethod(
        type = CompoundButton::class,
        attribute = "android:onCheckedChanged",
        method = "setOnCheckedChangeListener"
    )
)
@InverseBindingMethods(
    InverseBindingMethod(type = CompoundButton::class, attribute = "android:checked")
)
object CompoundButtonBindingAdapter {

    @JvmStatic
    @BindingAdapter("android:checked")
    fun setCheckedState(view: CompoundButton, checked: Boolean) {
        // Writing only when the value differs means a value that came back from two-way binding
        // does not set the button again.
        if (view.isChecked != checked) {
            view.isChecked = checked
        }
    }
}
