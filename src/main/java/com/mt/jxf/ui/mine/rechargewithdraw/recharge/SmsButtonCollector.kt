package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import kotlinx.coroutines.flow.FlowCollector

/** Collects SMS button enabled state and applies enable + clickable. */
private class SmsButtonCollector(private val fragment: RmbRechargeFragment) : FlowCollector<Boolean> {
    /**
     * Enabled and clickable always change together, both following the emitted value.
     */
    override suspend fun emit(value: Boolean) {
        fragment.binding.tvSmsCode.isEnabled = value
        fragment.binding.tvSmsCode.isClickable = value
    }
}
