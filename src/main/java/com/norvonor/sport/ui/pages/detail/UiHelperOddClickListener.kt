/*
 * Opens a single-bet dialog when an odd in the quick-select list is tapped, using the fragment's
 * uiHelper to build the odd model and check whether it is selected. A tap is dropped while the
 * fragment's windowHasFocus flag is false. It is refused with a warning if it comes within 250 ms
 * of the last accepted tap. The flag is cleared before the dialog is built and is restored by the
 * dismiss callback. The add-to-combo callback writes into the pool through uiHelper.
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

internal class UiHelperOddClickListener(
    private val fragment: QuickSelectFragment,
    private val holder: BindingAdapter.BindingViewHolder
) : (View, OddItemView) -> Unit {

    override fun invoke(v: View, target: OddItemView) {
        target.apply {
            if (!fragment.model.windowHasFocus.get()) return
            // Vibrates only after the focus check, so taps ignored for lack of focus give no
            // feedback.
            VibrationManager.performClickVibration()
            val betItem = this.betItem ?: return
            val now = System.currentTimeMillis()
            // Ignore taps that follow the previous one within 250 ms
            if (now - fragment.lastClickBetItemTime > 250) {
                // Only accepted taps move this mark. After a tap at 1000 ms, a tap at 1200 ms is
                // refused, but one at 1300 ms passes.
                fragment.lastClickBetItemTime = now
                val uiModel = holder.getModel<EventUiModel>()
                val request = fragment.uiHelper.buildBetRequest(betItem, uiModel.isHKOddsType)
                fragment.model.windowHasFocus.set(false)
                var oddModel = fragment.uiHelper.createOddModel(betItem)
                val checkResult = fragment.uiHelper.checkIfOddSelected(oddModel)
                // A held dialog that is no longer visible gets replaced; only a visible one stops
                // a second dialog from opening.
                if (fragment.singleBetDialog != null && fragment.singleBetDialog?.isVisible != false) return
                fragment.singleBetDialog = SingleBetDialogFragment.createFragment(
                    DataManager.getCurrentPlatformIdentifier(), checkResult, this.betItem?.openParlay, request
                )
                fragment.singleBetDialog?.dismissCallback = UiHelperDismissCallback(fragment)
                fragment.singleBetDialog?.addToComboCallback = UiHelperAddToComboCallback(
                        fragment, oddModel, request, holder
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
