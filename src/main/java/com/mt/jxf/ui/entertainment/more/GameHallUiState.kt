/*
 * Bundles screen state: game hall items, tab titles and an int-to-int position map.
 */
package com.mt.jxf.ui.entertainment.more

import android.util.SparseIntArray

data class GameHallUiState(
    val gameHallItems: List<GameHallItem> = emptyList(),
    val tabTitles: List<String> = emptyList(),
    val positionMap: SparseIntArray = SparseIntArray()
)
