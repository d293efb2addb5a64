/*
 * Builds the request objects the app sends to place IM platform bets, either a single bet or a
 * combo bet, plus a wrapper used to query a wager awaiting confirmation. The companion factories
 * convert IBet items into WagerSelectionInfo entries and read the IM authorization token from
 * App.appDataSource. They then assemble a PlaceBet with wagerType 1 for single bets or 2 for combo
 * bets. Combo stakes come from a map keyed by combo selection id, matched against the selection
 * items of the first bet only. Fields marked @Transient carry display-only data that Java
 * serialization skips.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.request

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable

/**
 * APP端 请求
 */
class PlaceBetRequest {
    /**
     * 1: 单关
     * 2: 串关
     */
    data class PlaceBet(
        var token: String,
        var wagerType: Int,
        var isCombo: Boolean,
        var isComboAcceptAnyOdds: Boolean,
        var wagerSelectionInfos: List<WagerSelectionInfo>,
        var comboSelections: List<ComboSelection>,
        @Transient var confirmationWagerStatus: Boolean = false
    ) : Serializable,IPlaceBetRequest {
        /**
         * One leg of a bet. The non-transient fields are the selection data that gets serialized,
         * while the transient names and ids exist only for the UI.
         */
        data class WagerSelectionInfo(
            val sportId: Int,
            val eventId: Int,
            val market: Int,
            val marketlineId: Long,
            val wagerSelectionId: Long,
            val betTypeId: Int,
            val betTypeSelectionId: Int,
            val handicap: Double?,
            val matchDay: Int,
            val odds: Double,
            val oddsType: Int,
            val outrightTeamId: Int,
            val season: Int,
            var homeScore: Int =0,
            var awayScore: Int =0,
            val specifiers: String? = null,
            //供界面显示其他字段时使用
            @Transient var betOn: String,
            @Transient var betTeam: String?,
            @Transient var betTypeName: String,
            @Transient var homeTeamName: String,
            @Transient var awayTeamName: String,
            @Transient var leagueName: String,
            //界面显示
            @Transient val eventGroupTypeId: Int,
            @Transient val periodId: Int
        ): Serializable
        /**
         * Pairs a combo selection id with its stake; single bets use id 0 to carry the whole
         * stake.
         */
        data class ComboSelection(
            val comboSelection: Int,
            val stakeAmount: Double
        ): Serializable
    }

    /**
     * Wraps the bet's UI model so its pending status can be queried; totalStake and totalWinAmount
     * start null and are filled in by callers.
     */
    data class ConfirmationPendingWagerStatus(var betUiModel: BetUiModel) : Serializable,IPlaceBetRequest{
        var totalStake: String? = null
        var totalWinAmount: String? = null
        /**
         * Expects at least one selection item and reads the wager id from the first one only.
         */
        fun getWagerId() = betUiModel.betSelectionItems[0].wagerId
        fun isCombo() = betUiModel.isWagerComboType
        /**
         * Payload that lists the wager ids together with the combo flag.
         */
        data class RealRequest(
            val wagerIds: List<String>,
            val isCombo: Boolean
        ): Serializable
    }

    companion object {
        fun createConfirmationPendingWagerStatus(betUiModel: BetUiModel): ConfirmationPendingWagerStatus {
            return ConfirmationPendingWagerStatus(betUiModel)
        }

        /**
         * convert a bet item into a WagerSelectionInfo
         */
        @JvmStatic
        fun createWagerSelectionInfo(iBet: IBet): PlaceBet.WagerSelectionInfo{
            // platform.im may be null; every IM-specific field below then falls back to 0, and the
            // specifier falls back to null.
            val betImData = iBet.platform.im
            val betOn = iBet.betOn
            val betTeam = iBet.betTeam
            // A null or empty score becomes 0, and "2" becomes 2; non-numeric text makes toInt
            // throw NumberFormatException.
            val homeScore =
                if (TextUtils.isEmpty(iBet.homeTeamScore)) 0 else iBet.homeTeamScore.toInt()
            val awayScore =
                if (TextUtils.isEmpty(iBet.awayTeamScore)) 0 else iBet.awayTeamScore.toInt()
            val betTypeName = iBet.betTypeName
            val leagueName = iBet.leagueName
            // Arguments are positional, so their order must match the constructor; for example,
            // oddId fills wagerSelectionId.
            return PlaceBet.WagerSelectionInfo(
                betImData?.sportId ?: 0,
                iBet.eventId.toInt(),
                betImData?.marketType ?: 0,
                betImData?.marketLineId ?: 0,
                iBet.oddId.toLong(), //get wager outcome id
                iBet.betTypeId,
                betImData?.betTypeSelectionId ?: 0,
                iBet.handicap.toDouble(),
                betImData?.matchDay?.toInt() ?: 0,
                iBet.odd.toDouble(),
                iBet.oddsType.toInt(),
                betImData?.ortid?.toInt() ?: 0,
                betImData?.seasonId?.toInt() ?: 0,
                homeScore,
                awayScore,
                betImData?.spf,//get specifier
                betOn,
                betTeam,
                betTypeName,
                iBet.homeTeamName,
                iBet.awayTeamName,
                leagueName,
                //界面显示
                iBet.eventGroupId,
                betImData?.periodId ?: 0
            )
        }

        /**
         * convert any bet item list into internal objects list
         */
        @JvmStatic
        fun createWagerSelectionInfoList(betItems: List<IBet>): List<PlaceBet.WagerSelectionInfo> {
            // Produces one entry per bet item, in input order, and an empty input gives an empty
            // list.
            val output = ArrayList<PlaceBet.WagerSelectionInfo>()
            betItems.forEach { wagerConstraint ->
                output.add(createWagerSelectionInfo(wagerConstraint))
            }
            return output
        }


        @JvmStatic
        fun createSinglePlaceBet(
            stakeAmount: String,
            wagerSelectionInfo: PlaceBet.WagerSelectionInfo,
            confirmationWagerStatus: Boolean = false
        ) : PlaceBet {
            val token = App.appDataSource.getAuthorizationCode(PlatformIdentifier.IM)
            return PlaceBet(
                token.orEmpty(),1, false, false,
                listOf(wagerSelectionInfo),
                listOf(
                    PlaceBet.ComboSelection(
                        0,
                        stakeAmount.toDouble()
                    )
                ),
                confirmationWagerStatus
            )
        }

        /**
         * @param amountWithComboSelectionIds key-comboSelection, value-stakeAmount
         */
        @JvmStatic
        fun createComboPlaceBet(
            amountWithComboSelectionIds: HashMap<Int, Double>,
            betInfoList: List<IBet>,
            acceptAnyOddsChanges: Boolean = false,
            confirmationWagerStatus: Boolean = false
        ) : PlaceBet {
            val token = App.appDataSource.getAuthorizationCode(PlatformIdentifier.IM)
            // A combo bet is sent as wagerType 2 with isCombo true, one selection per bet item,
            // and stakes built from the map.
            return PlaceBet(
                token.orEmpty(),2, true, acceptAnyOddsChanges,
                createWagerSelectionInfoList(betInfoList),
                createComboSelections(amountWithComboSelectionIds,betInfoList), confirmationWagerStatus
            )
        }

        @JvmStatic
        fun createComboSelections(
            amountWithComboSelectionIds: HashMap<Int, Double>,
            betInfoList: List<IBet>
        ): List<PlaceBet.ComboSelection> {
            // With no bets there are no combo selections, even when the map has entries.
            if (betInfoList.isEmpty()) {
                return emptyList()
            }
            val comboSelectionIds: Set<Int> = amountWithComboSelectionIds.keys.toSet()
            val comboSelectionList = mutableListOf<PlaceBet.ComboSelection>()
            // Combo options are read only from the first bet's selection items, and map keys not
            // found there are dropped. For example, the map {2:10.0, 3:5.0} with items 2 and 4
            // yields only (2, 10.0).
            betInfoList[0].betSelectionItems
                .asSequence()
                .filter { betSelection: IBet.BetSelection ->
                    comboSelectionIds.contains(
                        betSelection.comboSelectionId.toInt()
                    )
                }.forEach { betSelection: IBet.BetSelection ->
                    val value: Double = amountWithComboSelectionIds[betSelection.comboSelectionId.toInt()]!!
                    //格式化数字
                    val formatDouble =
                        toStringWithTwoDigits(value).toDouble()
                            // The stake is formatted by toStringWithTwoDigits and parsed back
                            // before it is stored. The earlier !! holds because the filter keeps
                            // only ids that are keys of the map.
                            comboSelectionList.add(
                                PlaceBet.ComboSelection(
                                    betSelection.comboSelectionId.toInt(),
                                    formatDouble
                                )
                            )
                }
            // Order follows the first bet's selection items, not the map's iteration order, and a
            // repeated item id gives a repeated entry.
            return comboSelectionList
        }
    }
}
