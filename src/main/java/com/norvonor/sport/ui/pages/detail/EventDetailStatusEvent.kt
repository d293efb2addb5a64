/*
 * Holds status for the detail page: a progress flag and optional error or success values wrapped
 * in Event.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * All defaults mean an idle state with nothing to show.
 */
data class EventDetailStatusEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<Success>? = null
)
