/*
 * Copies the sport maintenance switches and their messages from the response into the
 * maintenanceUiModel of a fresh home page model, leaving that part null when the response is null.
 */
package com.norvonor.runtime.components.network.data.repo.transfer

import com.norvonor.runtime.components.network.data.response.QYPlatformMaintenanceResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel

fun QYPlatformMaintenanceResponse?.transform2HomePageUiModel(fromNetwork: Boolean): HomePageUiModel {
    val nativeSportSwitchUiModel = HomePageUiModel(fromNetwork = fromNetwork)
    nativeSportSwitchUiModel.maintenanceUiModel =
        if (this != null) {
            // Arguments are positional: the three user-game switches, then the three maintenance
            // switches, then the six messages in that same order. Reordering the constructor
            // parameters would silently swap values. Fields are read from the receiver, which is
            // non-null in this branch.
            HomePageUiModel.MaintenanceUiModel(
                obUserGameSwitch,
                fbUserGameSwitch,
                nfbUserGameSwitch,
                obGameMaintainSwitch,
                fbGameMaintainSwitch,
                nfbGameMaintainSwitch,
                obUserGameSwitchMsg,
                fbUserGameSwitchMsg,
                nfbUserGameSwitchMsg,
                obGameMaintainSwitchMsg,
                fbGameMaintainSwitchMsg,
                nfbGameMaintainSwitchMsg
            )
        } else null
    return nativeSportSwitchUiModel
}
