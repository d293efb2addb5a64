/*
 * Reacts to application events for the match list, acting only on maintenance events whose
 * platform identifier equals the fragment's data manager platform.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.utils.AppEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the maintenance state when the current platform reports maintenance.
 */
internal class MatchListAppEventCollector(
    private val fragment: MatchListFragment
) : FlowCollector<AppEvent> {
    override suspend fun emit(value: AppEvent) {
        val maintenance = value as? AppEvent.Maintenance
        if (maintenance != null) {
            val currentPlatform = fragment.dataManager.platformIdentifier
            val eventPlatform = maintenance.platformIdentifier
            if (currentPlatform == eventPlatform) {
                // Setting this flag also makes handleError drop SDK error toasts while maintenance
                // is shown.
                fragment.showMaintain = true
                fragment.model.checkPlatformMaintenanceState()
                fragment.binding.page.showError(null, true)
            }
        }
    }
}
