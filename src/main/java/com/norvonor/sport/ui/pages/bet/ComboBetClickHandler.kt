/*
 * Handles a tap that removes one selection from the combo list. While content status is 2, it only
 * shows a toast and returns. Otherwise it hides the keyboard, clears the focused amount input and
 * resets the statistics views. After a 100 ms delay it removes the model from the adapter and the
 * combo pool, then redraws the slip. If the removed item is the last one, the whole pool is
 * cleared and the dialog is dismissed first.
 */
package com.norvonor.sport.ui.pages.bet

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norvonor.sport.R
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ComboBetClickHandler(
    private val fragment: ComboBetDialogFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // Ignore removals while content is still loading
        if (fragment.contentStatus.get() == 2) {
            fragment.activity?.let {
                it.showCustomToast(
                    fragment.getString(R.string.msg_execution_after_loading),
                    yOffsetDp = 100
                )
            }
            return
        }
        // Captured now so the delayed block can find the item by equality after the list has
        // changed.
        val model = holder.getModel<IBet>()
        if (holder.adapter.mutable.size == 1) {
            fragment.dataManager.oddsStorage.clearComboPool()
            fragment.dismiss()
        }

        fragment.resetStatisticalDataViews()

        fragment.model.keyboardVisibilityObserver.set(View.GONE)

        fragment.model.previousOnFocusInputEditTextView?.let {
            it.inputBetAmount.set("")
            it.betAmount = 0.toDouble()
        }

        fragment.lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            val index = holder.adapter.mutable.indexOf(model)
            fragment.latestSelectionItems = null

            fragment.betSelectionAdapter.models = null
            holder.adapter.mutable.removeAt(index)
            holder.adapter.notifyItemRemoved(index)
            // Rebinds the rows after the removed one so their positions refresh. For example,
            // removing index 1 of 4 leaves 3 items and rebinds 2.
            holder.adapter.notifyItemRangeChanged(index, holder.adapter.mutable.size - index)

            fragment.dataManager.oddsStorage.removeFromComboPool(model.eventId)

            fragment.showStatus(2)

            fragment.uiHelper.clearBetSlip()

        }
    }
}
