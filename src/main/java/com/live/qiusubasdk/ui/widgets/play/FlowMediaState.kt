/*
 * Maps item indexes to scroll offsets and scrolls a shared ScrollState to them.
 */
package com.live.qiusubasdk.ui.widgets.play

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Stable

@Stable
class FlowMediaState(val scrollState: ScrollState) {
    private var positions: List<Int> = emptyList()

    /**
     * Indexes past the stored list are ignored.
     */
    suspend fun scrollToPosition(index: Int) {
        if (index < positions.size) {
            scrollState.scrollTo(positions[index])
        }
    }

    fun updatePositions(position: List<Int>) {
        positions = position
    }
}
