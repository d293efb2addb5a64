/*
 * Broadcasts odds index and odds display changes as hot SharedFlows with no replay, so only
 * collectors that are already active receive a value.
 */
package com.norvonor.sport.ui.pages.settings

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object OddsEventbus {

    // 盘口
    private val _oddsIndex = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val oddsIndex = _oddsIndex.asSharedFlow()

    // 赔率显示
    private val _oddsDisplay = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val oddsDisplay = _oddsDisplay.asSharedFlow()

    fun emitOddsIndex(index: Int) {
        // The result of tryEmit is ignored. With one buffer slot, a value is dropped if a
        // collector is still behind.
        _oddsIndex.tryEmit(index)
    }

    fun emitOddsDisplay(index: Int) {
        _oddsDisplay.tryEmit(index)
    }
}
