/*
 * Opens a single-bet dialog for a tapped odd item. Taps are ignored while the fragment's
 * windowHasFocus flag is false, and a tap within 250 ms of the last accepted one only shows a
 * warning toast. An accepted tap builds the bet request and odd model and clears windowHasFocus.
 * It then wires DismissCallback and AddToComboCallback into a new dialog, so closing the dialog
 * restores the flag and adding to a combo updates the pool and the row.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.matches.widget.OddItemView
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

internal class OddItemClickListener(
    private val fragment: QuickSelectFragment,
    private val holder: BindingAdapter.BindingViewHolder
) : (View, OddItemView) -> Unit {
    override fun invoke(v: View, target: OddItemView) {
        // The flag is cleared below on each accepted tap, and DismissCallback sets it back to
        // true.
        if (!fragment.model.windowHasFocus.get()) {
            return
        }

        val oddItemView = target
        oddItemView.betItem ?: run {
            return
        }
        val clickTime = System.currentTimeMillis()
        // lastClickBetItemTime advances only on accepted taps. With taps at 1000, 1200 and 1300
        // ms, the second is warned (200 ≤ 250) and the third passes (300 > 250 measured from
        // 1000).
        if (clickTime - fragment.lastClickBetItemTime <= 250) {
            ToastAlertManager.showWarn("亲，你点击的频率太快了哦~")
        } else {
            fragment.lastClickBetItemTime = clickTime
            val betRequest = fragment.uiHelper.buildBetRequest(
                oddItemView.betItem!!,
                holder.getModel<EventUiModel>().isHKOddsType
            )
            fragment.model.windowHasFocus.set(false)
            val oddModel = DataManager.getOrCreate()
                .oddsStorage.createOddModel(oddItemView.betItem!!)
            val oddSelected = DataManager.getOrCreate()
                .oddsStorage.checkIfOddSelected(oddModel)
            // A new dialog is created only when none exists or the previous one is no longer
            // visible.
            if (fragment.singleBetDialog == null ||
                fragment.singleBetDialog?.isVisible == false
            ) {
                fragment.singleBetDialog = SingleBetDialogFragment.createFragment(
                    DataManager.getCurrentPlatformIdentifier(),
                    oddSelected,
                    oddItemView.betItem?.openParlay,
                    betRequest
                )
                fragment.singleBetDialog?.dismissCallback = DismissCallback(fragment)
                fragment.singleBetDialog?.addToComboCallback = AddToComboCallback(
                        oddModel,
                        betRequest,
                        fragment,
                        holder
                    )
                fragment.singleBetDialog?.show(
                    fragment.parentFragmentManager,
                    SingleBetDialogFragment::class.java.name
                )
            }
        }
    }
}
