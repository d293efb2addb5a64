/*
 * Chooses the child row layout. Items with isFooter set use the footer layout, and every other
 * wager item uses the combo content child layout.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem

internal object ChildLayoutResolver : (WagerItem, Int) -> Int {

    override fun invoke(item: WagerItem, _position: Int): Int {
        return if (item.isFooter) {
            R.layout.item_betting_slip_footer
        } else {
            R.layout.item_betting_slip_combo_content_child
        }
    }
}
