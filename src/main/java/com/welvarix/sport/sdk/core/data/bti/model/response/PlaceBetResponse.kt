/*
 * Models a bet-placement reply as Serializable data classes: the top-level response holds optional
 * lists of Bet and Selection, and each Bet carries a list of SelectionsMapped ids. Helper methods
 * turn server values into display values: bet type names become Chinese labels, a Bet's potential
 * win comes from its odds, and a Selection's odds become a two-decimal string. The helpers share
 * no state and need no call order.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import com.welvarix.sport.sdk.core.network.utils.multiplyAndTruncateNoRounding
import com.welvarix.sport.sdk.core.utils.RegexPatterns
import java.io.Serializable
import java.math.BigDecimal
import java.util.Formatter

data class PlaceBetResponse(
    val Id: String,
    val CreationDate: String,
    val Status: String,
    val WaitingBetId: String?,
    val AutoAcceptMode: String,
    val Bets: List<Bet>?,
    val Selections: List<Selection>?
) : Serializable {

    /**
     * Compares the type name without regard to case and returns the first matching label; any name
     * not matched is returned unchanged. selectionIdsCount matters only for "Combo": counts 2
     * through 10 give an "N串1" label, while null or any other count, such as 1 or 11, gives the
     * generic combo label.
     */
    fun getComboSelection(type: String, selectionIdsCount: Int?): String {
        val newType = when {
            type.equals("Single", ignoreCase = true) -> "单注"
            type.equals("Combo", ignoreCase = true) -> when (selectionIdsCount) {
                2 -> "2串1"
                3 -> "3串1"
                4 -> "4串1"
                5 -> "5串1"
                6 -> "6串1"
                7 -> "7串1"
                8 -> "8串1"
                9 -> "9串1"
                10 -> "10串1"
                else -> "串关投注"
            }

            type.equals("Trixie", ignoreCase = true) -> "3串4"
            type.equals("Patent", ignoreCase = true) -> "3串7"
            type.equals("Yankee", ignoreCase = true) -> "洋基"
            type.equals("SuperYankee", ignoreCase = true) -> "超级洋基"
            type.equals("Lucky15", ignoreCase = true) -> "幸运15"
            type.equals("Lucky31", ignoreCase = true) -> "幸运31"
            type.equals("Lucky63", ignoreCase = true) -> "幸运63"
            type.equals("Heinz", ignoreCase = true) -> "亨氏"
            type.equals("SuperHeinz", ignoreCase = true) -> "超级亨氏"
            type.equals("Goliath", ignoreCase = true) -> "大亨"
            type.startsWith("System", ignoreCase = true) -> {
                // Only a "System x/y" type with exactly two numbers is translated
                RegexPatterns.digitFromString.findAll(type)
                    .map { it.value.toInt() }.toList()
                    .takeIf { it.size == 2 }
                    ?.let { "系统投注 ${it[0]}/${it[1]}" } ?: type
            }
            else -> type
        }
        return newType
    }


    /**
     * The fields are var, so a parsed Bet can be changed in place.
     */
    data class Bet(
        var DisplayOdds: String,
        var NumberOfBets: Int,
        var PotentialReturns: Double,
        var SelectionsMapped: List<SelectionsMapped>,
        var Stake: Double,
        var TrueOdds: Double,
        var Type: String,
        var Name: String?,
        var Status: String,
        var StatusUpdateTime: String?,
        var MaxStake: Double,
        var MinStake: Double
    ) : Serializable {

        /**
         * Uses the same label table as the outer getComboSelection, applied to this bet's own
         * Type. A change to one table must be copied to the other to keep the labels in agreement.
         */
        fun getComboSelection(selectionIdsCount: Int?): String {
            val newType = when {
                Type.equals("Single", ignoreCase = true) -> "单注"
                Type.equals("Combo", ignoreCase = true) -> when (selectionIdsCount) {
                    2 -> "2串1"
                    3 -> "3串1"
                    4 -> "4串1"
                    5 -> "5串1"
                    6 -> "6串1"
                    7 -> "7串1"
                    8 -> "8串1"
                    9 -> "9串1"
                    10 -> "10串1"
                    else -> "串关投注"
                }

                Type.equals("Trixie", ignoreCase = true) -> "3串4"
                Type.equals("Patent", ignoreCase = true) -> "3串7"
                Type.equals("Yankee", ignoreCase = true) -> "洋基"
                Type.equals("SuperYankee", ignoreCase = true) -> "超级洋基"
                Type.equals("Lucky15", ignoreCase = true) -> "幸运15"
                Type.equals("Lucky31", ignoreCase = true) -> "幸运31"
                Type.equals("Lucky63", ignoreCase = true) -> "幸运63"
                Type.equals("Heinz", ignoreCase = true) -> "亨氏"
                Type.equals("SuperHeinz", ignoreCase = true) -> "超级亨氏"
                Type.equals("Goliath", ignoreCase = true) -> "大亨"
                Type.startsWith("System", ignoreCase = true) -> {
                    // Only a "System x/y" type with exactly two numbers is translated
                    RegexPatterns.digitFromString.findAll(Type)
                        .map { it.value.toInt() }.toList()
                        .takeIf { it.size == 2 }
                        ?.let { "系统投注 ${it[0]}/${it[1]}" } ?: Type
                }
                else -> Type
            }
            return newType
        }

        fun getWinAmount(betAmount: Number? = null): Double {
            val winAmount = betAmount?.let {
                multiplyAndTruncateNoRounding(
                    this.TrueOdds,
                    betAmount.toDouble()
                )
            } ?: multiplyAndTruncateNoRounding(this.Stake, this.TrueOdds)
            return winAmount.toDouble()
        }

    }

    data class SelectionsMapped(
        val Id: String
    ) : Serializable

    data class Selection(
        val BetslipLine: String,
        var DisplayOdds: String,
        val Id: String,
        var Points: Double? = null,
        var TrueOdds: Double,
        val Status: String?
    ) : Serializable {

        /**
         * toInt drops the fraction to give the integer part. BigDecimal.valueOf uses the double's
         * decimal string, so the subtraction leaves an exact fraction. movePointRight(2) then
         * toInt keeps two digits and drops the rest without rounding. For example, 1.857 gives 1
         * and 0.857, then 85.7 becomes 85, so the result is "1.85". For 2.5, the fraction becomes
         * 50, and the output is "2.50".
         */
        fun getFormattedTrueOdds(): String {
            val int = TrueOdds.toInt()
            val str = Formatter()
                .format("%d.%02d", int, BigDecimal.valueOf(TrueOdds).subtract(BigDecimal.valueOf(int.toLong())).movePointRight(2).toInt())
                .toString()
            return str
        }
    }

}
