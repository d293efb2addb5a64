package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * 投注金额结算结果更新响应
 */
data class CashOutUpdatesResponse(
    val id: String,
    val cashOutPayoutStake: Double, // 获得的回报值
    val cashOutProfitStake: Double, // 利润值
    val cashOutStake: Double, // 投注值
    val createTime: Long, // 创建时间
    val cancelTime: Long?, // 取消时间
    val cancelReasonCode: Int?, // 取消的原因类型 0:其他原因 1:无人进球 2:无正确比分 3:赛果无法验证 4:赛制变更 5:赛事取消 6:无进球球员信息 7:消极比赛 8:并列胜出 9:退赛或违规 10:赛事腰斩 11:赛事延期 12:赔率错误 13:统计信息错误 14:未提供赛果 15:需要客户端结算 16:起始投手变更 17:比赛场地更换 18:回滚 19:赛事中断 20:赛事信息错误 21:可疑赛事 22:错误玩法 1001:官方在视频助理裁判 (VAR) 审查后判定进球无效 1002:赛果更正
    val cancelCashOutAmountTo: Double?,
    val currencyId: Int, // 币种ID
    val exchangeRate: Int, // 汇率
    val orderId: String, // Order单号
    val remark: String?, // 备注
    val orderStatus: Int, // 结算结果
) : Serializable {
    /**
     * Worked out from cancelReasonCode on every read. It is not a constructor field, so equals and
     * copy ignore it. A null code, 23, or any unlisted code gets the fallback text.
     */
    val cancelReason: String
        get() = when (cancelReasonCode) {
            0 -> "其他原因"
            1 -> "无人进球"
            2 -> "无正确比分"
            3 -> "赛果无法验证"
            4 -> "赛制变更"
            5 -> "赛事取消"
            6 -> "无进球球员信息"
            7 -> "消极比赛"
            8 -> "并列胜出"
            9 -> "退赛或违规"
            10 -> "赛事腰斩"
            11 -> "赛事延期"
            12 -> "赔率错误"
            13 -> "统计信息错误"
            14 -> "未提供赛果"
            15 -> "需要客户端结算"
            16 -> "起始投手变更"
            17 -> "比赛场地更换"
            18 -> "回滚"
            19 -> "赛事中断"
            20 -> "赛事信息错误"
            21 -> "可疑赛事"
            22 -> "错误玩法"
            // Codes 24 to 30 are mapped here even though the cancelReasonCode comment lists only
            // 0–22, 1001 and 1002.
            24 -> "比分错误"
            25 -> "VAR"
            26 -> "红牌"
            27 -> "Cashout 取消"
            28 -> "角球比分不正确"
            29 -> "赛事进球无效"
            30 -> "盘口不正确"
            1001 -> "官方在视频助理裁判 (VAR) 审查后判定进球无效"
            1002 -> "赛果更正"
            else -> "结算失败，商家拒单"
        }
}
