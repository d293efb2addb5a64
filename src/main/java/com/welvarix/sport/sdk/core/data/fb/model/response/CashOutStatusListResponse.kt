package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * 获取提前结算金额状态列表响应
 */
data class CashOutStatusListResponse(
    val mxc: Int,
    val pr: List<Pr>? // 流水记录
) : Serializable {
    /**
     * An order counts as sellable only when amt holds a positive amount; a null, zero or negative
     * amt means no early settlement.
     */
    data class Pr(
        val amt: Double?, // 金额
        val oid: String, // Order 单号
        val pmis: Double,
        val smis: Double,
        val rcs: String?, // 说明
        val st: Int // 状态
    ) : Serializable {
        /**
         * 是否可用（可以提前结算）
         */
        fun canSell(): Boolean {
            // 检查 amt 不为 null 且大于 0
            return amt != null && amt > 0
        }
    }
}
