/*
 * Builds the request bodies for placing single bets, placing combo bets and confirming wagers that
 * are pending. Companion factories read bet data from IBet and BetUiModel and fill each value the
 * nullable platform.im block doesn't supply with a default ("", 0 or 0L). createComboPlaceBet
 * calls createComboSelections and createWagerSelections over the same bet list and wraps both
 * results. Gson and Java serialization skip the @Transient fields, which carry display data, and
 * @SerializedName fields are sent under capitalized keys instead of their property names.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable

class PlaceBetRequest {
    /**
     * Wraps a BetUiModel whose wagers are pending confirmation, and implements IPlaceBetRequest
     * like the other request types here. totalStake and totalWinAmount stay null until a caller
     * sets them.
     */
    data class ConfirmationPendingWagerStatus(
        var betUiModel: BetUiModel
    ) : Serializable, IPlaceBetRequest {

        var totalStake: String? = null
        var totalWinAmount: String? = null

        /**
         * Recomputed on each access from the first selection item. It throws if betSelectionItems
         * is empty or if that item is not an IBet.BetSelection.
         */
        val wagerId: String get() {
            val wagerId =
                betUiModel.betSelectionItems[0].let { (it as IBet.BetSelection).wagerId }
            return wagerId
        }

        fun isCombo() = betUiModel.isWagerComboType

        /**
         * Body for the confirmation call, sent under the JSON keys WagerIds and IsCombo. It is not
         * built anywhere in this class.
         */
        data class RealRequest(@SerializedName("WagerIds") val wagerIds: List<String>, @SerializedName("IsCombo") val isCombo: Boolean) :
            Serializable
    }

    companion object {
        @JvmStatic
        fun createComboSelections(
            amountWithComboSelectionIds: HashMap<Int, Double>, betInfoList: List<IBet>
        ): List<ComobPlaceBet.ComboSelectionsModel> {
            // An empty bet list returns a new empty list before the map keys are read.
            if (betInfoList.isEmpty()) return listOf()
            val comboIds = amountWithComboSelectionIds.keys.toSet()

            val comboSelections = mutableListOf<ComobPlaceBet.ComboSelectionsModel>()
            // Only the first bet's selection items are scanned, and the output keeps their order.
            // Items whose id is not a key are dropped, and keys with no matching item produce
            // nothing. For example, with keys {2, 5} and items with ids 2 and 3, the result holds
            // one model, with cs = 2.
            betInfoList[0].betSelectionItems.asSequence()
                .filter { comboIds.contains(it.comboSelectionId.toInt()) }.forEach {
                    val comboSelectionId = it.comboSelectionId.toInt()
                    // The filter above admits only ids present in the map, so this lookup finds a
                    // key.
                    val betAmount = amountWithComboSelectionIds[comboSelectionId]!!
                    val model = ComobPlaceBet.ComboSelectionsModel(
                        it.noOfCombination, it.minBetAmount, it.maxBetAmount, comboSelectionId,
                        toStringWithTwoDigits(betAmount), it.potentialPayout
                    )
                    comboSelections.add(model)
                }
            return comboSelections
        }

        /**
         * Runs on uiModel.platform.im, which may be null, so each field falls back to "". bhk
         * takes only the first element, and get(0) throws if that collection exists but is empty.
         */
        @JvmStatic
        fun createSinglePlaceBet(
            stakeAmount: String,
            wagerSelectionInfo: SinglePlaceBet.WagerSelectionInfo,
            confirmationWagerStatus: Boolean = false,
            uiModel: BetUiModel
        ) = uiModel.platform.im.run {
            val betHandicapKey = this?.bhk?.get(0) ?: ""
            val sourceDataType = this?.sdt ?: ""
            val bist = this?.bist ?: ""
            val bisthc = this?.bisthc ?: ""
            SinglePlaceBet(
                s = stakeAmount,
                bhk = betHandicapKey,
                sdt = sourceDataType,
                ws = wagerSelectionInfo,
                bist = bist,
                bisthc = bisthc,
                confirmationWagerStatus = confirmationWagerStatus
            )
        }

        fun createConfirmationPendingWagerStatus(betUiModel: BetUiModel) =
            ConfirmationPendingWagerStatus(betUiModel)

        /**
         * The nullable bhk, sdt, bist and bisthc values pass through unchanged.
         * acceptAnyOddsChanges is sent as icaao.
         */
        @JvmStatic
        fun createComboPlaceBet(
            amountWithComboSelectionIds: HashMap<Int, Double>,
            betInfoList: List<IBet>,
            bhk: String?,
            sdt: String?,
            bist: String?,
            bisthc: String?,
            acceptAnyOddsChanges: Boolean = false,
            confirmationWagerStatus: Boolean = false
        ): ComobPlaceBet {
            val comboSelections = createComboSelections(amountWithComboSelectionIds, betInfoList)
            val wagerSelections = createWagerSelections(betInfoList)
            return ComobPlaceBet(
                comboSelections = comboSelections,
                wagerSelections = wagerSelections,
                sdt = sdt,
                bhk = bhk,
                icaao = acceptAnyOddsChanges,
                bist = bist,
                bisthc = bisthc,
                confirmationWagerStatus = confirmationWagerStatus
            )
        }

        /**
         * Produces one WagerSelectionsModel per IBet, in input order. A null platform.im makes
         * each id taken from it 0 (0L for marketLineId).
         */
        @JvmStatic
        fun createWagerSelections(betItems: List<IBet>): List<ComobPlaceBet.WagerSelectionsModel> {
            val listOfWagerSelections = mutableListOf<ComobPlaceBet.WagerSelectionsModel>()
            betItems.forEach {
                val betOn = it.betOn
                val betTeam = it.betTeam
                val homeTeamScore = it.homeTeamScore
                val awayTeamScore = it.awayTeamScore
                val betTypeName = it.betTypeName
                val leagueName = it.leagueName
                val egid = it.eventGroupId
                val spid = it.platform.im?.sportId?:0
                // cn receives leagueName, so cn and the transient leagueName hold the same value.
                val competitionName = it.leagueName
                val homeTeamNameValue = it.homeTeamName
                val awayTeamNameValue = it.awayTeamName
                val eventGroupTypeId = it.platform.im?.eventGroupTypeId?:0
                // These numeric conversions sit outside any try/catch, so a value that fails to
                // convert ends the whole call.
                val eventId = it.eventId.toInt()
                val btid = it.betTypeId
                val pid = it.platform.im?.periodId?:0
                val otid = it.oddsType
                val marketLineId = it.platform.im?.marketLineId?: 0L
                val wsid = it.oddId.toLong()
                val btsid = it.platform.im?.betTypeSelectionId?:0
                val handicapAmount = it.handicap.toDouble()
                val oddAmount = it.odd
                val oddsString = toStringWithTwoDigits(it.odd)
                val marketTypeValue = it.platform.im?.marketType?:0
                val statusCode = it.platform.im?.statusCode?:0
                val homeScoreValue = it.homeTeamScore.toInt()
                val awayScoreValue = it.awayTeamScore.toInt()

                // The arguments are positional and must follow the constructor's order exactly.
                // Swapping two same-typed parameters there would still compile but would send the
                // wrong values.
                val itemSelection = ComobPlaceBet.WagerSelectionsModel(
                    betOn,
                    betTeam,
                    homeTeamScore,
                    awayTeamScore,
                    betTypeName,
                    leagueName,
                    spid,
                    competitionName,
                    homeTeamNameValue,
                    awayTeamNameValue,
                    eventGroupTypeId,
                    egid,
                    eventId,
                    btid,
                    pid,
                    otid,
                    marketLineId,
                    wsid,
                    btsid,
                    handicapAmount,
                    oddAmount,
                    oddsString,
                    marketTypeValue,
                    statusCode,
                    homeScoreValue ,
                    awayScoreValue
                )
                listOfWagerSelections.add(itemSelection)
            }
            return listOfWagerSelections
        }

        /**
         * Maps one IBet to the single-bet selection by position, in the constructor's order. otid
         * comes from oddsType.toInt(). spf stays null when im or its spf is null, while the other
         * im-derived ids fall back to 0.
         */
        @JvmStatic
        fun createWagerSelectionInfo(iBet: IBet, bhk: String?) =
            SinglePlaceBet.WagerSelectionInfo(
                iBet.eventId.toLong(),
                iBet.homeTeamScore.toInt(),
                iBet.awayTeamScore.toInt(),
                iBet.betTypeId,
                iBet.platform.im?.betTypeSelectionId?:0,
                iBet.platform.im?.marketType?:0,
                iBet.handicap,
                iBet.platform.im?.marketLineId?:0L,
                iBet.odd,
                iBet.oddsType.toInt(),
                iBet.platform.im?.ortid?:0,
                iBet.platform.im?.periodId?:0,
                iBet.platform.im?.spf,
                iBet.platform.im?.sportId?:0,
                iBet.oddId.toLong(),
                bhk,
                iBet.platform.im?.matchDay?:0,
                iBet.platform.im?.seasonId?:0,
                iBet.betOn,
                iBet.betTeam,
                iBet.homeTeamScore,
                iBet.awayTeamScore,
                iBet.betTypeName,
                iBet.homeTeamName,
                iBet.awayTeamName,
                iBet.leagueName
            )

    }

    /**
     * Body for a single bet. s is the stake string. The optional strings and bae default to empty
     * or 0. confirmationWagerStatus is transient, so it stays in the object but never reaches the
     * JSON.
     */
    data class SinglePlaceBet(
        var s: String,
        var bhk: String,
        var sdt: String,
        var ws: WagerSelectionInfo,
        var obts: String = "",
        var pdt: String = "",
        var bae: Int = 0,
        var bist: String = "",
        var bisthc: String = "",
        var fpf: String = "",
        @Transient var confirmationWagerStatus: Boolean = false
    ) : Serializable, IPlaceBetRequest {

        /**
         * `as` is backticked because it is a Kotlin keyword. Matchday and SeasonId are sent with
         * capitalized keys, and the transient fields at the end hold display text only.
         */
        data class WagerSelectionInfo(
            var eid: Number,
            var hs: Number,
            var `as`: Number,
            var btid: Number,
            var btsid: Number,
            var m: Int,
            var h: String?,
            var mlid: Number,
            var o: Number,
            var otid: Int = 3,
            var ortid: Number = 0,
            var pid: Int,
            var spf: String? = "",
            var spid: Int,
            var wsid: Long,
            var bhk: String? = "",
            @SerializedName("Matchday") var matchday: Number = 0,
            @SerializedName("SeasonId") var seasonId: Number = 0,
            @Transient var betOn: String,
            @Transient var betTeam: String?,
            @Transient var homeTeamScore: String,
            @Transient var awayTeamScore: String,
            @Transient var betTypeName: String,
            @Transient var homeTeamName: String,
            @Transient var awayTeamName: String,
            @Transient var leagueName: String,
        ) : Serializable {
            fun oddsType() = otid
            /**
             * Number.toString depends on the runtime type: 12 gives "12" but 12.0 gives "12.0".
             * The catch falls back to "".
             */
            fun betTypeSelectionId() = try {
                btsid.toString()
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                ""
            }

            /**
             * Reads a plain Int field; the -1 in the catch is the fallback value.
             */
            fun sportId() = try {
                spid
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                -1
            }

            fun oddId() = try {
                wsid.toString()
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                "0"
            }

            fun handicap() = try {
                // Both null and "" map to "0", and any other value is returned unchanged.
                h.let {
                    if (it.isNullOrEmpty()) {
                        "0"
                    } else {
                        it
                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                "0"
            }

            fun eventId() = try {
                eid.toString()
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                ""
            }

            fun odd() = try {
                // Formats o through toStringWithTwoDigits and returns "" if that throws.
                toStringWithTwoDigits(o)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                ""
            }

            // market type 3 marks a live market
            fun isLive() = try {
                when (m) {
                    3 -> true
                    else -> false
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                false
            }

        }
    }

    /**
     * Body for a combo bet. bist and bisthc are nullable here, unlike in SinglePlaceBet, and the
     * two lists go out under capitalized keys.
     */
    data class ComobPlaceBet(
        @SerializedName("ComboSelections") var comboSelections: List<ComboSelectionsModel>,
        @SerializedName("WagerSelections") var wagerSelections: List<WagerSelectionsModel>,
        var sdt: String?,
        var bhk: String?,
        var icaao: Boolean = false,
        var obts: String = "",
        var pbt: String = "",
        var bae: Int = 0,
        var bist: String? = "",
        var bisthc: String? = "",
        var vt: String = "",
        var fpf: String = "",
        @Transient var confirmationWagerStatus: Boolean = false
    ) : Serializable, IPlaceBetRequest {

        /**
         * One entry per combo type. noc is the number of combinations, cs is the combo selection
         * id, and sa is the stake already formatted to two digits.
         */
        data class ComboSelectionsModel(
            var noc: Int,
            var mib: Double,
            var mab: Double,
            var cs: Int,
            var sa: String,
            var epa: Double
        ) : Serializable {

            fun getComboCount(): Int{
                return try {
                    // A count of 0 is reported as 1, so noc 0 gives 1 and noc 4 gives 4.
                    when (noc) {
                        0 -> 1
                        else -> noc
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    1
                }
            }
            fun getComboSelections(): String{
                // Delegates to BetType.IM to turn the numeric cs into its string form.
                return  BetType.IM.getComboSelection(cs)
            }

           /**
            * Returns the constant 0 for every instance.
            */
           fun getOrderNumber()  : Long {
                return 0
           }
            fun getMinAmount(): Double {
                return try {
                    // Rounds by formatting to two digits and parsing back. If the parse fails, it
                    // returns 0.0.
                    toStringWithTwoDigits(mib).toDouble()
                }catch (ex: Exception) {
                    ex.printStackTrace()
                    0.0
                }
            }

            fun getBetAmount(): Double {
                return try {
                    // Parses sa and reformats it, so "10" gives 10.0. Text that doesn't parse as a
                    // number yields 0.0 instead of throwing.
                    toStringWithTwoDigits(sa.toDouble()).toDouble()
                }catch (ex: Exception) {
                    ex.printStackTrace()
                    0.0
                }
            }

            fun getMaxAmount(): Double{
                return  try {
                    toStringWithTwoDigits(mab).toDouble()
                }catch (ex: Exception) {
                    ex.printStackTrace()
                    0.0
                }
            }
        }

        /**
         * Per-bet entry of a combo request. hs and as default to null, but createWagerSelections
         * always passes both. ortid and hds are left at their defaults there.
         */
        data class WagerSelectionsModel(
            @Transient var betOn: String,
            @Transient var betTeam: String?,
            @Transient var homeTeamScore: String,
            @Transient var awayTeamScore: String,
            @Transient var betTypeName: String,
            @Transient var leagueName: String,
            var spid: Int,
            var cn: String,
            var htn: String,
            var atn: String,
            var egt: Int,
            var egid: Number,
            val eid: Int,
            var btid: Int,
            var pid: Int,
            var otid: String,
            var mlid: Long,
            var wsid: Long,
            var btsid: Int,
            var h: Double,
            var o: Double,
            var os: String,
            var m: Int,
            var s: Int,
            var hs:Number ? =null,
            var `as`:Number ? =null,
            var ortid: Number=0,
            var hds: String = "0"
            ) : Serializable {
            /**
             * These getters return the stored values; leagueName() returns cn, not the transient
             * leagueName field.
             */
            fun betOn() = betOn
            fun homeTeamScore() = homeTeamScore
            fun awayTeamScore() = awayTeamScore
            fun homeTeamName() = htn
            fun awayTeamName() = atn
            fun leagueName() = cn


            /**
             * Number.toInt truncates any fractional part of egid.
             */
            fun eventGroupId() = egid.toInt()

            fun eventId() = eid.toString()

            fun betTypeId() = btid

            fun betTypeSelectionId() = btsid.toString()

            /**
             * Double.toString always keeps a decimal, so 1 gives "1.0" and -0.5 gives "-0.5".
             * WagerSelectionInfo.handicap() instead returns the raw string.
             */
            fun handicap() = h.toString()

            fun odd() = o.toString()

            fun oddId() = wsid.toString()
        }

    }
}
