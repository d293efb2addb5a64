/*
 * Holds a soccer match's lineup analysis: each side's color, optional formation and list of player
 * entries, with each player carrying x and y integers and a list of incidents that nest their own
 * participant records. Every class in the tree implements Serializable, so the whole response can
 * be serialized as one object.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class SoccerLineupAnalysisResponse(
    val away_color: String,
    val home_color: String,
    val away_formation: String?,
    val home_formation: String?,
    val away_str: List<TeamStr>,
    val home_str: List<TeamStr>,
    val confirmed: Int,
    val match_id: Int
) : BaseMatchDataAnalysis(3), Serializable {
    /**
     * One player entry; formation-related fields such as logo, name, position and shirt number may
     * be null, while rating is kept as a String.
     */
    data class TeamStr(
        val captain: Int,
        val first: Int,
        val id: Int,
        val incidents: List<Incident>,
        val logo: String?,
        val name: String?,
        val national_logo: String?,
        val position: String?,
        val rating: String,
        val shirt_number: Int?,
        val team_id: Int,
        val x: Int,
        val y: Int
    ) : Serializable {
        data class Incident(
            val away_score: Int,
            val home_score: Int,
            val belong: Int,
            val assist1: Assist,
            val in_player: InPlayer,
            val out_player: OutPlayer,
            val player: Player,
            val reason_type: Int,
            val time: String,
            val type: Int
        ) : Serializable {
            /**
             * These four records share the same id and name shape but are distinct types, so one
             * cannot be passed where another is expected.
             */
            data class Assist(val id: Int, val name: String) : Serializable
            data class InPlayer(val id: Int, val name: String) : Serializable
            data class OutPlayer(val id: Int, val name: String) : Serializable
            data class Player(val id: Int, val name: String) : Serializable
        }
    }
}
