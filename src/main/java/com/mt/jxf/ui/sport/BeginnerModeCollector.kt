/*
 * Flow collector that passes each emitted beginner-mode flag straight to the fragment's
 * rollSportView through setBeginnerMode.
 */
package com.mt.jxf.ui.sport

import kotlinx.coroutines.flow.FlowCollector

internal class BeginnerModeCollector(
    private val fragment: HomeContentFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onBeginnerModeChanged(value)
    }

    private fun onBeginnerModeChanged(value: Boolean) {
        fragment.binding.rollSportView.setBeginnerMode(value)
    }
}
