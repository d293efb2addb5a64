/*
 * Gives cache updaters one shared step: log the request with its index and file name, parse the
 * JSON into the handler's type with a lazily fetched Gson, then return the handler's flow.
 */
package com.welvarix.sport.sdk.core.network.work.platform

import com.google.gson.Gson
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import kotlinx.coroutines.flow.Flow

abstract class DefaultPlatformCacheUpdater : PlatformCacheUpdater {
    open val gson: Gson by lazy { App.get().gson }

    suspend inline fun <reified T> handleRequest(
        index: Int,
        fileName: String,
        requestJson: String,
        crossinline requestHandler: suspend (T) -> Flow<*>
    ): Flow<*> {
        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $fileName      $requestJson")
        // 解析请求
        val request: T = gson.fromJson(requestJson, T::class.java)
        return requestHandler(request)
    }
}
