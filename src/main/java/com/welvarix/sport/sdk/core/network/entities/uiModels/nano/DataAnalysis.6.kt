package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import java.io.Serializable

class DataAnalysis : Serializable {

    class Fundamentals : Serializable {

        class RecentTeamResults : Serializable {

            data class TeamInfo(
                var teamName: String,
                var teamLogo: String,
                var isHomeTeam: Boolean,
                var total: String,
                var wins: String,
                var losses: String,
                var draws: String
            ) : Serializable {

                // Summary in the form "<wins>胜<draws>平<losses>负"
                fun battlesResult(): String {
                    // Draws come before losses here, unlike the constructor order. For example,
                    // wins "3", losses "2" and draws "1" give "3胜1平2负".
                    return "${wins}胜${draws}平${losses}负"
                }
            }
        }
    }

    /**
     * A plain row is CONTENT by default. The factories build the title, subtitle and no-more-data
     * rows, with both handicaps null.
     */
    data class Handicap(
        var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
        var teamName: String,
        var teamLogo: String? = null,
        var total: String,
        var asiaHandicap: AsiaHandicap? = null,
        var overUnderHandicap: OverUnderHandicap? = null
    ) : Serializable {

        companion object {
            /**
             * Lets Java call these factories directly on Handicap.
             */
            @JvmStatic
            fun createNoMoreDataBar(): Handicap {
                // teamName and total are non-null, so marker rows fill them with "".
                return Handicap(UIComponentIdentifier.NO_MORE_DATA_BAR, "", total = "")
            }

            @JvmStatic
            fun createSubTitleBar(teamName: String, teamLogo: String?): Handicap {
                return Handicap(UIComponentIdentifier.SUB_TITLE_BAR, teamName, teamLogo, "")
            }

            @JvmStatic
            fun createTitleBar(): Handicap {
                return Handicap(UIComponentIdentifier.TITLE_BAR, "", total = "")
            }
        }
    }
}
