/*
 * Wraps an untyped upstream flow as a Flow of Double. Nothing runs until collect is called, and
 * each upstream value is converted by FetchUserBalanceCollector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取用户余额流类
 */
internal class FetchUserBalanceFlow(private val upstream:Flow<Any?>,private val transformer:ResponseTransformer<EmptyRequest,Double,UserBalanceUiModel>):Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // A fresh collector is created per collection, so repeated collects share only the
        // transformer.
        upstream.collect(FetchUserBalanceCollector(collector,transformer))
    }
}
