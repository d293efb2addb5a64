/*
 * Mirrors each emitted beginner-mode flag onto the fragment by setting the checked state of its
 * beginnerModelView switch.
 */
package com.mt.jxf.ui.mine

import kotlinx.coroutines.flow.FlowCollector

class BeginnerModeCollector(private val fragment: MineFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        setBeginnerModeChecked(value)
    }

    private fun setBeginnerModeChecked(value: Boolean) {
        fragment.binding.beginnerModelView.isChecked = value
    }
}
