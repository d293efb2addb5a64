/*
 * Binds each combo-bet selection item: its layout gets the fragment's view model, its amount input
 * is styled per platform, and clearing, text watching and focus are wired up. Focus handling keeps
 * one active input recorded in model.previousOnFocusInputEditTextView and, 250 ms after focus
 * arrives, scrolls that input above the bottom bar.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.DialogComboBetBinding
import com.norvonor.sport.databinding.ItemComboBetSelectionBinding
import com.norvonor.sport.databinding.ViewBetAmountInputEdittextBinding
import com.norvonor.sport.ui.widget.BetAmountInputEditText
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet

/** 绑定串关选项条目及其金额输入框。 */
internal fun ComboBetDialogFragment.bindBetSelection(
    holder: BindingAdapter.BindingViewHolder,
    dialogBinding: DialogComboBetBinding
) {
    holder.getBindingOrNull<ItemComboBetSelectionBinding>()?.setVariable(BR.viewModel, model)
    val inputBinding = holder.findView<BetAmountInputEditText>(R.id.input_edit_text).binding
    if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
        inputBinding.llContainer.setBackgroundResource(R.drawable.input_text_fb_background)
    } else {
        inputBinding.llContainer.setBackgroundResource(R.drawable.input_text_background)
    }
    // Gaining focus does not bring up the system soft keyboard.
    inputBinding.etBetAmount.showSoftInputOnFocus = false
    val selection = holder.getModel<IBet.BetSelection>()
    // Each bound selection starts flagged to drop focus; the focus listener clears the flag only
    // for the selection that gains focus.
    selection.loseFocusWhenFocusChanged.set(true)
    inputBinding.actionClearBetAmount.debounceClick {
        clearBetAmount(selection)
    }
    watchBetAmount(inputBinding)
    inputBinding.etBetAmount.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // The previously focused selection is told to drop focus before this one becomes the
            // recorded selection.
            model.previousOnFocusInputEditTextView?.loseFocusWhenFocusChanged?.set(true)
            selection.loseFocusWhenFocusChanged.set(false)
            model.isKeyboardManuallyHidden.set(false)
            model.keyboardVisibilityObserver.set(0)
            model.previousOnFocusInputEditTextView = selection
            // The scroll is posted to the scroll view 250 ms later instead of running inside the
            // focus callback.
            dialogBinding.nsv.postDelayed({
                scrollToBetAmount(inputBinding, dialogBinding)
            }, 250L)
        }
    }
}

/** 滚动列表使获得焦点的输入框位于底部栏上方。 */
private fun ComboBetDialogFragment.scrollToBetAmount(
    inputBinding: ViewBetAmountInputEdittextBinding,
    dialogBinding: DialogComboBetBinding
) {
    val locations = IntArray(2)
    inputBinding.etBetAmount.getLocationInWindow(locations)
    // Converts the field's window Y into a scroll-content offset; window Y 900, scrollY 300 and
    // top 20 give 1180.
    val position = locations[1] + dialogBinding.nsv.scrollY - inputBinding.etBetAmount.top
    val height = inputBinding.etBetAmount.height
    // Scrolls so the field's bottom sits at the bottom bar's top edge; height 120 and a 200-pixel
    // clBottom from the fragment's own binding give 1100.
    dialogBinding.nsv.smoothScrollTo(0, position + height - binding.clBottom.height)
}
