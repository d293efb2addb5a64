/*
 * Handles a bet result for the single-bet dialog: status "3" reloads bet data and keeps the dialog
 * open, and any other status opens a result dialog and closes this one.
 */
package com.norvonor.sport.ui.pages.bet

import android.view.View
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

internal class SingleBetResultHandler(
    private val fragment: SingleBetDialogFragment
) : Function1<BetUiModel, Unit> {
    override fun invoke(bet: BetUiModel) {
        // A non-empty message goes to ToastAlertManager.showWarn, bet info is fetched again for
        // the same request, and isBetting is reset.
        if (bet.status == "3") {
            if (bet.message.isNotEmpty()) {
                ToastAlertManager.showWarn(bet.message)
            }
            fragment.model.fetchBetIfo(bet.platformIdentifier, fragment.request)
            fragment.model.isBetting = false
        } else {
            // Copies the model's current balance and total amount onto the bet before
            // BetResultDialogFragment receives it.
            bet.userBalance = fragment.model.userBalance.get().toString()
            bet.totalBetAmount = fragment.model.totalBetAmount.get().toString()
            fragment.model.keyboardVisibilityObserver.set(View.GONE)
            BetResultDialogFragment.newInstanceWithRequest(1, bet, fragment.request,
                fragment.platformIdentifier).show(fragment.parentFragmentManager,BetResultDialogFragment::class.java.name)
            fragment.dismiss()
        }
    }
}
