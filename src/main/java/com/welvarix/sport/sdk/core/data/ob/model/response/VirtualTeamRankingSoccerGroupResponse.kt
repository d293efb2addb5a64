/*
 * A soccer group ranking: a group id and its XZTeamRankingDetail list, which is empty by default
 * but nullable.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class VirtualTeamRankingSoccerGroupResponse(
    val groupId: String,
    val sVirtualSportXZTeamRankingDetailPOList: List<XZTeamRankingDetail>? = emptyList(),
): Serializable
