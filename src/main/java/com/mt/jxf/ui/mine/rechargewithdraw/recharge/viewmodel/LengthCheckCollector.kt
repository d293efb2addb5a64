/*
 * Sends true downstream for each string of exactly 11 characters and false for any other length.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LengthCheckCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value.length == 11)
    }
}
