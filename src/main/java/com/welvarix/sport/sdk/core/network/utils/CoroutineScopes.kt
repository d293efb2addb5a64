package com.welvarix.sport.sdk.core.network.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs [block] on the main thread in a scope of its own, tied to no screen: it runs to its end
 * unless it fails.
 */
fun scope(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch(block = block)

/**
 * Runs [block] on the main thread and cancels it when this owner's lifecycle reaches [lifeEvent]
 * (its destruction by default). An owner already destroyed runs nothing.
 */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        scope.cancel()
        return scope.launch(block = block)
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) {
                source.lifecycle.removeObserver(this)
                scope.cancel()
            }
        }
    })
    return scope.launch(block = block)
}
