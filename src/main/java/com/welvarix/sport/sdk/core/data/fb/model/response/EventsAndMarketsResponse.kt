/*
 * Holds one page of the FB event list with its nested event, league, team, timing, score, video
 * and market data, all Serializable and with short JSON-style field names. Each Record keeps the
 * raw fields from its constructor and works out its display values on every read. Scores come from
 * the nsg entries with tyg 5. They are split into the full-time phase (sid * 1000 + 1) and the
 * other phases, and ordered by phase. The market classes Mg, MK and Op turn a market group into
 * BetItem rows and into the FB platform data of a bet-info request. For team names, ids and odds
 * type they use the EventUiModel passed in.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable

/**
 * 赛事列表分页响应 (v1/match/getList)。records 为空时表示该页没有赛事。
 */
data class EventsAndMarketsResponse(
    val current: Int,// 当前页
    val total: Int,// 赛事总数
    val size: Int,// 每页条数
    val pageTotal: Int,// 总页数
    val records: List<Record>?// 赛事列表
) : Serializable {

    /**
     * 一场赛事。构造参数来自接口；类体中的字段由转换流程在建 UI 模型前写入，不参与接口。
     */
    data class Record(
        val id: Int,// 赛事id
        val sid: Int,// 体育id
        val ty: Int,// 赛事类型 1: 冠军赛事 2: 常规赛事 3: 电竞
        val ms: Int,// 比赛状态 0: 比赛结束 1: 推迟 2: 中断 3: 取消 4: 未开赛 5: 进行中 6: 延迟 7: 废弃 8: 暂停
        val bt: Long,// 开赛时间(毫秒时间戳)
        val ne: Int,// 是否中立场 1: 是
        val tms: Int,// 玩法总数
        val ssi: Int?,// 发球方 1: 主队 2: 客队
        val fmt: Int?,// 赛制(几盘/几局)
        val ye: String?,// 冠军赛事年份
        val lg: Lg,// 联赛
        val ts: List<Team>?,// 球队, 0 主队 1 客队
        val mc: Mc?,// 比赛计时
        val nsg: List<Nsg>?,// 比分统计
        val mg: List<Mg>?,// 玩法组
        val vs: Vs?,// 视频源
        val `as`: List<String>?// 动画源
    ) : Serializable {

        @Transient
        var isFavourite: Boolean = false
        /**
         * Passed as the last argument of every BetItem that getMainBetItemList builds.
         */
        @Transient
        var fromNetwork: Boolean = false
        /**
         * When true, getMainBetItemList shows the odds minus 1.0, so decimal 1.85 becomes 0.85.
         * createFBPlatform reads this flag from the EventUiModel instead of from this field.
         */
        @Transient
        var isHKOddsType: Boolean = false
        /**
         * Passed into each BetItem that getMainBetItemList builds. It holds -1 until the
         * conversion step assigns a value.
         */
        @Transient
        var marketType: Int = -1
        /**
         * sortedId, hasItemSubList and hasSubHandicap are not read by any method in this class.
         */
        @Transient
        var sortedId: Int = 0
        @Transient
        var hasItemSubList: Boolean = true
        @Transient
        var hasSubHandicap: Boolean = false

        // 全场阶段编号, 如足球 1001、篮球 3001
        private val fullTimePeriod: Int get() = sid * 1000 + 1

        /**
         * Only status 5 (in progress) counts. Paused (8) and interrupted (2) matches are not live
         * by this check.
         */
        val isLive: Boolean get() = ms == 5

        /**
         * Ended (0), cancelled (3) and abandoned (7) count as over. Postponed (1) and delayed (6)
         * do not.
         */
        fun matchIsOver(): Boolean = ms == 0 || ms == 3 || ms == 7

        /**
         * Only status 4 counts, so a delayed match (6) returns false here.
         */
        fun notStarted(): Boolean = ms == 4

        /**
         * Interrupted (2) and paused (8) count as suspended. Such matches are neither over nor
         * live by the checks above.
         */
        fun matchSuspended(): Boolean = ms == 2 || ms == 8

        /**
         * 计时方式与当前秒数：tp 1 为正计时, 2 为倒计时; 没有计时时为 null。
         */
        fun getClockType(mc: Mc?): Pair<Int, Int>? = mc?.let { Pair(it.tp, it.s) }

        // 各阶段的得分(tyg 5), 全场以外, 按阶段排序
        private val periodScores: List<Nsg>
            get() = nsg.orEmpty()
                .filter { it.tyg == SCORE && it.pe != fullTimePeriod && it.sc.size >= 2 }
                .sortedBy { it.pe }

        /** 全场比分 [主, 客] */
        val teamScores: List<Int>?
            get() = nsg?.firstOrNull { it.tyg == SCORE && it.pe == fullTimePeriod }?.sc

        /** 全场比分文字, 如 "2-1" */
        val totalScores: String?
            get() = teamScores?.takeIf { it.size >= 2 }?.let { "${it[0]}-${it[1]}" }

        /** 已结束各阶段的比分, 如 ["25-20", "18-25"] */
        val partScores: List<String>?
            get() = periodScores.filter { it.pe != mc?.pe }.map { "${it.sc[0]}-${it.sc[1]}" }
                .takeIf { it.isNotEmpty() }

        /** 各阶段主队与客队得分, 含进行中的阶段 */
        val partScoresIncludeCurrent: Pair<List<Int>, List<Int>>
            get() = periodScores.let { list -> Pair(list.map { it.sc[0] }, list.map { it.sc[1] }) }

        /** 进行中阶段的比分 */
        val currentScores: Pair<String, String>?
            get() = periodScores.firstOrNull { it.pe == mc?.pe }?.let { Pair("${it.sc[0]}", "${it.sc[1]}") }

        /** 赛制文字, 如 "三盘两胜" */
        val matchFormat: String
            get() {
                // Sport id 5 counts its format in 盘; every other sport counts it in 局.
                val unit = if (sid == 5) "盘" else "局"
                // Only 3, 5 and 7 get a text. fmt 5 with sid 5 gives "五盘三胜" and with sid 1 gives
                // "五局三胜". Another value such as 9 shows as "9", and null shows as an empty string.
                return when (fmt) {
                    null -> ""
                    3 -> "三${unit}两胜"
                    5 -> "五${unit}三胜"
                    7 -> "七${unit}四胜"
                    else -> fmt.toString()
                }
            }

        /**
         * PC 接口的数据带有全部阶段的玩法, 主盘口只取全场玩法组。
         */
        fun filteringUselessHandicaps(sportId: Int): List<Mg>? =
            mg?.filter { it.pe == sportId * 1000 + 1 }

        /**
         * 主盘口的投注项: 取玩法组第一个盘口的全部选项。
         */
        fun getMainBetItemList(market: Mg, eventUiModel: EventUiModel): List<BetItem> {
            // Only the first market of the group is used. A group whose market list is null or
            // empty gives no bet items.
            val mk = market.mks?.firstOrNull() ?: return emptyList()
            // One BetItem per option, in option order. The shown odds are null when the option is
            // locked or the market is not open (ss is not 1). In HK mode, od 1.85 becomes 0.85
            // before formatting, while the original-odds argument keeps the raw od.
            return mk.op.orEmpty().map { op ->
                val odds = op.od?.takeIf { !op.locked() && mk.marketActive() }?.let {
                    (if (isHKOddsType) it - 1.0 else it).toStringWithTwoDigits()
                }
                // The arguments are positional, so their order must follow the BetItem
                // constructor. The key joins event, market and option type: event 10, market 7 and
                // type 1 give "10_7_1". The later "7_1" value leaves out the event id.
                BetItem(
                    "${id}_${mk.id}_${op.ty}",
                    BetItem.Platform(fb = mk.createFBPlatform(eventUiModel, market, op)),
                    eventUiModel.eventId,
                    market.mty,
                    market.betTypeName,
                    marketType,
                    op.getBetOn(RecyclerViewLayoutStyle.DEFAULT, market),
                    op.getBetTeam(eventUiModel),
                    "${mk.id}_${op.ty}",
                    false,
                    mk.canComboSelection(),
                    op.li,
                    mk.li,
                    odds,
                    op.od?.toStringWithTwoDigits(),
                    fromNetwork
                )
            }
        }

        /** 联赛 */
        data class Lg(
            val id: Int,// 联赛id
            val na: String,// 联赛名称
            val lurl: String?,// 联赛图标
            val hot: Boolean,// 是否热门
            val rnm: String?// 地区名称
        ) : Serializable

        /** 球队 */
        data class Team(
            val id: Int,// 球队id
            val na: String,// 球队名
            val lurl: String?// 球队Logo
        ) : Serializable

        /**
         * 比赛计时: s 当前秒数, pe 进行中的阶段, r 计时是否在走, tp 1 正计时 2 倒计时。
         */
        data class Mc(
            val s: Int,
            val pe: Int,
            val r: Boolean,
            val tp: Int
        ) : Serializable {

            /** 阶段名称, 与注单中的比赛阶段同表 */
            val matchTypeTimePeriod: String
                get() = BettingSlipResponse.Record.Op.Mc(s, pe, r, tp).getMatchTypeTimePeriod()

            /** 暂停、休息与中场都算暂停 */
            val isMatchPause: Boolean
                get() = matchTypeTimePeriod.let { it.contains("暂停") || it.contains("休息") || it == "半场" }
        }

        /**
         * 比分统计: pe 阶段, tyg 类型(5 得分, 6 角球, 7 黄牌, 8 红牌), sc [主, 客]。
         */
        data class Nsg(
            val pe: Int,
            val tyg: Int,
            val sc: List<Int>
        ) : Serializable

        /** 视频源 */
        data class Vs(
            val have: Boolean,
            val flvHD: String?,
            val flvSD: String?,
            val m3u8HD: String?,
            val m3u8SD: String?
        ) : Serializable {
            /**
             * URLs come in the order flv SD, flv HD, m3u8 SD, m3u8 HD. Null and blank URLs are
             * dropped, so the list can be empty even when have is true.
             */
            fun collectValidUrls(): List<String> =
                listOfNotNull(flvSD, flvHD, m3u8SD, m3u8HD).filter { it.isNotBlank() }
        }

        /**
         * 玩法组: mty 玩法类型, pe 玩法阶段, nm 玩法名称, tps 分组标签, mks 盘口。
         */
        data class Mg(
            val mty: Int,
            val pe: Int,
            val nm: String,
            val tps: List<String>?,
            val mks: List<MK>?
        ) : Serializable {

            /**
             * Null until fixedBetTypeTitle runs. Because it is transient, it is also lost through
             * Java serialization, and betTypeName then falls back to nm.
             */
            @Transient
            private var fixedName: String? = null

            /** 带阶段的玩法名称, 由 fixedBetTypeTitle 定下, 之前为原名 */
            val betTypeName: String get() = fixedName ?: nm

            /**
             * A plain alias of mty.
             */
            val betTypeId: Int get() = mty

            /**
             * Worked out from pe on every read. fixedBetTypeTitle treats a result equal to the raw
             * pe number as an unknown phase.
             */
            val betTypeTimePeriod: String get() = fbBetTypeTimePeriod(pe)

            /**
             * 玩法名称前加上阶段, 如 "独赢" 在全场阶段为 "全场独赢"; 已带阶段或阶段未知时保持原名。
             */
            fun fixedBetTypeTitle() {
                // An unknown phase becomes an empty prefix. For example, if fbBetTypeTimePeriod
                // returns "1234" for pe 1234, the prefix is "".
                val period = betTypeTimePeriod.takeIf { it != pe.toString() } ?: ""
                // An empty prefix always passes startsWith, so nm is kept as it is. The result is
                // built from nm and not from fixedName, so calling this twice gives the same name
                // and never "全场全场独赢".
                fixedName = if (nm.startsWith(period)) nm else "$period$nm"
            }

            /** 玩法所属的分组 (与盘口分组类别的 type 相同) */
            fun createGroupId(): List<String>? = tps

            /**
             * 盘口: id 盘口id, ss 状态 1 开盘 0 暂停 其它 关闭, au 1 可串关, mbl 盘口级别, li 盘口值。
             */
            data class MK(
                val id: Int,
                val ss: Int,
                val au: Int,
                val mbl: Int,
                val li: String?,
                val op: List<Op>?
            ) : Serializable {

                /**
                 * Only status 1 counts as open. getMainBetItemList shows odds only for open
                 * markets.
                 */
                fun marketActive(): Boolean = ss == 1

                /**
                 * Only status 0 counts as suspended.
                 */
                fun marketSuspended(): Boolean = ss == 0

                /**
                 * Every status other than 1 and 0, including negative or unknown codes, counts as
                 * closed.
                 */
                fun marketClosed(): Boolean = !marketActive() && !marketSuspended()

                /**
                 * au 1 allows the market in combo bets. The result goes into each BetItem.
                 */
                fun canComboSelection(): Boolean = au == 1

                /**
                 * 投注信息接口需要的赛事与选项信息。
                 */
                fun createFBPlatform(eventUiModel: EventUiModel, mg: Mg, op: Op?): BetItem.Platform.FB {
                    // With no option, the bet-on text, the bet team and both odds texts are empty
                    // strings, and the option type sent is 0.
                    val betOn = op?.getBetOn(RecyclerViewLayoutStyle.DEFAULT, mg) ?: ""
                    // The HK flag here comes from the EventUiModel, not from the record's
                    // isHKOddsType. od 2.10 becomes about 1.10 before formatting.
                    val displayOdd = op?.od?.let { if (eventUiModel.isHKOddsType) it - 1.0 else it }
                    // MatchInfo takes its ten values by position. The market id is this MK's id,
                    // and an eventId that is not numeric becomes 0.
                    return BetItem.Platform.FB(
                        BetInfoRequest.Request.MatchInfo(
                            eventUiModel.eventId,
                            mg.nm,
                            eventUiModel.leagueName,
                            eventUiModel.homeTeamName,
                            eventUiModel.awayTeamName,
                            MarketType.FB.getMarketTypeName(eventUiModel.marketType),
                            op?.getBetTeam(eventUiModel) ?: "",
                            betOn,
                            op?.od?.toStringWithTwoDigits() ?: "",
                            displayOdd?.toStringWithTwoDigits() ?: ""
                        ),
                        id,
                        eventUiModel.eventId.toIntOrNull() ?: 0,
                        op?.ty ?: 0
                    )
                }

                /** 冠军盘口只有一个选项 */
                fun createFBPlatformForChampionsLeague(eventUiModel: EventUiModel, mg: Mg): BetItem.Platform.FB =
                    createFBPlatform(eventUiModel, mg, op?.firstOrNull())

                /**
                 * 投注选项: ty 选项类型, na 选项名称, nm 带盘口值的名称, od 欧洲盘赔率, li 盘口值。
                 */
                data class Op(
                    val ty: Int?,
                    val na: String?,
                    val nm: String?,
                    val od: Double?,
                    val li: String?
                ) : Serializable {

                    // A missing, zero or negative od locks the option.
                    fun locked(): Boolean = od == null || od <= 0.0

                    // A null option type is passed as -1.
                    private fun title(eventUiModel: EventUiModel, handicap: MK): Market.Title =
                        Market.Title.createTileByFB(ty ?: -1, eventUiModel, handicap, this)

                    /** 所在栏的标题 id, 与 createTileByFB 一致 */
                    fun getTitleId(eventUiModel: EventUiModel, handicap: MK): String? =
                        title(eventUiModel, handicap).id.ifEmpty { null }

                    /** 投注方: 主队、客队或和局, 其它选项为选项名 */
                    fun getBetTeam(eventUiModel: EventUiModel): String {
                        // The title is built against the blank EMPTY_MK, so this lookup needs no
                        // real market.
                        val title = Market.Title.createTileByFB(ty ?: -1, eventUiModel, EMPTY_MK, this)
                        // The title ids "Home", "Away" and "Tie" map to the two team names or to
                        // 和局. Any other id falls back to the option name, or to "" when that is
                        // null.
                        return when (title.id) {
                            "Home" -> eventUiModel.homeTeamName
                            "Away" -> eventUiModel.awayTeamName
                            "Tie" -> "和局"
                            else -> na ?: ""
                        }
                    }

                    /** 投注内容: 带盘口值的名称, 没有时为选项名 */
                    fun getBetOn(layoutId: RecyclerViewLayoutStyle, m: Mg): String =
                        nm?.takeIf { it.isNotBlank() } ?: na ?: ""

                    /**
                     * 标题已显示队名时, 只留盘口值; 否则为投注内容。
                     */
                    fun getBetOnFilterTeamName(
                        layoutId: RecyclerViewLayoutStyle,
                        m: Mg,
                        checkHasTeamNameInTitle: Boolean
                    ): String = if (checkHasTeamNameInTitle) li ?: "" else getBetOn(layoutId, m)
                }
            }
        }

        companion object {
            /**
             * The tyg value of score entries in Nsg. Every score property above ignores corner and
             * card counts.
             */
            private const val SCORE = 5
            /**
             * One shared placeholder market with no line value and no options, used by getBetTeam.
             */
            private val EMPTY_MK = Mg.MK(0, 0, 0, 0, null, null)
        }
    }
}
