/*
 * Bundles the progress flag with optional one-shot error and success events for the betting-slip
 * screen, each exposed through a getter.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class BettingSlipEvent constructor(
    @JvmField val showProgress: Boolean = false,
    @JvmField val showError: Event<SdkException>? = null,
    @JvmField val showSuccess: Event<Success>? = null
) {
    fun getErrorEvent(): Event<SdkException>? = showError
    fun isProgressShown(): Boolean = showProgress
    fun getSuccessEvent(): Event<Success>? = showSuccess
}
