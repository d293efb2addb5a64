/*
 * Models a Gson-parsed bet-info check response: one WagerSelectionInfo per selection, one
 * BetSetting per combination type, and a top-level status code. WagerSelectionInfo turns raw
 * fields into display strings for odds and handicap lines, and maps its own status code to
 * success, closed, changed and an error text. The caller passes the outgoing
 * BetInfoRequest.BetInfo to updateBetInfoRequestParamsWhenOddChanged or
 * mayStoppedRequestingBetInfoApi. These edit that same request in place, either copying the new
 * odds in or dropping closed selections, and return it so the next request can be sent from it.
 * Top-level code 350 marks closed markets; mayStoppedRequestingBetInfoApi and theMatchIsOver act
 * only in that case.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.data.imservice.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.utils.getNoMoreThanTwoDigits
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable
import kotlin.math.abs

/**
 * 检查订单响应
 */
data class BetInfoResponse(
    @SerializedName("WagerSelectionInfos") val wagerSelectionInfos: List<WagerSelectionInfo>? = emptyList(),
    @SerializedName("BetSettings") val betSettings: List<BetSetting>? = emptyList(),
    @SerializedName("ReturnNearestHandicap") val returnNearestHandicap: Boolean,////是否允许返回最接近的盘口
    @SerializedName("StatusCode") override val StatusCode: Int
) : BaseIMResponse(), Serializable {

    /**
     * One selection's result. Most accessor functions below wrap a property read in try/catch and
     * return a fixed fallback value instead of throwing.
     */
    data class WagerSelectionInfo(
        @SerializedName("SportId") val sportId: Int,
        @SerializedName("Market") val market: Int,
        @SerializedName("EventId") val eventId: Long,
        @SerializedName("OddsType") val oddsType: Int = 3,////赔率格式
        @SerializedName("MarketlineStatusId") val marketlineStatusId: Int,
        @SerializedName("MarketlineId") val marketlineId: Long,
        @SerializedName("RefId") val refId: Long,
        @SerializedName("WagerSelectionId") val wagerSelectionId: Long,
        @SerializedName("BetTypeSelectionId") val betTypeSelectionId: Int,
        @SerializedName("OutrightTeamId") val outrightTeamId: Long,
        @SerializedName("Odds") val odds: Double,
        @SerializedName("BetTypeId") val betTypeId: Int?,
        @SerializedName("Specifiers") val specifiers: String?,
        @SerializedName("Matchday") val matchday: Number?,
        @SerializedName("SessionId") val sessionId: Number?,
        @SerializedName("Handicap") val handicap: String?,
        @SerializedName("HomeScore") val homeScore: Int?,
        @SerializedName("AwayScore") val awayScore: Int?,
        @SerializedName("Status") val status: Int = 0
    ) : Serializable {

        fun sportId(): Int {
            return try {
                sportId
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }

        /**
         * The event id as a string. updateBetInfoRequestParamsWhenOddChanged matches request
         * selections by comparing this with their eventId().
         */
        fun eventId(): String {
            return try {
                eventId.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun betTypeSelectionId(): Int {
            return try {
                betTypeSelectionId
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        /**
         * Gives wagerSelectionId as text; refId is used only if that conversion throws.
         */
        fun oddId(): String {
            return try {
                wagerSelectionId.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                refId.toString()
            }
        }

        fun oddsType(): Int {
            return oddsType
        }

        /**
         * Odds formatted through toStringWithTwoDigits, or an empty string if formatting throws.
         */
        fun odd(): String {
            return try {
                odds.toStringWithTwoDigits()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * A null or empty handicap becomes "0"; any other value is returned as the raw string, so
         * "-0.75" stays "-0.75".
         */
        fun handicap(): String {
            return try {
                if (handicap.isNullOrEmpty()) "0" else handicap
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }
        }

        /**
         * [进球数]（大小盘）的盘口显示
         */
        fun handicapForDisplayAboutBetTypeOU(): String {
            // A null or empty Handicap counts as 0. A non-numeric one throws NumberFormatException, because
            // this method has no catch.
            val handicap = handicap.takeUnless { it.isNullOrEmpty() }?.toDouble() ?: 0.0
            // Exact Double matches turn quarter lines into split text, for example "2.25" parses
            // to 2.25 and gives "2/2.5". Values such as 2.5, 3.0 or any negative value fall to the
            // else branch, which formats the number with getNoMoreThanTwoDigits.
            return when (handicap) {
                0.00 -> "0"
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
                else -> { "${handicap.getNoMoreThanTwoDigits()}"}
            }
        }

        /**
         * For the home team the sign is flipped: stored -0.75 gives "+0.5/1" and 0.75 gives
         * "-0.5/1". For the away team the stored sign is kept, so -0.75 gives "-0.5/1".
         */
        fun handicapForDisplayAboutBetTypeAH(isHomeTeam: Boolean): String {//////适用于“让球”玩法的盘口显示
            val handicap = handicap.takeUnless { it.isNullOrEmpty() }?.toDouble() ?: 0.0
            val prefix = if (isHomeTeam) if (handicap < 0) "+" else "-" else {
                if (handicap < 0) "-" else "+"
            }
            // Matching on abs lets one table serve both signs. Zero returns "0" with no prefix
            // even though prefix was set. Unlisted values get the prefix plus the formatted
            // absolute value.
            return when (abs(handicap)) {
                0.00 -> "0"
                0.25 -> "${prefix}0/0.5"
                0.75 -> "${prefix}0.5/1"
                1.25 -> "${prefix}1/1.5"
                1.75 -> "${prefix}1.5/2"
                2.25 -> "${prefix}2/2.5"
                2.75 -> "${prefix}2.5/3"
                3.25 -> "${prefix}3/3.5"
                3.75 -> "${prefix}3.5/4"
                4.25 -> "${prefix}4/4.5"
                4.75 -> "${prefix}4.5/5"
                5.25 -> "${prefix}5/5.5"
                5.75 -> "${prefix}5.5/6"
                6.25 -> "${prefix}6/6.5"
                6.75 -> "${prefix}6.5/7"
                7.25 -> "${prefix}7/7.5"
                7.75 -> "${prefix}7.5/8"
                8.25 -> "${prefix}8/8.5"
                8.75 -> "${prefix}8.5/9"
                9.25 -> "${prefix}9/9.5"
                9.75 -> "${prefix}9.5/10"
                10.25 -> "${prefix}10/10.5"
                10.75 -> "${prefix}10.5/11"
                11.25 -> "${prefix}11/11.5"
                11.75 -> "${prefix}11.5/12"
                12.25 -> "${prefix}12/12.5"
                12.75 -> "${prefix}12.5/13"
                13.25 -> "${prefix}13/13.5"
                13.75 -> "${prefix}13.5/14"
                14.25 -> "${prefix}14/14.5"
                14.75 -> "${prefix}14.5/15"
                15.25 -> "${prefix}15/15.5"
                15.75 -> "${prefix}15.5/16"
                16.25 -> "${prefix}16/16.5"
                16.75 -> "${prefix}16.5/17"
                17.25 -> "${prefix}17/17.5"
                17.75 -> "${prefix}17.5/18"
                18.25 -> "${prefix}18/18.5"
                18.75 -> "${prefix}18.5/19"
                19.25 -> "${prefix}19/19.5"
                19.75 -> "${prefix}19.5/20"
                20.25 -> "${prefix}20/20.5"
                20.75 -> "${prefix}20.5/21"
                else -> { "${prefix}${abs(handicap).getNoMoreThanTwoDigits()}"}
            }
        }

        /**
         * True only when market equals 3.
         */
        fun isLive(): Boolean {
            return try {
                market == 3
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Per-selection status codes are 100 for success, 380 for a closed option and 381 for
         * changed odds. The top-level response uses 350 for closed instead.
         */
        fun isSuccessful(): Boolean {
            return status == 100
        }

        fun isMarketsClosed(): Boolean {
            return status == 380
        }

        fun isOddChanged(): Boolean {
            return status == 381
        }

        /**
         * Code 100 gives an empty string, and 350, 380 and 381 each give a fixed message. Any
         * other code, including the default 0, gives the generic retry message with the code
         * appended.
         */
        fun errors(): String {
            return when (status) {
                100 -> ""
                350 -> "检索投注信息错误。"
                380 -> "此选项已关闭[错误：380]"
                381 -> "您的其中一项或多项选择的盘口，赔率或比分已更改。"
                else -> "我们暂时无法处理您的请求，请稍候再试。[${status}]"
            }
        }

        /**
         * Does nothing unless this selection's status is 381. The same request object is returned,
         * and its matched selection is changed in place.
         */
        fun updateBetInfoRequestParamsWhenOddChanged(request: BetInfoRequest.BetInfo): BetInfoRequest.BetInfo {
            if (isOddChanged()) {//////赔率和选项变化进行处理，只处理赔率和选项变化
                // Only a request selection with the same event id and betTypeSelectionId, and
                // whose betTypeId also equals this betTypeSelectionId, is updated; if none
                // matches, the request comes back unchanged.
                val wagerSelectionInfo = request.wagerSelectionInfos.firstOrNull {
                    (it.eventId() == eventId()) && (it.betTypeSelectionId == betTypeSelectionId) &&
                            (it.betTypeId == betTypeSelectionId)
                }
                wagerSelectionInfo?.apply {
                    // Inside apply, a bare odds means the request selection's old odds. Old 1.80
                    // with new 1.95 gives UP, old 1.95 with new 1.80 gives DOWN, and equal odds
                    // give NORMAL. This comparison must run before the odds assignment below, or
                    // it would always give NORMAL.
                    oddsStatus = when {
                        odds < this@WagerSelectionInfo.odds -> {
                            OddsChangeStatus.UP
                        }

                        odds > this@WagerSelectionInfo.odds -> {
                            OddsChangeStatus.DOWN
                        }

                        else -> {
                            OddsChangeStatus.NORMAL
                        }
                    }
                    odds = this@WagerSelectionInfo.odds
                    // A zero refId or wagerSelectionId in the response keeps the request's
                    // existing value.
                    refid = if (this@WagerSelectionInfo.refId == 0L) refid else this@WagerSelectionInfo.refId
                    wagerSelectionId = if (this@WagerSelectionInfo.wagerSelectionId == 0L) wagerSelectionId else this@WagerSelectionInfo.wagerSelectionId
                    // The raw response handicap is copied, possibly null, not the "0"-normalized
                    // value from handicap().
                    handicap = this@WagerSelectionInfo.handicap
                    betTypeSelectionId = this@WagerSelectionInfo.betTypeSelectionId
                    eventId = this@WagerSelectionInfo.eventId
                    matchday = this@WagerSelectionInfo.matchday
                    marketlineId = this@WagerSelectionInfo.marketlineId
                    outrightTeamId = this@WagerSelectionInfo.outrightTeamId
                    oddsType = this@WagerSelectionInfo.oddsType
                }
            }
            return request
        }
    }

    /**
     * Stake limits and estimated payout for one combination type.
     */
    data class BetSetting(
        @SerializedName("ComboSelection") val comboSelection: Int,
        @SerializedName("EstimatedPayoutAmount") val estimatedPayoutAmount: Double,
        @SerializedName("MaxStakeAmount") val maxStakeAmount: Double,
        @SerializedName("MinStakeAmount") val minStakeAmount: Double,
        @SerializedName("NoOfCombination") val noOfCombination: Int,
        @SerializedName("RefId") val refId: Long?,
    ) : Serializable {
        /**
         * Converts the numeric comboSelection to a label through BetType.IM.getComboSelection.
         */
        fun getComboSelection_2(): String{
            return BetType.IM.getComboSelection(comboSelection)
        }

        /**
         * Passes the amount through toStringWithTwoDigits and parses it back to a Double. If that
         * string cannot be parsed, it returns 0.0.
         */
        fun getMaxAmount():Double{
            return try {
                maxStakeAmount.toStringWithTwoDigits().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }
        }

        fun getMinAmount():Double{
            return try {
                minStakeAmount.toStringWithTwoDigits().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }
        }

        /**
         * A count of 0 is reported as 1.
         */
        fun getComboCount():Int{
            return try {
                if (noOfCombination == 0) 1 else noOfCombination
            } catch (e: Exception) {
                e.printStackTrace()
                1
            }
        }

        /**
         * True only for comboSelection values 9 through 17 inclusive.
         */
        fun isDefaultItemShowing():Boolean{
            return when (comboSelection) {
                9 ->
                    true
                10 ->
                    true
                11 ->
                    true
                12 ->
                    true
                13 ->
                    true
                14 ->
                    true
                15 ->
                    true
                16 ->
                    true
                17 ->
                    true
                else -> false
            }
        }
    }

    /**
     * Top-level result: 100 means success, and 350 (below) means closed markets.
     */
    fun isSuccessful(): Boolean {
        return statusCode == 100
    }

    fun isMarketsClosed(): Boolean {
        return statusCode == 350
    }

    /**
     * The message text comes from SdkExceptionFactory.IM for the current statusCode.
     */
    fun getErrorMessage(): String {
        return SdkExceptionFactory.IM.getErrorMessage(statusCode)
    }

    // 移除已关闭的选项后，判断剩余的选项是否还需要继续请求投注信息
    fun mayStoppedRequestingBetInfoApi(request: BetInfoRequest.BetInfo): Pair<Boolean, BetInfoRequest.BetInfo> {

        // Pruning and the stop decision happen only when the whole response reports 350.
        if (isMarketsClosed()) {
            // For each selection marked closed (380), removes the first request selection with the
            // same marketlineId and either the same wagerSelectionId or the same non-zero refid. A
            // refid of 0 never matches, so two zero refids are not treated as equal.
            wagerSelectionInfos?.forEach { wagerSelectionInfo ->
                if (wagerSelectionInfo.isMarketsClosed()) {
                    request.wagerSelectionInfos.firstOrNull { v ->
                        v.marketlineId == wagerSelectionInfo.marketlineId && (v.wagerSelectionId == wagerSelectionInfo.wagerSelectionId ||
                                (v.refid != 0L && v.refid == wagerSelectionInfo.refId))
                    }?.apply {
                        request.wagerSelectionInfos -= this
                    }
                }
            }

            // The Boolean is true when requesting should stop, and the request is returned after
            // pruning. The response list is counted as returned, so it still includes closed
            // selections.
            return Pair(
                when (request.wagerType) {
                    // wagerType 1 stops when the request has no selections left, or when the
                    // response returned no selection infos.
                    1 -> {
                        if (request.wagerSelectionInfos.size >= 1){
                            (wagerSelectionInfos == null || wagerSelectionInfos?.isEmpty() == true)
                        }else {
                            true
                        }
                    }

                    else -> {
                        // Other wager types need at least two selections. For example, a 3-leg
                        // request with one closed leg leaves 2; if the response lists 3 infos, the
                        // result is false and requests continue.
                        if (request.wagerSelectionInfos.size >= 2){
                            (wagerSelectionInfos == null || wagerSelectionInfos?.isEmpty() == true || wagerSelectionInfos?.size?.let { it<2 } == true)
                        }else{
                            true
                        }
                    }
                }, request
            )
        }

        // When markets are not reported closed, the result is false and the request is unchanged.
        return Pair(false, request)
    }

    /**
     * True only when the top-level code is 350 and both the selection list and the settings list
     * are null or empty.
     */
    fun theMatchIsOver(): Boolean {

        if (isMarketsClosed()) {
            return if (wagerSelectionInfos == null || wagerSelectionInfos?.isEmpty() == true) {
                betSettings == null || betSettings?.isEmpty() == true
            } else {
                false
            }
        }

        return false
    }
}
