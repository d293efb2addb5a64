/*
 * Chooses the outer row layout. A record with more than one entry in wagerItemList gets the combo
 * layout, and one with one or zero entries gets the single-bet layout.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

internal object ComboLayoutResolver : (BettingSlipUiModel.Record.Item, Int) -> Int {

    override fun invoke(data: BettingSlipUiModel.Record.Item, _position: Int): Int {
        return if (data.wagerItemList.size > 1) {
            R.layout.item_betting_slip_combo_content
        } else {
            R.layout.item_betting_slip_content
        }
    }
}
