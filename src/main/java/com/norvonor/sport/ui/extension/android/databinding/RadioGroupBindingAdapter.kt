/*
 * Lets one layout set both an onCheckedChanged listener and a two-way checkedButton binding on a
 * RadioGroup. A RadioGroup holds only one change listener, so both are wrapped into a single
 * listener.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.widget.RadioGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener

/**
 * Helps to link [RadioGroup] to two-way data binding.
 */
@StabilityInferred(parameters = 1)
object RadioGroupBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["android:onCheckedChanged", "android:checkedButtonAttrChanged"], requireAll = false)
    fun bindOnCheckedChanged(
        view: RadioGroup,
        listener: RadioGroup.OnCheckedChangeListener?,
        attrChange: InverseBindingListener?,
    ) {
        // With no inverse-binding listener, the caller's listener is set as is, and a null
        // listener clears any earlier one.
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener)
        } else {
            view.setOnCheckedChangeListener { group, checkedId ->
                dispatchCheckedChange(listener, attrChange, group, checkedId)
            }
        }
    }

    private fun dispatchCheckedChange(
        listener: RadioGroup.OnCheckedChangeListener?,
        attrChange: InverseBindingListener,
        group: RadioGroup,
        checkedId: Int,
    ) {
        // The caller's listener runs first, then onChange tells data binding to read the newly
        // checked id back into the bound property.
        listener?.onCheckedChanged(group, checkedId)
        attrChange.onChange()
    }
}
