package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import java.io.Serializable

class DataAnalysis : Serializable {

    class Fundamentals : Serializable {
        /**
         * 未来赛程
         * */
        data class FutureSchedule(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var teamInfo: TeamInfo? = null,
            var matchInfo: MatchInfo? = null
        ) : Serializable {

            data class MatchInfo(
                var date: String,
                var leagueName: String,
                var leagueLogo: String,
                var shortLeagueName: String,
                var homeTeamName: String,
                var awayTeamName: String,
                var intervalDays: String,
                var currentHomeTeamName: String,
                var currentAwayTeamName: String,
                var fightAtHome: Boolean,
                var groupTeamName: String
            ) : Serializable {

                /**
                 * Returns true when the group team's name exactly matches the name shown in this
                 * side's text view, so that view is highlighted. The match is case-sensitive.
                 */
                fun teamNameHighLight(isHomeTeamTextView: Boolean): Boolean {
                    return if (isHomeTeamTextView) {
                        groupTeamName.equals(homeTeamName)
                    } else {
                        groupTeamName.equals(awayTeamName)
                    }
                }
            }

            data class TeamInfo(var teamName: String, var teamLogo: String, var isHomeTeam: Boolean) :
                Serializable

            companion object {
                fun createTitleBar(): FutureSchedule {
                    // The title text is set on TITLE_BAR itself before it is passed in. The row
                    // carries no team or match data.
                    val unimplementedUIComponent = UIComponentIdentifier.TITLE_BAR
                    unimplementedUIComponent.setDescription("未来赛程")
                    return FutureSchedule(unimplementedUIComponent, null, null)
                }

                /**
                 * Sub-title rows carry only the team, and matchInfo stays null.
                 */
                fun createSubTitleBar(teamInfo: TeamInfo): FutureSchedule {
                    return FutureSchedule(UIComponentIdentifier.SUB_TITLE_BAR, teamInfo, null)
                }

                /**
                 * Footer row with neither team nor match data.
                 */
                fun createNoMoreDataBar(): FutureSchedule {
                    return FutureSchedule(UIComponentIdentifier.NO_MORE_DATA, null, null)
                }
            }
        }

    }

}
