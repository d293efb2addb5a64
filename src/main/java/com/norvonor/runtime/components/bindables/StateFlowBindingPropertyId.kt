/*
 * Exposes a StateFlow as a read-only delegated property of a BindingViewModel. provideDelegate
 * resolves the property's binding id and starts a collector in viewModelScope that calls
 * notifyPropertyChanged on each emission. Reads return stateFlow.value directly, so the collector
 * carries only the change signal.
 */
package com.norvonor.runtime.components.bindables

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

class StateFlowBindingPropertyId<T>(stateFlow: StateFlow<T>) {

    private val stateFlow = stateFlow

    operator fun provideDelegate(
        bindingViewModel: BindingViewModel,
        property: KProperty<*>
    ): Delegate<T> {
        return Delegate(
            stateFlow,
            BindingManager.getBindingIdByProperty(property)
        ).also {
            // StateFlow hands its current value to a new collector, so the binding id is also
            // notified once for the initial value.
            it.collect(bindingViewModel)
        }
    }

    class Delegate<T>(stateFlow: StateFlow<T>, private val bindingId: Int) {

        private val stateFlow = stateFlow

        // Notifies the binding on every emission for as long as the view model scope lives
        fun collect(bindingViewModel: BindingViewModel) {
            bindingViewModel.viewModelScope.launch {
                // StateFlow conflates updates and skips equal values, so there may be fewer
                // notifications than assignments.
                stateFlow.collect { emit ->
                    bindingViewModel.notifyPropertyChanged(
                        bindingId
                    )
                }
            }
        }

        operator fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): T = stateFlow.value
    }
}
