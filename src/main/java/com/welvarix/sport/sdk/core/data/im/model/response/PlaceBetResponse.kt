/*
 * Data models for IM bet responses: placed bets, confirmation of pending wagers, and single and
 * combo tickets. Each top-level model extends BaseIMResponse, so it inherits statusCode, and most
 * add a getErrorsOrNull that turns codes into user text through SdkExceptionFactory.IM. When that
 * lookup gives nothing, they fall back to a generic failure text. Despite the name, these methods
 * never return null: an empty string means no error. Nested types are Serializable too, since Java
 * serialization of an outer object fails on any field whose type is not.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

class PlaceBetResponse {
    data class PlaceBet constructor(
        val availableBalance: Double,
        val serverTime: String,
        val acceptedWagerSelectionList: List<AcceptedWagerSelection>?,
        val wagerSelectionInfos: List<WagerSelectionInfo>,
        val updatedBetSetting: List<Any>?,
        val updatedWagerSelectionInfos: List<Any>?
  ): BaseIMResponse(), Serializable {
        data class WagerSelectionInfo constructor(
            val wagerId: String?,
            val betConfirmationStatus: Int,
            val betStatusMessage: String,
            val comboSelectionId: Int,
            val estimatedPayoutFullAmount: Double,
            val message: String?

        )  : Serializable {

            fun getComboSelection(): String {
                return BetType.IM.getComboSelection(comboSelectionId)
            }

            fun getWinAmount(): Double {
                return estimatedPayoutFullAmount
            }

            fun getErrorsOrNull(): String {
                val errMsg = if(!TextUtils.isEmpty(betStatusMessage)) {
                    // betStatusMessage must hold digits: toInt throws NumberFormatException on any
                    // other non-empty text.
                    SdkExceptionFactory.IM.getErrorMessage(betStatusMessage.toInt())
                } else {
                    ""
                }
                // The generic failure text is used only when the looked-up message is empty and
                // the status is 1. Any other status returns the looked-up text, which may be
                // empty.
                return if(errMsg.isEmpty() && betConfirmationStatus == 1) {
                    "投注失败"
                } else errMsg
            }
        }

        data class AcceptedWagerSelection constructor(
            val betTypeSelectionId: Int,
            val eventId: Int,
            val stakeOdds: Double
        )  : Serializable

        /**
         * The count is the number of wagerSelectionInfos entries, so a three-leg combo reports 3.
         */
        fun getComboCount(): Int {
            return this.wagerSelectionInfos.size
        }

        /**
         * betConfirmationStatus:
         * 1：失败
         */
        fun getErrorsOrNull(): String {
            var err = ""

            // A statusCode of 100 skips every check and returns an empty string, even if some
            // selections report status 1.
            if(statusCode != 100) {
                err = SdkExceptionFactory.IM.getErrorMessage(statusCode)
                if(err.isEmpty()) {
                    // Only selections with status 1 are kept. Their messages are consulted only
                    // when the statusCode lookup gave nothing.
                    val wics = mutableListOf<WagerSelectionInfo>()
                    wagerSelectionInfos.forEach {
                        if(it.betConfirmationStatus == 1) {
                            wics.add(it)
                        }
                    }

                    // Each failed selection with a message overwrites err, so the last one wins.
                    // For messages "12" then "", only "12" is looked up. A lookup that returns
                    // empty clears err again.
                    wics.forEach {
                        if(!TextUtils.isEmpty(it.betStatusMessage)) {
                            err = SdkExceptionFactory.IM.getErrorMessage(it.betStatusMessage.toInt())
                        }
                    }

                    // This fallback also covers failed selections that had no message.
                    if(err.isEmpty()) {
                        err = "投注失败"
                    }
                }
            }
            return err
        }
    }

    data class ConfirmationPendingWagerStatus constructor(
        val ic: Boolean,
        val ips: Boolean,
        val twc: Int,
        val twr: Int,
        val uws: Boolean,
        val pwsl: List<Pwsl>? = emptyList(),
        val wisl: List<Wisl>? = emptyList()
    ): BaseIMResponse(), Serializable {
        data class Pwsl constructor(
            val wid: String,
            val bcs: Int
        ): Serializable

        data class Wisl constructor(
            val wics: Int,
            val wicr: Int,
            val eid: Int
        ): Serializable {

            fun getWagerCanceledReason(): String {
                // Codes other than 0, 1 and 2 give an empty reason.
                return when(this.wicr) {
                    0 -> "无原因"
                    1 -> "危险红牌"
                    2 -> "危险进球"
                    else -> ""
                }
            }
        }

    }

    data class SingleTicket constructor(
        val wid: String?,
        val ab: Double,
        val ao: Double,
        val aos: String,
        val est: Double,
        val pbs: Int
    ): BaseIMResponse(), Serializable {
        fun getErrorsOrNull(): String {
            // The text comes straight from the statusCode lookup. The generic failure text is
            // added only when that is empty and pbs is 1.
            var err = SdkExceptionFactory.IM.getErrorMessage(statusCode)
            if(err.isEmpty() && pbs == 1) {
                err = "投注失败"
            }
            return err
        }
    }

    data class ComboTickets constructor(
        val awss: List<AwssModel>? = emptyList(),
        val wil: List<WilModel>? = emptyList(),
        val ab: Double,
        val pbs: Int
    ): BaseIMResponse(), Serializable {
        data class WilModel constructor(
            val wid: String,
            val csid: Int,
            val noc: Int,
            val sa: Double,
            val bcs: Int,
            val bsc: Int
        ): Serializable {

            fun getComboCount(): Int {
                return try {
                    // A noc of 0 is reported as 1, so a single bet counts as one.
                    if(this.noc.equals(0)) 1 else this.noc
                } catch (e: Exception) {
                    e.printStackTrace()
                    1
                }
            }

            fun getComboSelection(): String {
                return BetType.IM.getComboSelection(csid)
            }
        }

        data class AwssModel constructor(
            val o: Double,
            val os: String,
            val btsid: Int,
            val eid: Int
        ): Serializable {

            fun getBetTypeSelectionId(): String {
                return btsid.toString()
            }

            fun getOdd(): Double {
                return o
            }
        }

        /**
         * Sums sa over every wil entry, for example 10.0 and 5.5 give 15.5. A null or empty list
         * gives 0.0.
         */
        fun getBetAmount(): Double {
            var total = 0.0
            wil?.forEach {
                total += it.sa
            }
            return total
        }

        fun getComboCount(): Int {
            // A null wil counts as 0.
            return wil?.size ?: 0
        }

        fun getErrorsOrNull(): String {
            var err = SdkExceptionFactory.IM.getErrorMessage(statusCode)
            if(err.isEmpty() && pbs == 1) {
                // Later entries overwrite earlier ones, so the last entry with bcs 3 or 4 sets the
                // message. Other bcs values leave err unchanged.
                wil?.forEach {
                    if(it.bcs == 3) { // 已拒绝
                        err = "已拒绝(危险进球)"
                    } else if(it.bcs == 4) { // 已取消
                        err = "已取消"
                    }
                }

                if(err.isEmpty()) {
                    err = "投注失败"
                }
            }
            return err
        }
    }
}
