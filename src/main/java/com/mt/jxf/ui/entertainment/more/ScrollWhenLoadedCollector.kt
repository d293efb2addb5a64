package com.mt.jxf.ui.entertainment.more

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollWhenLoadedCollector(
    private val fragment: MoreFragment,
    private val categoryName: String
) : FlowCollector<GameHallUiState> {
    override suspend fun emit(value: GameHallUiState) {
        scrollWhenLoaded(value)
    }

    /**
     * States with empty items or titles are skipped; every later non-empty state scrolls again,
     * because collection never stops here.
     */
    private suspend fun scrollWhenLoaded(state: GameHallUiState) {
        // Wait for the viewmodel to load data and then scroll to the category
        if (state.gameHallItems.isNotEmpty() && state.tabTitles.isNotEmpty()
) {
            fragment.scrollToCategory(categoryName)
        }
    }
}
