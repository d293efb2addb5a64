/*
 * Models the server's reply to a bet-info request. It holds per-selection entries (WssModel),
 * bet-size and combination entries (BsetModel), and a status code that decides which helpers act.
 * When the status is 350, mayStoppedRequestingBetInfoApi prunes closed selections from the
 * caller's BetInfoRequest and reports whether polling can stop, and theMatchIsOver checks for an
 * empty reply. A WssModel whose own status is 381 writes its new odds and identifiers back into
 * the matching request selection, and it also formats its line point and odds for display. Each
 * BetInfoRequest passed in is changed in place and then returned, so callers keep working on the
 * same object.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.utils.getNoMoreThanTwoDigits
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable
import kotlin.math.abs

/**
 * Both lists default to empty but are nullable, so the helpers below read them only through
 * isNullOrEmpty or ?. calls. Only statusCode carries an explicit JSON key, StatusCode.
 */
data class BetInfoResponse(
    val wss: List<WssModel>? = emptyList(),
    val bset: List<BsetModel>? = emptyList(),
    val bhk: String,        // Bet Hash Key
    val sdt: String?,        // Server date time
    val bist: String?,       // Bet info session ticket
    val bisthc: String?,     // Bet info session ticket hash code
    @SerializedName("StatusCode") val statusCode: Int     // 100:Successful, 350: The match/market is close for betting
) : Serializable {


    /**
     * Acts only when statusCode is 350. Every selection the response marks closed (s == 380) is
     * removed from request.wss in place, and the same request object is returned with a flag that
     * says whether further bet-info requests can stop.
     */
    fun mayStoppedRequestingBetInfoApi(request: BetInfoRequest): Pair<Boolean, BetInfoRequest> {
        if (isMarketsClosed) {

            // Only response entries with s == 380 are considered, and each one removes at most one
            // request selection: the first that matches.
            wss?.forEach { wss ->
                if (wss.isMarketsClosed()) {

                    // The match rule needs the same mlid plus either the same wsid or a nonzero
                    // refid equal on both sides. For example, request mlid 5, wsid 10, refid 7
                    // matches response mlid 5, wsid 11, refid 7, but it would not match if both
                    // refids were 0.
                    request.wss.firstOrNull {
                        if (it.mlid == wss.mlid) {
                            if (it.wsid == wss.wsid) {
                                true
                            } else {

                                it.refid != 0 && it.refid == wss.refid
                            }
                        } else {
                            false
                        }
                    }?.let {
                        // The removal runs after firstOrNull has finished scanning, so request.wss
                        // is not changed while it is being iterated.
                        request.wss.remove(it)
                    }
                }
            }

            // With wt 1, stopping needs the request to have no selection left. Otherwise, stopping
            // needs fewer than two request selections, or a response list with fewer than two
            // entries. For example, wt 2 with three request selections and one closed leaves two,
            // so the result is false if the response lists three entries.
            val mayStopped =
                if (request.wt == 1) request.wss.size < 1 || wss.isNullOrEmpty()
                else request.wss.size < 2 || wss.isNullOrEmpty() || wss!!.size < 2

            return Pair(mayStopped, request)
        }
        // Any status other than 350 leaves the request untouched and never signals a stop.
        return Pair(false, request)
    }


    /**
     * True only for statusCode 350 with both wss and bset null or empty.
     */
    fun theMatchIsOver(): Boolean {
        return if (isMarketsClosed) {
            wss.isNullOrEmpty() && bset.isNullOrEmpty()
        } else {
            false
        }
    }


    /**
     * The text comes from SdkExceptionFactory.IM, keyed on the response-level status code, unlike
     * WssModel.errors, which uses the per-selection s.
     */
    val errorMessage: String get() = SdkExceptionFactory.IM.getErrorMessage(statusCode)

    val isSuccessful: Boolean get() = statusCode == 100

    val isMarketsClosed: Boolean get() = statusCode == 350


    /**
     * One selection in the reply. Its s field is a per-selection status that the parent's pruning
     * and updateBetInfoRequestParamsWhenOddChanged read, separate from the response-level
     * statusCode.
     */
    data class WssModel(
        var spid: Int,          // sportId
        val eid: Int,           // Event id
        var btid: Int,          // Bet type id
        var pid: Int,           // PeriodId
        var otid: Int = 3,     // Odds type
        var mlid: Long,         // The main market line ID
        var refid: Long,        // The market reference ID
        var wsid: Long,         // Unique dataset identifier
        var btsid: Int,         // Bet type selection id
        var o: Double,          // Odds selection price
        var os: String,         // Odds
        var spf: String = "",
        var md: Number = 0,         // Market desc. id
        var sid: Number = 0,         // Scoreboard ID
        var m: Int,             // 3:Inplay
        var h: String?,         // Line point
        var hs: Int = 0,      // Home score
        var `as`: Int = 0,      // Away score
        var ortid: Number = 0,      // One Resource Trading Id
        var bhk: String? = "",      // Bet Hash Key
        var hds: String?,       // Handicap string
        var s: Int = 0       // 100:Successful, 380:Odd closed, 381:Odds changed
    ) : Serializable {

        fun isMarketsClosed(): Boolean {
            return s == 380 // The selected outcome has been closed.
        }


        fun isOddChanged(): Boolean {
            return s == 381
        }

        fun isSuccessful(): Boolean {
            return s == 100 // 100:Successful
        }


        fun isLive(): Boolean {
            return try {
                m == 3
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }


        fun eventId(): String {
            return try {
                eid.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }


        fun handicap(): String {
            return try {
                // A null or empty line point becomes "0"; any other text is returned unchanged.
                h.takeUnless { it.isNullOrEmpty() } ?: "0"
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }
        }


        fun handicapForDisplayAboutBetTypeAH(isHomeTeam: Boolean): String {
            val lp = h.takeUnless { it.isNullOrEmpty() }?.toDouble() ?: 0.0
            val sign = if (isHomeTeam) {
                if (lp < 0) "+" else "-"
            } else {
                if (lp < 0) "-" else "+"
            }
            // abs lets both signs share one table of quarter-ball values, up to 20.75.
            return when (abs(lp)) {
                0.0 -> "0"
                0.25 -> "${sign}0/0.5"
                0.75 -> "${sign}0.5/1"
                1.25 -> "${sign}1/1.5"
                1.75 -> "${sign}1.5/2"
                2.25 -> "${sign}2/2.5"
                2.75 -> "${sign}2.5/3"
                3.25 -> "${sign}3/3.5"
                3.75 -> "${sign}3.5/4"
                4.25 -> "${sign}4/4.5"
                4.75 -> "${sign}4.5/5"
                5.25 -> "${sign}5/5.5"
                5.75 -> "${sign}5.5/6"
                6.25 -> "${sign}6/6.5"
                6.75 -> "${sign}6.5/7"
                7.25 -> "${sign}7/7.5"
                7.75 -> "${sign}7.5/8"
                8.25 -> "${sign}8/8.5"
                8.75 -> "${sign}8.5/9"
                9.25 -> "${sign}9/9.5"
                9.75 -> "${sign}9.5/10"
                10.25 -> "${sign}10/10.5"
                10.75 -> "${sign}10.5/11"
                11.25 -> "${sign}11/11.5"
                11.75 -> "${sign}11.5/12"
                12.25 -> "${sign}12/12.5"
                12.75 -> "${sign}12.5/13"
                13.25 -> "${sign}13/13.5"
                13.75 -> "${sign}13.5/14"
                14.25 -> "${sign}14/14.5"
                14.75 -> "${sign}14.5/15"
                15.25 -> "${sign}15/15.5"
                15.75 -> "${sign}15.5/16"
                16.25 -> "${sign}16/16.5"
                16.75 -> "${sign}16.5/17"
                17.25 -> "${sign}17/17.5"
                17.75 -> "${sign}17.5/18"
                18.25 -> "${sign}18/18.5"
                18.75 -> "${sign}18.5/19"
                19.25 -> "${sign}19/19.5"
                19.75 -> "${sign}19.5/20"
                20.25 -> "${sign}20/20.5"
                20.75 -> "${sign}20.5/21"
                else -> {
                    "$sign${abs(lp).getNoMoreThanTwoDigits()}"
                }
            }
        }


        /**
         * Unlike the AH version, there is no sign and no abs, so the raw value is matched. For
         * example, "2.75" gives "2.5/3", while -0.25 misses the table and falls through to the
         * formatted number.
         */
        fun handicapForDisplayAboutBetTypeOU(): String {
            val lp = h.takeUnless { it.isNullOrEmpty() }?.toDouble() ?: 0.0
            return when (lp) {
                0.0 -> "0"
                0.25 -> "0/0.5"
                0.75 -> "0.5/1"
                1.25 -> "1/1.5"
                1.75 -> "1.5/2"
                2.25 -> "2/2.5"
                2.75 -> "2.5/3"
                3.25 -> "3/3.5"
                3.75 -> "3.5/4"
                4.25 -> "4/4.5"
                4.75 -> "4.5/5"
                5.25 -> "5/5.5"
                5.75 -> "5.5/6"
                6.25 -> "6/6.5"
                6.75 -> "6.5/7"
                7.25 -> "7/7.5"
                7.75 -> "7.5/8"
                8.25 -> "8/8.5"
                8.75 -> "8.5/9"
                9.25 -> "9/9.5"
                9.75 -> "9.5/10"
                10.25 -> "10/10.5"
                10.75 -> "10.5/11"
                11.25 -> "11/11.5"
                11.75 -> "11.5/12"
                12.25 -> "12/12.5"
                12.75 -> "12.5/13"
                13.25 -> "13/13.5"
                13.75 -> "13.5/14"
                14.25 -> "14/14.5"
                14.75 -> "14.5/15"
                15.25 -> "15/15.5"
                15.75 -> "15.5/16"
                16.25 -> "16/16.5"
                16.75 -> "16.5/17"
                17.25 -> "17/17.5"
                17.75 -> "17.5/18"
                18.25 -> "18/18.5"
                18.75 -> "18.5/19"
                19.25 -> "19/19.5"
                19.75 -> "19.5/20"
                20.25 -> "20/20.5"
                20.75 -> "20.5/21"
                else -> {
                    "${lp.getNoMoreThanTwoDigits()}"
                }
            }
        }


        /**
         * A failure during formatting yields an empty string rather than an exception.
         */
        fun odd(): String {
            return try {
                // Decimal point with two digits
                o.toStringWithTwoDigits()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }


        fun oddsType(): Int {
            return otid
        }


        fun oddId(): String {
            return try {
                wsid.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                refid.toString()
            }
        }


        fun betTypeSelectionId(): Int {
            return try {
                btsid
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }


        fun sportId(): Int {
            return try {
                spid
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }


        /**
         * Maps s to fixed Chinese user messages: empty for 100, set texts for 350, 380 and 381,
         * and for any other code a generic text with the code appended in brackets.
         */
        fun errors(): String {
            return when (s) {
                100 -> ""

                350 -> "检索投注信息错误。"

                380 -> "此选项已关闭[错误：380]"

                381 -> "您的其中一项或多项选择的盘口，赔率或比分已更改。"

                else -> "我们暂时无法处理您的请求，请稍候再试。[$s]"
            }
        }


        /**
         * Acts only when this entry's s is 381. It updates only the first request selection with
         * the same event id string, btsid and btid. The request is returned either way.
         */
        fun updateBetInfoRequestParamsWhenOddChanged(request: BetInfoRequest): BetInfoRequest {
            if (isOddChanged()) {
                request.wss.firstOrNull {
                    it.eventId() == eventId() && it.btsid == btsid && it.btid == btid
                }?.apply {
                    // This must run before o is overwritten below, since it compares the request's
                    // old price with the new one. For example, old 1.90 and new 2.10 gives UP, and
                    // old 2.10 and new 1.90 gives DOWN.
                    oddsStatus = if (o < this@WssModel.o) OddsChangeStatus.UP
                    else if (o > this@WssModel.o) OddsChangeStatus.DOWN
                    else OddsChangeStatus.NORMAL

                    o = this@WssModel.o
                    // A zero refid or wsid in the response keeps the request's existing value, so
                    // a reply without those ids does not erase them. The remaining fields are
                    // copied as they are.
                    refid = if (this@WssModel.refid == 0L) refid else this@WssModel.refid
                    wsid = if (this@WssModel.wsid == 0L) wsid else this@WssModel.wsid
                    h = this@WssModel.h
                    btsid = this@WssModel.btsid
                    eid = this@WssModel.eid
                    md = this@WssModel.md
                    mlid = this@WssModel.mlid
                    ortid = this@WssModel.ortid
                    otid = this@WssModel.otid
                }
            }
            return request
        }
    }


    /**
     * One bet-size and combination entry. Its limits and counts are read through the helpers
     * below.
     */
    data class BsetModel(
        val cs: Int,            // Combo selection
        val epa: Double,        // Effective payout
        val mab: Number,        // Maximum bet amount
        val mib: Number,        // Minimum bet amount
        val noc: Int,           // Number of combinations
        val refid: String?      // Reference Id
    ) : Serializable {

        /**
         * True for combo codes 9 through 17 inclusive; any other cs, including 0, gives false.
         */
        fun isDefaultItemShowing(): Boolean {
            return cs == 9 || cs == 10 || cs == 11 || cs == 12 ||
                    cs == 13 || cs == 14 || cs == 15 || cs == 16 || cs == 17
        }

        /**
         * The limit round-trips through toStringWithTwoDigits and back to Double, so the result is
         * whatever that formatted text parses to. A failure yields 0.0.
         */
        fun getMaxAmount(): Double {
            return try {
                mab.toStringWithTwoDigits().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }
        }


        /**
         * Same round-trip as getMaxAmount, applied to the minimum bet amount, with the same 0.0
         * fallback.
         */
        fun getMinAmount(): Double {
            return try {
                mib.toStringWithTwoDigits().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }
        }


        /**
         * A zero count is reported as one combination. For example, noc 0 gives 1 and noc 4 gives
         * 4.
         */
        fun getComboCount(): Int {
            return try {
                if (noc == 0) 1 else noc
            } catch (e: Exception) {
                e.printStackTrace()
                1
            }
        }


        /**
         * The label comes from BetType.IM, keyed on cs.
         */
        fun getComboSelection(): String {
            return BetType.IM.getComboSelection(cs)
        }
    }
}
