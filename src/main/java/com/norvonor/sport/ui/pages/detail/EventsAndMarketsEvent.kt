/*
 * Holds events-and-markets loading status for the UI: a progress flag plus optional Event-wrapped
 * error or success.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * With no arguments, it means no progress, no error and no success.
 */
data class EventsAndMarketsEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<Success>? = null

)
