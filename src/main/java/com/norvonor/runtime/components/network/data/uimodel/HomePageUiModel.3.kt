package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

/**
 * Has no state of its own; it only groups the nested Parcelable models.
 */
@StabilityInferred(parameters = 0)
@Parcelize
class HomePageUiModel : Parcelable {

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class GamePlatformUiModel(
        val isOBMaintained: Boolean,
        val isFBMaintained: Boolean,
        val gameCategories: List<GameCategory>,
    ) : Parcelable

    /**
     * The fb and nfb maintenance flags are var, so they can change after construction, and equals
     * and hashCode change with them.
     */
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class MaintenanceUiModel(
        val obUserGameSwitch: Boolean,
        val fbUserGameSwitch: Boolean,
        val nfbUserGameSwitch: Boolean,
        val obIsUnderMaintenance: Boolean,
        var fbIsUnderMaintenance: Boolean,
        var nfbIsUnderMaintenance: Boolean,
        val obUserGameSwitchMsg: String?,
        val fbUserGameSwitchMsg: String?,
        val nfbUserGameSwitchMsg: String?,
        val obUnderMaintenanceMessage: String?,
        val fbUnderMaintenanceMessage: String?,
        val nfbUnderMaintenanceMessage: String?
    ) : Parcelable

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class NewUserBenefitsUiModel(
        val icon: String,
        val isDeposit: Int,
        val isLogin: Int,
        val url: String,
        val opentype: String
    ) : Parcelable {
        /**
         * True only when isLogin is exactly 1; 0, 2 or any other value reads as not logged in.
         */
        val isLoggedIn: Boolean
            get() = isLogin == 1
    }
}
