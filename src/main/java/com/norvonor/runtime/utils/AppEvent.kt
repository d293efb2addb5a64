/*
 * Defines the events posted to the app event bus; Maintenance carries a platform identifier and an
 * optional time string.
 */
package com.norvonor.runtime.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

interface AppEvent {

    @StabilityInferred(parameters = 1)
    data class Maintenance(
        val platformIdentifier: PlatformIdentifier,
        val time: String?
    ) : AppEvent
}
