/*
 * Shows each emitted count as the badge on redNumberView and shakes the ivRemind bell only when
 * the count is positive.
 */
package com.mt.jxf.ui.mine

import com.norvonor.runtime.extension.android.animations.bellShake
import com.mt.jxf.ui.databinding.setBadgeCount
import kotlinx.coroutines.flow.FlowCollector

class RedNumberCollector(private val fragment: MineFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        updateRedNumber(value)
    }

    private fun updateRedNumber(number: Int) {
        fragment.binding.redNumberView.setBadgeCount(number)
        // Zero or negative counts still update the badge but skip the shake animation.
        if (number > 0) {
            fragment.binding.ivRemind.bellShake()
        }
    }

}
