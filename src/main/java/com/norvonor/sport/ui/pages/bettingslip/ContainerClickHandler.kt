/*
 * Opens the market detail for a tapped child row by passing the row's data, cast to WagerItem, to
 * the fragment's openMarketDetail. The cast fails if the row holds any other type.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem

/** Click on a child item's container. */
internal class ContainerClickHandler(
    private val fragment: UnSettledFragment,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, _position: Int) {
        fragment.openMarketDetail(holder._data as WagerItem)
    }
}
