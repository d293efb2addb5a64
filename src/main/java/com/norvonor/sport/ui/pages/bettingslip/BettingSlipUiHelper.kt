/*
 * Defines the callbacks the betting-slip screen implements: looking up a stored request, showing
 * records, switching tabs, and a separate display hook for each stage of a cash-out response.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

interface BettingSlipUiHelper : UiHelper.BaseUiHelper {
    fun findBettingSlipRequest(purchaseId: String): IBettingSlipRequest?
    fun showRecordItem(item: BettingSlipUiModel.Record.Item)
    fun selectTab(selectedPosition: Int)

    fun showCashOutDetail(cashOutResponse: BettingSlipUiModel.CashOutResponse)
    fun showCashOutUpdate(cashOutResponse: BettingSlipUiModel.CashOutResponse)
    fun showCashOutNewOffer(cashOutResponse: BettingSlipUiModel.CashOutResponse)
    fun showCashOutConfirmation(cashOutResponse: BettingSlipUiModel.CashOutResponse)
    fun showCashOutSubmitted(cashOutResponse: BettingSlipUiModel.CashOutResponse)

    /**
     * Takes a set, so each purchase id is passed only once per call.
     */
    fun pollCashOutPurchases(cashOutPurchaseIds: Set<String>)

    /**
     * hasNext tells the screen whether more settled records can still be loaded.
     */
    fun updateSettledState(isSettled: Boolean, hasNext: Boolean)
}
