package com.norvonor.sport.ui.pages.bettingslip

import androidx.recyclerview.widget.RecyclerView
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter

/**
 * Nested list setup: configures the child list of a combo item
 * (layout types, binding and container clicks).
 */
internal class ChildListSetup(private val fragment: UnSettledFragment) :
    (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(model: BindingAdapter, list: RecyclerView) {
        // The resolver gives the layout ids that ChildItemOnBind branches on.
        model.addType(ChildLayoutResolver)
        model.onBind(ChildItemOnBind(fragment))
        // Only views with id container react to clicks; each click opens the market detail for
        // that row.
        model.onClick(R.id.container, block = ContainerClickHandler(fragment))
    }
}
