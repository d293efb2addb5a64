package com.norvonor.runtime.components.bindables

import kotlin.reflect.KProperty

/**
 * A bindable property holding [defaultValue] until set; setting a different value notifies the
 * bindings that listen to the property's BR id.
 */
@BindingPropertyDelegate
fun <T> BindingObservable.bindingProperty(defaultValue: T) =
    BindingPropertyIdWithDefaultValue(defaultValue)

class BindingPropertyIdWithDefaultValue<T>(private var value: T) {

    operator fun getValue(bindingObservable: BindingObservable, property: KProperty<*>): T = value

    operator fun setValue(bindingObservable: BindingObservable, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            bindingObservable.notifyPropertyChanged(BindingManager.getBindingIdByProperty(property))
        }
    }
}
