/*
 * Lets data binding set a SmoothCheckBox's checked state from either a Boolean or any object.
 */
package com.norvonor.runtime.widget

import androidx.databinding.BindingAdapter

@BindingAdapter("checked")
fun SmoothCheckBox.setCheckedBind(checked: Boolean) {
    isChecked = checked
}

@BindingAdapter("checked")
fun SmoothCheckBox.setCheckedBind(checked: Any?) {
    // Any non-null value checks the box; null unchecks it.
    isChecked = (checked != null)
}
