/*
 * Converts each upstream user balance response into a Double for the wrapped collector. The
 * transformer builds a UserBalanceUiModel, and its balance is what gets emitted.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel

import kotlinx.coroutines.flow.FlowCollector

class UserBalanceCollector<T>(
    private val collector: FlowCollector<Double>,
    private val transformer:ResponseTransformer<EmptyRequest, UserBalanceResponse, *>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as UserBalanceResponse?
        val balance = if (response == null) -1.0 else {
            val model = transformer.transform(EmptyRequest,response,true) as UserBalanceUiModel
            model.balance
        }
        collector.emit(balance)
    }
}
