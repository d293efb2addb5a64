/*
 * Stores a value as a keyed view tag and reports whether it changed, so callers can skip work when
 * the same value is bound again.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.view.View

object BindingUtil {
    fun <T> setTagIfChanged(
        view: View,
        key: Int,
        newValue: T
    ): Boolean {
        // The values are compared with equals, so a null newValue on a view with no tag counts as
        // unchanged and nothing is stored.
        val old = view.getTag(key)
        return if (old == newValue) {
            false
        } else {
            view.setTag(key, newValue)
            true
        }
    }
}
