/*
 * Copies a game hall UI state into the fragment's fields, and renders categories only when items
 * exist.
 */
package com.mt.jxf.ui.entertainment.more

internal fun MoreFragment.applyGameHallState(state: GameHallUiState) {
    gameHallItems = state.gameHallItems
    tabTitles = state.tabTitles
    positionMap = state.positionMap
    if (state.gameHallItems.isNotEmpty()) {

        displayGameCategories(state)
    }
}
