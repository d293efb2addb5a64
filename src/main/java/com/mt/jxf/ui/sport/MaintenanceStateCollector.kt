/*
 * Builds a maintenance state for the current platform from each home page model and posts it to
 * the content model's live data. The platform is looked up by name through DataManager, and the
 * OB-prefixed or nfb-prefixed maintenance fields are chosen to match it.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.matches.MaintenanceState
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlinx.coroutines.flow.FlowCollector

/**
 * 维护状态收集器
 */
class MaintenanceStateCollector(private val contentModel: HomeContentModel) :
    FlowCollector<HomePageUiModel> {

    override suspend fun emit(value: HomePageUiModel) {
        postMaintenanceState(value)
    }

    /**
     * 更新维护状态
     */
    private suspend fun postMaintenanceState(model: HomePageUiModel) {
        // The maintenance model may be null. For OB or FB a state is still posted, with the
        // under-maintenance flag false and null messages.
        val maintenance = model.maintenanceUiModel
        val maintenanceState: MaintenanceState? =
            when (DataManager.getByName(contentModel.platformName).platformIdentifier) {
                PlatformIdentifier.OB -> {
                    MaintenanceState(
                        PlatformIdentifier.OB,
                        maintenance?.obIsUnderMaintenance == true,
                        maintenance?.obUnderMaintenanceMessage,
                        maintenance?.obUserGameSwitchMsg
                    )
                }
                PlatformIdentifier.FB -> {
                    MaintenanceState(
                        PlatformIdentifier.FB,
                        maintenance?.nfbIsUnderMaintenance == true,
                        maintenance?.nfbUnderMaintenanceMessage,
                        maintenance?.nfbUserGameSwitchMsg
                    )

                }
                else -> {
                    // For any other platform nothing is posted, so the live data keeps its
                    // previous value.
                    null
                }
            }
        maintenanceState?.let {
            // postValue may be called off the main thread. If several values are posted before
            // dispatch, observers receive only the latest.
            contentModel._maintenanceState.postValue(it)
        }
    }

}
