package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * 投注前查询的盘口信息 (v1/order/batchBetMatchMarketOfJumpLine)。bms 与请求的盘口一一对应, sos 为串关选项。
 */
data class BetInfoResponse(
    val bms: List<Bm>?,// 盘口信息
    val sos: List<So>?// 串关选项
) : Serializable {

    /**
     * 一个盘口: mid 盘口id, omid 跳线后的新盘口id(0 为未变), ss 状态 1 开盘 0 暂停 其它 关闭,
     * au 1 可串关, ip 1 滚球, smax/smin 单注最高/最低投注额, re 当前比分 "主-客", op 所选选项。
     */
    data class Bm(
        val mid: Int,
        val omid: Int,
        val ss: Int,
        val au: Int,
        val ip: Int,
        val smax: Double,
        val smin: Double,
        val re: String?,
        val op: Op?
    ) : Serializable {

        fun marketSuspended(): Boolean = ss == 0

        fun marketClosed(): Boolean = ss != 1 && ss != 0

        fun canComboSelection(): Boolean = au == 1

        /**
         * 所选选项: ty 选项类型, nm 选项名称, od 赔率, li 盘口值, betTeam 服务端给出的投注方(可无)。
         */
        data class Op(
            val ty: Int,
            val nm: String?,
            val od: Double,
            val li: String?,
            val betTeam: String?
        ) : Serializable
    }

    /**
     * 串关选项: sn 串关类型, in 注数, mx/mi 最高/最低投注额, sodd 串关赔率。
     */
    data class So(
        val sn: Int,
        val `in`: Int,
        val mx: Double,
        val mi: Double,
        val sodd: Double
    ) : Serializable {

        /**
         * 串关名称, 如 3 场比赛 1 注为 "3串1", 4 注为 "3串4"。
         */
        fun comboSelection(marketCount: Int): String = "${marketCount}串${`in`}"
    }
}
