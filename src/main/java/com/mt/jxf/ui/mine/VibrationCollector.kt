/*
 * Sets the checked state of the fragment's vibrationSwitch to each emitted vibration flag, keeping
 * the switch in step with the flow.
 */
package com.mt.jxf.ui.mine

import kotlinx.coroutines.flow.FlowCollector

class VibrationCollector(private val fragment: MineFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        setVibrationSwitchChecked(value)
    }

    private fun setVibrationSwitchChecked(value: Boolean) {
        fragment.binding.vibrationSwitch.isChecked =
            value
    }
}
