/*
 * Unwraps a stream of home info responses into their payloads. Each collection goes through
 * HomeInfoMapCollector, which throws on failure codes.
 */
package com.mt.jxf.ui.main

import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HomeInfoMap(private val upstream: Flow<ResponseInfo<HomeInfoResponse>>) : Flow<HomeInfoResponse> {
    override suspend fun collect(collector: FlowCollector<HomeInfoResponse>) {
        upstream.collect(HomeInfoMapCollector(collector))
    }
}
