/*
 * Exposes a flow of nullable balance responses as a flow of Doubles. It creates a
 * UserBalanceCollector per collection, so each response, null included, becomes one balance
 * emission.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserBalanceFlow(
    private val flow: Flow<UserBalanceResponse?>,
    private val transformer: ResponseTransformer<EmptyRequest, UserBalanceResponse, *>
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect(UserBalanceCollector(collector,transformer))
    }
}
