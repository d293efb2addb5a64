/*
 * Holds one match from the OB response model, plus three nested levels of market data: Hp for a
 * play, Hl for that play's lines and Ol for each priced selection. The match exposes tab and
 * status predicates and a period label derived from its category, status and period codes. For
 * betting, Hp.getMainBetItemList takes the first Hl of a play and converts each Ol's scaled
 * integer odds to a two-decimal string. It then wraps the request built by createOBBetInfoRequest
 * in a BetItem. buildOBPlatformForChampionsLeague builds a request of the same kind directly from
 * a given Hp and Ol. Equality, hashing and toString are written out by hand and cover only the
 * fields declared in this file.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * The methods below also read csid, mmp, mct, mft, team names, scores and ids that belong to
 * OBCommonMatch rather than to this constructor. Only the list fields frman, frmhn, malu and mhlu
 * have defaults, so every other field must be supplied when constructing an instance directly.
 */
data class OBMatch(
    val cmec: String?, //赛事id
    val frman: List<String>? = emptyList(), //旧版本队名英文
    val frmhn: List<String>? = emptyList(), // 旧版本队名中文
    val lurl: String?, //直播链接
    val maid: String?, //赛事id
    val malu: List<String>? = emptyList(), // 队伍图标
    val malut: String?, //外围对应的赛事id
    val man: String?, //赛事名称
    val mcg: Int, // 赛事所属tab 1-滚球，2-即将开赛，3-今日赛事 4-今日早盘
    val mdsc: Any?, //赛事名称说明
    val mess: Int, //赛事状态 0-未开始，2-进行中
    val mf: Boolean, //号源是否废弃
    val tf: Boolean, //是否第三方赛事
    val med: String?, //赛事标签
    val seoy: String?, // 赛事编号
    val onTn: String?, //新版联赛名称英文
    val mhid: String?, // 末联赛id
    val mhlu: List<String>? = emptyList(), // 末级联赛logo地址
    val mhlut: String?, // 赛事logo地址
    val mhn: String?, //中联赛名称简称
    val mle: Int, //赛事时间（已经开赛时间的时间）
    val mlet: String?, //赛事时间（赛事开始时间）
    val mng: Int, //赛事类型 0-普通，1-串关，2-模拟电竞
    val mst: String?, //赛事状态
    val mvs: Int, //人气 用来决定比赛热门榜排序
    val operationHotSort: Int, //控赔处理后的热门排序
    val operationHotSortTop: Int, //控赔处理后的联赛置顶的热门排序
    val operationSort: Int, //控赔处理后的赛事排序(自定义排序)  晚于今天的赛事，时间列表中的联赛排序
    val operationTournamentSort: Int, //控赔处理后的联赛排序
    val seid: String?, //联赛id
    val th: Int, //是否是滚球  0-否，1-是
    val tnjc: String?, //联赛简称
    val cos15Minutes: Boolean, //是否支持15分钟盘口
    val cosBall: Boolean, //今日早盘是否支持足球
    val cosCorner: Boolean, //是否支持角球
    val cosOutright: Boolean, //是否支持冠军
    val cosOvertime: Boolean, //是否支持加时赛
    val cosPenalty: Boolean, //是否支持点球大战
    val cosPromotion: Boolean, //是否支持优胜劣汰
    val cosPunish: Boolean, //是否支持罚牌
    val hpsCorner: List<Any>?, //盘口集合
    val hpsOvertime: List<Any>?, //盘口集合
    val hpsPenalty: List<Any>?, //盘口集合
    val hpsPromotion: List<Any>?, //盘口集合
    val hpsPunish: List<Any>?, //盘口集合
    val betAmount: String?,
    val highLight: Int?,
    val hpsAdd: List<Any>?,
    val manualWeight: Int?,
    val mbmty: Int?,
    val mcid: String?,
    val mearlys: Int?,
    val mgif: String?,
    val mprmc: String?, // 36进入联赛置顶时间
    val mrmc: String?, // 36进入赛事置顶时间
    val mstst: String?, // 赛事暂停状态，0-非   1-半场  2-全场
    val mststi: String?, // 赛事暂停所在小节
    val mststr: String?, // 赛事暂停原因
    val mststs: Int?, // 赛事暂停状态字段
    val operationNotopSort: Int?, //控赔处理后的非热门排序
    val plnum: String?, //喜欢数量
    val regionIdSort: Int?,
) : OBCommonMatch(), Serializable {
    // comingSoon, early, live and today each test a single mcg code, so at most one of them is
    // true, and an mcg outside 1 to 4 makes all four false.
    fun comingSoon(): Boolean {
        return this.mcg == 2
    }

    // Only csid 2 can produce the placeholder. The listed mmp codes are every code timePart labels
    // for csid 2 except "13" to "16", and they give an empty string. Any other code, null
    // included, gives "00:00". Example: csid "2" with mmp "13" gives "00:00", and with mmp "31" it
    // gives "". Every other numeric csid gives "".
    fun defaultCountdownShowing(): String {
        return if (this.csid.toInt() == 2) {
            when (this.mmp) {
                "0", "1", "2", "31", "32", "40", "61", "80", "90", "100", "110", "301", "302", "303", "304", "999" -> ""
                else -> "00:00"
            }
        } else {
            ""
        }
    }

    fun early(): Boolean {
        return this.mcg == 4
    }

    fun live(): Boolean {
        return this.mcg == 1
    }

    // Maps an empty csid to 0 before parsing. defaultCountdownShowing and timePart parse csid
    // directly, so they need it to be numeric.
    fun sportId(): Int {
        return if (this.csid.isEmpty()) {
            0
        } else {
            this.csid.toInt()
        }
    }

    // True when mess is 0; the name is used as it stands, and the field comment gives 0 as not
    // started.
    fun timeOut(): Boolean {
        return this.mess == 0
    }

    // Picks the period label by csid. For 2 and 1 it looks mmp up in a table, and for 5 and the
    // listed group it formats the counter mct. Every other csid uses a small fallback mmp table.
    // Unmatched or null codes give an empty string.
    fun timePart(): String {
        return when (this.csid.toInt()) {
            // This is the table whose codes defaultCountdownShowing checks; only "13" to "16" from
            // here get "00:00" there.
            2 ->
                when (mmp) {
                    null -> ""
                    "0" -> ""
                    "1" -> "上半场"
                    "2" -> "下半场"
                    "13" -> "第一节"
                    "14" -> "第二节"
                    "15" -> "第三节"
                    "16" -> "第四节"
                    "301" -> "第一节休息"
                    "302" -> "第二节休息"
                    "303" -> "第三节休息"
                    "304" -> "第四节休息"
                    "999" -> "比赛结束"
                    "110" -> "加时赛结束"
                    "100" -> "全场结束"
                    "90" -> "比赛放弃"
                    "80" -> "比赛中断"
                    "61" -> "比赛延迟"
                    "40" -> "加时赛"
                    "32" -> "即将加时"
                    "31" -> "中场休息"
                    else -> ""
                }
            // Halves use "6" and "7" here rather than "1" and "2". Most codes shared with the csid
            // 2 table carry the same label, but "110" reads differently.
            1 ->
                when (mmp) {
                    null -> ""
                    "6" -> "上半场"
                    "7" -> "下半场"
                    "32" -> "即将加时"
                    "31" -> "中场休息"
                    "34" -> "即将点球大战"
                    "41" -> "加时赛上半场"
                    "42" -> "加时赛下半场"
                    "50" -> "点球大战"
                    "100" -> "全场结束"
                    "110" -> "加时赛下半场结束"
                    "120" -> "点球大战结束"
                    "90" -> "比赛放弃"
                    "80" -> "比赛中断"
                    "999" -> "比赛结束"
                    else -> ""
                }
            // Shows mct as a set number only when it is positive; a zero, negative or null mct
            // gives an empty string.
            5 -> if (mct != null && mct!! > 0) "第${mct}盘" else ""
            // Shows mct as a game number, but a non-null mft smaller than mct replaces it. So mct
            // 4 with mft 3 gives "第3局", and mct 2 with mft 3 gives "第2局".
            3, 6, 7, 8, 9, 10, 11, 13, 14 -> if (mct != null && mct!! > 0) {
                if (mft != null && mct!! > mft!!) "第${mft}局" else "第${mct}局"
            } else ""
            else ->
                when (mmp) {
                    // Fallback for any other csid; every code here also appears, with the same
                    // label, in the csid 1 table.
                    null -> ""
                    "6" -> "上半场"
                    "7" -> "下半场"
                    "32" -> "即将加时"
                    "100" -> "全场结束"
                    "41" -> "加时赛上半场"
                    else -> ""
                }
        }
    }

    // Builds an OB platform entry with the match type fixed at 3 in both request parts. hp.hid
    // must be non-null, or the !! throws NullPointerException. betOdd is passed through as given,
    // beside the raw scaled ol.ov. Sport id, event id, mid, team names and scores come from this
    // match.
    fun buildOBPlatformForChampionsLeague(
        hp: Hp,
        ol: Ol,
        betOdd: String,
        userId: String?,
    ): BetItem.Platform.OB {
        // Combo selection is always false here, and hasHandicapValue is not passed, unlike in
        // createOBBetInfoRequest. The HK flag is set when hsw contains the character 1 anywhere.
        // The selection name is otv when it is not blank and otherwise on. The play name is hps
        // when it is non-null and otherwise the trimmed hpn. tourname prefers onTn over tn, and
        // the period code is the fixed string "0".
        return BetItem.Platform.OB(
            BetInfoRequest.Bet.Info(
                this.sportId.toString(),
                this.eventId,
                hp.hid!!,
                ol.oid,
                hp.chpid,
                oddsType = ol.ot,
                playId = hp.hpid,
                placeNum = hp.hn,
                matchType = 3,
                supportHKhandicap = hp.hsw.contains("1"),
                canComboSelection = false,
            ),
            BetInfoRequest.BetSelection.OrderMaxBetMoney(
                ol.cds,
                hp.hid,
                this.mid ?: "",
                "0",
                3,
                betOdd,
                ol.ov,
                ol.oid,
                if (ol.otv.isNullOrBlank()) ol.on else ol.otv!!,
                hp.hpid,
                (if (hp.hps != null) hp.hps.toString() else hp.hpn.trim().toString()),
                this.homeTeamName,
                this.awayTeamName,
                ol.on,
                ol.on,
                homeTeamScore = this.homeTeamScore,
                awayTeamScore = this.awayTeamScore,
                championsLeagueYear = this.seoy,
                playOptions = ol.ot,
                scoreBenchmark = "",
                seriesType = "1",
                sportId = this.sportId.toString(),
                tournamentId = this.tid,
                tournamentLevel = this.tlev?.toInt() ?: 0,
                tourname = this.onTn ?: this.tn,
                userId = userId,
            )
        )
    }

    // Compares only the fields declared in this class, so two matches that differ only in values
    // inherited from OBCommonMatch are equal. A constructor field added here must also be added to
    // hashCode and toString to keep the three consistent.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OBMatch) return false

        if (cmec != other.cmec) return false
        if (frman != other.frman) return false
        if (frmhn != other.frmhn) return false
        if (lurl != other.lurl) return false
        if (maid != other.maid) return false
        if (malu != other.malu) return false
        if (malut != other.malut) return false
        if (man != other.man) return false
        if (mcg != other.mcg) return false
        if (mdsc != other.mdsc) return false
        if (mess != other.mess) return false
        if (mf != other.mf) return false
        if (tf != other.tf) return false
        if (med != other.med) return false
        if (seoy != other.seoy) return false
        if (onTn != other.onTn) return false
        if (mhid != other.mhid) return false
        if (mhlu != other.mhlu) return false
        if (mhlut != other.mhlut) return false
        if (mhn != other.mhn) return false
        if (mle != other.mle) return false
        if (mlet != other.mlet) return false
        if (mng != other.mng) return false
        if (mst != other.mst) return false
        if (mvs != other.mvs) return false
        if (operationHotSort != other.operationHotSort) return false
        if (operationHotSortTop != other.operationHotSortTop) return false
        if (operationSort != other.operationSort) return false
        if (operationTournamentSort != other.operationTournamentSort) return false
        if (seid != other.seid) return false
        if (th != other.th) return false
        if (tnjc != other.tnjc) return false
        if (cos15Minutes != other.cos15Minutes) return false
        if (cosBall != other.cosBall) return false
        if (cosCorner != other.cosCorner) return false
        if (cosOutright != other.cosOutright) return false
        if (cosOvertime != other.cosOvertime) return false
        if (cosPenalty != other.cosPenalty) return false
        if (cosPromotion != other.cosPromotion) return false
        if (cosPunish != other.cosPunish) return false
        if (hpsCorner != other.hpsCorner) return false
        if (hpsOvertime != other.hpsOvertime) return false
        if (hpsPenalty != other.hpsPenalty) return false
        if (hpsPromotion != other.hpsPromotion) return false
        if (hpsPunish != other.hpsPunish) return false
        if (betAmount != other.betAmount) return false
        if (highLight != other.highLight) return false
        if (hpsAdd != other.hpsAdd) return false
        if (manualWeight != other.manualWeight) return false
        if (mbmty != other.mbmty) return false
        if (mcid != other.mcid) return false
        if (mearlys != other.mearlys) return false
        if (mgif != other.mgif) return false
        if (mprmc != other.mprmc) return false
        if (mrmc != other.mrmc) return false
        if (mstst != other.mstst) return false
        if (mststi != other.mststi) return false
        if (mststr != other.mststr) return false
        if (mststs != other.mststs) return false
        if (operationNotopSort != other.operationNotopSort) return false
        if (plnum != other.plnum) return false
        if (regionIdSort != other.regionIdSort) return false

        return true
    }

    // Hashes the same fields as equals, using the usual multiplier of 31. Kotlin's nullable
    // hashCode extension returns 0 for null, so null fields do not throw.
    override fun hashCode(): Int {
        var result = cmec.hashCode()
        result = 31 * result + frman.hashCode()
        result = 31 * result + frmhn.hashCode()
        result = 31 * result + lurl.hashCode()
        result = 31 * result + maid.hashCode()
        result = 31 * result + malu.hashCode()
        result = 31 * result + malut.hashCode()
        result = 31 * result + man.hashCode()
        result = 31 * result + mcg.hashCode()
        result = 31 * result + mdsc.hashCode()
        result = 31 * result + mess.hashCode()
        result = 31 * result + mf.hashCode()
        result = 31 * result + tf.hashCode()
        result = 31 * result + med.hashCode()
        result = 31 * result + seoy.hashCode()
        result = 31 * result + onTn.hashCode()
        result = 31 * result + mhid.hashCode()
        result = 31 * result + mhlu.hashCode()
        result = 31 * result + mhlut.hashCode()
        result = 31 * result + mhn.hashCode()
        result = 31 * result + mle.hashCode()
        result = 31 * result + mlet.hashCode()
        result = 31 * result + mng.hashCode()
        result = 31 * result + mst.hashCode()
        result = 31 * result + mvs.hashCode()
        result = 31 * result + operationHotSort.hashCode()
        result = 31 * result + operationHotSortTop.hashCode()
        result = 31 * result + operationSort.hashCode()
        result = 31 * result + operationTournamentSort.hashCode()
        result = 31 * result + seid.hashCode()
        result = 31 * result + th.hashCode()
        result = 31 * result + tnjc.hashCode()
        result = 31 * result + cos15Minutes.hashCode()
        result = 31 * result + cosBall.hashCode()
        result = 31 * result + cosCorner.hashCode()
        result = 31 * result + cosOutright.hashCode()
        result = 31 * result + cosOvertime.hashCode()
        result = 31 * result + cosPenalty.hashCode()
        result = 31 * result + cosPromotion.hashCode()
        result = 31 * result + cosPunish.hashCode()
        result = 31 * result + hpsCorner.hashCode()
        result = 31 * result + hpsOvertime.hashCode()
        result = 31 * result + hpsPenalty.hashCode()
        result = 31 * result + hpsPromotion.hashCode()
        result = 31 * result + hpsPunish.hashCode()
        result = 31 * result + betAmount.hashCode()
        result = 31 * result + highLight.hashCode()
        result = 31 * result + hpsAdd.hashCode()
        result = 31 * result + manualWeight.hashCode()
        result = 31 * result + mbmty.hashCode()
        result = 31 * result + mcid.hashCode()
        result = 31 * result + mearlys.hashCode()
        result = 31 * result + mgif.hashCode()
        result = 31 * result + mprmc.hashCode()
        result = 31 * result + mrmc.hashCode()
        result = 31 * result + mstst.hashCode()
        result = 31 * result + mststi.hashCode()
        result = 31 * result + mststr.hashCode()
        result = 31 * result + mststs.hashCode()
        result = 31 * result + operationNotopSort.hashCode()
        result = 31 * result + plnum.hashCode()
        result = 31 * result + regionIdSort.hashCode()
        return result
    }

    // True when mcg is 3; comingSoon, early and live test the other tab codes.
    fun today(): Boolean {
        return this.mcg == 3
    }

    // Like equals and hashCode, lists only the fields declared here; inherited values such as csid
    // or mmp do not appear.
    override fun toString(): String {
        return "OBMatch(cmec=$cmec, frman=$frman, frmhn=$frmhn, lurl=$lurl, maid=$maid, malu=$malu, malut=$malut, man=$man, mcg=$mcg, mdsc=$mdsc, mess=$mess, mf=$mf, tf=$tf, med=$med, seoy=$seoy, onTn=$onTn, mhid=$mhid, mhlu=$mhlu, mhlut=$mhlut, mhn=$mhn, mle=$mle, mlet=$mlet, mng=$mng, mst=$mst, mvs=$mvs, operationHotSort=$operationHotSort, operationHotSortTop=$operationHotSortTop, operationSort=$operationSort, operationTournamentSort=$operationTournamentSort, seid=$seid, th=$th, tnjc=$tnjc, cos15Minutes=$cos15Minutes, cosBall=$cosBall, cosCorner=$cosCorner, cosOutright=$cosOutright, cosOvertime=$cosOvertime, cosPenalty=$cosPenalty, cosPromotion=$cosPromotion, cosPunish=$cosPunish, hpsCorner=$hpsCorner, hpsOvertime=$hpsOvertime, hpsPenalty=$hpsPenalty, hpsPromotion=$hpsPromotion, hpsPunish=$hpsPunish, betAmount=$betAmount, highLight=$highLight, hpsAdd=$hpsAdd, manualWeight=$manualWeight, mbmty=$mbmty, mcid=$mcid, mearlys=$mearlys, mgif=$mgif, mprmc=$mprmc, mrmc=$mrmc, mstst=$mstst, mststi=$mststi, mststr=$mststr, mststs=$mststs, operationNotopSort=$operationNotopSort, plnum=$plnum, regionIdSort=$regionIdSort)"
    }

    //赔率
    data class Ol(
        val oddSort: Int, //排序
        val cds: String, //玩法id
        val obv: Long,
        val ov: Long, //当前赔率
        val oid: String, //赔率id
        val on: String, //下注标题
        val os: Int, //赔率状态
        val ot: String, // 赔率type
        val otd: Any,
        val ots: String?, //主决球队
        val ott: String?, //赔率类型 10001-我们的赔率，10002-白菜赔率
        val otv: String?, //新版接口对应父级true ： false 当前赔率是选择投注的
        val onb: String?,
        val onbl: String?
    ) : Serializable {
        /**
         * Only os 1 allows a bet. locked and suspended test 2 and 3, so any other os value makes
         * all three false.
         */
        fun canPlaceBet(): Boolean {
            return os == 1 //1-正常；2-锁盘；3-暂停，（锁盘赔率在客户端显示为0）
        }

        /**
         * Builds a short selection label from the play name hpn. Handicap keywords are checked
         * first, so a name that also contains 独赢 takes the handicap branch. In that branch, any
         * ots other than "T1", null included, gets the away prefix. In the 独赢 branch, a null or
         * empty ots means a draw. Example: hpn "全场让球" with ots "T2" and on "+0.5" gives "客 +0.5".
         */
        fun getBetOn(hpn: String): String {
            when {
                hpn.contains("让分") || hpn.contains("让球") || hpn.contains("让盘") || hpn.contains("让局") -> {
                    return if (ots == "T1") {
                        "主 ${on}"
                    } else {
                        "客 ${on}"
                    }
                }

                hpn.contains("独赢") -> {
                    return if (ots.isNullOrEmpty()) {
                        "和局"
                    } else if (ots == "T1") {
                        "主胜"
                    } else {
                        "客胜"
                    }
                }

                else -> return on
            }
        }

        /**
         * Branches the same way as getBetOn but uses the match's team names instead of fixed home
         * and away words. A handicap gives the team name followed by on, and 独赢 gives the bare
         * team name.
         */
        fun getBetOnForBetInfo(target: OBCommonMatch, hpn: String): String {
            when {
                hpn.contains("让分") || hpn.contains("让球") || hpn.contains("让盘") || hpn.contains("让局") -> {
                    return if (ots == "T1") {
                        "${target.homeTeamName} ${on}"
                    } else {
                        "${target.awayTeamName} ${on}"
                    }
                }

                hpn.contains("独赢") -> {
                    return if (ots.isNullOrEmpty()) {
                        "和局"
                    } else if (ots == "T1") {
                        target.homeTeamName
                    } else {
                        target.awayTeamName
                    }
                }

                else -> return on
            }
        }

        /**
         * ov holds the odds scaled by 100000. So ov 185000 gives 1.85, and with isHKOddsType 1 is
         * subtracted, giving 0.85, before the two-digit formatting.
         */
        fun getOdd(isHKOddsType: Boolean): String {
            val odd = BigDecimalUtils.div(ov.toDouble(), 100000.0)
            return (if (isHKOddsType) odd.minus(1.0) else odd).toStringWithTwoDigits()
        }

        fun locked(): Boolean {
            return os == 2 //1-正常；2-锁盘；3-暂停，（锁盘赔率在客户端显示为0）
        }

        fun suspended(): Boolean {
            return os == 3 //1-正常；2-锁盘；3-暂停，（锁盘赔率在客户端显示为0）
        }

    }

    //盘口 - 二级
    data class Hl(
        val hid: String, //盘口线id
        val hmt: Number, // 盘口类型  1-单玩法，2-全场比分让球，3-半场比分让球；4-公司盘；5-二次元，6-盘口前后没有让球玩法的分组，7-冠军玩法
        val hon: String?, //盘口名称
        val hn: Number?, // 盘口排序字段
        val hs: Number, // 盘口状态 1-暂停；2-不可用，3-半场比分盘口隐藏 0-正常
        val hv: String?, //中文盘口名称（红盘、蓝盘、盘封）
        val ol: List<Ol>? = emptyList() //赔率列表
    ) : Serializable {
        /**
         * A line is locked when it has no selections or any positive hs, so a suspended line (hs
         * 1) is also locked.
         */
        fun locked(): Boolean {
            return ol.isNullOrEmpty() || (hs.toDouble() > 0)
        }

        /**
         * hs is a Number of any boxed type, so it goes through Double and is rounded; 1, 1L and
         * 1.0 all count as suspended.
         */
        fun suspended(): Boolean {
            return hs.toDouble().roundToInt() == 1
        }

        /**
         * Compares the same seven fields a generated equals would. hmt, hn and hs are Numbers, so
         * they compare with the boxed type's equals, and an Int 1 is not equal to a Double 1.0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Hl) return false

            if (hid != other.hid) return false
            if (hmt != other.hmt) return false
            if (hon != other.hon) return false
            if (hn != other.hn) return false
            if (hs != other.hs) return false
            if (hv != other.hv) return false
            if (ol != other.ol) return false

            return true
        }

        /**
         * Hashes the same seven fields as equals, so equal lines hash alike.
         */
        override fun hashCode(): Int {
            var result = hid.hashCode()
            result = 31 * result + hmt.hashCode()
            result = 31 * result + hon.hashCode()
            result = 31 * result + hn.hashCode()
            result = 31 * result + hs.hashCode()
            result = 31 * result + hv.hashCode()
            result = 31 * result + ol.hashCode()
            return result
        }

        override fun toString(): String {
            return "Hl(hid=$hid, hmt=$hmt, hon=$hon, hn=$hn, hs=$hs, hv=$hv, ol=$ol)"
        }

    }

    //盘口 - 一级
    data class Hp(
        val hl: List<Hl>? = emptyList(), //盘口线
        val ol: List<Ol>? = emptyList(), // 玩法赔率列表
        val hmm: Int, //玩法类型 1-全场, 2-半场
        val hpid: String, //玩法id
        val hpn: String, //玩法名称
        val hpnb: String, //玩法队伍名
        val hpon: Int, //时间下注 0-未启用，1-启用
        val hpt: Int,
        val hids: Int, // 盘口是否可以选择 0-不可以，1-可以
        val hshow: String,
        val hsw: String,
        val mid: String?,
        val hton: Int?,
        val hid: String?,
        val hps: String?, // orderType 的别名
        val hpono: Int?, //玩法排序
        val hs: Int?,
        val hmt: Int?, //与hl级别下的 hmt一致
        val hn: Int?,
        val hmed: String?,
        val hmgt: String?,
        val topKey: String?,
        val chpid: String?,
        val hlid: String?,
        val title: List<Any>? = emptyList(), //标题分类
    ) : Serializable {
        /**
         * Any hids value other than 1 returns false.
         */
        fun canComboSelection(): Boolean {
            return hids == 1
        }

        /**
         * Builds the request pair for one selection on one line. marketType is collapsed into a
         * level: 1 becomes 2, 100 becomes 3, 900 becomes 4, 3 or 4 become 1, and others are
         * unchanged. That level is the matchType in both parts, so input 1 and input 2 both end as
         * 2. Odds are sent as the raw ol.ov and as an unadjusted two-decimal string.
         */
        fun createOBBetInfoRequest(
            target: OBCommonMatch,
            ol: Ol,
            hl: Hl,
            marketType: Int,
            homeTeamName: String,
            awayTeamName: String,
            userId: String?,
        ): BetItem.Platform {
            // Chooses the home or away name for selections tied to a team through ots, and
            // otherwise the selection's own title on. Any ots that is neither empty nor "T1"
            // counts as away.
            fun getTeamName(): String {
                return if (ol.ots?.isNotEmpty() == true) {
                    if (ol.ots == "T1") {
                        homeTeamName
                    } else {
                        awayTeamName
                    }
                } else {
                    ol.on
                }
            }

            // Never HK-adjusted, whatever the caller shows; ov 92000 divides to 0.92 before
            // formatting.
            val odd = BigDecimalUtils.div(ol.ov.toDouble(), 100000.0)
            val sod = odd.toStringWithTwoDigits()
            // Uses the team-name label, whereas getMainBetItemList displays getBetOn's fixed home
            // and away words.
            val on = ol.getBetOnForBetInfo(target, this.hpn)
            // Example: marketType 100 gives level 3, and marketType 7 passes through as 7.
            val marketLevel = if (marketType == 1) {
                //全场比分
                2
            } else if (marketType == 100) {
                //半场比分
                3
            } else if (marketType == 900) {
                //900 冠军 当成市场类型
                4
            } else if (marketType == 3 || marketType == 4) { //公司盘
                1
            } else {
                marketType
            }

            // Scores are read from currentScores positions 0 and 1, so a non-null list needs both
            // entries; a null list gives empty strings. The line is identified by hl.hid, not
            // this.hid. target.mmp goes in as the period code, with an empty string when it is
            // null.
            return BetItem.Platform(
                ob = BetItem.Platform.OB(
                    BetInfoRequest.Bet.Info(
                        target.csid,
                        target.mid ?: "",
                        hl.hid,
                        ol.oid,
                        this.chpid,
                        hasHandicapValue = true,
                        ol.ot,
                        this.hpid,
                        this.hn?.toInt(),
                        matchType = marketLevel,
                        this.hsw.contains("1"),
                        this.canComboSelection(),
                    ),
                    BetInfoRequest.BetSelection.OrderMaxBetMoney(
                        ol.cds,
                        hl.hid,
                        target.mid ?: "",
                        target.mmp ?: "",
                        marketLevel,
                        sod,
                        ol.ov,
                        ol.oid,
                        on,
                        this.hpid,
                        this.hpn,
                        homeTeamName,
                        awayTeamName,
                        getTeamName(),
                        ol.on,
                        fromMainBetItemList = true,
                        homeTeamScore = target.currentScores?.get(0) ?: "",
                        awayTeamScore = target.currentScores?.get(1) ?: "",
                        playOptions = ol.ot,
                        scoreBenchmark = null,
                        seriesType = "1",
                        sportId = target.csid,
                        tournamentId = target.tid,
                        tournamentLevel = target.tlev?.toInt() ?: 0,
                        tourname = target.tn,
                        userId = userId,
                    )
                )
            )
        }

        /**
         * Compares all twenty-five constructor fields, the same set hashCode and toString use. The
         * nested hl and ol lists compare element by element through Hl and Ol equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Hp) return false

            if (hl != other.hl) return false
            if (ol != other.ol) return false
            if (hmm != other.hmm) return false
            if (hpid != other.hpid) return false
            if (hpn != other.hpn) return false
            if (hpnb != other.hpnb) return false
            if (hpon != other.hpon) return false
            if (hpt != other.hpt) return false
            if (hids != other.hids) return false
            if (hshow != other.hshow) return false
            if (hsw != other.hsw) return false
            if (mid != other.mid) return false
            if (hton != other.hton) return false
            if (hid != other.hid) return false
            if (hps != other.hps) return false
            if (hpono != other.hpono) return false
            if (hs != other.hs) return false
            if (hmt != other.hmt) return false
            if (hn != other.hn) return false
            if (hmed != other.hmed) return false
            if (hmgt != other.hmgt) return false
            if (topKey != other.topKey) return false
            if (chpid != other.chpid) return false
            if (hlid != other.hlid) return false
            if (title != other.title) return false

            return true
        }

        /**
         * Turns this play into one BetItem per selection of its first line only; later lines are
         * ignored. A null or empty hl list, or a null ol on that first line, yields an empty list.
         * Each item displays odds adjusted for HK when isHKOddsType is set, while its embedded
         * request always carries unadjusted odds.
         */
        fun getMainBetItemList(
            target: OBCommonMatch,
            isHKOddsType: Boolean,
            userId: String?,
        ): List<BetItem> {
            val betItems: MutableList<BetItem> = ArrayList()
            // The Elvis return exits with the still-empty list when there is no first line.
            val hl = hl?.firstOrNull() ?: return betItems
            // Two labels are built per selection. on names the team, or falls back to the
            // selection title, and on2 is getBetOn's short label taken from the play name.
            hl.ol?.forEach { ol ->
                val on = if (ol.ots?.isNotEmpty() == true) {
                    if (ol.ots == "T1") {
                        target.homeTeamName
                    } else {
                        target.awayTeamName
                    }
                } else {
                    ol.on
                }

                // Example: ov 185000 gives odd 1.85, which sod shows as 0.85 in HK mode.
                val odd = BigDecimalUtils.div(ol.ov.toDouble(), 100000.0)
                val sod = (if (isHKOddsType) odd.minus(1.0) else odd).toStringWithTwoDigits()

                val on2 = ol.getBetOn(this.hpn)

                // Same level mapping as in createOBBetInfoRequest. The raw target.marketType, not
                // this result, is what gets passed to that method, which maps it again itself.
                val marketType = when (target.marketType) {
                    1 -> {
                        //全场比分
                        2
                    }

                    100 -> {
                        //半场比分
                        3
                    }

                    900 -> {
                        //冠军
                        4
                    }

                    3, 4 -> {//公司盘
                        1
                    }

                    else -> {
                        target.marketType
                    }

                }

                // The key joins the play's mid (or the match eventId), hpid, hpn, the selection
                // type and the line's hn as an integer, as in "m1_101_全场让球_1_3". A null hn makes
                // the last part the text "null". hpid.toInt() needs a numeric hpid. Both odds
                // slots get sod only when the line is not locked and odd is positive, and null
                // otherwise.
                betItems.add(
                    BetItem(
                        "${this.mid ?: target.eventId}_${this.hpid}_${this.hpn}_${ol.ot}_${hl.hn?.toInt()
                            .toString()}",
                        createOBBetInfoRequest(
                            target,
                            ol,
                            hl,
                            target.marketType,
                            target.homeTeamName,
                            target.awayTeamName,
                            userId,
                        ),
                        this.mid ?: target.eventId,
                        this.hpid.toInt(),
                        this.hpn,
                        marketType,
                        on2,
                        on,
                        ol.oid,
                        false,
                        canComboSelection(),
                        hl.hv,
                        hl.hv,
                        sod.takeIf { !hl.locked() && odd > 0.0 },
                        sod.takeIf { !hl.locked() && odd > 0.0 },
                        target.fromNetwork,
                        OddsChangeStatus.NORMAL
                    )
                )
            }
            return betItems
        }

        /**
         * Locked unless there is at least one selection and hs is exactly 0, so a null hs counts
         * as locked. This reads the play's own ol and hs, whereas getMainBetItemList hides odds
         * using the line's locked.
         */
        fun locked(): Boolean {
            return !(ol?.isNotEmpty() == true && hs == 0)
        }

        /**
         * A null hs is not suspended, even though locked treats it as locked.
         */
        fun suspended(): Boolean {
            return hs?.let { it == 1 } == true
        }

        /**
         * Hashes the same twenty-five fields as equals, so equal plays hash alike.
         */
        override fun hashCode(): Int {
            var result = hl.hashCode()
            result = 31 * result + ol.hashCode()
            result = 31 * result + hmm.hashCode()
            result = 31 * result + hpid.hashCode()
            result = 31 * result + hpn.hashCode()
            result = 31 * result + hpnb.hashCode()
            result = 31 * result + hpon.hashCode()
            result = 31 * result + hpt.hashCode()
            result = 31 * result + hids.hashCode()
            result = 31 * result + hshow.hashCode()
            result = 31 * result + hsw.hashCode()
            result = 31 * result + mid.hashCode()
            result = 31 * result + hton.hashCode()
            result = 31 * result + hid.hashCode()
            result = 31 * result + hps.hashCode()
            result = 31 * result + hpono.hashCode()
            result = 31 * result + hs.hashCode()
            result = 31 * result + hmt.hashCode()
            result = 31 * result + hn.hashCode()
            result = 31 * result + hmed.hashCode()
            result = 31 * result + hmgt.hashCode()
            result = 31 * result + topKey.hashCode()
            result = 31 * result + chpid.hashCode()
            result = 31 * result + hlid.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "Hp(hl=$hl, ol=$ol, hmm=$hmm, hpid=$hpid, hpn=$hpn, hpnb=$hpnb, hpon=$hpon, hpt=$hpt, hids=$hids, hshow=$hshow, hsw=$hsw, mid=$mid, hton=$hton, hid=$hid, hps=$hps, hpono=$hpono, hs=$hs, hmt=$hmt, hn=$hn, hmed=$hmed, hmgt=$hmgt, topKey=$topKey, chpid=$chpid, hlid=$hlid, title=$title)"
        }
    }

}
