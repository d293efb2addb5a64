/*
 * Tells the previously focused input to drop focus, blanks the selection's input text, zeroes its
 * stored amount, then refreshes all amount displays.
 */
package com.norvonor.sport.ui.pages.bet

import com.welvarix.sport.sdk.core.network.entities.constraints.IBet

/** 清空投注金额按钮的点击处理。 */
internal fun ComboBetDialogFragment.clearBetAmount(selection: IBet.BetSelection) {
    model.previousOnFocusInputEditTextView?.loseFocusWhenFocusChanged?.set(true)
    selection.inputBetAmount.set("")
    selection.betAmount = 0.0
    updateAllAmountUi()
}
