/*
 * Builds a MaintenanceState for the view model's current platform from each home page model and
 * stores it in the view model's _maintenanceState.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceStateCollector(private val viewModel: MatchListViewModel) :
    FlowCollector<HomePageUiModel> {
    override suspend fun emit(value: HomePageUiModel) {
        updateMaintenanceState(value)
    }

    private suspend fun updateMaintenanceState(value: HomePageUiModel) {
        with(viewModel) {
            val maintenanceUiModel = value.maintenanceUiModel
            // OB reads the ob fields and FB reads the nfb fields. For example, an FB page whose
            // nfbIsUnderMaintenance is true gives MaintenanceState(FB, true, its nfb message, its
            // nfb switch message).
            val newState = when (DataManager.parsePlatformIdentifier(platformName)) {
                PlatformIdentifier.OB ->
                    MaintenanceState(
                        PlatformIdentifier.OB,
                        maintenanceUiModel?.obIsUnderMaintenance == true,
                        maintenanceUiModel?.obUnderMaintenanceMessage,
                        maintenanceUiModel?.obUserGameSwitchMsg,
                    )
                PlatformIdentifier.FB ->
                    MaintenanceState(
                        PlatformIdentifier.FB,
                        maintenanceUiModel?.nfbIsUnderMaintenance == true,
                        maintenanceUiModel?.nfbUnderMaintenanceMessage,
                        maintenanceUiModel?.nfbUserGameSwitchMsg,
                    )
                else -> null
            }
            newState?.let {
                _maintenanceState.value = newState
            }
        }
    }
}
