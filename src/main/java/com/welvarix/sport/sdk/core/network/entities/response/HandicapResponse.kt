package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class HandicapResponse(
    val status_id: Int,
    val type: Int,
    val odds: List<String>?,
    val round: Round,
    val away_position: String,  //客场球队排名
    val home_position: String,  //主场球队排名
    val away_scores: String,
    val home_scores: String,
    val away_team_id: Long,
    val home_team_id: Long,
    val id: Long,
    val match_id: String,
    val match_time: Long,
    val neutral: Int,
    val nm_match_id: String,
    val season_id: Int,
) : BaseMatchDataAnalysis(2), Serializable {
    /**
     * Must stay Serializable: serializing a HandicapResponse writes this field too, and a
     * non-serializable Round would throw NotSerializableException.
     */
    data class Round(
        val group_num: Int,
        val round_num: Int,
        val stage_id: Int,
    ) : Serializable
}
