/*
 * A serializable response model that holds a list of wagers, each with its own list of wager
 * items. It also offers read-only getters that turn numeric status codes into Chinese display
 * labels. The getters and winLoseOfSettledStatus read only constructor fields and store nothing.
 * Their results depend only on those fields, so they can be called in any order and as often as
 * needed.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * The wl property defaults to an empty list when a constructor call leaves it out. It is still
 * nullable, so readers must handle both null and empty.
 */
data class BettingSlipResponse(
    val d: Number?,
    val mc: String,
    val wl: List<WagerList>? = listOf()
) : BaseIMResponse(), Serializable {

    /**
     * Serializable, like its parent and its nested Wil class. This lets a whole response, with its
     * wagers and their items, be written through Java serialization, provided the list instances
     * passed in are serializable too.
     */
    data class WagerList(
        /**
         * 单号ID
         */
        val wid: String,
        /**
         * 注单item列表
         */
        val wil: List<Wil>,
        /**
         * 注单确认状态. 未注之前的确认状态
         */
        val bcs: Int,
        /**
         * 注单结算状态(0未结算，1已结算，2已退回)
         */
        val bss: Int,
        /**
         * 注单的结算时间
         */
        val sdt: String?,
        /**
         * 提前结算时间
         */
        val btsdt: String?,
        /**
         * 提前结算金额
         */
        val btbba: Double?,
        /**
         * 交收结果会分为, 已交收, 交收投注盈亏, 交收金额, 交收金额扣除实际金额
         */
        val bbp: Double?,
        /**
         * 提前结算状态（0 未提前结算；1 已提前结算）
         */
        val bts: Int,
        /**
         * 注单取消的状态 是否取消(0未取消，1已取消)
         */
        val cs: Int,
        /**
         * 该笔交易已开启提前兑现功能
         */
        val cse: Boolean,
        /**
         * 复合注单组合数量
         */
        val noc: Int,
        /**
         * 盘口 0:全部 1:马来盘 2:香港盘 3:欧洲盘 4:印度尼盘
         */
        val ot: Int,
        /**
         * 预计派彩
         */
        val pp: Double,
        /**
         * 总投注额
         */
        val sa: Double,
        /**
         * 预期赛事开始时间
         */
        val edt: String,
        /**
         * 订单投注时间
         */
        val wcdt: String,
        /**
         * 输赢结果
         */
        val wla: Double,
        /**
         * 注单类型：1 串关，2 单关，3 冠军，4 场内赛事，5 游戏（6 合并注单,9 单式合并 单式转串关）
         */
        val wt: Int,
        val pid: String?
    ) : Serializable {
        /**
         * The bcs codes 1 to 4 map to fixed labels. Any other code, such as 0 or 7, falls through
         * to its decimal text ("0", "7") rather than an empty string, so unmapped codes stay
         * visible on screen.
         */
        val notStartedBetConfirmationStatus: String
            get() =
                when (bcs) {
                    1 -> "待定"
                    2 -> "确认"
                    3 -> "拒绝（危险进球）"
                    4 -> "取消"
                    else -> bcs.toString()
                }

        /**
         * Uses the same fallback as the status above. The ot field comment lists 0, but it has no
         * branch here, so ot = 0 yields the text "0".
         */
        val oddsType: String
            get() =
                when (ot) {
                    1 -> "马来西亚盘"
                    2 -> "香港盘"
                    3 -> "欧洲盘"
                    4 -> "印度尼西亚盘"
                    else -> ot.toString()
                }


        /**
         * Only bss == 0 counts as unsettled. Both 1 and 2, which the field comment describes as
         * settled and returned, give false.
         */
        val isUnSettled: Boolean
            get() = bss == 0


        /**
         * 手机 历史弹框-已结算状态:已提前结算 输 赢 走水
         */
        fun winLoseOfSettledStatus(): String {
            // The early-settlement label wins only when all three checks pass: btbba is non-null,
            // btbba is above zero, and bts is 1. For example, btbba = 0.0 with bts = 1 still falls
            // through to the wla check.
            return if (btbba != null && btbba > 0 && bts == 1) {
                "已提前结算"
            } else {
                // The sign of wla picks the label. For example, -12.5 gives the loss label and 3.0
                // gives the win label. Exactly 0.0 gives the push label, and so does NaN, because
                // both comparisons are false for it.
                when {
                    wla < 0 -> "输"
                    wla > 0 -> "赢"
                    else -> "走水"
                }
            }
        }
        /**
         * Several fields are nullable, including ftas, fths, gt, dh and the team names, so readers
         * must check them before use. The wtl property defaults to an empty list when a
         * constructor call leaves it out.
         */
        data class Wil(
            val `as`: Int,
            val hs: Int,
            val htas: Int,
            /**
             * 半场主队得分
             */
            val hths: Int,
            val ftas: Int?,
            /**
             * 全场主队得分
             */
            val fths : Int?,
            /**
             * 客队ID
             */
            val atid: Int,
            /**
             * 客队名称
             */
            val atn: String?,
            /**
             * 主队ID
             */
            val htid: Int,
            /**
             * 主队名称
             */
            val htn: String?,
            /**
             * 事件排序
             */
            val eon : String?,
            /**
             * 结果名
             */
            val otn: String?,
            /**
             * 结果ID
             */
            val otid : Int,
            /**
             * 下注类型ID
             */
            val bt: Int,
            /**
             * 下注类型的中文名称
             */
            val btn: String,
            /**
             * 下注线的生命周期状态
             */
            val bts: Int,
            /**
             * 联盟id
             */
            val cid : Int,
            /**
             * 联盟名称
             */
            val cn: String,
            /**
             * 时间
             */
            val edt: String,
            /**
             * 事件类型:0 滚球，1 非滚球
             */
            val et: Int,
            /**
             * 事件组别(1.普通投注、2.电竞投注、3.游戏投注)
             */
            val egt: Int,
            /**
             * 赛事id
             */
            val eid: String,
            /**
             * 让球数
             */
            val h: Double,
            /**
             * 盘口 0:全部 1:马来盘 2:香港盘 3:欧洲盘 4:印度尼盘
             */
            val m: Int,
            /**
             * 盘口分类
             */
            val md: Int,
            /**
             * 投注项当前赔率盘口：H, M, E 或 I
             */
            val o: String,
            /**
             * 时段
             */
            val p: Int,
            /**
             * 赛事状态
             */
            val se: Int,
            /**
             * 注单item确认状态
             */
            val wics: Int,
            /**
             * 注单item确认状态原因
             */
            val wicr: Int,
            /**
             * 原因类型
             */
            val wict: Int,
            /**
             * 特别值
             */
            val spe: String?,
            /**
             * 盘口
             */
            val ot: Int,
            /**
             * 投注项ID
             */
            val s: String,
            /**
             * 大小球类型
             */
            val gt : Int?,
            /**
             * 小数让球
             */
            val dh : Int?,
            /**
             * 投注标签列表
             */
            val wtl : List<Any>? = listOf(),
        ) : Serializable {

            /**
             * A wicr of 0 and any unlisted code, such as 3, both give an empty string. The
             * returned text therefore cannot tell "no reason" apart from an unknown reason.
             */
            val wagerItemCancelReasonDesc : String
                get() = when (wicr){
                    //0: 无
                    0 -> ""
                    //1: 危险红牌
                    1 -> "危险红牌"
                    //2: 危险进球
                    2 -> "危险进球"
                    //4: 商家拒绝
                    4 -> "商家拒绝"
                    //5: 系统超时
                    5 -> "系统超时"
                    //101: 赛事终止
                    101 -> "赛事终止"
                    else -> ""
                }



            /**
             * For wics 4, the text depends on wict: wict 3 gives the event-cancelled label, and
             * any other value gives the wager-cancelled label. Code 2 and unknown codes return an
             * empty string, so a confirmed item shows no status text.
             */
            val wagerItemConfirmationStatus : String
                get() = when (wics) {
                    //1: 确认中
                    1 -> "确认中"
                    //2: 注单确认
                    2 -> ""
                    //4: 单子取消
                    4 -> if (wict == 3) "赛事被取消" else "注单被取消"
                    //3: 商家拒绝
                    3 -> "商家拒单"
                    else -> ""
                }
        }
    }
}
