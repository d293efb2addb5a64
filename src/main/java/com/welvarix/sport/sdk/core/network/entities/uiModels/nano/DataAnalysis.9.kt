package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import java.io.Serializable

/**
 * Nested types held by fields also implement Serializable, since Java serialization fails on any
 * non-serializable reachable field.
 */
class DataAnalysis : Serializable {

    
    /**
     * Null until assigned; readers must handle a missing list as well as an empty one.
     */
    var technical: List<Technical>? = null

    
    class Handicap : Serializable {

        
        /**
         * Every value is kept as text, and an unset field stays an empty string rather than null.
         */
        class OverUnderHandicap : Serializable {
            var over: String = ""
            var overRate: String = ""
            var under: String = ""
            var underRate: String = ""
            var recentMatchesTeamCount: String = ""
            var recentMatchesHomeTeamOver: String = ""
            var recentMatchesHomeTeamOverRate: String = ""
            var recentMatchesHomeTeamUnder: String = ""
            var recentMatchesHomeTeamUnderRate: String = ""
            var recentMatchesHomeTeamCount: String = ""
            var recentMatchesAwayTeamOver: String = ""
            var recentMatchesAwayTeamOverRate: String = ""
            var recentMatchesAwayTeamUnder: String = ""
            var recentMatchesAwayTeamUnderRate: String = ""
            var recentMatchesAwayTeamCount: String = ""
            var recentMatchesResults: String = ""
            var recentMatchesResultsCount: String = ""

            override fun toString(): String {
                return "OverUnderHandicap(over=$over, overRate=$overRate, under=$under, underRate=$underRate," +
                        " recentMatchesTeamCount=$recentMatchesTeamCount, recentMatchesHomeTeamOver=$recentMatchesHomeTeamOver," +
                        " recentMatchesHomeTeamOverRate=$recentMatchesHomeTeamOverRate," +
                        " recentMatchesHomeTeamUnder=$recentMatchesHomeTeamUnder," +
                        " recentMatchesHomeTeamUnderRate=$recentMatchesHomeTeamUnderRate," +
                        " recentMatchesHomeTeamCount=$recentMatchesHomeTeamCount," +
                        " recentMatchesAwayTeamOver=$recentMatchesAwayTeamOver," +
                        " recentMatchesAwayTeamOverRate=$recentMatchesAwayTeamOverRate," +
                        " recentMatchesAwayTeamUnder=$recentMatchesAwayTeamUnder," +
                        " recentMatchesAwayTeamUnderRate=$recentMatchesAwayTeamUnderRate," +
                        " recentMatchesAwayTeamCount=$recentMatchesAwayTeamCount, recentMatchesResults=$recentMatchesResults," +
                        " recentMatchesResultsCount=$recentMatchesResultsCount)"
            }


        }

    }

    /**
     * 球队统计信息实体类
     */
    data class TeamStats(
        val isHomeTeam: Boolean, // true: 主队, false: 客队
        val teamName: String,
        val wins: Int = 0,
        val draws: Int = 0,
        val losses: Int = 0
    )


    /**
     * One row of the coach-data list; uiComponentIdentifier picks the row kind and defaults to
     * CONTENT. Header and footer rows fill the non-null fields with empty strings and an empty
     * Coach.
     */
    data class Technical(
        var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
        var teamName: String,
        var teamLogo: String,
        var coach:Coach
    ): Serializable {

        /**
         * Name is required, while age, logo and preferredFormation may be null.
         */
        data class Coach (
            var name: String,
            var age: String?,
            var logo: String?,
            var preferredFormation: String?
        ): Serializable

        companion object{

            @JvmStatic
            fun createTitleBar(): Technical {
                // The description is set on TITLE_BAR itself before it is passed in.
                return Technical(
                    UIComponentIdentifier.TITLE_BAR.apply { this.description = "教练数据" },
                    "", "", Coach("", "", "", "")
                )
            }

            @JvmStatic
            fun createSubTitleBar(teamName:String,teamLogo:String?): Technical{
                // teamLogo is non-null in Technical, so a null logo becomes an empty string.
                val logo = teamLogo ?: ""
                return  Technical(UIComponentIdentifier.SUB_TITLE_BAR, teamName,logo,Coach("","","",""))
            }

            @JvmStatic
            fun createNoMoreDataBar(): Technical {
                return Technical(UIComponentIdentifier.NO_MORE_DATA,  "", "", Coach("", "", "", ""))
            }
        }

    }



}
