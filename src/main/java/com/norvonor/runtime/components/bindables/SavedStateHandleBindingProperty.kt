/*
 * Keeps a BindingObservable property in a SavedStateHandle under key. Reads return the stored
 * value, or null when none is set, and writes store the value before notifying.
 */
package com.norvonor.runtime.components.bindables

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

class SavedStateHandleBindingProperty<T>(
    private val savedStateHandle: SavedStateHandle,
    private var key: String,
) {

    operator fun getValue(
        bindingObservable: BindingObservable,
        property: KProperty<*>
    ): T? = savedStateHandle[key]

    operator fun setValue(
        bindingObservable: BindingObservable,
        property: KProperty<*>,
        value: T?
    ) {
        savedStateHandle[key] = value
        // Notifying after the store means an observer that re-reads the property sees the new
        // value.
        bindingObservable.notifyPropertyChanged(
            BindingManager.getBindingIdByProperty(property)
        )
    }
}
