/*
 * Mirrors each Boolean emitted by the flow it collects onto the fragment's confirm button, so true
 * enables the button and false disables it.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import kotlinx.coroutines.flow.FlowCollector

/**
 * RMB 充值页面确认按钮状态收集器
 */
internal class ConfirmButtonCollector(
    private val fragment: RmbRechargeFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateConfirmButton(value)
    }

    private fun updateConfirmButton(isEnabled: Boolean) {
        fragment.binding.confirmBindBtn.isEnabled = isEnabled
    }
}
