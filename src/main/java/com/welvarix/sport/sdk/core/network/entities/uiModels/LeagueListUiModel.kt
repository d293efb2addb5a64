/*
 * Holds a platform's league list, defaulting to empty, and whether it came from the network.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

data class LeagueListUiModel(
    val leagues: List<LeagueUiModel> = emptyList(),
    override var platformIdentifier: PlatformIdentifier,
    override var fromNetwork: Boolean = true
) :Serializable,BaseUiModel{
}
