/*
 * Exposes a Flow as a read-only bindable property. provideDelegate runs once, when the delegated
 * property is initialised: it resolves the property's BR id and starts a coroutine that stores
 * each emitted value and notifies that id. getValue returns the latest stored value. The first
 * class collects in viewModelScope, so collection ends when the view model is cleared; the OnScope
 * class uses the scope it is given.
 */
package com.norvonor.runtime.components.bindables

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

/**
 * A read-only bindable property that holds the latest value of a Flow, collected in the view
 * model's scope; [defaultValue] until the first emission.
 */
class FlowBindingPropertyIdWithDefaultValue<T>(
    private val flow: Flow<T>,
    private val defaultValue: T,
) {
    operator fun provideDelegate(
        bindingViewModel: BindingViewModel,
        property: KProperty<*>,
    ): Delegate<T> = Delegate(defaultValue, BindingManager.getBindingIdByProperty(property)).also {
        // Collection starts while the owning property is initialised, and it lasts as long as the
        // scope.
        it.collect(flow, bindingViewModel.viewModelScope, bindingViewModel)
    }

    class Delegate<T>(private var value: T, private val bindingId: Int) {

        fun collect(flow: Flow<T>, scope: CoroutineScope, bindingObservable: BindingObservable) {
            scope.launch {
                flow.collect {
                    value = it
                    // This notifies on every emission, even when the value equals the previous
                    // one, unlike the setter of bindingProperty.
                    bindingObservable.notifyPropertyChanged(bindingId)
                }
            }
        }

        operator fun getValue(thisRef: Any, property: KProperty<*>): T = value
    }
}

/**
 * Like [FlowBindingPropertyIdWithDefaultValue], collected in [coroutineScope], so any
 * BindingObservable can hold it.
 */
class FlowBindingPropertyIdWithDefaultValueOnScope<T>(
    private val flow: Flow<T>,
    private val coroutineScope: CoroutineScope,
    private val defaultValue: T,
) {
    /**
     * Works the same as the view-model form, but the given scope decides how long collection runs;
     * once it is cancelled, the delegate keeps the last value.
     */
    operator fun provideDelegate(
        bindingObservable: BindingObservable,
        property: KProperty<*>,
    ): FlowBindingPropertyIdWithDefaultValue.Delegate<T> =
        FlowBindingPropertyIdWithDefaultValue.Delegate(
            defaultValue,
            BindingManager.getBindingIdByProperty(property),
        ).also { it.collect(flow, coroutineScope, bindingObservable) }
}
