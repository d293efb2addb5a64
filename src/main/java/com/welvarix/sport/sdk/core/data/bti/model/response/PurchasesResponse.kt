/*
 * Holds a deserialized list of bet purchases alongside a separate count. Each Bet carries its
 * stake, odds, optional cash-out data and its Selections. Every class is Serializable, so whole
 * objects can be passed around. Display text is worked out on demand. Bet turns its BetName plus a
 * caller-supplied selection count into a combo label, and its BetStatusId into a settlement word.
 * Selection does the same for its own SelectionStatus. CashOutDataModel answers status questions
 * by string comparison. The methods only read fields and keep no other state.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import com.welvarix.sport.sdk.core.utils.RegexPatterns
import java.io.Serializable

/**
 * Purchases is nullable and PurchasesCount is an independent Int, so the count is not derived from
 * the list size here.
 */
data class PurchasesResponse(
    val Purchases: List<Bet>?,
    val PurchasesCount: Int
) : Serializable {
    /**
     * One purchase ticket; CashOutData, CurrentBetBalance and Selections may all be null, while
     * the stake and win amounts are non-null Doubles.
     */
    data class Bet(
        val PurchaseTicketId: String, //当前对象主键
        val CreationDate: String,
        val OddStyleId: Int, //赔率样式
        val NumberOfBets: Int,
        val NumberOfLines: Int,
        val ComboSize: Int,
        val BetName: String, //下注名称
        val Stake: Double,
        val TotalStake: Double, //投注总金额
        val UnitStake: Double,
        val Gain: String,
        val AmountToWin: Double,
        val BetTicketId: String, //订单号
        val BetTypeId: Int,
        val BetClientOdds: String,
        val BetTrueOdds: Double,
        val BetStatusId: Int, //结算状态
        val CashOutData: CashOutDataModel?,
        val CurrentBetBalance: String?,
        val Selections: List<Selection>?
    ) : Serializable {

        /**
         * Branches are tested in order with case-insensitive matching, and the first match wins.
         * selectionIdsCount only affects Combo: for example, Combo with 4 gives the 4-fold label,
         * while null or 11 falls through to the generic combo label. A name matching no branch is
         * returned unchanged.
         */
        fun getComboSelection(selectionIdsCount: Int?): String {
            return when {
                BetName.equals("Single", ignoreCase = true) -> "单注"
                BetName.equals("Combo", ignoreCase = true) -> {
                    when (selectionIdsCount) {
                        2 -> "串关 2串1"
                        3 -> "串关 3串1"
                        4 -> "串关 4串1"
                        5 -> "串关 5串1"
                        6 -> "串关 6串1"
                        7 -> "串关 7串1"
                        8 -> "串关 8串1"
                        9 -> "串关 9串1"
                        10 -> "串关 10串1"
                        else -> "串关投注"
                    }
                }
                // These named multi-bets get fixed labels, and selectionIdsCount is ignored for
                // them.
                BetName.equals("Trixie", ignoreCase = true) -> "串关 3串4"
                BetName.equals("Patent", ignoreCase = true) -> "串关 3串7"
                BetName.equals("Yankee", ignoreCase = true) -> "串关 洋基"
                BetName.equals("SuperYankee", ignoreCase = true) -> "串关 超级洋基"
                BetName.equals("Lucky15", ignoreCase = true) -> "串关 幸运15"
                BetName.equals("Lucky31", ignoreCase = true) -> "串关 幸运31"
                BetName.equals("Lucky63", ignoreCase = true) -> "串关 幸运63"
                BetName.equals("Heinz", ignoreCase = true) -> "串关 亨氏"
                BetName.equals("SuperHeinz", ignoreCase = true) -> "串关 超级亨氏"
                BetName.equals("Goliath", ignoreCase = true) -> "串关 大亨"
                // The System prefix is checked only after every exact name, so any earlier exact
                // match takes priority.
                BetName.startsWith("System", ignoreCase = true) -> {
                    // Exactly two numbers in the name are shown as "x/y", otherwise the raw name is kept
                    val parts = RegexPatterns.digitFromString.findAll(BetName).map { it.value.toInt() }.toList()
                    // The label takes the two matches in the order they appear in BetName; one
                    // match or three matches keep the raw name instead.
                    if (parts.size == 2) "串关 系统投注 ${parts[0]}/${parts[1]}" else BetName
                }
                else -> BetName
            }
        }

        /**
         * Any BetStatusId outside the seven listed values leaves statusWord at its initial empty
         * string; for example, 0 returns "".
         */
        fun getOrderStatus(): String {
            var statusWord = ""
            // Map BetStatusId to its display word
            when (BetStatusId) {
                17 -> {
                    //HalfWin
                    statusWord = "赢半"
                }

                1 -> {
                    //Lose
                    statusWord = "输"
                }

                16 -> {
                    //HalfLose
                    statusWord = "输半"
                }

                3 -> {
                    //Push
                    statusWord = "走水"
                }

                2 -> {
                    //Win
                    statusWord = "赢"
                }

                4 -> {
                    //Canceled
                    statusWord = "注单取消"
                }

                32 -> {
                    //EarlyTakeoff
                    statusWord = "提前结算"
                }
            }
            return statusWord
        }
    }

    /**
     * A cash-out offer amount paired with a status string that the four methods below test.
     */
    data class CashOutDataModel(
        val Amount: Double,
        val Status: String
    ) : Serializable {

        /**
         * Each check is an exact, case-sensitive equality, so "declined" or a status with extra
         * spaces makes all four return false.
         */
        fun cashOutDeclinedStatus(): Boolean {
            return Status == "Declined";
        }

        fun cashOutAvailableStatus(): Boolean {
            return Status == "Available";
        }

        fun cashOutNewOfferStatus(): Boolean {
            return Status == "NewOffer";
        }

        fun cashOutPendingStatus(): Boolean {
            return Status == "Pending";
        }
    }

    /**
     * One leg inside Bet.Selections, carrying its own SelectionStatus that is read separately from
     * the bet's BetStatusId.
     */
    data class Selection(
        val SelectionId: String, //选项主键
        val Score1: Int, //主队
        val Score2: Int, //客队
        val SelectionName: String,
        val Team1name: String, //主队
        val Team2name: String, //客队
        val LeagueName: String, //联赛
        val SportName: String,
        val EventName: String,
        val MarketName: String,
        val SportId: Int,
        val EventId: String,
        val EventTypeId: Int,
        val MarketId: String,
        val Result: String,
        val Points: Double,
        val SelectionClientOdds: String,
        val SelectionTrueOdds: Double,
        val StartEventDate: String,
        val SelectionStatus: Int,
        val IsSelectionLive: Boolean
    ) : Serializable {

        /**
         * Uses the same id-to-word mapping as Bet.getOrderStatus; any other SelectionStatus falls
         * through to the empty string.
         */
        fun wagerItemSettlementStatus(): String {
            when (SelectionStatus) {
                1 -> return "输" // Lose
                2 -> return "赢" // Win
                3 -> return "走水" // Push
                4 -> return "注单取消" // Canceled
                16 -> return "输半" // HalfLose
                17 -> return "赢半" // HalfWin
                32 -> return "提前结算" // EarlyTakeoff
            }
            return ""
        }
    }
}
