/*
 * Pairs a platform identifier with a maintenance flag plus optional message and time strings.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.common.PlatformIdentifier

data class MaintenanceState(
    val platformType: PlatformIdentifier,
    val isUnderMaintenance: Boolean,
    val message: String? = null,
    val maintenanceTime: String? = null,
)
