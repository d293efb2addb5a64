/*
 * Collects view model UI states and applies each one to the fragment through applyGameHallState.
 */
package com.mt.jxf.ui.entertainment.more

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MoreFragment.collectGameHallState() {
    vm.uiState
        .collectLatest {
            applyGameHallState(it)
        }
}
