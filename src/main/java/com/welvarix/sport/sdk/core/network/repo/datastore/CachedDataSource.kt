/*
 * Serves a cache-then-network stream. fetchData optionally reads a cached value from a lazily
 * created DataStoreManager on the IO dispatcher and emits it. It then calls apiCall once and emits
 * the network data. When caching is requested, it saves that data and hands the request body to
 * ApiCacheManager. A blank fileName turns off both reading and writing, because the lazy manager
 * then resolves to null.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * 缓存策略实现类（管理本地缓存与网络请求）
 * @param T 数据类型
 * @param apiCall 网络请求的 suspend 函数，返回 ApiResult<T>
 * @param dataStoreManagerProvider 延迟提供 DataStoreManager 的 lambda（懒加载）
 * @param fileName 缓存文件名（用于 DataStore 的读写）
 * @param dispatcherProvider 协程调度器提供者（默认为 CoroutinesDispatcherProvider）
 */
class CachedDataSource<T>(
    private val apiCall: suspend () -> ApiResult<T>,
    private val dataStoreManagerProvider: () -> DataStoreManager<T>,
    internal val fileName: String,
    internal val requestBodyJson: String,
    internal val dispatcherProvider: CoroutinesDispatcherProvider = CoroutinesDispatcherProvider()
) {
    // 延迟初始化，只有在使用时才会创建（懒加载）
    // 如果 fileName 为空，返回 null（等同于不保存缓存数据，避免创建不必要的对象）
    private val dataStoreManager: DataStoreManager<T>? by lazy {
        // Being lazy, the provider runs once, only on first access. A blank name yields null, so
        // the later null checks also cover the no-file case.
        if (fileName.isBlank()) {
            logDataStore("⚠️ fileName 为空，跳过 DataStore 创建（等同于 fetchLocalData=false）")
            null
        } else {
            logDataStore("💡 懒加载创建 DataStoreManager: $fileName")
            dataStoreManagerProvider()
        }
    }

    /**
     * 实现缓存逻辑：
     * 1. 先返回本地缓存数据（用户无等待）
     * 2. 后台发起网络请求（失败不影响已返回的缓存数据）
     * 3. 成功获取网络数据后更新缓存
     * @param fetchLocalData 是否获取本地数据（默认为 false，为 true 时优先从本地读取）
     */
    fun fetchData(fetchLocalData: Boolean = false): Flow<DataWrapper<T?>> = channelFlow {
        // 1. 返回本地缓存数据（如果需要且 dataStoreManager 不为空）
        val localData = withContext(dispatcherProvider.io) {
            try {
                // Either the flag being off or having no manager returns null, which step 4 later
                // counts as "no local data".
                if (!fetchLocalData || dataStoreManager == null) {
                    if (fileName.isBlank() && fetchLocalData) {
                        logDataStore("⚠️ fileName 为空，跳过本地数据读取（等同于 fetchLocalData=false）")
                    }
                    return@withContext null
                }
                logDataStore("尝试获取本地数据")

                // 确保数据初始化完成
                dataStoreManager!!.initializing.first { !it }
                // 读取数据
                dataStoreManager!!.currentData.firstOrNull()
            } catch (e: Exception) {
                // Any failure here, including one thrown by the lazy provider, becomes null, so
                // the network request still runs.
                logDataStore("读取本地数据异常: ${e.localizedMessage ?: e.message}")
                SDKFileLogsUtil.writeApiErrorLogToFile("Catch Fetch Local Data Exception, FileName = ${fileName}", e)
                null // Return null if local data fetching fails
            }
        }

        if (localData != null) {
            // 记录本地数据访问时间
            DataStoreFileUsageTracker.recordAccess(fileName)
            try {
                // The cached value goes out with fromNetwork=false before the request starts, so
                // collectors see it first. The trySend result is logged instead of suspending on a
                // full channel.
                val sent = trySend(DataWrapper(localData, fromNetwork = false))
                logDataStore("本地数据发射成功: ${sent.isSuccess}, 缓存文件名=[$fileName]")
            } catch (e: Exception) {
                e.printStackTrace()
                logDataStore("发射本地数据失败: ${e.localizedMessage ?: e.message}")
                SDKFileLogsUtil.writeApiErrorLogToFile("Catch TrySend Local Data Exception, FileName = ${fileName}", e)
            }
        } else {
            if (fetchLocalData) {
                logDataStore("本地数据为空，尝试从网络获取数据。")
            }
        }

        // 2. 发起网络请求（无论缓存是否成功，独立尝试一次）
        val apiResult = try {

            logDataStore("准备执行API请求")
            apiCall()

        } catch (e: Exception) {
            logDataStore("网络请求异常: ${e.javaClass.name}, 原因: ${e.localizedMessage}")

            // Rethrowing fails the whole flow: collectors keep any cached emission already sent,
            // then get the exception, and step 4's empty emission never happens.
            throw e

        }

        // 3. 处理网络数据
        val hasNetworkData = apiResult.handleResult { data ->
            // 发射网络数据：仅发射，不关闭 Flow
            val sent = trySend(DataWrapper(data, fromNetwork = true))
            logDataStore("网络数据发射成功: ${sent.isSuccess}")

            // Network data is persisted only when local reading was requested, so
            // fetchLocalData=false calls never write the cache.
            if (fetchLocalData && dataStoreManager != null) {
                logDataStore("正在缓存网络数据...")
                // 事务原子性：确保数据写入不被取消
                withContext(NonCancellable + dispatcherProvider.io) {
                    // saveData runs under NonCancellable, so a collector that cancels right after
                    // receiving the network value does not abort the write partway.
                    var isSaved = dataStoreManager!!.saveData(data)
                    if (isSaved) {
                        // The API response is cached only after a successful DataStore save, keyed
                        // by fileName and the request body.
                        logDataStore("缓存数据成功, 文件名=[$fileName]")

                        // 缓存 API 响应到独立的 API 缓存目录（仅当 API 请求成功且 fileName 不为空时）
                        ApiCacheManager.cacheApiResponseBodyToDirectory(
                            dataStoreFileName = fileName,
                            requestBodyJson = this@CachedDataSource.requestBodyJson
                        )
                    } else {
                        logDataStore("缓存数据失败, 文件名=[$fileName]")
                    }
                }
            } else if (fileName.isBlank() && fetchLocalData) {
                logDataStore("⚠️ fileName 为空，跳过数据缓存（等同于 fetchLocalData=false）")
            }
        }

        // hasNetworkData is whatever handleResult returns, and it also decides the empty emission
        // below.
        if (!hasNetworkData) {
            logDataStore("网络数据为空~")
        }

        // 4. 处理网络请求失败且无本地数据的情况：发射一个空数据
        if (localData == null && !hasNetworkData) {
            // Example: fetchLocalData=true, nothing cached, and handleResult returns false.
            // Collectors then get one DataWrapper(null, fromNetwork=true) rather than a flow that
            // completes silently.
            val sent = trySend(DataWrapper(null, fromNetwork = true))
            logDataStore("本地和网络数据都为空, 准备返回空数据: ${sent.isSuccess}")
        }
    }
}
