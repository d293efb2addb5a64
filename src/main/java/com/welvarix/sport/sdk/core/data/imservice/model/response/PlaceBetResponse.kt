/*
 * Gson-mapped models for two betting responses: the result of placing a bet and the polled
 * confirmation status of pending wagers. PlaceBet and ConfirmationPendingWagerStatus extend
 * BaseIMResponse, and the other classes are nested value holders filled from JSON lists. Error
 * text in PlaceBet is built in layers: first the inherited statusCode, then the per-selection
 * WagerSelectionInfo entries, then a fixed fallback. All derived properties are recomputed on each
 * access from the deserialized fields, with no cached or shared state.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * Serves only as a namespace for the nested models and declares no data of its own.
 */
class PlaceBetResponse {

    /**
     * The nullable lists can be absent from the JSON. wagerSelectionInfos is declared non-null,
     * and both comboCount and errorsOrNull iterate it directly.
     */
    data class PlaceBet(
            @SerializedName("EstimatedPayoutAmount") val estimatedPayoutAmount: Double,
            @SerializedName("AvailableBalance") val availableBalance: Double,
            @SerializedName("ServerTime") val serverTime: String,
            @SerializedName("AcceptedWagerSelectionList") val acceptedWagerSelectionList: List<AcceptedWagerSelection>?,
            @SerializedName("WagerSelectionInfos") val wagerSelectionInfos: List<WagerSelectionInfo>,
            @SerializedName("UpdatedBetSetting") val updatedBetSetting: List<UpdatedWagerSelectionInfo.UpdatedBetSetting>?,
            @SerializedName("UpdatedWagerSelectionInfos") val updatedWagerSelectionInfos: List<UpdatedWagerSelectionInfo>?
    ) : BaseIMResponse(),
            Serializable {

        /**
         * Counts the selection-info entries on each read, so three entries give 3 and an empty
         * list gives 0.
         */
        val comboCount: Int
            get() = wagerSelectionInfos.size

        /**
         * Never returns null. It is empty only when statusCode is 100, because every other path
         * either maps a message or ends in the fallback text.
         */
        @get:SuppressWarnings("all")
        val errorsOrNull: String
            get() {
                var errorStr = ""

                // The selection scan runs only when the top-level code maps to an empty message.
                // For example, statusCode 200 with an unmapped message and selection statuses [0,
                // 1] reads only the second selection.
                if (statusCode != 100) {
                    errorStr = SdkExceptionFactory.IM.getErrorMessage(statusCode)
                    if (errorStr.isEmpty()) {
                        // Take the message of the last failed selection that carries a status code
                        wagerSelectionInfos.asSequence().filter { it.betConfirmationStatus == 1 }.forEach {
                            if (!TextUtils.isEmpty(it.betStatusMessage)) {
                                // betStatusMessage must hold a numeric code, because toInt()
                                // throws NumberFormatException on any other non-empty text. Each
                                // match overwrites errorStr, so a later code that maps to an empty
                                // message wipes an earlier non-empty one and leads to the fallback
                                // text.
                                errorStr = SdkExceptionFactory.IM.getErrorMessage(it.betStatusMessage.toInt())
                            }
                        }

                        if (errorStr.isEmpty()) errorStr = "投注失败"
                    }
                }

                return errorStr
            }

        /**
         * A plain value holder with no derived properties.
         */
        data class AcceptedWagerSelection(
                @SerializedName("BetTypeSelectionId") val betTypeSelectionId: Int,
                @SerializedName("EventId") val eventId: Long,
                @SerializedName("OutrightTeamId") val outrightTeamId: Long,
                @SerializedName("StakeOdds") val stakeOdds: Double
        ) : Serializable

        /**
         * The nullable fields (betTypeId, handicap, specifiers and the scores) may be missing from
         * the JSON and stay null.
         */
        data class UpdatedWagerSelectionInfo(
                @SerializedName("Status") val status: Int,
                @SerializedName("RefId") val refId: Long,
                @SerializedName("EventId") val eventId: Long,
                @SerializedName("MarketlineId") val marketlineId: Long,
                @SerializedName("MarketlineStatusId") val marketlineStatusId: Int,
                @SerializedName("BetTypeId") val betTypeId: Int?,
                @SerializedName("WagerSelectionId") val wagerSelectionId: Long,
                @SerializedName("Handicap") val handicap: Double?,
                @SerializedName("Specifiers") val specifiers: String?,
                @SerializedName("BetTypeSelectionId") val betTypeSelectionId: Int,
                @SerializedName("OutrightTeamId") val outrightTeamId: Long,
                @SerializedName("HomeScore") val homeScore: Int?,
                @SerializedName("AwayScore") val awayScore: Int?,
                @SerializedName("OddsType") val oddsType: Int,
                @SerializedName("Odds") val odds: Double,
                @SerializedName("SportId") val sportId: Int,
                @SerializedName("Market") val market: Int
        ) : Serializable {
            /**
             * Declared without inner, so it holds no reference to an enclosing instance. PlaceBet
             * names it by its qualified path.
             */
            data class UpdatedBetSetting(
                    @SerializedName("RefId") val refId: Long,
                    @SerializedName("MaxStakeAmount") val maxStakeAmount: Double,
                    @SerializedName("MinStakeAmount") val minStakeAmount: Double,
                    @SerializedName("NoOfCombination") val noOfCombination: Int,
                    @SerializedName("ComboSelection") val comboSelection: Int,
                    @SerializedName("EstimatedPayoutAmount") val estimatedPayoutAmount: Double
            ) : Serializable
        }

        /**
         * The outcome for one selection. Its own errorsOrNull reads only its own fields.
         */
        data class WagerSelectionInfo(
                @SerializedName("WagerId") val wagerId: String?,
                @SerializedName("BetConfirmationStatus") val betConfirmationStatus: Int,
                @SerializedName("BetStatusMessage") val betStatusMessage: String,
                @SerializedName("ComboSelectionId") val comboSelectionId: Int,
                @SerializedName("EstimatedPayoutFullAmount") val estimatedPayoutFullAmount: Double
        ) : Serializable {

            /**
             * Looked up again on every access from comboSelectionId.
             */
            val comboSelection: String get() = BetType.IM.getComboSelection(comboSelectionId)

            @get:SuppressWarnings("all")
            val errorsOrNull: String
                get() {
                    // Unlike the outer getter, this one has no top-level statusCode check.
                    var errorStr = ""

                    if (!TextUtils.isEmpty(betStatusMessage)) {
                        // The same numeric requirement on betStatusMessage applies here, because
                        // toInt() throws on non-numeric text.
                        errorStr = SdkExceptionFactory.IM.getErrorMessage(betStatusMessage.toInt())
                    }

                    // The fallback applies only when betConfirmationStatus is 1, so an unmapped or
                    // blank message on any other status yields the empty string.
                    if (errorStr.isEmpty()) {
                        if (betConfirmationStatus == 1) errorStr = "投注失败"
                    }

                    return errorStr
                }
        }
    }

    /**
     * uws and the list are read as delivered. The list may be null or empty when no wagers are
     * pending.
     */
    data class ConfirmationPendingWagerStatus(
            @SerializedName("Uws") val uws: Boolean,
            @SerializedName("PendingWagerStatusList") val pendingWagerStatusList: List<PendingWagerStatus>? = emptyList()
    ) : BaseIMResponse(),
            Serializable {


        data class PendingWagerStatus(
                @SerializedName("WagerId") val wagerId: String,
                @SerializedName("BetConfirmationStatus") val betConfirmationStatus: Int,
                @SerializedName("WagerItemStatus") val wagerItemStatus: List<WagerItemStatusModel>
        ) : Serializable {

            data class WagerItemStatusModel(
                    @SerializedName("WagerItemConfirmationStatus") val wagerItemConfirmationStatus: Int,
                    @SerializedName("WagerItemCancelReason") val wagerItemCancelReason: Int,
                    @SerializedName("EventId") val eventId: Long
            ) : Serializable {
                /**
                 * Maps only the listed cancel codes to labels. For example, 101 gives the last
                 * label, while 3 or any other unlisted code gives the empty string.
                 */
                val wagerCanceledReason: String
                    get() = when (wagerItemCancelReason) {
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
