/*
 * Handles a tap on an odds cell in the match list. After a click vibration, it drops the tap when
 * the window lacks focus, when the cell has no bet item, or when the last accepted tap was 250 ms
 * or less ago. Otherwise it builds a bet info request and then takes one of two paths: with the
 * filter visible it updates the combo selection in place, and with it hidden it opens a single-bet
 * dialog. The dialog path clears windowHasFocus, which blocks further taps until
 * SingleBetDismissCallback sets it back to true.
 */
package com.norvonor.sport.ui.pages.matches

import android.view.View
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.matches.widget.OddItemView
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

/**
 *
 * OddItem点击处理类
 *
 *
 */
internal class OddItemClickHandler(
    private val fragment: MatchListFragment,
    private val holder: BindingAdapter.BindingViewHolder
) : (View, OddItemView) -> Unit {
    override fun invoke(oddView: View, oddItemView: OddItemView) {
        VibrationManager.performClickVibration()
        // The vibration fires before this check, so even ignored taps give feedback.
        if (!fragment.model.windowHasFocus.get()) {
            return
        }

        if (oddItemView.betItem == null) {
            return
        }
        val currentTimestamp = System.currentTimeMillis()
        // The timestamp is kept on the fragment, so every cell shares one 250 ms window. For
        // example, with taps at 1000 and 1200 ms the second is rejected and the stored time stays
        // at 1000.
        if ((currentTimestamp - fragment.lastClickBetItemTime) > 250) {
            fragment.lastClickBetItemTime = currentTimestamp
        } else {
            ToastAlertManager.showWarn("亲，你点击的频率太快了哦~")
            return
        }

        val betInfoRequest = fragment.uiHelper.createBetInfoRequest(
            oddItemView.betItem!!,
            holder.getModel<EventUiModel>().isHKOddsType
        )

        if (fragment.uiHelper.isFilterVisible()) {
            fragment.updateComboViewCount(oddItemView.betItem!!, oddView, betInfoRequest)
            // Rebinds only this row so its cells show the changed combo state.
            holder.adapter.notifyItemChanged(holder.adapter.mutable.indexOf(holder.getModel<Any?>()))
        } else {
            // Focus is cleared before the visibility check below, so if a dialog is already
            // showing, taps stay blocked until that dialog's dismiss callback restores focus.
            fragment.model.windowHasFocus.set(false)

            val oddModel = fragment.dataManager.oddsStorage.createOddModel(oddItemView.betItem!!)
            val isOddSelected = fragment.dataManager.oddsStorage.checkIfOddSelected(oddModel)

            if ((fragment.singleBetDialog != null && fragment.singleBetDialog?.isVisible == true)) {
                return
            }
            fragment.singleBetDialog = SingleBetDialogFragment.createFragment(
                DataManager.getByName(fragment.model.platformName).platformIdentifier,
                isOddSelected,
                oddItemView.betItem?.openParlay,
                betInfoRequest
            )
            // The add-to-combo callback gets the same oddModel and request that were built here.
            fragment.singleBetDialog?.dismissCallback = SingleBetDismissCallback(fragment)
            fragment.singleBetDialog?.addToComboCallback =
                SingleBetAddToComboCallback(fragment, oddModel, betInfoRequest, holder)
            fragment.singleBetDialog?.show(fragment.parentFragmentManager, SingleBetDialogFragment::class.java.name)
        }
    }
}
