package com.norvonor.runtime.components.bindables

import androidx.databinding.Observable
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * Extends Observable so a change can be announced by raw binding id or by the Kotlin function or
 * property itself, plus notifying or clearing everything at once.
 */
interface BindingObservable : Observable {

    /**
     * Notify listeners by binding id that a property has changed.
     *
     * @param bindingId the id of the property that changed.
     */
    fun notifyPropertyChanged(bindingId: Int)

    /**
     * Notify listeners by property method that property has changed.
     *
     * @param function the function of the property that changed.
     */
    fun notifyPropertyChanged(function: KFunction<*>)

    /**
     * Notify listeners by property that property has changed.
     *
     * @param property the property that changed.
     */
    fun notifyPropertyChanged(property: KProperty<*>)

    /**
     * Notify listeners that all properties of this observable have changed.
     */
    fun notifyAllPropertiesChanged()

    /**
     * Clears all data binding properties
     */
    fun clearAllProperties()
}
