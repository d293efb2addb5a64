/*
 * Groups virtual-match replay details, match results, team rankings and video time limits under an
 * optional OB holder, tagged with its platform.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResult
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRanking
import java.io.Serializable

data class VRUiModel(
    val ob: OB? = null,
    override var platformIdentifier: PlatformIdentifier
) : Serializable, BaseUiModel {
    /**
     * Every field is nullable and defaults to null, so a caller can fill just the parts it has.
     * Java serialization walks into these values, so each response type must itself be
     * Serializable, or writing fails with NotSerializableException.
     */
    data class OB(
        val virtualReplay: HashMap<String, VirtualMatchesResponse.Detail>? = null,
        val matchResult: VirtualMatchResult? = null,
        val teamRanking: VirtualTeamRanking? = null,
        val videoMaxTime: HashMap<String, String>? = null,
    ) : Serializable
}
