package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import java.io.Serializable

class DataAnalysis : Serializable {

    class Fundamentals : Serializable {

        /**
         * One row of the historical-battles list; uiComponentIdentifier tells content rows apart
         * from title, sub-title and no-more-data rows.
         */
        data class HistoricalBattles(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var date: String,
            var leagueName: String,
            var shortLeagueName: String,
            var homeTeamName: String,
            var awayTeamName: String,
            var homeTeamScore: String,
            var awayTeamScore: String,
            var leagueLogo: String,
            var result: String,
            var currentHomeTeamName: String,
            var currentAwayTeamName: String,
            var fightAtHome: Boolean
        ) : Serializable {
            /**
             * The factory rows carry no match data, so every text field is empty and fightAtHome
             * is false; only the identifier matters.
             */
            companion object {

                @JvmStatic
                fun createSubTitleBar(): HistoricalBattles {
                    val identifier = UIComponentIdentifier.SUB_TITLE_BAR
                    return HistoricalBattles(identifier, "", "", "", "", "", "", "", "", "", "", "", false)
                }

                @JvmStatic
                fun createTitleBar(): HistoricalBattles {
                    val identifier = UIComponentIdentifier.TITLE_BAR
                    // This sets description on the shared TITLE_BAR value, so every later use of
                    // it sees this text.
                    identifier.description = "\u5386\u53f2\u4ea4\u6218"
                    return HistoricalBattles(identifier, "", "", "", "", "", "", "", "", "", "", "", false)
                }

                @JvmStatic
                fun createNoMoreDataBar(): HistoricalBattles {
                    val identifier = UIComponentIdentifier.NO_MORE_DATA
                    return HistoricalBattles(identifier, "", "", "", "", "", "", "", "", "", "", "", false)
                }

            }
        }
    }
}
