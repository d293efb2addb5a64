/*
 * Adapts each upstream value into a balance Double by casting it to Number, running the balance
 * transformer and forwarding only the resulting balance.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取用户余额收集器类
 */
internal class FetchUserBalanceCollector(private val collector:FlowCollector<Double>,private val transformer:ResponseTransformer<EmptyRequest,Double,UserBalanceUiModel>):FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Fails on null or any non-numeric value. An Int 5 or a Long both become 5.0.
        val req = (value as Number).toDouble()
        // The transform is always told the value came from the network.
        val balance = transformer.transform(
            EmptyRequest,
            req,
            true
        ).balance
        collector.emit(balance)
    }
}
