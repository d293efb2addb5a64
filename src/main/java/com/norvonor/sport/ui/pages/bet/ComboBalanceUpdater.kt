/*
 * Takes a fresh user balance and stores it in the dialog model and the shared view model. It then
 * stops both loading animations, removes the Lottie listeners, and swaps the loader for the
 * balance row.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible

internal class ComboBalanceUpdater(
    private val fragment: ComboBetDialogFragment
) : (Double) -> Unit {
    override fun invoke(balance: Double) {
        fragment.model.userBalance.set(balance)
        fragment.sharedViewModel.updateUserBalance(balance)
        fragment.binding.ivBalanceLoading.clearAnimation()
        fragment.binding.lottieBalance.cancelAnimation()
        fragment.binding.lottieBalance.removeAllUpdateListeners()
        fragment.binding.lottieBalance.gone()
        fragment.binding.llBalance.visible()
    }
}
