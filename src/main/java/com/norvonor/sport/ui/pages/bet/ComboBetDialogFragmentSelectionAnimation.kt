/*
 * Only when the expanded status equals the expanded-more string does this set a BRV item animation
 * on the adapter and clear the selection list's item animator; otherwise nothing changes.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.sport.R
import com.norvonor.sport.databinding.DialogComboBetBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.animation.BRVAnimation

/** 列表处于折叠状态时启用条目动画并移除列表的默认动画。 */
fun ComboBetDialogFragment.setupSelectionAnimation(
    adapter: BindingAdapter,
    binding: DialogComboBetBinding
) {
    if (model.expandedStatus.get() == getString(R.string.text_expanded_more_combo_type)) {
        adapter.setAnimation(BRVAnimation())
        binding.listBetSelection.itemAnimator = null
    }
}
