package com.welvarix.sport.sdk.core.data.imservice.model.response

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

class PlaceBetResponse {

    data class PlaceBet(
            val EstimatedPayoutAmount: Double,
            val AvailableBalance: Double,
            val ServerTime: String,
            val AcceptedWagerSelectionList: List<AcceptedWagerSelection>?,
            val WagerSelectionInfos: List<WagerSelectionInfo>,
            val UpdatedBetSetting: List<UpdatedWagerSelectionInfo.UpdatedBetSetting>?,
            val UpdatedWagerSelectionInfos: List<UpdatedWagerSelectionInfo>?
    ) : BaseIMResponse(),
            Serializable {

        /**
         * This counts every returned selection, whatever its confirmation status.
         */
        val comboCount: Int
            get() = WagerSelectionInfos.size

        @SuppressWarnings("all")
        val errorsOrNull: String
            get() {
                var errorStr = ""

                // Status code 100 counts as success, and then the result is the empty string,
                // never null.
                if (statusCode != 100) {
                    errorStr = SdkExceptionFactory.IM.getErrorMessage(statusCode)
                    if (errorStr.isEmpty()) {
                        // Take the message of the last failed selection that carries a status code
                        WagerSelectionInfos.asSequence().filter { it.BetConfirmationStatus == 1 }.forEach {
                            if (!TextUtils.isEmpty(it.BetStatusMessage)) {
                                // BetStatusMessage must hold a numeric code, because toInt()
                                // throws NumberFormatException on any other non-empty text. Each
                                // match overwrites errorStr, so a later code that maps to an empty
                                // message wipes an earlier non-empty one and leads to the fallback
                                // text.
                                errorStr = SdkExceptionFactory.IM.getErrorMessage(it.BetStatusMessage.toInt())
                            }
                        }

                        // This fallback covers both an unmapped top-level code and no failed
                        // selection yielding a mapped message.
                        if (errorStr.isEmpty()) errorStr = "投注失败"
                    }
                }

                return errorStr
            }

        data class AcceptedWagerSelection(
                val BetTypeSelectionId: Int,
                val EventId: Long,
                val OutrightTeamId: Long,
                val StakeOdds: Double
        ) : Serializable

        data class UpdatedWagerSelectionInfo(
                val Status: Int,
                val RefId: Long,
                val EventId: Long,
                val MarketlineId: Long,
                val MarketlineStatusId: Int,
                val BetTypeId: Int?,
                val WagerSelectionId: Long,
                val Handicap: Double?,
                val Specifiers: String?,
                val BetTypeSelectionId: Int,
                val OutrightTeamId: Long,
                val HomeScore: Int?,
                val AwayScore: Int?,
                val OddsType: Int,
                val Odds: Double,
                val SportId: Int,
                val Market: Int
        ) : Serializable {
            data class UpdatedBetSetting(
                    val RefId: Long,
                    val MaxStakeAmount: Double,
                    val MinStakeAmount: Double,
                    val NoOfCombination: Int,
                    val ComboSelection: Int,
                    val EstimatedPayoutAmount: Double
            ) : Serializable
        }

        data class WagerSelectionInfo(
                val WagerId: String?,
                val BetConfirmationStatus: Int,
                val BetStatusMessage: String,
                val ComboSelectionId: Int,
                val EstimatedPayoutFullAmount: Double
        ) : Serializable {

            val comboSelection: String get() = BetType.IM.getComboSelection(ComboSelectionId)

            @SuppressWarnings("all")
            val errorsOrNull: String
                get() {
                    var errorStr = ""

                    // A mapped message takes priority over the confirmation status.
                    if (!TextUtils.isEmpty(BetStatusMessage)) {
                        errorStr = SdkExceptionFactory.IM.getErrorMessage(BetStatusMessage.toInt())
                    }

                    // The fallback applies only when BetConfirmationStatus is 1, so an unmapped or
                    // blank message on any other status yields the empty string.
                    if (errorStr.isEmpty()) {
                        if (BetConfirmationStatus == 1) errorStr = "投注失败"
                    }

                    return errorStr
                }
        }
    }

    data class ConfirmationPendingWagerStatus(
            val Uws: Boolean,
            val PendingWagerStatusList: List<PendingWagerStatus>? = emptyList()
    ) : BaseIMResponse(),
            Serializable {


        data class PendingWagerStatus(
                val WagerId: String,
                val BetConfirmationStatus: Int,
                val WagerItemStatus: List<WagerItemStatusModel>
        ) : Serializable {

            data class WagerItemStatusModel(
                    val WagerItemConfirmationStatus: Int,
                    val WagerItemCancelReason: Int,
                    val EventId: Long
            ) : Serializable {
                /**
                 * Any code not listed here, including 3, yields the empty string.
                 */
                val wagerCanceledReason: String
                    get() = when (WagerItemCancelReason) {
                        0 -> "无原因"
                        1 -> "危险红牌"
                        2 -> "危险进球"
                        4 -> "拒绝"
                        5 -> "系统超时"
                        101 -> "赛事终止"
                        else -> ""
                    }
            }

        }
    }

}
