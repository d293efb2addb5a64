/*
 * Broadcasts AppEvent values to whoever is collecting events at that moment; with replay 0, a late
 * or absent collector never sees earlier events.
 */
package com.norvonor.runtime.utils

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@StabilityInferred(parameters = 0)
object AppEventBus {
    /**
     * Holds up to 64 pending events and then drops the oldest, so tryEmit in post never suspends.
     */
    private val _events = MutableSharedFlow<AppEvent>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<AppEvent> = _events.asSharedFlow()
    
    @JvmStatic
    fun post(event: AppEvent) {
        _events.tryEmit(event)
    }
}
