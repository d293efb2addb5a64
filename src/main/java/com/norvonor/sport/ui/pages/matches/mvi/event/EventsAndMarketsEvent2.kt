/*
 * A sealed event hierarchy whose only concrete event, ErrorMsg, carries a toast text.
 */
package com.norvonor.sport.ui.pages.matches.mvi.event

import androidx.compose.runtime.internal.StabilityInferred

sealed interface EventsAndMarketsEvent2{
    sealed interface Toast: EventsAndMarketsEvent2 {
        @StabilityInferred(parameters = 1)
        data class ErrorMsg(private val toast: String) : Toast {
            /**
             * Returns the private toast string unchanged.
             */
            fun getToastText(): String {
                return toast
            }
        }
    }
}
