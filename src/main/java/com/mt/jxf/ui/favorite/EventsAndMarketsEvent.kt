/*
 * Immutable UI state for an events-and-markets load: a progress flag plus optional error and
 * success values wrapped in Event, all empty by default.
 */
package com.mt.jxf.ui.favorite

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class EventsAndMarketsEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<Success>? = null,
)
