package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import java.io.Serializable
import kotlin.jvm.JvmStatic

class DataAnalysis : Serializable {

    /**
     * The identifier decides which row kind this is; every field must be Serializable, which is
     * why extra is typed Serializable.
     */
    class Handicap(
        var identifier: UIComponentIdentifier,
        /**
         * 球队名称
         */
        private var teamName: String,
        /**
         * 球队徽标地址
         */
        private var teamLogo: String?,
        var title: String,
        var overUnderHandicap: OverUnderHandicap? = null,
        var extra: Serializable? = null
    ) : Serializable {

        companion object {

            /**
             * 创建标题栏盘路走势标识
             */
            @JvmStatic
            fun createTitleBar(): Handicap {
                val handicapIdentifier =
                    UIComponentIdentifier.TITLE_BAR
                // The description is set on the object returned by
                // UIComponentIdentifier.TITLE_BAR, not on this Handicap, so this call mutates that
                // identifier instance itself.
                handicapIdentifier.setDescription("盘路走势")
                // Title rows carry no team data, so name, logo and title are empty strings and
                // overUnderHandicap stays null.
                return Handicap(handicapIdentifier, "", "", "")
            }

            /**
             * 创建副标题栏（球队名称与徽标）
             */
            @JvmStatic
            fun createSubTitleBar(
                teamName: String,
                teamLogo: String?
            ): Handicap {
                // The title is left empty; teamLogo may be null and is stored as given.
                return Handicap(UIComponentIdentifier.SUB_TITLE_BAR, teamName, teamLogo, "")
            }

            /**
             * 创建无更多数据栏
             */
            @JvmStatic
            fun createNoMoreDataBar(): Handicap {
                return Handicap(UIComponentIdentifier.NO_MORE_DATA, "", "", "")
            }
        }

        /**
         * Must stay Serializable because Handicap holds it and is itself serialized.
         */
        data class OverUnderHandicap(
            var over: String,
            var overRate: String,
            var under: String,
            var underRate: String,
            var recentMatchesTeamCount: String,
            //主队全场大
            var recentMatchesHomeTeamOver: String,
            //主队全场大比率
            var recentMatchesHomeTeamOverRate: String,
            //主队全场小
            var recentMatchesHomeTeamUnder: String,
            //主队全场小比率
            var recentMatchesHomeTeamUnderRate: String,
            var recentMatchesHomeTeamCount: String,
            //客队全场大
            var recentMatchesAwayTeamOver: String,
            //客队全场大比率
            var recentMatchesAwayTeamOverRate: String,
            //客队全场小
            var recentMatchesAwayTeamUnder: String,
            //客队全场小比率
            var recentMatchesAwayTeamUnderRate: String,
            var recentMatchesAwayTeamCount: String,
            var recentMatchesResults: String,
            var recentMatchesResultsCount: String,

            ) : Serializable
    }
}
