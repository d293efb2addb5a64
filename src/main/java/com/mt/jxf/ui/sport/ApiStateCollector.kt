/*
 * Reacts to API state emissions from the main view model: only a Ready state triggers the
 * fragment's platform maintenance check, and every other state is ignored.
 */
package com.mt.jxf.ui.sport

import com.mt.jxf.ui.main.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ApiStateCollector(
    private val fragment: HomeContentFragment
) : FlowCollector<MainViewModel.ApiState> {

    private suspend fun handleApiState(apiState: MainViewModel.ApiState) {
        if (apiState is MainViewModel.ApiState.Ready) {
            fragment.model.checkPlatformMaintenanceState()
        }
    }
    override suspend fun emit(apiState: MainViewModel.ApiState) {
        handleApiState(apiState)
    }
}
