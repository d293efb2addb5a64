/*
 * Gives subclass view models a fire-and-forget UI event stream.
 */
package com.mt.jxf.event

import com.norvonor.runtime.components.bindables.BindingViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

open class BaseUiEventViewModel : BindingViewModel() {

    /**
     * With no replay, an event sent before anyone collects is lost. Past three pending events,
     * tryEmit returns false and drops the event.
     */
    private val _uiEvent = MutableSharedFlow<UiEvent>(extraBufferCapacity = 3)
    val uiEvent: SharedFlow<UiEvent> = _uiEvent

    fun sendUiEvent(event: UiEvent) {
        _uiEvent.tryEmit(event)
    }
}
