/*
 * Runs when an outer row's view holder is created. For combo rows only, it configures the nested
 * list with ChildListSetup, so each holder is set up once rather than on every bind.
 */
package com.norvonor.sport.ui.pages.bettingslip

import androidx.recyclerview.widget.RecyclerView
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bettingslip.decoration.BettingSlipComboDecoration
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

/**
 * onCreate callback of the outer list: for a combo item, sets up its nested child list.
 */
internal class ComboListCreate(private val fragment: UnSettledFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        if (viewType == R.layout.item_betting_slip_combo_content) {
            val rv = holder.findView<RecyclerView>(R.id.list)
            rv.setHasFixedSize(true)
            // Nested scrolling and scrolling are turned off so that the outer list handles all
            // scrolling while the child list shows its full height.
            rv.isNestedScrollingEnabled = false
            rv.addItemDecoration(BettingSlipComboDecoration())
            rv.linear(scrollEnabled = false).setup(ChildListSetup(fragment))
        }
    }
}
