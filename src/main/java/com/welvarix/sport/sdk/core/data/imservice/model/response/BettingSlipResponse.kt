/*
 * Gson model of a betting slip response: a list of wagers, where each wager holds its wager items
 * and each item may hold winning teams. The helper methods turn integer status codes into Chinese
 * display labels and read only their own object's fields, so there is no shared state and no call
 * order to respect. Wager-level helpers fall back to the raw code as text for unknown values,
 * while item-level helpers fall back to an empty string. Every class implements Serializable so a
 * wager or item can be passed on as one object graph.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can run and a
 * missing WagerList key becomes an empty list, but an explicit JSON null still stores null, so
 * callers must treat wagerList as nullable.
 */
data class BettingSlipResponse(
    @SerializedName("WagerList") val wagerList: List<Wager>? = emptyList()
) : BaseIMResponse(), Serializable {
    /**
     * One placed wager; the Int status fields are codes whose meanings are listed beside each
     * field, and the methods below turn the common ones into labels.
     */
    data class Wager(
        @SerializedName("WagerId") val wagerId: String,
        @SerializedName("WagerItemList") val wagerItemList: List<WagerItem>,
        @SerializedName("BetConfirmationStatus") val betConfirmationStatus: Int,// 注单确认状态：1：待定：指盘口尚未接单确认；2：确认：指盘口确认卖方可能获利，玩家图标显示为绿色； 3：拒绝（危险进球）：指盘口拒绝卖，玩家图标显示为红色； 4：已取消：图标显示为红色
        @SerializedName("BetSettlementStatus") val betSettlementStatus: Int, // 注单结算状态：0：未结算；1：已结算
        @SerializedName("BetResettled") val betResettled: Int, // 注单重新结算：1：注单重新结算；其他值：注单未重新结算
        @SerializedName("SettlementDateTime") val settlementDateTime: String?, // 结算日期时间
        @SerializedName("BetTradeSuccessDateTime") val betTradeSuccessDateTime: String?,// 交易成功时间（24 小时制）
        @SerializedName("BetTradeBuyBackAmount") val betTradeBuyBackAmount: Double?, // 回购金额
        @SerializedName("BuyBackPricing") val buyBackPricing: Double?, //回购赔率
        @SerializedName("PricingId") val pricingId: String?, //回购单号
        @SerializedName("BetTradeStatus") val betTradeStatus: Int, // 交易状态：-1：未交易，该值代表单（如串关：多场投注）中没有注单项作交易；0：成功，全部注单项买断交易成功；1：有部分成功，一条单里面的几个注单项有个别注单项交易成功的情况
        @SerializedName("ComboSelection") val comboSelection: Int, // 串关精选：1：会员单中有串关精选注单
        @SerializedName("CanSell") val canSell: Boolean, // 买断提示
        @SerializedName("NoOfCombination") val noOfCombination: Int, // 串关总数（在 ComboSelection=1 时默认=1）
        @SerializedName("OddsType") val oddsType: Int, // 赔率类型：1：马来西亚盘,2:香港盘,3: 欧盘,4: 印尼盘
        @SerializedName("PotentialPayout") val potentialPayout: Double, // 可盈利
        @SerializedName("InputtedStakeAmount") val inputtedStakeAmount: Double, // 输入的投注额
        @SerializedName("WagerCreationDateTime") val wagerCreationDateTime: String, // 投注日期时间
        @SerializedName("MemberWinLossAmount") val memberWinLossAmount: Double, // 投注会员输赢金额
        @SerializedName("WagerType") val wagerType: Int, // 单（Single）或串关（COM）类型：1：单关 2：串关
        @SerializedName("Outcome") val outcome: Int?,
        @SerializedName("BettingPlatform") val bettingPlatform: String?, // 投注平台
        @SerializedName("MemberCode") val memberCode: String, // 投注账号
    ) : Serializable {
        // Codes 1 to 4 get labels; any other value, for example 5, returns its digits "5", so the
        // UI shows the raw code instead of a blank.
        fun getNotStartedBetConfirmationStatus(): String {
            return when (betConfirmationStatus) {
                1 -> "待定"
                2 -> "确认"
                3 -> "拒绝（危险进球）"
                4 -> "已取消"
                else -> betConfirmationStatus.toString()
            }
        }

        // 是否未结算
        fun isUnSettled(): Boolean {
            // Only 0 counts as unsettled; 1 and any unexpected value such as 2 return false and
            // are treated as settled.
            return betSettlementStatus == 0
        }

        // 获取已结算的输赢状态
        fun winLoseOfSettledStatus(): String {
            // Buy-back takes priority over win/loss. It applies only when the amount is present
            // and positive and betTradeStatus is 0 or 1. A null amount or any other trade status falls
            // through to the win/loss branches.
            return if (betTradeBuyBackAmount != null && betTradeBuyBackAmount > 0 && (betTradeStatus == 0 || betTradeStatus == 1)) {
                "已提前结算"
            } else when {
                // The sign of memberWinLossAmount decides the result, so an amount of exactly 0
                // reads as 走水.
                memberWinLossAmount < 0 -> "输"
                // With no qualifying buy-back, 12.5 gives 赢 and -30.0 gives 输; NaN fails both
                // comparisons and also ends in the 走水 branch.
                memberWinLossAmount > 0 -> "赢"
                else -> "走水"
            }
        }

        // One selection inside a wager; the score fields are nullable, so display code must handle
        // scores that are not present yet, and eventGroupTypeId carries its numeric sport codes as
        // a String.
        data class WagerItem(
            @SerializedName("AwayTeamFTScore") val awayTeamFTScore: Int?,
            @SerializedName("HomeTeamFTScore") val homeTeamFTScore: Int?,
            @SerializedName("AwayTeamHTScore") val awayTeamHTScore: Int?,
            @SerializedName("HomeTeamHTScore") val homeTeamHTScore: Int?,
            @SerializedName("WagerHomeTeamScore") val wagerHomeTeamScore: Int?,
            @SerializedName("WagerAwayTeamScore") val wagerAwayTeamScore: Int?,
            @SerializedName("WinningSelection") val winningSelection:  String?,// 滚球实时比分
            @SerializedName("OverallScore") val overallScore: Int?,// 滚球实时总分
            @SerializedName("AwayTeamId") val awayTeamId: Int, //客队ID
            @SerializedName("AwayTeamName") val awayTeamName: String?, // 客队名称
            @SerializedName("HomeTeamId") val homeTeamId: Int, //主队ID
            @SerializedName("HomeTeamName") val homeTeamName: String?, // 主队名称
            @SerializedName("FavTeam") val favTeam: String?, // 支持对象
            @SerializedName("EventTypeId") val eventTypeId: Int, // 赛事类型ID
            @SerializedName("BetTypeId") val betTypeId: Int, // typetype 1 冠军 3 让球/大小 4 全场独赢 5 半场独赢 6 波胆   7  进球数大小（单双） 8 半场/全场注单
            @SerializedName("SelectionName") val selectionName: String?, // 投注标的
            @SerializedName("BetTypeName") val betTypeName: String, // 投注类型
            @SerializedName("BetTypeSelectionId") val betTypeSelectionId: Int?, // 投注项类型
            @SerializedName("ProgrammeId") val programmeId: Int, // 相同的串关标识（串关单）
            @SerializedName("ProgrammeName") val programmeName: String, // 串关名称（串关单）
            @SerializedName("CompetitionId") val competitionId: Int, // 赛事ID
            @SerializedName("CompetitionName") val competitionName: String, // 赛事名称
            @SerializedName("EventDateTime") val eventDateTime: String, // 比赛开赛时间
            @SerializedName("EventGroupTypeId") val eventGroupTypeId: String,  // 足球:1 ，篮球:2，网球:3，棒球:4，排球:5，乒乓球:6，羽毛球:7，板球:8，游泳:9，高尔夫:10，斯诺克:11，手球:12，赛车:13，冰上曲棍球:14，水球:15，台球:16，综合:17，拳击:18，电竞:19 收銀檯 20
            @SerializedName("EventId") val eventId: Long, // 赛事ID
            @SerializedName("Handicap") val handicap: Double, //让球
            @SerializedName("Market") val market: Int, // 玩法值 0：独赢 1：让球  2: 大小
            @SerializedName("Odds") val odds: Double,// 会员赔率
            @SerializedName("PeriodId") val periodId: Int, // 赛段ID
            @SerializedName("OutrightTeamId") val outrightTeamId: Long, // 玩法为进球数大小（单双）时的“队伍ID”。 如果一场比赛中有两个进球数大小（单双）时，用“主队ID”和“客队ID”区分，参照注码设置处。
            @SerializedName("OutrightTeamName") val outrightTeamName: String, //进球数大小（单双）队伍名称
            @SerializedName("WinningTeamList") val winningTeamList: List<WinningTeam>? = emptyList(), // 获胜队伍
            @SerializedName("SportId") val sportId: String,// 体育种类
            @SerializedName("WagerItemConfirmationStatus") val wagerItemConfirmationStatus: Int, // 注单项确认状态。1：确认中；2：接单（不会显示）；3：商家拒单；4：注单取消；
            @SerializedName("WagerItemConfirmationType") val wagerItemConfirmationType: Int, // 确认方式。0：自动；1：手动；
            @SerializedName("WagerItemCancelReason") val wagerItemCancelReason: Int, // 注单项取消原因。0：无；1：危险红牌；2：危险进球；4：商家拒绝；5：系统超时；101：赛事终止
            @SerializedName("WagerItemCancelType") val wagerItemCancelType: Int, // 注单项取消类型。0：无；1：滚球进球；2：滚球红牌；3：赛事取消；4：赔率变动；5：赛事延期；6：阻止投注；
            @SerializedName("Specifiers") val specifiers: String?, // 1*2*3
            @SerializedName("EventOutrightName") val eventOutrightName: String?, // 冠军的赛事名称
            @SerializedName("MatchDay") val matchDay: String?, // 投注时的赛段
            @SerializedName("Season") val season: String?, // 区分赛事所在赛季的标识 (联赛赛季、年份赛季...)
            @SerializedName("SourceId") val sourceId: String?,// 玩家使用哪个 url 投注的，根据此字段跟体育自己的 url 进行匹配
            @SerializedName("EventName") val eventName: String?, // 玩法
            @SerializedName("ExtraInfo") val extraInfo: String?
        ) : Serializable {

            // Returns an empty string both for 0 and for any code not listed, for example 3, so a
            // caller can hide the reason by checking isEmpty().
            fun getWagerItemCancelReasonDesc(): String {
                return when (wagerItemCancelReason) {
                    0 -> ""
                    1 -> "危险红牌"
                    2 -> "危险进球"
                    4 -> "商家拒绝"
                    5 -> "系统超时"
                    101 -> "赛事终止"
                    else -> ""
                }
            }

            // Only statuses 1, 3 and 4 produce text; 2, which the field comment marks as not
            // shown, and any unknown status return an empty string.
            fun getWagerItemConfirmationStatusDesc(): String {
                return when (wagerItemConfirmationStatus) {
                    1 -> "确认中"
                    3 -> "商家拒单"
                    4 -> {
                        // Status 4 is split by wagerItemCancelType: cancel type 3 gives 赛事被取消, any
                        // other type, for example 4, gives 注单被取消.
                        if (wagerItemCancelType == 3) "赛事被取消"
                        else "注单被取消"
                    }

                    else -> ""
                }
            }

            // These properties have no @SerializedName, so with default Gson settings the JSON
            // keys must match the property names exactly, unlike the capitalised keys used by the
            // enclosing classes.
            data class WinningTeam(
                val winningTeamId: Int?,
                val winningTeamName: String?,
                val groundTypeId: Int
            ) : Serializable
        }

        // Maps the same oddsType codes as the field comment, and any code outside 1 to 4 comes
        // back as its digits, as in getNotStartedBetConfirmationStatus.
        fun getOddsType_2(): String {
            return when (oddsType) {
                1 -> "马来西亚盘"
                2 -> "香港盘"
                3 -> "欧洲盘"
                4 -> "印度尼西亚盘"
                else -> oddsType.toString()
            }
        }
    }
}
