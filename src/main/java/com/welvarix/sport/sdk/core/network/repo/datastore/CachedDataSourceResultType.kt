/*
 * Serves data as a flow that may first emit a cached copy and then the network result. fetchData
 * reads the lazily built DataStoreManager on the IO dispatcher, sends any value it finds marked as
 * not from the network, then launches apiCall in the flow's scope. A successful response is sent,
 * saved, and, if the store then holds it, the request body is cached under fileName. Reading and
 * saving are skipped when fetchLocalData is false or fileName is blank.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * 带缓存的数据源，通常用于存储从网络获取的数据
 * @param apiCall 从网络获取数据的方法
 * @param dataStoreManagerProvider 缓存管理器
 * @param fileName 缓存文件名称
 */
class CachedDataSourceResultType<T, R : T>(
    private val apiCall: suspend () -> ApiResult<R>,
    private val dataStoreManagerProvider: () -> DataStoreManager<R>,
    private val fileName: String,
    private val requestBodyJson: String,
    private val dispatcherProvider: CoroutinesDispatcherProvider = CoroutinesDispatcherProvider()
) {

    // 懒加载，在首次使用时初始化。只有在 fetchLocalData = true 且 fileName 不为空时才创建
    private val dataStoreManager: DataStoreManager<R>? by lazy {
        // The provider runs at most once, on first access; a blank name yields null, which every
        // later check treats as caching switched off.
        if (fileName.isBlank()) {
            logDataStore("⚠️ fileName 为空，跳过 DataStore 创建（等同于 fetchLocalData=false）")
            null
        } else {
            logDataStore("💡 懒加载创建 DataStoreManager: $fileName")
            dataStoreManagerProvider()
        }
    }

    fun fetchData(fetchLocalData: Boolean = false): Flow<DataWrapper<T?>> = callbackFlow {
        val dataStore = withContext(dispatcherProvider.io) {
            try {
                // 只有当需要本地数据且 DataStore 管理器存在时才尝试读取
                if (!fetchLocalData || dataStoreManager == null) {
                    if (fileName.isBlank() && fetchLocalData) {
                        logDataStore("⚠️ fileName 为空，跳过本地数据读取（等同于 fetchLocalData=false）")
                    }
                    return@withContext null
                }

                // Waits until initializing emits false so the read below does not see an unloaded
                // store; any exception while waiting or reading becomes a null local value.
                val manager = dataStoreManager!!
                // 1. 等待 DataStoreManager 初始化完成
                manager.initializing.first { !it }

                // 2. 获取本地数据
                dataStoreManager!!.currentData.firstOrNull()
            } catch (e: Exception) {
                logDataStore("发射本地数据捕获异常: ${e.localizedMessage ?: e.message}")
                null
            }
        }

        if (dataStore != null) {
            // trySend never suspends; only a non-null local value is sent, so an empty cache emits
            // nothing here.
            val success = trySend(DataWrapper(dataStore, fromNetwork = false)).isSuccess
            logDataStore("已发射本地数据=[$success], 缓存文件名=[$fileName]")
        }

        val scope: CoroutineScope = this

        // 使用协程，发起网络请求
        scope.launch {
            val hasNetwork = try {
                // The Boolean returned by handleResult decides the empty fallback below; this
                // request runs as a child of the producer scope, so it is cancelled along with the
                // collector.
                apiCall().handleResult { apiRespList ->
                    withContext(dispatcherProvider.io) {
                        // 1. 发射远程数据
                        trySend(DataWrapper(apiRespList, fromNetwork = true))

                        // 2. 只有当需要本地数据且 DataStore 管理器存在时才保存到本地
                        if (!fetchLocalData || dataStoreManager == null) {
                            if (fileName.isBlank() && fetchLocalData) {
                                logDataStore("⚠️ fileName 为空，跳过数据缓存（等同于 fetchLocalData=false）")
                            }
                            return@withContext
                        }

                        // 3. 保存接口数据
                        dataStoreManager!!.saveData(apiRespList)
                        // 4. 如果保存接口数据成功，则缓存响应数据
                        if (dataStoreManager!!.currentData.value == apiRespList) {
                            ApiCacheManager.cacheApiResponseBodyToDirectory(fileName, requestBodyJson)
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception is rethrown after the cache bookkeeping, which fails the producer
                // scope and ends the collector's flow with it.
                ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName)
                throw e
            }
            // 在无法从本地数据获取到值，并且从远程资源获取失败，则发射一个空结果给UI层
            if (dataStore == null && !hasNetwork) {
                // Example: with fetchLocalData=false, dataStore is null, so if hasNetwork is false
                // the collector still gets DataWrapper(null, fromNetwork=true).
                trySend(DataWrapper(null, true))
            }
        }
        // Keeps the flow open until the collector cancels; nothing calls close, so the flow does
        // not complete on its own after success.
        awaitClose { }
    }

}
