/*
 * Supplies a new, empty MarketUiModel list on each call, so callers never share a list.
 */
package com.norvonor.sport.ui.pages.detail

import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel

internal object MatchDetailFragmentTabs: () -> MutableList<MarketUiModel> {
    override fun invoke(): MutableList<MarketUiModel> = ArrayList()
}
