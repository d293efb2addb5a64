/*
 * Applies a new bet info model to the combo dialog. It hands the model to the UI helper, picks a
 * status from the wager count, fills the adapters and shows the footer only when there is more
 * than one selection. When the helper reports a valid combo, it hides the keyboard, disables
 * placing the bet, resets the selection and clears the selection list 300 ms later. Otherwise it
 * refreshes the amount views.
 */
package com.norvonor.sport.ui.pages.bet

import android.view.View
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

internal class ComboBetInfoHandler(
    private val fragment: ComboBetDialogFragment
) : (BetUiModel) -> Unit {

    companion object {
        fun clearBetSelectionModels(fragment: ComboBetDialogFragment) {
            fragment.betSelectionAdapter.models = null
        }
    }

    override fun invoke(betInfo: BetUiModel) {
        fragment.betInfoUiModel = betInfo
        fragment.uiHelper.submitBet(betInfo)

        // Status 1 is never changed here. From any other status, two or more wagers pick 1 and
        // fewer pick 4, so a single wager gives 4.
        if (fragment.contentStatus.get() != 1) {
            if (betInfo.wagerItemList.size >= 2) {
                fragment.showStatus(1)
            } else {
                fragment.showStatus(4)
            }
        }

        fragment.adapter.models = betInfo.wagerItemList

        fragment.latestSelectionItems = betInfo.betSelectionItems
        if (fragment.latestSelectionItems?.size ?: 0 > 1) {
            fragment.binding.layoutFooter.container.visible()
        } else {
            fragment.binding.layoutFooter.container.gone()
        }
        // Filled only when empty, so an existing list is not replaced on each update.
        if (fragment.betSelectionAdapter.models.isNullOrEmpty()) {
            fragment.betSelectionAdapter.models = fragment.latestSelectionItems
        }

        val isValidCombo = fragment.uiHelper.isValidCombo(
            fragment.latestSelectionItems,
            betInfo.wagerItemList
        )
        if (isValidCombo) {
            if (fragment.model.previousOnFocusInputEditTextView != null) {
                fragment.model.previousOnFocusInputEditTextView?.loseFocusWhenFocusChanged?.set(true)
            }
            fragment.model.keyboardVisibilityObserver.set(View.GONE)
            fragment.binding.nsv.postDelayed({
                clearBetSelectionModels(fragment)
            }, 300)
            fragment.latestSelectionItems = null
            fragment.binding.actionPlaceBet.setEnabled(false)
            fragment.resetStatisticalDataViews()
            fragment.uiHelper.resetComboSelection()
        } else {
            fragment.updateAllAmountUi()
        }

    }
}
