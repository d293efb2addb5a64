/*
 * One soccer finals match: home and away names, codes and scores, plus phase, tournament id and
 * isSecond, all held as strings.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class VirtualTeamRankingSoccerFinalResponse(
    val awayName: String,
    val awayNameCode: String,
    val awayScore: String,
    val homeName: String,
    val homeNameCode: String,
    val homeScore: String,
    val isSecond: String,
    val phase: String,
    val tournamentId: String,
): Serializable
