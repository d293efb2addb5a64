package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * WagerList is nullable even though it defaults to empty, so callers must handle null.
 */
data class BettingSlipResponse(
    val WagerList: List<Wager>? = emptyList()
) : BaseIMResponse(), Serializable {
    /**
     * Every nested type implements Serializable so the whole response can be Java-serialized.
     */
    data class Wager(
        val WagerId: String,
        val WagerItemList: List<WagerItem>,
        val BetConfirmationStatus: Int,// 注单确认状态：1：待定：指盘口尚未接单确认；2：确认：指盘口确认卖方可能获利，玩家图标显示为绿色； 3：拒绝（危险进球）：指盘口拒绝卖，玩家图标显示为红色； 4：已取消：图标显示为红色
        val BetSettlementStatus: Int, // 注单结算状态：0：未结算；1：已结算
        val BetResettled: Int, // 注单重新结算：1：注单重新结算；其他值：注单未重新结算
        val SettlementDateTime: String?, // 结算日期时间
        val BetTradeSuccessDateTime: String?,// 交易成功时间（24 小时制）
        val BetTradeBuyBackAmount: Double?, // 回购金额
        val BuyBackPricing: Double?, //回购赔率
        val PricingId: String?, //回购单号
        val BetTradeStatus: Int, // 交易状态：-1：未交易，该值代表单（如串关：多场投注）中没有注单项作交易；0：成功，全部注单项买断交易成功；1：有部分成功，一条单里面的几个注单项有个别注单项交易成功的情况
        val ComboSelection: Int, // 串关精选：1：会员单中有串关精选注单
        val CanSell: Boolean, // 买断提示
        val NoOfCombination: Int, // 串关总数（在 ComboSelection=1 时默认=1）
        val OddsType: Int, // 赔率类型：1：马来西亚盘,2:香港盘,3: 欧盘,4: 印尼盘
        val PotentialPayout: Double, // 可盈利
        val InputtedStakeAmount: Double, // 输入的投注额
        val WagerCreationDateTime: String, // 投注日期时间
        val MemberWinLossAmount: Double, // 投注会员输赢金额
        val WagerType: Int, // 单（Single）或串关（COM）类型：1：单关 2：串关
        val Outcome: Int?,
        val BettingPlatform: String?, // 投注平台
        val MemberCode: String, // 投注账号
    ) : Serializable {
        fun getNotStartedBetConfirmationStatus(): String {
            // Unknown statuses return the raw number rather than an empty string, so the label is
            // never blank.
            return when (BetConfirmationStatus) {
                1 -> "待定"
                2 -> "确认"
                3 -> "拒绝（危险进球）"
                4 -> "已取消"
                else -> BetConfirmationStatus.toString()
            }
        }

        // 是否未结算
        fun isUnSettled(): Boolean {
            // Only 0 counts as unsettled, so any other value is treated as settled.
            return BetSettlementStatus == 0
        }

        // 获取已结算的输赢状态
        fun winLoseOfSettledStatus(): String {
            // Buy-back takes priority over win/loss. It applies only when the amount is present
            // and positive and BetTradeStatus is 1. A null amount or any other trade status falls
            // through to the win/loss branches.
            return if (BetTradeBuyBackAmount != null && BetTradeBuyBackAmount > 0 && BetTradeStatus == 1) {
                "已提前结算"
            } else when {
                // The sign of MemberWinLossAmount decides the result, so an amount of exactly 0
                // reads as 走水.
                MemberWinLossAmount < 0 -> "输"
                MemberWinLossAmount > 0 -> "赢"
                else -> "走水"
            }
        }

        data class WagerItem(
            val AwayTeamFTScore: Int?,
            val HomeTeamFTScore: Int?,
            val AwayTeamHTScore: Int?,
            val HomeTeamHTScore: Int?,
            val WagerHomeTeamScore: Int?,
            val WagerAwayTeamScore: Int?,
            val WinningSelection:  String?,// 滚球实时比分
            val OverallScore: Int?,// 滚球实时总分
            val AwayTeamId: Int, //客队ID
            val AwayTeamName: String?, // 客队名称
            val HomeTeamId: Int, //主队ID
            val HomeTeamName: String?, // 主队名称
            val FavTeam: String?, // 支持对象
            val EventTypeId: Int, // 赛事类型ID
            val BetTypeId: Int, // typetype 1 冠军 3 让球/大小 4 全场独赢 5 半场独赢 6 波胆   7  进球数大小（单双） 8 半场/全场注单
            val SelectionName: String?, // 投注标的
            val BetTypeName: String, // 投注类型
            val BetTypeSelectionId: Int?, // 投注项类型
            val ProgrammeId: Int, // 相同的串关标识（串关单）
            val ProgrammeName: String, // 串关名称（串关单）
            val CompetitionId: Int, // 赛事ID
            val CompetitionName: String, // 赛事名称
            val EventDateTime: String, // 比赛开赛时间
            val EventGroupTypeId: String,  // 足球:1 ，篮球:2，网球:3，棒球:4，排球:5，乒乓球:6，羽毛球:7，板球:8，游泳:9，高尔夫:10，斯诺克:11，手球:12，赛车:13，冰上曲棍球:14，水球:15，台球:16，综合:17，拳击:18，电竞:19 收銀檯 20
            val EventId: Long, // 赛事ID
            val Handicap: Double, //让球
            val Market: Int, // 玩法值 0：独赢 1：让球  2: 大小
            val Odds: Double,// 会员赔率
            val PeriodId: Int, // 赛段ID
            val OutrightTeamId: Long, // 玩法为进球数大小（单双）时的“队伍ID”。 如果一场比赛中有两个进球数大小（单双）时，用“主队ID”和“客队ID”区分，参照注码设置处。
            val OutrightTeamName: String, //进球数大小（单双）队伍名称
            val WinningTeamList: List<WinningTeam>? = emptyList(), // 获胜队伍
            val SportId: String,// 体育种类
            val WagerItemConfirmationStatus: Int, // 注单项确认状态。1：确认中；2：接单（不会显示）；3：商家拒单；4：注单取消；
            val WagerItemConfirmationType: Int, // 确认方式。0：自动；1：手动；
            val WagerItemCancelReason: Int, // 注单项取消原因。0：无；1：危险红牌；2：危险进球；4：商家拒绝；5：系统超时；101：赛事终止
            val WagerItemCancelType: Int, // 注单项取消类型。0：无；1：滚球进球；2：滚球红牌；3：赛事取消；4：赔率变动；5：赛事延期；6：阻止投注；
            val Specifiers: String?, // 1*2*3
            val EventOutrightName: String?, // 冠军的赛事名称
            val MatchDay: String?, // 投注时的赛段
            val Season: String?, // 区分赛事所在赛季的标识 (联赛赛季、年份赛季...)
            val SourceId: String?,// 玩家使用哪个 url 投注的，根据此字段跟体育自己的 url 进行匹配
            val EventName: String?, // 玩法
            val ExtraInfo: String?
        ) : Serializable {

            fun getWagerItemCancelReasonDesc(): String {
                return when (WagerItemCancelReason) {
                    // Reason 0, reason 3 and any unknown code all return an empty string.
                    0 -> ""
                    1 -> "危险红牌"
                    2 -> "危险进球"
                    4 -> "商家拒绝"
                    5 -> "系统超时"
                    101 -> "赛事终止"
                    else -> ""
                }
            }

            fun getWagerItemConfirmationStatusDesc(): String {
                // Status 2 (accepted) and any unknown status give an empty string, so callers can
                // hide the label when it is empty.
                return when (WagerItemConfirmationStatus) {
                    1 -> "确认中"
                    3 -> "商家拒单"
                    // Status 4 is split by cancel type: type 3 means the whole event was
                    // cancelled, and any other type means only this item was cancelled.
                    4 -> {
                        if (WagerItemCancelType == 3) "赛事被取消"
                        else "注单被取消"
                    }

                    else -> ""
                }
            }

            data class WinningTeam(
                val winningTeamId: Int?,
                val winningTeamName: String?,
                val groundTypeId: Int
            ) : Serializable
        }

        fun getOddsType_2(): String {
            // Unknown odds types fall back to the raw number, for example 5 becomes "5".
            return when (OddsType) {
                1 -> "马来西亚盘"
                2 -> "香港盘"
                3 -> "欧洲盘"
                4 -> "印度尼西亚盘"
                else -> OddsType.toString()
            }
        }
    }
}
