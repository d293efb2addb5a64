/*
 * Handles each emitted odds position by selecting it under OddsType.HANDICAP in mineViewModel. It
 * then rebroadcasts the same position through OddsEventbus.
 */
package com.mt.jxf.ui.mine

import com.norvonor.sport.ui.pages.settings.OddsEventbus
import com.mt.jxf.ui.main.OddsType
import kotlinx.coroutines.flow.FlowCollector

class OddsTypeCollector(private val fragment: MineFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        handleOddsTypeSelected(value)
    }

    private fun handleOddsTypeSelected(position: Int) {
        fragment.mineViewModel.selectItem(OddsType.HANDICAP, position)
        OddsEventbus.emitOddsIndex(position)
    }
}
