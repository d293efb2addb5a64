/*
 * Handles a bet result for the combo bet dialog. It hides the keyboard and copies the dialog
 * model's balance and total stake onto the result as strings. For status "3" it keeps the dialog
 * open, may toast the message and refetches bet info; for any other status it opens a result
 * dialog and dismisses itself.
 */
package com.norvonor.sport.ui.pages.bet

import android.view.View
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

internal class BetResultHandler(
    private val fragment: ComboBetDialogFragment
) : Function1<BetUiModel, Unit> {
    override fun invoke(betUiModel: BetUiModel) {
        fragment.model.keyboardVisibilityObserver.set(View.GONE)
        // If get() returns null, string interpolation stores the text "null" here.
        betUiModel.userBalance = "${fragment.model.userBalance.get()}"
        betUiModel.totalBetAmount = "${fragment.model.totalBetAmount.get()}"
        if (betUiModel.status == "3")
        {
            if (betUiModel.message.isNotEmpty())
                fragment.activity?.let {
                    it.showCustomToast(
                        betUiModel.message,
                        yOffsetDp = 100,
                    )
                }

            fragment.model.fetchBetIfo(
                betUiModel.platformIdentifier,
                fragment.request
            )

            // Only this branch resets isBetting; the other branch dismisses the dialog instead.
            fragment.model.isBetting = false
        } else {
            // Any status other than "1" empties the combo pool before the result dialog opens;
            // status "1" leaves it intact.
            if (betUiModel.status != "1")
                fragment.dataManager.oddsStorage.clearComboPool()

            BetResultDialogFragment
                .newInstance(
                    1,
                    betUiModel,
                    fragment.platformIdentifier
                ).show(
                    fragment.parentFragmentManager,
                    BetResultDialogFragment::class.java.name
                )

            fragment.dismiss()
        }
    }

}
