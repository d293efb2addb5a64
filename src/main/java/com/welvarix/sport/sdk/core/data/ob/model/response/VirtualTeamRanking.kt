/*
 * Carries four virtual ranking variants, each wrapped in OBHttpResult and null by default; soccer
 * finals are grouped in a mutable map keyed by String.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import java.io.Serializable

data class VirtualTeamRanking(
    val soccer: OBHttpResult<List<VirtualTeamRankingSoccerResponse>>? = null,
    val soccerGroup: OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>? = null,
    val soccerFinal: OBHttpResult<MutableMap<String, List<VirtualTeamRankingSoccerFinalResponse>>>? = null,
    val others: OBHttpResult<List<VirtualTeamRankingResponse>>? = null,
): Serializable
