/*
 * No-argument callback that reopens one record item through the parent betting slip fragment's UI
 * helper.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

class CashOutRetryAction(
    private val fragment: UnSettledFragment,
    private val item: BettingSlipUiModel.Record.Item
) : Function0<Unit> {
    override fun invoke() {
        (fragment.parentFragment as BettingSlipFragment).uiHelper.showRecordItem(item)
    }
}
