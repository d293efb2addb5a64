/*
 * Collects VibrationManager.vibrationEnabled into a VibrationCollector for this fragment,
 * suspending while collection runs.
 */
package com.mt.jxf.ui.mine

import com.norvonor.runtime.components.vibration.VibrationManager

internal suspend fun MineFragment.observeVibration() {
    VibrationManager.vibrationEnabled.collect(
        VibrationCollector(this)
    )
}
