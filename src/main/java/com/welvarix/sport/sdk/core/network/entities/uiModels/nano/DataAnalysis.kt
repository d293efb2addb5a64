/*
 * Data model for a match-analysis screen, with four nullable sections: fundamentals, handicap,
 * technical and lineup. Each row type carries a UIComponentIdentifier marking it as a title bar,
 * sub-title bar, content row or no-more-data row, so one list can mix headers and data. Companion
 * factories build the non-content rows from placeholder values. Title factories store the visible
 * title text in the identifier's description. LeaguePoints adds observable expand/collapse state
 * for a footer row, and the odds types near the end are plain value holders.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import java.io.Serializable
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import kotlin.jvm.JvmStatic


/**
 * All four sections are nullable and default to null, so DataAnalysis() with no arguments is
 * valid. Every consumer must null-check each section before reading it.
 */
data class DataAnalysis(
    var fundamentals: Fundamentals? = null,
    var handicap: MutableList<Handicap>? = null,
    var technical: MutableList<Technical>? = null,
    var lineup: LineupAnalysis? = null
): Serializable {
    /**
     * Each list can hold factory-built title, sub-title and no-more-data rows next to content rows
     * of the same type. isExpanded defaults to true.
     */
    data class Fundamentals(
        var isExpanded: Boolean = true,
        var leaguePoints: MutableList<LeaguePoints>? = null,
        var historicalBattles: MutableList<HistoricalBattles>? = null,
        var recentTeamResults: MutableList<RecentTeamResults>? = null,
        var futureSchedule: MutableList<FutureSchedule>? = null
    ): Serializable {
        /**
         * Declared in the class body, not the constructor, so the generated equals, hashCode,
         * toString and copy all ignore it. A copy() of Fundamentals starts with this list set to
         * null.
         */
        var leaguePointsFooterItemList: MutableList<LeaguePoints>?=null
        /**
         * 未来赛程
         * */
        data class FutureSchedule(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var teamInfo: TeamInfo? = null,
            var matchInfo: MatchInfo? = null
        ) : Serializable {

            /**
             * groupTeamName is the name that teamNameHighLight compares against homeTeamName and
             * awayTeamName. All fields are non-null, so a full MatchInfo needs every string
             * supplied.
             */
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
                 * Uses an exact, case-sensitive string match. With groupTeamName "Lions",
                 * homeTeamName "Lions" and awayTeamName "Tigers", the home view returns true and
                 * the away view returns false. If the home and away names are the same, both views
                 * return true.
                 */
                fun teamNameHighLight(isHomeTeamTextView: Boolean): Boolean {
                    return if (isHomeTeamTextView) {
                        groupTeamName.equals(homeTeamName)
                    } else {
                        groupTeamName.equals(awayTeamName)
                    }
                }
            }

            /**
             * isHomeTeam is stored as given; nothing in this class derives it from the match data.
             */
            data class TeamInfo(var teamName: String, var teamLogo: String, var isHomeTeam: Boolean) :
                Serializable

            /**
             * Only content rows are expected to carry both teamInfo and matchInfo. The title and
             * no-more-data rows leave both null, and the sub-title row leaves matchInfo null.
             */
            companion object {
                fun createTitleBar(): FutureSchedule {
                    val unimplementedUIComponent = UIComponentIdentifier.TITLE_BAR
                    // The title text is written onto the TITLE_BAR object itself; no copy is made
                    // here. Any other holder of that same object sees the new description.
                    unimplementedUIComponent.setDescription("未来赛程")
                    return FutureSchedule(unimplementedUIComponent, null, null)
                }

                /**
                 * The sub-title row carries the team's TeamInfo so the header can show that team,
                 * while matchInfo stays null.
                 */
                fun createSubTitleBar(teamInfo: TeamInfo): FutureSchedule {
                    return FutureSchedule(UIComponentIdentifier.SUB_TITLE_BAR, teamInfo, null)
                }

                /**
                 * Both payloads are null. Only the identifier tells this row apart from an empty
                 * content row.
                 */
                fun createNoMoreDataBar(): FutureSchedule {
                    return FutureSchedule(UIComponentIdentifier.NO_MORE_DATA, null, null)
                }
            }
        }

        /**
         * None of the constructor properties after the identifier is nullable, so each factory
         * below passes blank strings and false to get a placeholder row.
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
             * Unlike the FutureSchedule and RecentTeamResults versions, this sub-title factory
             * takes no team data. All three rows differ only in their identifier.
             */
            companion object {

                @JvmStatic
                fun createSubTitleBar(): HistoricalBattles {
                    val identifier = UIComponentIdentifier.SUB_TITLE_BAR
                    // The arguments fill the eleven String parameters from date through
                    // currentAwayTeamName in order, then fightAtHome. Adding or reordering a
                    // constructor parameter requires updating all three factories.
                    return HistoricalBattles(identifier, "", "", "", "", "", "", "", "", "", "", "", false)
                }

                @JvmStatic
                fun createTitleBar(): HistoricalBattles {
                    val identifier = UIComponentIdentifier.TITLE_BAR
                    // The description is set on the shared TITLE_BAR object before the row is
                    // built, the same way the other title factories do it.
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

        /**
         * 基本面联赛积分数据类
         *
         * @param uiComponentIdentifier
         * 用来识别此数据应该属于哪一种ui类型。
         *
         * @param teamName
         * 队伍名称
         *
         * @param leagueName
         * 联赛名称
         *
         * @param total
         * 总 场次
         *
         * @param wins
         * 胜利场次
         *
         * @param losses
         * 失败场次
         *
         * @param draws
         * 平局场次
         *
         * @param goalDiff
         * 净胜球
         *
         * @param goals
         * 进球数量
         *
         * @param winRate
         * 胜率
         *
         * @param goalsAgainst
         * 丢球
         *
         * @param points
         * 总积分
         */
        data class LeaguePoints(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var teamName: String,
            var leagueName: String,
            var total: Int,
            var wins: Int,
            var losses: Int,
            var draws: Int,
            var goalDiff: Int,
            var goals: Int,
            var winRate: String,
            var goalsAgainst: Int,
            var points: String,
            var position: Int = -1,
            var rank: String = "",
            var isFooter: Boolean = false
        ) : Serializable {

            /**
             * Formats as goals, then a slash, then goalsAgainst. For example, goals 12 and
             * goalsAgainst 7 give "12/7". Every factory-built placeholder row gives "-1/-1".
             */
            val goalsAndGoalsAgainst: String get() = "${goals}/${goalsAgainst}"

            // 进球为正时取进球，否则丢球为负时取丢球，其余为 0
            val winningStreakOrLosingStreak: String
                get() {
                    // For example, goals 3 gives "3". With goals 0 and goalsAgainst -2, the result
                    // is "-2". With goals 0 and goalsAgainst 4, the result is "0". Placeholder
                    // rows have goals -1 and goalsAgainst -1, which gives "-1".
                    val result = if (goals > 0) goals else if (goalsAgainst < 0) goalsAgainst else 0
                    return result.toString()
                }

            // 用于标识展开状态的文本，即非展开，展开或者收起
            var expandedStatus = ObservableField("展开")

            // 用来标识展开或收起状态，旋转的度数
            var expandedRotationStatus = ObservableFloat(180f)
            /**
             * expandedStatus and expandedRotationStatus live in the class body, so equals,
             * hashCode and toString ignore them. A copy() also gets fresh defaults ("展开", 180f)
             * rather than the source's current state.
             */
            companion object {
                // 创建联赛积分标题布局
                @JvmStatic
                fun createTitleBar() =
                    LeaguePoints(
                        UIComponentIdentifier.TITLE_BAR.apply { description = "联赛积分" },
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        "",
                        position = -1
                    )

                // 创建子标题布局
                @JvmStatic
                fun createSubTitleBar() =
                    LeaguePoints(
                        UIComponentIdentifier.SUB_TITLE_BAR,
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        "",
                        position = -2
                    )

                // Leaves position at its default of -1, the same value the title bar uses, so the
                // identifier is what tells these two rows apart. rank stays blank and isFooter
                // stays false.
                @JvmStatic
                fun createNoMoreDataBar() =
                    LeaguePoints(
                        UIComponentIdentifier.NO_MORE_DATA,
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        ""
                    )

                /**
                 * 创建Footer的视图布局卡片。用以收起或展开在样式
                 *
                 * @param isExpanded
                 * 用来标识 当前视图状态是否被展开，如果被展开，占位文本将显示收起
                 */
                @JvmStatic
                fun createFooter(isExpanded: Boolean = false) : LeaguePoints {
                    // The footer uses the CONTENT identifier like a data row. It is told apart
                    // only by isFooter = true and position 99999. Its numeric fields are all -1,
                    // like the other placeholders.
                    val footer = LeaguePoints(
                        UIComponentIdentifier.CONTENT,
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        "",
                        position = 99999,
                        isFooter = true
                    )

                    // When not expanded, the defaults set at construction stay in place: "展开" and
                    // 180f. The expanded case switches to "收起" and 0f. Because these are
                    // observable fields, a bound view updates when they are set again later.
                    if (isExpanded) {
                        footer.expandedStatus.set("收起")
                        footer.expandedRotationStatus.set(0f)
                    }
                    return footer
                }
            }
        }

        /**
         * 近期球队战绩数据类
         *
         * @param uiComponentIdentifier
         * 用来标识获文当前的卡片的视图模式
         *
         * @param teamInfo
         * 此对象用来标识 所有我方或对方球队的名称和背景ICON面板
         *
         * @param matchInfo
         * 此对象用来存放某一场比赛的数据
         */
        data class RecentTeamResults(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var teamInfo: TeamInfo? = null,
            var matchInfo: MatchInfo? = null
        ) : Serializable {

            /**
             * Factories use named arguments, so any omitted payload keeps its constructor default
             * of null.
             */
            companion object {
                @JvmStatic
                fun createNoMoreDataBar() = RecentTeamResults(
                    uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA
                )

                /**
                 * Only teamInfo is filled in, so the header row can show that team's name, logo
                 * and win/draw/loss totals through battlesResult.
                 */
                @JvmStatic
                fun createSubTitleBar(teamInfo: TeamInfo) = RecentTeamResults(
                    uiComponentIdentifier = UIComponentIdentifier.SUB_TITLE_BAR,
                    teamInfo = teamInfo
                )

                @JvmStatic
                fun createTitleBar(): RecentTeamResults {
                    val identifier = UIComponentIdentifier.TITLE_BAR
                    // The description is assigned onto the TITLE_BAR object itself before the row
                    // is constructed.
                    identifier.description = "近期战绩"
                    return RecentTeamResults(
                        uiComponentIdentifier = identifier
                    )
                }

            }

            /**
             * An explicit hashCode in a data class replaces the generated one, while equals stays
             * generated over the same three properties. This keeps equal rows hashing alike. Null
             * payloads contribute 0. For example, a title row with both payloads null hashes to 31
             * * 31 * uiComponentIdentifier.hashCode().
             */
            override fun hashCode(): Int {
                var result = uiComponentIdentifier.hashCode()
                result = 31 * result + (teamInfo?.hashCode() ?: 0)
                result = 31 * result + (matchInfo?.hashCode() ?: 0)
                return result
            }

            /**
             * Also replaces the generated toString. It lists the three constructor properties in
             * declaration order.
             */
            override fun toString(): String {
                return "RecentTeamResults(uiComponentIdentifier=$uiComponentIdentifier, teamInfo=$teamInfo, matchInfo=$matchInfo)"
            }

            /**
             * groupTeamName, not currentTeamName, is what teamNameHighLight compares with the home
             * and away names.
             */
            data class MatchInfo(
                var date: String, //日期
                var leagueName: String, //赛事名称
                var shortLeagueName: String, //赛事名称({简称})
                var currentTeamName: String, //球队名称
                var homeTeamName: String, //主场球队名称
                var awayTeamName: String, //客场球队名称
                var homeTeamScore: String, //主场球队比分
                var awayTeamScore: String, //客场球队比分
                var leagueLogo: String, //赛事图标
                var result: String, //结果
                var currentHomeTeamName: String, //主队
                var currentAwayTeamName: String, //客队
                var fightAtHome: Boolean, //主客
                var groupTeamName: String //用于高亮比对的球队名称
            ) : Serializable {
                /**
                 * Compares all fourteen constructor properties in declaration order and returns
                 * false at the first mismatch. Any property added to the constructor must also be
                 * added here and in hashCode, or equal objects could hash differently.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is MatchInfo) return false

                    if (date != other.date) return false
                    if (leagueName != other.leagueName) return false
                    if (shortLeagueName != other.shortLeagueName) return false
                    if (currentTeamName != other.currentTeamName) return false
                    if (homeTeamName != other.homeTeamName) return false
                    if (awayTeamName != other.awayTeamName) return false
                    if (homeTeamScore != other.homeTeamScore) return false
                    if (awayTeamScore != other.awayTeamScore) return false
                    if (leagueLogo != other.leagueLogo) return false
                    if (result != other.result) return false
                    if (currentHomeTeamName != other.currentHomeTeamName) return false
                    if (currentAwayTeamName != other.currentAwayTeamName) return false
                    if (fightAtHome != other.fightAtHome) return false
                    if (groupTeamName != other.groupTeamName) return false

                    return true
                }

                /**
                 * Folds each property with the multiplier 31 in the same order equals checks them.
                 * fightAtHome contributes through Boolean.hashCode.
                 */
                override fun hashCode(): Int {
                    var result = date.hashCode()
                    result = 31 * result + leagueName.hashCode()
                    result = 31 * result + shortLeagueName.hashCode()
                    result = 31 * result + currentTeamName.hashCode()
                    result = 31 * result + homeTeamName.hashCode()
                    result = 31 * result + awayTeamName.hashCode()
                    result = 31 * result + homeTeamScore.hashCode()
                    result = 31 * result + awayTeamScore.hashCode()
                    result = 31 * result + leagueLogo.hashCode()
                    // this.result refers to the result property. A bare result would be the local
                    // running Int that shadows it, so the property's value would never enter the
                    // hash.
                    result = 31 * result + this.result.hashCode()
                    result = 31 * result + currentHomeTeamName.hashCode()
                    result = 31 * result + currentAwayTeamName.hashCode()
                    result = 31 * result + fightAtHome.hashCode()
                    result = 31 * result + groupTeamName.hashCode()
                    return result
                }

                /**
                 * 主客队名称 是否高亮显示
                 * @param isHomeTeamTextView 主队true
                 */
                fun teamNameHighLight(isHomeTeamTextView: Boolean) =
                    if (isHomeTeamTextView) {
                        // Exact string equality. If groupTeamName matches neither team, neither
                        // name is highlighted.
                        groupTeamName == homeTeamName
                    } else {
                        groupTeamName == awayTeamName
                    }

            }

            /**
             * The counts are Strings, so battlesResult joins them as text without any arithmetic
             * or validation.
             */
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
                    // For example, wins "5", draws "2" and losses "3" give "5胜2平3负".
                    return "${wins}胜${draws}平${losses}负"
                }
            }
        }
    }

    /**
     * asiaHandicap and overUnderHandicap default to null and are never set by the factories. Only
     * content rows are expected to carry them.
     */
    data class Handicap(
        var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
        var teamName: String,
        var teamLogo: String? = null,
        var total: String,
        var asiaHandicap: AsiaHandicap? = null,
        var overUnderHandicap: OverUnderHandicap? = null
    ) : Serializable {

        /**
         * Each factory passes blank strings for teamName and total as needed. The sub-title passes
         * the caller's name and logo through.
         */
        companion object {
            /**
             * 创建标题栏盘路走势标识
             */
            @JvmStatic
            fun createTitleBar(): Handicap {
                val handicapIdentifier =
                    UIComponentIdentifier.TITLE_BAR
                // The description is set on the TITLE_BAR object itself, the same way the other
                // sections' title factories do it.
                handicapIdentifier.setDescription("盘路走势")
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
                // teamLogo is passed through as given, including null, because Handicap.teamLogo
                // is nullable. Technical.createSubTitleBar instead turns a null logo into a blank
                // string.
                return Handicap(UIComponentIdentifier.SUB_TITLE_BAR, teamName, teamLogo, "")
            }

            /**
             * 创建无更多数据栏
             */
            @JvmStatic
            fun createNoMoreDataBar(): Handicap {
                // All three strings are blank and both handicap payloads are null.
                return Handicap(UIComponentIdentifier.NO_MORE_DATA, "", "", "")
            }
        }
        /**
         * Every count and rate is kept as a String exactly as supplied. No value here is parsed or
         * checked.
         */
        data class AsiaHandicap(
            var wins: String,
            var losses: String,
            var draws: String,
            var winRate: String,
            var recentMatchesTeamCount: String,
            var recentMatchesHomeTeamWins: String,
            var recentMatchesHomeTeamLosses: String,
            var recentMatchesHomeTeamDraw: String,
            var recentMatchesHomeTeamWinRate: String,
            var recentMatchesHomeTeamCount: String,
            var recentMatchesAwayTeamWins: String,
            var recentMatchesAwayTeamLosses:  String,
            var recentMatchesAwayTeamDraws:  String,
            var recentMatchesAwayTeamWinRate: String,
            var recentMatchesAwayTeamCount:  String,
            var recentMatchesResults:  String,
            var recentMatchesResultsCount: String
        ):Serializable

        /**
         * Like AsiaHandicap, every value is a String and nothing is derived from it.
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

            ) : Serializable{
            /**
             * Replaces the generated toString. It lists all seventeen constructor properties in
             * declaration order, so a new property must be added here by hand to appear in the
             * output.
             */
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
     * Unlike the types held by DataAnalysis's properties, this type and the odds types that follow
     * do not implement Serializable.
     */
    data class Europe(
        val europeOdds:List<EuropeOd>?,
    )
    data class EuropeOd(
        val europeOddsDitch:List<EuropeOddsDitch>?,
        val europeOddsReturnRates:List<EuropeOddsReturnRate>?
    )
    /**
     * Every property is nullable, including the datas list, so readers must null-check each one.
     */
    data class EuropeOddsDitch(
        val plate:String?,
        val ditch:String?,
        val kellyEsRatio:String?,
        val chiCurrentRoundMoney:String?,
        val datas:List<Data>?
    )
    /**
     * initial, initialKellyStr, instant and instantKellyStr are Floats, while evolve and kellyStr
     * are Strings. No property here is nullable.
     */
    data class Data(
        val dateTime: String,
        val initial: Float,
        val initialKellyStr: Float,
        val instant:Float,
        val instantKellyStr: Float,
        val evolve: String,
        val kellyStr: String,
    )
    /**
     * eachMatchData may be null, while the other three properties are non-null Strings.
     */
    data class EuropeOddsReturnRate(
        val titInfo: String,
        val eachMatchData: List<EachMatchData>?,
        val proUnResultNum: String,
        val proDraPantographNum: String
    )
    /**
     * All three values are non-null Strings held as given.
     */
    data class EachMatchData(
        val matchResult: String,
        val good: String,
        val resultProportion: String
    )

    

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
     * coach is non-null, so each placeholder row built below carries a Coach with blank fields
     * instead of null.
     */
    data class Technical(
        var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
        var teamName: String,
        var teamLogo: String,
        var coach:Coach
    ): Serializable {

        /**
         * Only name is non-null. age, logo and preferredFormation may be null in content rows,
         * though the factories here always pass blank strings.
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
                // The description is set on the TITLE_BAR object inside apply, and that same
                // object becomes the row's identifier.
                return Technical(
                    UIComponentIdentifier.TITLE_BAR.apply { this.description = "教练数据" },
                    "", "", Coach("", "", "", "")
                )
            }

            @JvmStatic
            fun createSubTitleBar(teamName:String,teamLogo:String?): Technical{
                // Technical.teamLogo is non-null, so a missing logo becomes a blank string instead
                // of being passed through as null.
                val logo = teamLogo ?: ""
                return  Technical(UIComponentIdentifier.SUB_TITLE_BAR, teamName,logo,Coach("","","",""))
            }

            @JvmStatic
            fun createNoMoreDataBar(): Technical {
                // teamName, teamLogo and every Coach field are blank. Only the identifier marks
                // this as the no-more-data row.
                return Technical(UIComponentIdentifier.NO_MORE_DATA,  "", "", Coach("", "", "", ""))
            }
        }

    }
}
