/*
 * Keeps the amount field's text in step with the view model's input amount.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

private class InputAmountObserver(private val fragment: RmbRechargeFragment) {
    suspend fun observe() {
        fragment.rmbViewModel.inputAmount.collect(::syncAmountText)
    }

    private suspend fun syncAmountText(s: String) {
        // Equal text is skipped, so echoed values leave the caret alone.
        if (fragment.binding.etAmount.text.toString() != s) {
            fragment.binding.etAmount.setText(s)
            // Puts the caret after the last character.
            fragment.binding.etAmount.setSelection(s.length)
        }
    }
}
