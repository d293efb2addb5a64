/*
 * Turns a string flow into a cold boolean flow: every collect call subscribes to the source
 * through LengthCheckCollector, so each string becomes an 11-character check.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LengthCheckFlow(
    private val source: Flow<String>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LengthCheckCollector(collector))
    }
}
