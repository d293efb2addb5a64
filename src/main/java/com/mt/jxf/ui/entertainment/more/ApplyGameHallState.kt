package com.mt.jxf.ui.entertainment.more

internal fun MoreFragment.applyGameHallState(state: GameHallUiState) {
    gameHallItems = state.gameHallItemList
    tabTitles = state.tabTitleList
    positionMap = state.positionMapArray
    // Fields are always overwritten, but an empty item list skips rendering and keeps the current
    // views.
    if (state.gameHallItemList.isNotEmpty()) {
        displayGameCategories(state)
    }
}
