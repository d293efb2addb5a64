/*
 * Opens a single-bet dialog when an odd in the quick-select list is tapped, with odd state taken
 * from DataManager's odds storage. A tap is dropped while the fragment's windowHasFocus flag is
 * false. It is refused with a warning if it comes within 250 ms of the last accepted tap. The flag
 * is cleared before the dialog is built. The dismiss callback sets the flag back, and the
 * add-to-combo callback writes into the same storage.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.matches.widget.OddItemView
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

internal class DataManagerOddClickListener(
    private val fragment: QuickSelectFragment,
    private val holder: BindingAdapter.BindingViewHolder
) : (View, OddItemView) -> Unit {

    override fun invoke(v: View, target: OddItemView) {
        // Vibrates before any check, so taps that are then ignored still give feedback.
        VibrationManager.performClickVibration()
        target.apply {
            if (!fragment.model.windowHasFocus.get()) return
            val betItem = this.betItem ?: return
            val now = System.currentTimeMillis()
            // Ignore taps that follow the previous one within 250 ms
            if (now - fragment.lastClickBetItemTime > 250) {
                // Only accepted taps move this mark. After a tap at 1000 ms, a tap at 1200 ms is
                // refused, but one at 1300 ms passes.
                fragment.lastClickBetItemTime = now
                val uiModel = holder.getModel<EventUiModel>()
                val request = fragment.uiHelper.buildBetRequest(betItem, uiModel.isHKOddsType)
                // Blocks further odd taps until the dialog's dismiss callback sets the flag back.
                fragment.model.windowHasFocus.set(false)
                var oddModel = DataManager.getOrCreate().oddsStorage.createOddModel(betItem)
                val checkResult = DataManager.getOrCreate()
                    .oddsStorage.checkIfOddSelected(
                        oddModel
                    )
                // A held dialog that is no longer visible gets replaced; only a visible one stops
                // a second dialog from opening.
                if (fragment.singleBetDialog != null && fragment.singleBetDialog?.isVisible != false) return
                val selectedChampionId = DataManager.getCurrentPlatformIdentifier()
                fragment.singleBetDialog = SingleBetDialogFragment.createFragment(
                    selectedChampionId, checkResult, this.betItem?.openParlay, request
                )
                fragment.singleBetDialog?.dismissCallback = DataManagerDismissCallback(fragment)
                // The callback captures this tap's odd model and request, so adding to the combo
                // uses the values the dialog was opened with.
                fragment.singleBetDialog?.addToComboCallback = DataManagerAddToComboCallback(
                        oddModel, request, fragment, holder
                    )
                fragment.singleBetDialog?.show(
                    fragment.parentFragmentManager, SingleBetDialogFragment::class.java.name
                )
            } else {
                ToastAlertManager.showWarn("亲，你点击的频率太快了哦~")
            }
        }
    }
}
