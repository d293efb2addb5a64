/*
 * Keeps a lazily created PropertyChangeRegistry of data binding callbacks and dispatches change
 * notifications to it, with every access guarded by one shared lock. Notifications given as a
 * KFunction or KProperty are first mapped to integer binding ids through BindingManager.
 * notifyAllPropertiesChanged sends BR._all instead of a single id. Until the first callback is
 * added, notifying, removing and clearing do nothing.
 */
package com.norvonor.runtime.components.bindables

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.norvonor.runtime.BR
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * An [BindingObservable] implementation that uses [PropertyChangeRegistry] to notify listeners
 * of property changes.
 */
abstract class BindingModel : BindingObservable {

    /**
     * Stays null until the first callback is added, so a model with no listeners never allocates a
     * registry.
     */
    private var propertyCallbacks: PropertyChangeRegistry? = null

    private val lock = Any()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        synchronized(lock) {
            if (propertyCallbacks == null) {
                propertyCallbacks = PropertyChangeRegistry()
            }
            propertyCallbacks?.add(callback)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        synchronized(lock) {
            propertyCallbacks?.remove(callback)
        }
    }

    override fun notifyPropertyChanged(bindingId: Int) {
        synchronized(lock) {
            // Callbacks run while the lock is held.
            propertyCallbacks?.notifyCallbacks(this, bindingId, null)
        }
    }

    override fun notifyPropertyChanged(function: KFunction<*>) {
        synchronized(lock) {
            propertyCallbacks?.notifyCallbacks(this, BindingManager.getBindingIdByFunction(function), null)
        }
    }

    override fun notifyPropertyChanged(property: KProperty<*>) {
        synchronized(lock) {
            propertyCallbacks?.notifyCallbacks(this, BindingManager.getBindingIdByProperty(property), null)
        }
    }

    override fun notifyAllPropertiesChanged() {
        synchronized(lock) {
            propertyCallbacks?.notifyCallbacks(this, BR._all, null)
        }
    }

    override fun clearAllProperties() {
        synchronized(lock) {
            // Clearing keeps the registry, so later adds reuse it.
            propertyCallbacks?.clear()
        }
    }
}
