/*
 * Models one page of a betting-slip query: paging and totals at the top, then order records that
 * nest their bet options, the teams and match progress of each option, and two kinds of cooling
 * entries. Every type implements java.io.Serializable, so a whole response, nested lists included,
 * can be serialized as one object graph. The helpers on Op and Mc only read fields and turn
 * numeric codes into Chinese display labels. getBetTypeTimePeriod passes Op.pe to the file-level
 * fbBetTypeTimePeriod, while Mc reads its own pe through a separate table. The only mutable state
 * is cashOutStatusListResponse, which stays null until some caller assigns it.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * Paged result object. records is nullable, so consumers must treat a null list apart from an
 * empty one; tamt and tsamt are plain Doubles with no rounding applied here.
 */
data class BettingSlipResponse(
    val current: Int,// 当前页
    val size: Int,// 每页条数
    val records: List<Record>?,//订单列表
    val tamt: Double,// 总下注金额(不含串关跟魔术单)
    val total: Int,// 总数量,下注量包含串关数,魔术单本身,没有跟魔单会单附带的所有串关
    val totalType: Int,// 总量分类,0: 默认所有类型,如果单选"串关",则会将魔术单,跟魔单以及所有串关总数量重置为0,1
    val tsamt: Double //总投注可赢金额(不含串关跟魔术单),totalType为1时,本字段包含单未结和串未结的可赢金额
) : Serializable {

    /**
     * Declared in the class body, not the primary constructor, so it takes no part in equals,
     * hashCode, toString or copy. A copy() of the response comes back with this field null again
     * and has to be reassigned.
     */
    var cashOutStatusListResponse: CashOutStatusListResponse? = null

    /**
     * One order. Its three nested lists are all nullable and must be null-checked before
     * iteration. us is declared as Number, so convert it (for example with toLong()) before
     * comparing it with another id.
     */
    data class Record(
        val id: String,// 订单Id
        val ops: List<Op>?,//投注选项列表
        val rcool: List<RCool>?,//放水冷却记录
        val crl: List<Crl>?,//退水冷却记录
        val al: Int,// 注单类型, 1: 金额盘, 2: 积分盘
        val bn: Int,// 玩法种类(1单关,2多关,3串关)
        val ic: Int,// 是否是魔术单, number(0否, 1是)
        val sv: Int,// 是否冠军单, number(0否, 1是)
        val rst: Int?,//冠军玩法结果 1: 等待结算 2: 确定中奖 3: 确定未中奖 4: 确定走水
        val bt: String,// 下注时间
        val cid: Int,// 货币Id
        val coc: Int,// 货币符号(0: 米, 1: ₮) 该字段仅在type为1且al为2时有效
        val ab: Boolean,// 是否为巨奖串关, boolean(true: 是, false: 否)
        val exr: Int,// 汇率
        val sat: Double,// 投注额原价(不算折扣)
        val sa: Double,// 投注金额额(按折扣后)
        val co: Int,// 牌价汇率
        val cots: Double?,//投注金额,即汇率转换后的实际下注金额
        val cops: Double?,//可赢金额
        val mla: Double,// 常规赛事可赢
        val lwa: Double,// 直播赛事可赢
        val mwa: Double,// 魔术单奖赢可赢
        val oc: Int,//注单结果状态 2: 走水 3: 确认输 4: 确认赢 5: 赢半 6: 输半
        val sert: Int,// 冠军赛事状态 1: 等待结算 2: 确定中奖 3: 确定未中奖 4: 确定走水
        val st: Int,// 注单状态 1: 等待结算 2: 走水 3: 输 4: 赢 5: 赢半 6: 输半  7: 注单取消
        val stm: Long,// 开始时间(毫秒时间戳)
        val cte: Long,// 结算时间(毫秒时间戳)
        val ct: Long,// 创建时间(毫秒时间戳)
        val mt: Long,// 更新时间(毫秒时间戳)
        val rmk: String?,//备注
        val us: Number//用户Id
    ) : Serializable {

        /**
         * Looks only at the order status st. It returns true for codes 2 and 3 and false for every
         * other code, including 1, 4, 5, 6 and 7; for example, st = 4 gives false.
         */
        fun inValid(): Boolean {
            return st == 2 || st == 3
        }

        /**
         * Has the same shape as RCool except that both linked-id fields are nullable and there is
         * no next-application reference amount. st uses the same 1/2/3 codes.
         */
        data class Crl(
            val id: String,// 交易id
            val ct: Long,// 时间(毫秒时间戳)
            val cst: Double,// 退水金额
            val cops: Double,// 参考额
            val st: Int,// 状态 1: 申请中 2: 已通过 3: 已取消
            val oid: String?,//关联注单Id
            val cr: String? //关联注单Id
        ) : Serializable

        /**
         * One selection within an order. The methods below are pure formatters over its fields and
         * change nothing, so they can be called in any order and as often as needed.
         */
        data class Op(
            val te: List<Te>?,//赛事信息
            val bo: String,// 注单结果, 常规赛事为空, 冠军赛事为空或"1"(确定中奖, 需要结算), "2"(确定输, 冠军赛事才有)
            val od: Double,// 赔率
            val bt: Long,// 下注时间(毫秒时间戳)
            val ip: Boolean,// 是否来源于预设(目前只有赛车用到)
            val li: String?,//选手id
            val ln: String,// 选项唯一标识
            val sr: Int,// 结算结果
            val rs: String?,//下注比分
            val re: String?,//赛果
            val bsc: String?,//当时比分 2 - 0
            val scs: List<Int>?,//当时比分 数组形式 [ 2, 0 ]
            val mgn: String,//比赛状态
            val mid: Int,//赛事Id
            val mn: String,// 仅篮球  "名字"，
            val mrid: Int,// "标准投注Id (赛事关闭后, mid会变成0, 因此需要用到本id, 目前该字段只有在中奖和取消时才有值)"
            val mtp: Int,// 赛事类型 1: 冠军赛事 2: 常规赛事
            val rmk: String?,// 冠军赛事状态备注
            val of: Int,//偏移
            val on: String,//选项唯一标识
            val onm: String,//显示的下注项名称
            val mty: Int,//盘口类型
            val pe: Int,//玩法阶段
            val sid: Int,//标准id
            val ty: Int?,//赛事语言ID
            val ms: Int,//0: 比赛结束 1: 比赛推迟 2: 比赛中断 3: 比赛取消 4: 未开赛 5: 进行中 6: 比赛延迟 7: 比赛废弃 8: 比赛暂停
            val cr: String?,//比赛取消原因
            val mc: Mc?//比赛进度日志
        ) : Serializable {

            /**
             * Uses pe, the play phase, not mc.pe. An unknown code comes back as its own digits,
             * for example pe = 42 gives "42".
             */
            fun getBetTypeTimePeriod(): String = fbBetTypeTimePeriod(pe)

            fun getMarketType(): String {
                // Any mtp other than 1 or 2, such as 0, yields an empty string, so callers get a
                // blank label instead of an error.
                return when (this.mtp) {
                    1 -> "冠军投注"
                    2 -> "常规赛事"
                    else -> ""
                }
            }

            fun getMatchStatus(): String {
                // Champion bets (mtp == 1) show the server-supplied text in mgn verbatim. Every
                // other mtp falls through to the ms code table.
                return if (this.mtp == 1) {
                    this.mgn
                } else {
                    // An ms code outside 0..8, for example 9, maps to an empty string.
                    when (this.ms) {
                        0 -> "比赛结束"
                        1 -> "比赛推迟"
                        2 -> "比赛中断"
                        3 -> "比赛取消"
                        4 -> "未开赛"
                        5 -> "进行中"
                        6 -> "比赛延迟"
                        7 -> "比赛废弃"
                        8 -> "比赛暂停"
                        else -> ""
                    }
                }
            }


            /**
             * Always returns a list of exactly two strings, built from the match result re rather
             * than from rs or bsc. Example: re = "3-1" gives ["3", "1"]; re = null gives ["", ""].
             */
            fun getTeamBetScores(): List<String> {
                // The list is filled with two blanks first so that the indexed assignments below
                // replace slots that already exist; set on an empty list would throw
                // IndexOutOfBoundsException.
                val betScores = mutableListOf<String>()
                betScores.add("")
                betScores.add("");
                // The split is on a bare "-" and nothing is trimmed, so "2 - 0" gives "2 " and "
                // 0", spaces kept.
                val strings = re?.split("-")

                // Text with no dash splits into a single element, so size <= 1 covers it and both
                // blanks are kept. Only the first two parts are used; "1-2-3" gives ["1", "2"].
                if (strings == null || strings.isEmpty() || strings.size <= 1) {

                } else {
                    betScores[0] = strings[0];
                    betScores[1] = strings[1];
                }
                return betScores
            }

            /**
             * True only for regular matches (mtp 2) whose ms is 5. A champion bet is never live
             * here, whatever its ms.
             */
            fun isLive(): Boolean {
                return this.mtp == 2 && this.ms == 5
            }

            /**
             * Like getTeamBetScores, this always returns exactly two strings, here built from the
             * first two ints of scs. Example: [2, 0] gives ["2", "0"]; null, [] or [5] gives ["",
             * ""]; extra elements are ignored.
             */
            fun liveCurrentScore(): List<String> {
                val currentScore = mutableListOf<String>()
                if (scs.isNullOrEmpty() || scs.size <= 1) {
                    currentScore.add("")
                    currentScore.add("")
                } else {
                    // The ints are converted with plain toString, so 10 becomes "10" with no
                    // padding.
                    currentScore.add(scs[0].toString())
                    currentScore.add(scs[1].toString())
                }
                return currentScore
            }

            /**
             * Because isSettled has no default and comes after unSettleOrderStatus, a caller that
             * wants the default -1 must pass isSettled by name. Example: sr = 0, isSettled =
             * false, unSettleOrderStatus = 2 gives "商家拒单"; the same call with isSettled = true
             * gives "".
             */
            fun wagerItemOrderStatus(
                unSettleOrderStatus: Int = -1,
                isSettled: Boolean,
            ): String {
                var result = ""
                // Only sr 0 looks at the two arguments; codes 2 through 7 ignore them entirely.
                when (this.sr) {
                    // With sr 0 and isSettled false, an unSettleOrderStatus outside 1..3 (such as
                    // the default -1, or 4) leaves result at its initial empty string.
                    0 -> {
                        // 未结算, 根据当前投注注单结算情况判断
                        if (isSettled ||
                            unSettleOrderStatus == 0
                        ) {
                            result = ""
                        } else if (unSettleOrderStatus == 1) {
                            result = "确认中"
                        } else if (unSettleOrderStatus == 2) {
                            result = "商家拒单"
                        } else if (unSettleOrderStatus == 3) {
                            result = "注单取消"
                        }
                    }

                    2 -> result = "走水"
                    3 -> result = "输"
                    4 -> result = "赢"
                    5 -> result = "赢半"
                    6 -> result = "输半"
                    // When a cancel reason cr is present it is appended after a colon, for example
                    // cr = "X" gives "注单取消: X"; when cr is null the bare label is used.
                    7 -> {
                        result = if (this.cr != null)
                            "注单取消: ${this.cr}"
                        else "注单取消"
                    }

                    else -> result = sr.toString()
                }
                return result
            }

            /**
             * Mirrors wagerItemOrderStatus except that sr 0 always gives an empty string, with no
             * unsettled sub-status. Example: sr = 1, which has no branch, gives "1".
             */
            fun wagerItemSettlementStatus(): String {
                var result = ""
                when (this.sr) {
                    0 -> {
                        result = ""
                    }

                    2 -> result = "走水"
                    3 -> result = "输"
                    4 -> result = "赢"
                    5 -> result = "赢半"
                    6 -> result = "输半"
                    7 -> {
                        result = if (this.cr != null)
                            "注单取消: ${this.cr}"
                        else "注单取消"
                    }

                    else -> result = sr.toString()
                }
                return result
            }

            /**
             * Live progress of a match. pe here is a progress code read by getMatchTypeTimePeriod,
             * not the play-phase code that Op.pe passes to fbBetTypeTimePeriod.
             */
            data class Mc(
                val s: Int, // 坐位
                val pe: Int,// 进行中的赛制阶段
                val r: Boolean,//是否显示比分
                val tp: Int // 进行中的赛制类型: 1: 全局, 2: 局
            ) : Serializable {

                /**
                 * Codes are grouped by their leading digits (1001..1016, 2001..2016, 3001..3019
                 * and so on), and several groups share a label through comma lists. The same
                 * number can mean something different here than in fbBetTypeTimePeriod: 1004 gives
                 * "下半场" here but "加时赛上半场" there.
                 */
                fun getMatchTypeTimePeriod(): String {
                    // Unlike fbBetTypeTimePeriod, an unmatched code does not return its number but
                    // falls to the live label at the end; for example, 0 or 7002 gives "滚球中".
                    return when (this.pe) {
                        1001 -> "未开赛"
                        1002 -> "上半场"
                        1003 -> "半场"
                        1004 -> "下半场"
                        1005 -> "常规时间结束"
                        1006 -> "加时赛-上半场"
                        1007 -> "加时赛-半场"
                        1008 -> "加时赛-下半场"
                        1009 -> "加时赛结束"
                        1010 -> "点球大战"
                        1011 -> "比赛结束"
                        1012 -> "等待加时赛"
                        1013 -> "等待点球大战"
                        1014 -> "点球大战结束"
                        1015 -> "比赛中断"
                        1016 -> "比赛废弃"
                        2001 -> "未开赛"
                        2002 -> "第一节"
                        2003 -> "第一节结束"
                        2004 -> "第二节"
                        2005 -> "第二节结束"
                        2006 -> "第三节"
                        2007, 2016 -> "比赛结束"
                        2008 -> "等待加时赛"
                        2009 -> "加时赛"
                        2010 -> "加时赛结束"
                        2011 -> "等待点球大战"
                        2012 -> "点球大战"
                        2013 -> "点球大战结束"
                        2014 -> "比赛中断"
                        2015 -> "比赛废弃"
                        3001 -> "未开赛"
                        3002 -> "上半场"
                        3003 -> "半场"
                        3004 -> "下半场"
                        3005 -> "第一节"
                        3006 -> "第一节结束"
                        3007 -> "第二节"
                        3008 -> "第二节结束"
                        3009 -> "第三节"
                        3010 -> "第三节结束"
                        3011 -> "第四节"
                        3012 -> "加时赛"
                        3013 -> "常规时间结束"
                        3014 -> "比赛结束"
                        3015 -> "等待加时赛"
                        3016 -> "加时赛结束"
                        3017 -> "比赛延期"
                        3018 -> "比赛中断"
                        3019 -> "比赛废弃"
                        4001 -> "未开赛"
                        4002 -> "上半场"
                        4003 -> "半场"
                        4004 -> "下半场"
                        4005, 4011 -> "比赛结束"
                        4006 -> "等待加时赛"
                        4007 -> "加时赛"
                        4008 -> "加时赛-上半场"
                        4009 -> "加时赛-半场"
                        4010 -> "加时赛-下半场"
                        4012 -> "等待超级组"
                        4013 -> "超级组"
                        4014 -> "超级组结束"
                        4015 -> "等待点球大战"
                        4016 -> "点球大战"
                        4017 -> "点球大战结束"
                        4018 -> "比赛延迟"
                        4019 -> "比赛中断"
                        4020 -> "比赛暂不提供"
                        // These two lines are one branch: any of the thirteen listed codes maps to
                        // the not-started label.
                        5001, 7001, 8001, 13001, 15001, 16001, 18001, 19001, 24001, 47001, 51001, 177001,
                        178001 -> "未开赛"
                        5002 -> "第一盘"
                        5003 -> "第一盘结束"
                        5004 -> "第二盘"
                        5005 -> "第二盘结束"
                        5006 -> "第三盘"
                        5007 -> "第三盘结束"
                        5008 -> "第四盘"
                        5009 -> "第四盘结束"
                        5010 -> "第五盘"
                        // One branch again, spread over two lines; every listed code, 178013
                        // included, maps to the finished label.
                        5011, 7051, 8014, 13015, 15015, 16005, 18020, 19020, 24020, 47015, 51011, 177014,
                        178013 -> "比赛结束"
                        5012 -> "消极比赛，选手1胜"
                        5013 -> "消极比赛，选手2胜"
                        5014, 13021, 15018, 16008, 47018, 51014 -> "选手1退赛，选手2胜"
                        5015, 13022, 15019, 16009, 47019, 51015 -> "选手2退赛，选手1胜"
                        5016 -> "选手退赛"
                        5017 -> "选手1违规"
                        5018 -> "选手2违规"
                        5019, 15022, 16012, 47022, 178014 -> "比赛推迟"
                        5020, 7052, 8015, 13024, 15023, 16013, 47023, 51016, 177015, 178015 -> "比赛中断"
                        5021, 7053, 8016, 13025, 15024, 16014, 47024, 177016, 178016 -> "比赛废弃"
                        7023 -> "第5局上"
                        7024 -> "第5局中场"
                        7025 -> "第5局下"
                        7026 -> "第5局结束"
                        7028 -> "第6局上"
                        7029 -> "第6局中场"
                        7030 -> "第6局下"
                        7031 -> "第6局结束"
                        7033 -> "第7局上"
                        7034 -> "第7局中场"
                        7035 -> "第7局下"
                        7036 -> "第7局结束"
                        7038 -> "第8局上"
                        7039 -> "第8局中场"
                        7040 -> "第8局下"
                        7041 -> "第8局结束"
                        7043 -> "第9局上"
                        7044 -> "第9局中场"
                        7045 -> "第9局下"
                        7046 -> "第9局结束"
                        7048 -> "额外局上"
                        7049 -> "额外局中场"
                        7050 -> "额外局下"
                        8002, 177002 -> "上半场"
                        8003, 177003 -> "半场"
                        8004, 177004 -> "下半场"
                        8005, 177005, 178009 -> "常规时间结束"
                        8006, 177006, 178010 -> "等待加时赛"
                        8007 -> "加时赛-上半场"
                        8008 -> "加时赛-半场"
                        8009 -> "加时赛-下半场"
                        8010, 177010, 178012 -> "加时赛结束"
                        8011 -> "等待处罚"
                        8012, 177012 -> "点球大战"
                        8013, 177013 -> "点球大战结束"
                        13002 -> "第一局"
                        13003 -> "第一局结束"
                        13004 -> "第二局"
                        13005 -> "第二局结束"
                        13006 -> "第三局"
                        13007 -> "第三局结束"
                        13008 -> "第四局"
                        13009 -> "第四局结束"
                        13010 -> "第五局"
                        13011 -> "第五局结束"
                        13012 -> "第六局"
                        13013 -> "第六局结束"
                        13014 -> "第七局"
                        13016 -> "等待金局"
                        13017 -> "金局"
                        13018 -> "金局结束"
                        13019, 15016, 16006, 47016, 51012 -> "散步结束，选手1胜"
                        13020, 15017, 16007, 47017, 51013 -> "散步结束，选手2胜"
                        13023 -> "比赛延期"
                        15002 -> "第一盘"
                        15003 -> "第一盘结束"
                        15004 -> "第二盘"
                        15005 -> "第二盘结束"
                        15006 -> "第三盘"
                        15007 -> "第三盘结束"
                        15008 -> "第四盘"
                        15009 -> "第四盘结束"
                        15010 -> "第五盘"
                        15011 -> "第五盘结束"
                        15012 -> "第六盘"
                        15013 -> "第六盘结束"
                        15014 -> "第七盘"
                        15020 -> "选手1犯规，选手2胜"
                        15021 -> "选手2犯规，选手1胜"
                        16002 -> "滚球中"
                        16003 -> "每局中间休息"
                        16004 -> "比赛暂停"
                        16010 -> "选手1犯规，选手2胜"
                        16011 -> "选手2犯规，选手1胜"
                        18021 -> "比赛延迟"
                        18022 -> "比赛取消"
                        19021 -> "比赛延迟"
                        19022 -> "比赛取消"
                        24021 -> "比赛延迟"
                        24022 -> "比赛取消"
                        47002 -> "第一盘"
                        47003 -> "第一盘结束"
                        47004 -> "第二盘"
                        47005 -> "第二盘结束"
                        47006 -> "第三盘"
                        47007 -> "第三盘结束"
                        47008 -> "第四盘"
                        47009 -> "第四盘结束"
                        47010 -> "第五盘"
                        47020 -> "选手1犯规，选手2胜"
                        47021 -> "选手2犯规，选手1胜"
                        51002 -> "第一局"
                        51003 -> "第一局结束"
                        51004 -> "第二局"
                        51005 -> "第二局结束"
                        51006 -> "第三局"
                        51007 -> "第三局结束"
                        51008 -> "第四局"
                        51009 -> "第四局结束"
                        51010 -> "第五局"
                        51017 -> "比赛暂不提供"
                        177007 -> "加时赛-上半场"
                        177008 -> "加时赛-半场"
                        177009 -> "加时赛-下半场"
                        177011 -> "等待点球大战"
                        178002 -> "第一节"
                        178003 -> "第一节结束"
                        178004 -> "第二节"
                        178005 -> "第二节结束"
                        178006 -> "第三节"
                        178007 -> "第三节结束"
                        178008 -> "第四节"
                        178011 -> "加时赛"
                        // This block comes after the 178xxx codes but still matches normally,
                        // since each value listed here appears in only one branch.
                        6001 -> "未开赛"
                        6002 -> "第一节"
                        6003 -> "第一节结束"
                        6004 -> "第二节"
                        6005 -> "第二节结束"
                        6006 -> "第三节"
                        6007 -> "第三节结束"
                        6008 -> "第四节"
                        6009 -> "常规时间结束"
                        6010 -> "等待加时赛"
                        6011 -> "加时赛"
                        6012 -> "加时赛结束"
                        6013 -> "比赛结束"
                        6014 -> "比赛中断"
                        6015 -> "比赛废弃"
                        7003 -> "第1局上"
                        7004 -> "第1局中场"
                        7005 -> "第1局下"
                        7006 -> "第1局结束"
                        7008 -> "第2局上"
                        7009 -> "第2局中场"
                        7010 -> "第2局下"
                        7011 -> "第2局结束"
                        7013 -> "第3局上"
                        7014 -> "第3局中场"
                        7015 -> "第3局下"
                        7016 -> "第3局结束"
                        7018 -> "第4局上"
                        7019 -> "第4局中场"
                        7020 -> "第4局下"
                        7021 -> "第4局结束"
                        // 其余阶段均视为滚球中
                        else -> "滚球中"
                    }
                }
            }

            /**
             * Team entry for an option. lurl is nullable, so a team may have no logo and views
             * must fall back when it is null.
             */
            data class Te(
                val id: Int,// 球队id
                val lurl: String?,//球队Logo
                val na: String, // 球队名
            ) : Serializable
        }

        /**
         * Unlike Crl, oid is non-null here, and unps carries the reference amount for the next
         * application.
         */
        data class RCool(
            val id: String,// 交易id
            val ct: Long,// 时间(毫秒时间戳)
            val cst: Double,// 放水金额
            val cops: Double,// 参考额
            val st: Int,// 状态 1: 申请中 2: 已通过 3: 已取消
            val unps: Double,// 下次申请参考额
            val oid: String// 关联注单Id
        ) : Serializable
    }
}

/**
 * Visible only within the module and reached through Op.getBetTypeTimePeriod. Codes are grouped by
 * their leading digits, and several unrelated codes share one label through comma lists.
 */
internal fun fbBetTypeTimePeriod(pe: Int): String {
    return when (pe) {
        // Branches are checked in order and the first match wins; each literal listed in this when
        // appears in only one branch, so reordering the branches would not change any result.
        1000, 15000, 47000, 177000, 178000 -> "实时"
        1001, 15001, 16001, 18001, 24001, 47001, 51001, 177001, 178001, 190001, 1001001 -> "全场"
        1002, 177002, 178003, 1001002 -> "上半场"
        1003, 177003, 178004 -> "下半场"
        1004, 177004, 177005, 1001003 -> "加时赛上半场"
        1005 -> "加时赛下半场"
        1006, 4009, 177006, 1001005 -> "点球大战"
        1007 -> "0-15分钟"
        1008 -> "15-30分钟"
        1009 -> "30-45分钟"
        1010 -> "45-60分钟"
        1011 -> "60-75分钟"
        1012 -> "75-90分钟"
        1013, 177007, 1001004 -> "加时赛全场"
        1014 -> "全场(含加时)"
        1015 -> "点球大战前5回合"
        // Codes ending in 999, for example 2999, 5999 and 179999, map to the champion-stage label
        // of one sport each.
        2999 -> "冰球冠军阶段"
        5999 -> "网球冠军阶段"
        6999 -> "美式足球冠军阶段"
        8999 -> "手球冠军阶段"
        10999 -> "地板球冠军阶段"
        13999 -> "排球冠军阶段"
        15002 -> "第1局"
        15003 -> "第2局"
        15004 -> "第3局"
        15005 -> "第4局"
        15006 -> "第5局"
        15007 -> "第6局"
        15008 -> "第7局"
        15999 -> "乒乓球冠军阶段"
        16002 -> "第1局"
        16003 -> "第2局"
        16004 -> "第3局"
        16005 -> "第4局"
        16006 -> "第5局"
        16007 -> "第6局"
        16008 -> "第7局"
        16009 -> "第8局"
        16010 -> "第9局"
        16011 -> "第10局"
        16012 -> "第11局"
        16013 -> "第12局"
        16014 -> "第13局"
        16015 -> "第14局"
        16016 -> "第15局"
        16017 -> "第16局"
        16018 -> "第17局"
        16019 -> "第18局"
        16020 -> "第19局"
        16021 -> "第20局"
        16022 -> "第21局"
        16023 -> "第22局"
        16024 -> "第23局"
        16025 -> "第24局"
        16026 -> "第25局"
        16027 -> "第26局"
        16028 -> "第27局"
        16029 -> "第28局"
        16030 -> "第29局"
        16031 -> "第30局"
        16032 -> "第31局"
        16033 -> "第32局"
        16034 -> "第33局"
        16035 -> "第34局"
        16036 -> "第35局"
        16999 -> "斯诺克冠军阶段"
        17999 -> "五人制足球冠军阶段"
        18999 -> "格斗冠军阶段"
        19999 -> "拳击冠军阶段"
        20999 -> "飞镖冠军阶段"
        21999 -> "草地滚球冠军阶段"
        24999 -> "水球冠军阶段"
        25999 -> "自行车冠军阶段"
        47002 -> "第一盘"
        47003 -> "第二盘"
        47004 -> "第三盘"
        47005 -> "第四盘"
        47006 -> "第五盘"
        47999 -> "羽毛球冠军阶段"
        51002 -> "第一局"
        51003 -> "第二局"
        51004 -> "第三局"
        51005 -> "第四局"
        51006 -> "第五局"
        51999 -> "沙滩排球冠军阶段"
        92999 -> "F1赛车冠军阶段"
        93999 -> "特殊投注冠军阶段"
        94999 -> "赛车冠军阶段"
        100999 -> "奥林匹克冠军阶段"
        164999 -> "DOTA2冠军阶段"
        165999 -> "英雄联盟冠军阶段"
        177999 -> "电子足球冠军阶段"
        178002 -> "常规时间"
        178005 -> "第一节"
        178006 -> "第二节"
        178007 -> "第三节"
        178008 -> "第四节"
        178999 -> "电子篮球冠军阶段"
        179001 -> "整场比赛"
        179999 -> "CSGO冠军阶段"
        180999 -> "王者荣耀冠军阶段"
        // These four seven-digit codes are the only entries that yield "默认阶段"; nearby values such
        // as 1020002 fall through to the digit string.
        1020001, 1021001, 1022001, 1023001 -> "默认阶段"
        1999 -> "足球冠军阶段"
        2000 -> "全场实时"
        2001 -> "全场"
        2002 -> "全场(含加时和点球)"
        2003 -> "第一节"
        2004 -> "第二节"
        2005 -> "第三节"
        2007 -> "点球大战"
        3001 -> "全场(含加时)"
        3002 -> "全场"
        3003 -> "上半场"
        3004 -> "下半场"
        3005 -> "第一节"
        3006 -> "第二节"
        3007 -> "第三节"
        3008 -> "第四节"
        3009 -> "第一个加时"
        3010 -> "下半场(含加时)"
        3011 -> "第四节(含加时)"
        3999 -> "篮球冠军阶段"
        4000 -> "实时"
        4001 -> "全场"
        4003 -> "上半场"
        4004 -> "下半场"
        4999 -> "橄榄球冠军阶段"
        5000 -> "实时"
        5001 -> "全场"
        5002 -> "第一盘"
        5003 -> "第二盘"
        5004 -> "第三盘"
        5005 -> "第四盘"
        5006 -> "第五盘"
        6001 -> "全场"
        6002 -> "常规时间"
        6003 -> "上半场"
        6004 -> "下半场"
        6005 -> "第一节"
        6006 -> "第二节"
        6007 -> "第三节"
        6008 -> "第四节"
        7001 -> "全场(含加时)"
        7002 -> "全场"
        7003 -> "前五局"
        7004 -> "第一局"
        7005 -> "第二局"
        7006 -> "第三局"
        7007 -> "第四局"
        7008 -> "第五局"
        7009 -> "第六局"
        7010 -> "第七局"
        7011 -> "第八局"
        7012 -> "第九局"
        7999 -> "棒球冠军阶段"
        8000 -> "实时"
        8001 -> "全场"
        8002 -> "全场(含加时和点球)"
        8003 -> "上半场"
        8004 -> "下半场"
        8006 -> "点球大战"
        12999 -> "高尔夫冠军阶段"
        13000 -> "实时"
        13001 -> "全场"
        13002 -> "第1场"
        13003 -> "第2场"
        13004 -> "第3场"
        13005 -> "第4场"
        13006 -> "第5场"
        13007 -> "第6场"
        13008 -> "第7场"
        13009 -> "金局"
        // This last branch collects six codes from different number ranges that all share one
        // label. Anything still unmatched after it comes back as its own digits; for example, 9999
        // gives "9999".
        2006, 4005, 6009, 7013, 8005, 178009 -> "加时赛"
        // 未知阶段直接返回原始编号
        else -> pe.toString()
    }
}
