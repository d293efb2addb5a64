/*
 * Emits the payload of each successful response downstream. Any other response throws
 * SdkException, which stops the collection.
 */
package com.mt.jxf.ui.main

import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.core.net.error.SdkException
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoResponse
import kotlinx.coroutines.flow.FlowCollector

internal class HomeInfoMapCollector(private val collector: FlowCollector<HomeInfoResponse>) : FlowCollector<ResponseInfo<HomeInfoResponse>> {
    override suspend fun emit(value: ResponseInfo<HomeInfoResponse>) {
        // Any code other than "10000" is reported as an error.
        if (value.code == "10000") {
            // A null payload falls back to the NullData instance, which is then cast to
            // HomeInfoResponse.
            val data = (value.data ?: NullData.getInstance()) as HomeInfoResponse
            collector.emit(data)
            return
        } else {
            // The exception keeps the response's code, message and limit.
            throw SdkException(value.code, value.message, value.limit)
        }
    }
}
