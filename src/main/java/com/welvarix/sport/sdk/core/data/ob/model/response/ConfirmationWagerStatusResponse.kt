/*
 * Holds the status of a wager confirmation and turns its status code plus a refuse code into a
 * Chinese user-facing message. Known codes map to fixed texts; any other code falls back to an
 * error-table lookup from SdkExceptionFactory.OB. Nested OddsChange entries record requested and
 * used odds per bet option.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import java.io.Serializable

data class ConfirmationWagerStatusResponse(
    val betNo: String,
    val betTime: String?,
    val currentEvent: String,
    val handleTime: String?,
    val infoCode: Int?,
    val infoMsg: String?,
    val infoStatus: String?,
    val isOddsChange: Boolean,
    val newMaxWinAmount: Double,
    val newProcessOrder: Int?,
    val noSettleOrderSum: Int?,
    val oddsChangeList: List<OddsChange>,
    val operationUserId: Any?,
    val orderNo: String,
    val reTryCount: Int?,
    val refuseCode: String?,
    val status: Int,
    val tryNewProcessBet: Int?,
    val userId: String
) : Serializable {
    /**
     * 根据状态码和拒单码获取错误信息
     */
    fun getErrorMessage(refuseCode: String?): String {
        // Only the refuseCode parameter is read, not the property of the same name. Statuses 2 and
        // 4 give the same text when a code is present and differ only when it is empty.
        return when (status) {
            0 -> "已确认"
            1 -> "已处理"
            2 -> {
                if (TextUtils.isEmpty(refuseCode)) {
                    "已拒绝，投注失败"
                } else {
                    "已拒绝，投注失败[${refuseCode}]"
                }
            }
            3 -> "待确认"
            4 -> {
                if (TextUtils.isEmpty(refuseCode)) {
                    "投注失败"
                } else {
                    "已拒绝，投注失败[${refuseCode}]"
                }
            }
            else -> {
                if (TextUtils.isEmpty(refuseCode)) {
                    "所选盘口已失效，请重新选择！"
                } else {
                    // For an unlisted status with a code, a looked-up message starting with "["
                    // goes after a fixed prefix; any other message gets the code prefixed, e.g.
                    // code X and message M give "[X]M".
                    val msg = SdkExceptionFactory.OB.getErrorMessage(refuseCode)
                    if (msg.startsWith("[")) {
                        "无法生成有效注单，拒单编码${msg}"
                    } else {
                        "[${refuseCode}]${msg}"
                    }
                }
            }
        }
    }

    data class OddsChange(
        val betNo: String,
        val playOptionsId: String,
        val requestedOdds: String?,
        val usedOdds: String
    ) : Serializable
}
