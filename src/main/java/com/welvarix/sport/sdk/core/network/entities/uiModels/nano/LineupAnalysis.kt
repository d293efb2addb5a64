/*
 * Models a match's lineups as a home and an away Team, each holding its formation, its players
 * grouped by role key, and its starting and substitute lists. The Team getters read the role
 * groups keyed "D", "F", "G" and "M" from preferredFormationMap. The companion factories build
 * placeholder Lineup rows whose UIComponentIdentifier marks them as a title bar, a sub-title bar
 * or a no-more-data marker. Every text field in these rows is empty, so they share the
 * List<Lineup> type with real player rows.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import java.io.Serializable
import java.util.LinkedHashMap

data class LineupAnalysis(
    var homeTeam: Team,
    var awayTeam: Team
) : Serializable {

    data class Team(
        var preferredFormation: String,
        var preferredFormationMap: LinkedHashMap<String, List<Lineup>>,
        var teamName: String,
        var preferredLineup: MutableList<Lineup>,
        var substitutesLineup: MutableList<Lineup>
    ) : Serializable {

        fun getDefenderPlayers(): List<Lineup> {
            // Because getOrDefault is used, a formation with no "D" key yields an empty list
            // instead of null, and a present key returns the map's own list instance.
            return preferredFormationMap.getOrDefault("D", emptyList())
        }

        fun getForwardPlayers(): List<Lineup> {
            return preferredFormationMap.getOrDefault("F", emptyList())
        }

        fun getGoalkeeperPlayers(): List<Lineup> {
            return preferredFormationMap.getOrDefault("G", emptyList())
        }

        fun getMidfielderPlayers(): List<Lineup> {
            return preferredFormationMap.getOrDefault("M", emptyList())
        }

        /**
         * uiComponentIdentifier defaults to CONTENT, so a row built from player data alone counts
         * as an ordinary entry rather than a bar or marker.
         */
        data class Lineup(
            var uiComponentIdentifier : UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var preferredFormation: String,
            var position: String,
            var positionString: String,
            var name: String,
            var shirtNumber: String,
            var logo: String
        ) : Serializable {

            // Reduces basketball positions to guard, forward or center; other values pass through.
            fun getBasketballSimplifiedPosition(): String {
                // For example, "PG" becomes "G", "SF" becomes "F", "C" stays "C", and a code
                // outside these cases, such as "W", is returned unchanged.
                return when (position) {
                    "PG", "SG" -> {
                        "G"
                    }
                    "PF", "SF" -> {
                        "F"
                    }
                    "G" -> {
                        "G"
                    }
                    "F" -> {
                        "F"
                    }
                    "C" -> {
                        "C"
                    }
                    else -> {
                        position
                    }
                }
            }

        }
    }

    companion object {
        @JvmStatic
        fun createTitleBar(preferredFormation: String = ""): Team.Lineup {
            // The formation goes both to the identifier through setDescription and to the
            // preferredFormation field, and it defaults to an empty string.
            return Team.Lineup(uiComponentIdentifier = UIComponentIdentifier.TITLE_BAR.setDescription(preferredFormation),
                preferredFormation = preferredFormation,
                position = "",
                positionString = "",
                name = "",
                shirtNumber = "",
                logo = "")
        }

        @JvmStatic
        fun createNoMoreDataBar(): Team.Lineup {
            return Team.Lineup(uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA,
                preferredFormation = "",
                position = "",
                positionString = "",
                name = "",
                shirtNumber = "",
                logo = "")
        }

        @JvmStatic
        fun createSubTitleBar(): Team.Lineup {
            return Team.Lineup(uiComponentIdentifier = UIComponentIdentifier.SUB_TITLE_BAR,
                preferredFormation = "",
                position = "",
                positionString = "",
                name = "",
                shirtNumber = "",
                logo = "")
        }
    }
}
