/*
 * Supplies Observable for data binding over a registry the implementer owns. Added callbacks hear
 * notifyPropertyChanged with a field id, or notifyChange with id 0, which binding reads as every
 * property changed.
 */
package com.norvonor.runtime.extension.android

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

interface ObservableImpl : Observable {
    val registry: PropertyChangeRegistry

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    fun notifyChange() {
        registry.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        registry.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }
}
