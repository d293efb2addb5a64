/*
 * Implements the binding Observable contract on a ViewModel with a PropertyChangeRegistry. The
 * property, getter and id forms of notifyPropertyChanged all end in the id form, and names are
 * turned into BR ids through BindingManager. Registering, notifying and clearing all lock on the
 * registry. onCleared drops every registered callback.
 */
package com.norvonor.runtime.components.bindables

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.norvonor.runtime.BR
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * A ViewModel whose bindable properties tell the binding layouts when they change.
 */
abstract class BindingViewModel : ViewModel(), BindingObservable {

    private val propertyCallbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        synchronized(propertyCallbacks) { propertyCallbacks.add(callback) }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        synchronized(propertyCallbacks) { propertyCallbacks.remove(callback) }
    }

    override fun notifyPropertyChanged(bindingId: Int) {
        // The callbacks run on the calling thread while the lock is held, so a slow callback
        // delays other registrations and notifications.
        synchronized(propertyCallbacks) { propertyCallbacks.notifyCallbacks(this, bindingId, null) }
    }

    /**
     * A getter such as getUserBalance resolves to the userBalance id, or to BR._all when there is
     * no such id.
     */
    override fun notifyPropertyChanged(function: KFunction<*>) {
        notifyPropertyChanged(BindingManager.getBindingIdByFunction(function))
    }

    override fun notifyPropertyChanged(property: KProperty<*>) {
        notifyPropertyChanged(BindingManager.getBindingIdByProperty(property))
    }

    override fun notifyAllPropertiesChanged() {
        // BR._all makes the bindings read every property again.
        notifyPropertyChanged(BR._all)
    }

    override fun clearAllProperties() {
        synchronized(propertyCallbacks) { propertyCallbacks.clear() }
    }

    override fun onCleared() {
        super.onCleared()
        clearAllProperties()
    }
}
