package com.mt.jxf.ui.entertainment.more

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollWhenLoadedCollector(
    private val fragment: MoreFragment,
    private val categoryName: String
) : FlowCollector<GameHallUiState> {
    private var scrolled = false

    override suspend fun emit(value: GameHallUiState) {
        scrollWhenLoaded(value)
    }

    /**
     * States with empty items or titles are skipped; only the first non-empty state scrolls,
     * and later states are ignored.
     */
    private suspend fun scrollWhenLoaded(state: GameHallUiState) {
        // Wait for the viewmodel to load data and then scroll to the category
        if (!scrolled && state.gameHallItems.isNotEmpty() && state.tabTitles.isNotEmpty()
) {
            scrolled = true
            fragment.scrollToCategory(categoryName)
        }
    }
}
