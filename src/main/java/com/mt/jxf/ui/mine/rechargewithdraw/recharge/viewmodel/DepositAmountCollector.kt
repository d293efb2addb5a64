/*
 * Stores every string it receives into the given RmbRechargeViewModel's depositAmount, so the
 * latest emission wins.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class DepositAmountCollector(
    private val model: RmbRechargeViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        emitDepositAmount(value)
    }

    suspend fun emitDepositAmount(s: String) {
        model.depositAmount = s
    }
}
