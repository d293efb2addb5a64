/*
 * Returns 1 only when the adapter holds models and the expanded status equals the expanded-more
 * string; empty lists or other statuses give null.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.sport.R
import com.drake.brv.BindingAdapter

/**
 * 列表有数据且处于折叠状态时返回 1，否则返回 null
 */
fun ComboBetDialogFragment.expandedCount(adapter: BindingAdapter): Int? {
    return if (adapter.modelCount > 0 && model.expandedStatus.get() == getString(R.string.text_expanded_more_combo_type)) {
        1
    } else {
        null
    }
}
