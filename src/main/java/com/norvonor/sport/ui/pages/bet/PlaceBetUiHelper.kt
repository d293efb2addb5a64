package com.norvonor.sport.ui.pages.bet

import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

/**
 * place bet submission type helper
 */
interface PlaceBetUiHelper : UiHelper.BaseUiHelper {

    /**
     * single bet place request helper
     */
    interface Single : PlaceBetUiHelper {

        /**
         * build place bet request instance
         *
         * @param betAmount amount of selection
         * @param uiModel ui model to build bet
         * @return [IPlaceBetRequest] instance
         */
        fun buildSinglePlaceBetRequest(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest
    }

    /**
     * combo bet place request helper
     */
    interface Combo : PlaceBetUiHelper {

        /**
         * build combo place bet request instance
         *
         * @param uiModel bet ui model
         * @param betSelectionList selections of the combo
         * @return [IPlaceBetRequest]
         */
        fun buildComboPlaceBetRequest(uiModel: BetUiModel, betSelectionList: List<*>): IPlaceBetRequest

        /**
         * calculate combo bet odds
         *
         * @param betSelection bet selection to calculate odds for
         * @param betAmount amount of bet
         * @param isEuOddType is eu odd type
         * @return [Double]
         */
        fun calculateComboOdds(betSelection: IBet.BetSelection, betAmount: String, isEuOddType: Boolean): Double

        /**
         * validate selections for combo
         *
         * @param betSelectionList selections to be validated
         * @param wagerItemList wager items to validate against
         * @return [Boolean]
         */
        fun isValidCombo(
            betSelectionList: List<IBet.BetSelection>?,
            wagerItemList: List<IBet>
        ): Boolean

        /**
         * reset combo selection item
         */
        fun resetComboSelection()
    }

    /**
     * build place bet request with specific type of place bet request based on ui model
     *
     * @param uiModel bet ui model used to build bet request
     * @return [IPlaceBetRequest]
     */
    fun buildPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest

    /**
     * build place bet request with specific type of place bet request based on ui model and bet amount
     *
     * @param betAmount total amount of bet
     * @param uiModel bet ui model used to build bet request
     * @return [IPlaceBetRequest]
     */
    fun buildPlaceBetRequestWithAmount(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest?

    /**
     * submit bet by bet selection
     *
     * @param uiModel ui model to submit bet
     */
    fun submitBet(uiModel: BetUiModel)

    /**
     * clear single or combo bet according bet type
     */
    fun clearBetSlip()
}
