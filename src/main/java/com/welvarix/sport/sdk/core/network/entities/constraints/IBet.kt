/*
 * Models a bet for several betting platforms: a read-only IBet contract, optional per-platform
 * parameter sets in Platform, and BetSelection, a mutable bet-slip row. BetSelection keeps plain
 * amount fields next to data-binding observables and listeners that the UI layer binds to.
 * updateAmount pushes new limits and payout into both the fields and the observables. getWinAmount
 * then stores the stake, computes a platform-specific win string and stores its numeric value,
 * which getWinAmountWithScale later formats. Equality and hashing use only identity and status
 * fields, so changing amounts never changes equality.
 */
package com.welvarix.sport.sdk.core.network.entities.constraints

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.utils.convertToFormatAmount
import com.welvarix.sport.sdk.core.network.utils.multiplyAndTruncateNoRounding
import com.welvarix.sport.sdk.core.network.utils.multiplyAndTruncateRounding
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.utils.binding.BindingListener
import com.welvarix.sport.sdk.core.utils.binding.BindingListenerWithParams

import java.io.Serializable
import java.math.BigDecimal

/**
 * Kept by the IKeepInProguard marker; implementations such as BetImpl supply every value, and
 * betSelectionItems holds the BetSelection rows shown for this bet.
 */
interface IBet : IKeepInProguard {
    val platform: Platform

    val betTypeId: Int

    val betTypeName: String

    val oddId: String

    val eventGroupId: Int

    val eventId: String

    val leagueName: String

    val marketType: String

    val handicap: String

    val betTeam: String

    val odd: Double

    val displayOdd: String

    val errors: String

    val isMarketSuspended: Boolean

    val isMarketClosed: Boolean

    val oddsType: String

    val oddsTypeText: String

    val homeTeamName: String

    val awayTeamName: String

    val homeTeamScore: String

    val awayTeamScore: String

    val betSelectionItems: List<BetSelection>

    fun getOddsChangeStatus(previousDisplayOdd: String?): OddsChangeStatus

    fun getWinAmount(betAmount: Double) : String

    fun canComboSelection() : Boolean

    val betOn : String

    companion object {

        /**
         * Builds a BetImpl with platform NONE and all 24 other constructor arguments null; what
         * those nulls become is decided inside BetImpl.
         */
        fun default() : IBet {
            return BetImpl(
                PlatformIdentifier.NONE,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null
            )
        }
    }

    /**
     * 各平台具体的参数
     */
    data class Platform(
        val im: IM? = null ,
        val ob: OB? = null,
        val bti: BTI? = null
    ): Serializable {
        /**
         * refid and wsid are var, so they can be reassigned after construction, unlike the other
         * IM fields.
         */
        data class IM(
            val  statusCode : Int,
            val  eventGroupTypeId : Int,
            val  periodId : Int,
            val  marketLineId : Long,
            val  betTypeSelectionId : Int,
            val  sportId : Int,
            val  marketType : Int,
            val  ortid : Number,
            val  spf: String?,
            var  refid : Long,
            var  wsid : Long,
            val  matchDay : Number?,
            val  seasonId : Number?
        ): Serializable {

            /**
             * True only for status 381; the three status checks below are each a single equality
             * test, so at most one of them holds.
             */
            fun isOddChanged() : Boolean{
                return statusCode == 381
            }

            fun isMarketsClosed() : Boolean{
                return statusCode == 380
            }

            fun isSuccessful() : Boolean{
                return statusCode == 100
            }

            /**
             * Returns an empty string for 100 and fixed text for 350, 380 and 381; any other code
             * is looked up through SdkExceptionFactory.IM.
             */
            fun errors(): String {
                return when (statusCode) {
                    100 -> {
                        ""
                    }

                    350 ->{
                        "检索投注信息错误。"
                    }

                    380 -> {
                        "此选项已关闭[错误：380]"
                    }

                    381 -> {
                        "您的其中一项或多项选择的盘口，赔率或比分已更改。"
                    }

                    else -> SdkExceptionFactory.IM.getErrorMessage(statusCode)
                }
            }
        }

        /**
         * Several OB fields are var, so odds, play and sport details can be updated in place on
         * the same instance.
         */
        data class OB(
            val dataSource: String,
            val marketId: String,
            val matchId: String,
            val matchInfo: String,
            val matchName: String,
            val matchProcessId: Long,
            val matchType: Int,
            var oddFinally: String,
            var odds: Long,
            val placeNum: Int?,
            var playId: String,
            var playName: String,
            var playOptionName: String,
            val playOptions: String,
            val playOptionsId: String,
            var scoreBenchmark: String? = null,
            var sportId: String,
            var sportName: String,
            var tournamentId: String,
            var tournamentLevel: Int
        ): Serializable

        data class BTI(
            val creationDate : String,
            val oddsStyle : String
        ): Serializable
    }

    /**
     * Still a data class, so copy and componentN are generated, but equals, hashCode and toString
     * are written by hand below.
     */
    data class BetSelection(
        private val platformIdentifier: PlatformIdentifier,
        val wagerId : String,
        private var wagerConfirmationStatus: String,
        private var wagerConfirmationStatusText: String? = null,
        var betAmount: Double = 0.0,
        var winAmount :Double = 0.0,
        var maxBetAmount :Double = 0.0,
        var minBetAmount :Double = 0.0,
        val noOfCombination : Int = 1,
        val comboSelectionId : String,
        val comboSelection : String,
        var potentialPayout : Double = 0.0,
        val isLastItem : Boolean,
        val defaultItemShowing : Boolean = false
    )  : Serializable {


        /**
         * Nullable and never assigned in this class, so whoever binds the row must set it before
         * it can be used.
         */
        var keyboardInputMonitoring: BindingListenerWithParams<String>? = null

        /**
         * Both observables start at 0.0 regardless of the constructor amounts; they match
         * maxBetAmount and minBetAmount only after updateAmount runs.
         */
        val maxBetAmountObservable = ObservableDouble(0.0)

        val minBetAmountObservable = ObservableDouble(0.0)

        val inputBetAmount = ObservableField("")

        val loseFocusWhenFocusChanged = ObservableBoolean(false)

        /**
         * Holds a View visibility constant for the keyboard and starts as GONE.
         */
        val keyboardStatus =  ObservableInt(View.GONE)

        /**
         * Hides the keyboard and raises loseFocusWhenFocusChanged; nothing in this class sets that
         * flag back to false.
         */
        var collapseKeyboardClickListener: BindingListener = BindingListener{
            keyboardStatus.set(View.GONE)
            loseFocusWhenFocusChanged.set(true)
        }

        /**
         * Ignores the state of this instance and returns a new terminal row: wagerId "0", empty
         * status, comboSelectionId "-1", noOfCombination -1 and isLastItem true.
         */
        fun createFooter(platformIdentifier: PlatformIdentifier) : BetSelection {
            return BetSelection(
                platformIdentifier,
                "0",
                "",
                maxBetAmount = 0.0,
                minBetAmount = 0.0,
                comboSelectionId = "-1",
                comboSelection ="",
                noOfCombination = -1,
                potentialPayout = 0.0,
                isLastItem = true,
                defaultItemShowing = true)
        }

        /**
         * Uses the same five fields as equals, so equal objects always hash alike.
         */
        override fun hashCode(): Int {
            var result = wagerId.hashCode()
            // wagerConfirmationStatus is mutable, so updateBetConfirmationStatus changes both hash
            // and equality; do not update a row while it is a key in a hashed collection.
            result = 31 * result + wagerConfirmationStatus.hashCode()
            result = 31 * result + noOfCombination
            result = 31 * result + comboSelectionId.hashCode()
            result = 31 * result + comboSelection.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares runtime classes, so a subclass instance is never equal to a plain
            // BetSelection.
            if (javaClass != other?.javaClass) return false

            other as BetSelection

            if (wagerId != other.wagerId) return false
            if (wagerConfirmationStatus != other.wagerConfirmationStatus) return false
            if (noOfCombination != other.noOfCombination) return false
            if (comboSelectionId != other.comboSelectionId) return false
            if (comboSelection != other.comboSelection) return false

            return true
        }


        fun getWagerItemConfirmationStatus() : String{
            return wagerConfirmationStatus
        }

        /**
         * An explicit wagerConfirmationStatusText always wins; otherwise "0" to "3" map to fixed
         * messages and any other status is embedded in brackets in a generic failure text.
         */
        fun getWagerItemConfirmationStatusText() : String{
            return wagerConfirmationStatusText ?: when (wagerConfirmationStatus){
                "0" -> {
                    "投注成功，商家已接单。"
                }
                "1" ->{
                    "投注失败，商家已拒单。"
                }
                "2" -> {
                    "确认中，请在[未结算注单]里查看接单状态。"
                }
                "3" -> {
                    "投注失败，有新的报价。"
                }
                else -> {
                    "[${wagerConfirmationStatus}]投注失败，\n您所选投注的赔率，盘口及有效性产生变化。"
                }
            }
        }

        /**
         * The local winAmount shadows the property. The property is assigned at the end only for
         * IM, OB and FB/BTI that reach it. The zero-payout checks and OB's negative-result checks
         * return early, so in those paths the stored winAmount keeps its old value.
         * betAmount is always stored first.
         */
        @Suppress("NAME_SHADOWING")
        @JvmOverloads
        fun getWinAmount(platformIdentifier: PlatformIdentifier, betAmount: Double, isEuropeanOddsType: Boolean= true ) : String{
            this.betAmount = betAmount
            // Any platform other than IM, OB, FB and BTI throws IllegalArgumentException with a
            // localized message, leaving betAmount already updated but winAmount untouched.
            val  winAmount = when(platformIdentifier){
                PlatformIdentifier.IM -> {
                    if (potentialPayout <= 0){
                        return "0.00"
                    }
                    // Single path: both values go through BigDecimal built from strings, so payout
                    // 1.85 times stake 100 gives exactly 185.0; European odds subtract the stake,
                    // giving 85.00, otherwise 185.00 is returned.
                    if (comboSelection == "单注" || comboSelectionId == "1"){
                        val result =
                            (BigDecimal(potentialPayout.toString()) * BigDecimal(betAmount.toString())).toDouble()
                        // Unlike OB, a negative IM result does not return early; "0.00" becomes
                        // the branch value, so 0.0 is stored in winAmount.
                        if (result < 0) "0.00"
                        else toStringWithTwoDigits(if (isEuropeanOddsType) result - betAmount else result)
                    } else {
                        // The divisor is noOfCombination minus one, floored at 1. With 3
                        // combinations, payout 6 and stake 10: 6 / 2 * 3 * 10 = 90, or 80 for
                        // European odds; with 1 or 2 combinations the divisor is 1.
                        val  n = (if (noOfCombination-1 > 0) noOfCombination-1 else 1).toDouble()
                        val result = potentialPayout / n * noOfCombination * betAmount
                        if (result < 0) "0.00"
                        else toStringWithTwoDigits(if (isEuropeanOddsType) result - betAmount else result)
                    }
                }
                PlatformIdentifier.OB -> {
                    // Returns "0.0" here, with one decimal place, where the other zero results use
                    // "0.00".
                    if (potentialPayout <= 0) return "0.0"
                    if (comboSelection == "单注" || comboSelectionId == "1"){
                        val result =
                            (BigDecimal(potentialPayout.toString()) * BigDecimal(betAmount.toString())).toDouble()
                        if (result < 0) return "0.00"
                        toStringWithTwoDigits(if (isEuropeanOddsType) result - betAmount else result)
                    }else{
                        // Combo path subtracts the combination count from the payout before
                        // multiplying. With payout 5.0, 3 combinations and stake 10, the helper
                        // receives 10 and 2.0, and the result stays near 20 after its truncation.
                        // The stake is not subtracted and isEuropeanOddsType is ignored.
                        val result = multiplyAndTruncateRounding(betAmount, potentialPayout - noOfCombination)
                        if (result.toDouble() <= 0 ) return "0.00"
                        result
                    }
                }
                PlatformIdentifier.FB, PlatformIdentifier.BTI -> {
                    // FB and BTI skip the zero-payout guard and the stake subtraction, and ignore
                    // isEuropeanOddsType.
                    multiplyAndTruncateNoRounding(potentialPayout,betAmount)
                }
                else -> throw IllegalArgumentException(App.context.getString(R.string.sdk_request_type_could_not_be_matched,"getWinAmount",platformIdentifier.toString()))
            }
            // The returned string is parsed back to Double, so every branch must produce plain
            // numeric text.
            this.winAmount = winAmount.toDouble()
            return winAmount
        }

        fun getBetAmountWithScale(): CharSequence {
            return betAmount.convertToFormatAmount()
        }

        /**
         * Reflects only the last getWinAmount call that reached the store; early returns leave an
         * older value here.
         */
        fun getWinAmountWithScale(): CharSequence {
            return winAmount.convertToFormatAmount()
        }

        /**
         * Prints the constructor fields only; observables and listeners are left out.
         */
        override fun toString(): String {
            return "BetSelection(platformIdentifier=$platformIdentifier, wagerId=$wagerId, wagerConfirmationStatus=$wagerConfirmationStatus, wagerConfirmationStatusText=$wagerConfirmationStatusText, betAmount=$betAmount, winAmount=$winAmount, maxBetAmount=$maxBetAmount, minBetAmount=$minBetAmount, noOfCombination=$noOfCombination, comboSelectionId=$comboSelectionId, comboSelection=$comboSelection, potentialPayout=$potentialPayout, isLastItem=$isLastItem, defaultItemShowing=$defaultItemShowing)"
        }

        /**
         * True for every id except "0", including the footer's "-1".
         */
        fun isCombo(): Boolean {
            return comboSelectionId != "0"
        }

        /**
         * Sets observables before the plain fields but does not recompute winAmount; call
         * getWinAmount afterwards to refresh it against the new payout.
         */
        fun updateAmount(
            maxBetAmount: Double,
            minBetAmount: Double,
            potentialPayout: Double
        ) {
            this.maxBetAmountObservable.set( maxBetAmount )
            this.minBetAmountObservable.set( minBetAmount )
            this.maxBetAmount = maxBetAmount
            this.minBetAmount = minBetAmount
            this.potentialPayout = potentialPayout
        }

        /**
         * Also changes equality, hashing and the default status text, unless an explicit status
         * text was given.
         */
        fun updateBetConfirmationStatus(status: String){
            this.wagerConfirmationStatus = status
        }
    }
}
