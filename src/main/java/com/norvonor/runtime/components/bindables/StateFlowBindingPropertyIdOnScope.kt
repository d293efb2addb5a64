/*
 * Lets any BindingObservable expose a StateFlow as a read-only delegated property. provideDelegate
 * resolves the property's binding id and builds a Delegate holding the flow and a caller-supplied
 * CoroutineScope. It then launches collection on that scope right away. Each emission calls
 * notifyPropertyChanged for that id, while getValue reads stateFlow.value directly.
 */
package com.norvonor.runtime.components.bindables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

class StateFlowBindingPropertyIdOnScope<T>(
    private val coroutineScope: CoroutineScope,
    stateFlow: StateFlow<T>
) {

    private val stateFlow = stateFlow

    operator fun provideDelegate(
        bindingObservable: BindingObservable,
        property: KProperty<*>
    ): Delegate<T> {
        return Delegate(
            stateFlow,
            coroutineScope,
            BindingManager.getBindingIdByProperty(property)
        ).also {
            // Collecting a StateFlow never completes on its own, so this coroutine runs until
            // coroutineScope is cancelled.
            it.collect(bindingObservable)
        }
    }

    class Delegate<T>(
        stateFlow: StateFlow<T>,
        private val coroutineScope: CoroutineScope,
        private val bindingId: Int
    ) {

        private val stateFlow = stateFlow

        // Notifies the binding on every emission for as long as the given scope lives
        fun collect(bindingObservable: BindingObservable) {
            coroutineScope.launch {
                stateFlow.collect { emit ->
                    bindingObservable.notifyPropertyChanged(
                        bindingId
                    )
                }
            }
        }

        /**
         * Reads never suspend or wait for the collector; they return the flow's latest value.
         */
        operator fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): T = stateFlow.value
    }
}
