/*
 * Models the place-bet reply as an st status code, an id and a nullable ops list, and adds a
 * method that maps st to a label.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * 投注下单响应数据
 */
data class PlaceBetResponse(
    val st: Int,
    val id: String,
    val ops: List<Op>?
) : Serializable {
    data class Op(
        val mid: String,
        val od: String,
        val of: Int,
        val bod: String
    ) : Serializable

    /**
     * 获取注单确认状态文本
     */
    fun getWagerConfirmationStatusText(): String? {
        // Codes outside 0 to 5, such as 6, return null.
        return when (st) {
            0 -> "未确认"
            1 -> "确认中"
            2 -> "投注失败，商家已拒单"
            3 -> "投注失败，商家已取消"
            4 -> "已接单"
            5 -> "已结算"
            else -> null
        }
    }
}
