/*
 * Wraps a Flow or StateFlow in a binding-property delegate. Each extension only builds one
 * delegate object and passes the receiver flow and its arguments straight through. A plain Flow
 * holds no current value, so its overloads also take defaultValue; the StateFlow overloads pass
 * none.
 */
package com.norvonor.runtime.components.bindables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@BindingPropertyDelegate
fun <T> Flow<T>.asBindingProperty(
    defaultValue: T
) = FlowBindingPropertyIdWithDefaultValue(this, defaultValue)

/**
 * Same as the overload above, but the caller's CoroutineScope is handed to the delegate as well.
 */
@BindingPropertyDelegate
fun <T> Flow<T>.asBindingProperty(
    coroutineScope: CoroutineScope,
    defaultValue: T
) = FlowBindingPropertyIdWithDefaultValueOnScope(this, coroutineScope, defaultValue)

@BindingPropertyDelegate
fun <T> StateFlow<T>.asBindingProperty() = StateFlowBindingPropertyId(this)

@BindingPropertyDelegate
fun <T> StateFlow<T>.asBindingProperty(
    coroutineScope: CoroutineScope
) = StateFlowBindingPropertyIdOnScope(coroutineScope, this)

/**
 * Some parameter names differ from the delegate's: pageOnVisible becomes pollingVisibilityFlow,
 * fetchDateInvisible becomes fetchDataOnceWhenInvisible, and initalDataDelay becomes
 * initalDataWhenInvisibleDelay.
 */
@BindingPropertyDelegate
fun <T> Flow<T>.asPollingBindingProperty(
    coroutineScope: CoroutineScope,
    pageOnVisible: StateFlow<Boolean>? = null,
    pollingIntervalMillis: Long = 10_000L,
    fetchDateInvisible: Boolean = true,
    initalDataDelay: Long = 0,
    defaultValue: T? = null,
) = PollingBindingPropertyDelegate(
    apiFlow = this,
    coroutineScope = coroutineScope,
    pollingIntervalMillis = pollingIntervalMillis,
    fetchDataOnceWhenInvisible = fetchDateInvisible,
    initalDataWhenInvisibleDelay = initalDataDelay,
    pollingVisibilityFlow = pageOnVisible,
    defaultValue = defaultValue,

    )

/**
 * Unlike asPollingBindingProperty, it passes only the visibility flow and the interval, which is
 * 10_000 ms unless given.
 */
@BindingPropertyDelegate
fun <T> Flow<T>.asPrecisePollingBindingProperty(
    coroutineScope: CoroutineScope,
    pollingVisibilityFlow: StateFlow<Boolean>? = null,
    pollingIntervalMillis: Long = 10_000L,
) = PrecisePollingBindingPropertyDelegate(
    apiFlow = this,
    coroutineScope = coroutineScope,
    pollingIntervalMillis = pollingIntervalMillis,
    pollingVisibilityFlow = pollingVisibilityFlow,
)
