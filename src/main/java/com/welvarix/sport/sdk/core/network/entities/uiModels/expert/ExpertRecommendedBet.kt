/*
 * Holds one expert-recommended bet as a parcelable UI model, with event, market, odds, stake and
 * participant details carried as preformatted strings. A selection flag, `isChecked`, lets a bound
 * view track whether the bet is chosen. `orderStatusText` derives the status label shown for the
 * bet from `isSettled`, `orderStatus` and `settlementStatus`.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.expert

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpertRecommendedBet(
    val position: Int,
    val id: String,
    val sportId: Int,
    val sportName: String,
    val eventId: String,
    val competitionId: String,
    val competitionName: String,
    val matchStartTime: String,
    val minutesUntilMatchStart: Long,
    val participants: List<Participant>,
    val marketId: String,
    val handicapId: String,
    val betOptionId: String,
    val handicapTitle: String,
    val betOption: String,
    val odds: String,
    val oddsType: String,
    val stakeAmount: String,
    val potentialPayout: String,
    val creationDateTime: String,
    val isSettled : Boolean,
    val homeAndAwayBetScore: String?,
    val homeTeamVsAwayTeam: String,
    val orderStatus: String,
    val settlementStatus: String?,
) : Parcelable {
    @Parcelize
    data class Participant(
        val participantIdentifier: String,
        val name: String,
        val betScore: String
    ) : Parcelable

    val isChecked = ObservableBoolean(false)

    val orderStatusText: String
        get() {
            // Settled bets with order status "0", "1" or "6" prefer the settlement label. For
            // example, `orderStatus` "1" with `settlementStatus` "4" yields the "4" label. The
            // same order status with a null or "1" settlement status falls through to the order
            // label for "1".
            return if (isSettled) {
                when (orderStatus) {
                    "0", "1", "6" -> {
                        // An unknown settlement status falls back to the order status text
                        settlementStatus?.let {
                            when (it) {
                                "2" -> "走水"
                                "3" -> "输"
                                "4" -> "赢"
                                "5" -> "赢半"
                                "6" -> "输半"
                                "7" -> "赛事取消"
                                "8" -> "赛事延期"
                                "9" -> "已拒绝（危险球取消）"
                                "10" -> "商家拒单"
                                else -> null
                            }
                        } ?: when {
                            orderStatus == "0" -> "创建成功"
                            orderStatus == "1" -> "投注成功"
                            orderStatus == "6" -> "已结算"
                            else -> ""
                        }
                    }

                    "2" -> "注单取消"
                    "3" -> "确认中"
                    "4" -> "已拒绝（危险球取消）"
                    "5" -> "商家拒单"
                    else -> ""
                }
            } else {
                // Unsettled bets map the order status alone, and status "1" gets a different label
                // here than in the settled fallback. Any unlisted code, in either branch, yields
                // an empty string.
                when (orderStatus) {
                    "0" -> "创建成功"
                    "1" -> "商家接单"
                    "2" -> "注单取消"
                    "3" -> "确认中"
                    "4" -> "已拒绝（危险球取消）"
                    "5" -> "商家拒单"
                    "6" -> "已结算"
                    else -> ""
                }
            }
        }
}
