/*
 * Adapts a flow of nullable values to ApiResult. handleResult collects the flow, passes each
 * non-null value to the callback and reports whether any value was delivered.
 */
package com.welvarix.sport.sdk.core.network.repo

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class FlowResult<T>(val data: Flow<T?>) : ApiResult<T>, IKeepInProguard {
    override suspend fun handleResult(callback: suspend (T) -> Unit): Boolean {
        var hasResponseData = false
        data.onStart {
            logDataStore("开始收集数据流")
        }.catch {
            logDataStore("数据流收集捕获到异常: ${it.localizedMessage ?: it.message}")
            // The exception is only logged and then rethrown, so upstream failures still reach the
            // caller of handleResult.
            throw it
        }.collect {
            // Null emissions are skipped and do not count as delivered data.
            if (it != null) {
                logDataStore("数据流收集完毕, 准备发射网络数据")
                callback(it)
                hasResponseData = true
            }
        }
        return hasResponseData
    }
}
