/*
 * Single-bet placement state: a progress flag plus optional Event-wrapped error or success; the
 * defaults mean nothing to show.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class SingleBetInfoEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<SingleBetSuccess>? = null
)
