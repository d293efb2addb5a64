/*
 * Persists one JSON value of type T per file name through an androidx DataStore, keeping one
 * manager per file name in a shared map. The serializer turns file text into T through the
 * converter, falls back to null when the converter gives null, and writes no bytes for a null
 * value. On construction a collector copies each emitted value into currentData and sets
 * initializing to false, including the fallback null after a read error. saveData writes under a
 * mutex and updates currentData only after the DataStore write returns; clearData saves null and
 * then notifies ApiCacheManager.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import java.io.OutputStream
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import android.content.Context
import androidx.datastore.core.Serializer
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock


/**
 * 将数据写入输出流
 */
suspend fun OutputStream.suspendWrite(data: ByteArray) = suspendCancellableCoroutine<Unit> {
    // The write runs synchronously inside the suspend block on the caller's thread, which writeTo
    // has already moved to Dispatchers.IO, and the continuation resumes only after write returns.
    try {
        write(data)
        it.resume(Unit) {}
    } catch (e: Exception) {
        logDataStore("suspendWrite catch Exception: ${e.localizedMessage ?: e.message}")
        SDKFileLogsUtil.writeDataStoreLogToFile("DataStoreManager.suspendWrite catch exception: ${e.localizedMessage ?: e.message}")
        e.printStackTrace()
        // Rethrowing through the continuation makes writeTo and DataStore's updateData fail, so
        // saveData catches it and returns false.
        it.resumeWithException(e)
    }
}

class DataStoreManager<T>(
    context: Context,
    private val type: Type,
    private val fileName: String,
    converter: DataModelConverter<T>
) {
    companion object {
        /**
         * Keyed by file name; a later getInstance for the same name returns the first manager,
         * whatever type or converter it passes.
         */
        val dataStoreInstances = ConcurrentHashMap<String, DataStoreManager<*>>()//单例缓存

        /**
         * Only managers already created through getInstance in this process are cleared, one after
         * another.
         */
        suspend fun clearAllDataStoreCache() {
            dataStoreInstances.values.forEach {
                it.clearData()
            }
        }

        /**
         * Returns before clearing finishes; the work is handed to AppScope.launchIO under a fixed
         * job id.
         */
        fun clearAllDataStoreCacheNonSuspend() {
            //使用单例的 CoroutineScope
            AppScope.launchIO("job_id_clear_data_store_cached") {
                clearAllDataStoreCache()
            }
        }

        /**
         * Same work tied to the caller's scope, so cancelling that scope can stop the clearing
         * partway through the managers.
         */
        fun clearAllDataStoreCacheNonSuspend(scope: CoroutineScope) {
            scope.launch(Dispatchers.IO) {
                clearAllDataStoreCache()
            }
        }

        /**
         * computeIfAbsent makes concurrent callers for one file name share a single manager; the
         * logged size is taken before any insertion.
         */
        fun <T> getInstance(context: Context, fileName: String, type: Type, converter: DataModelConverter<T>): DataStoreManager<T> {
            logDataStore("dataStoreInstances 文件个数 = ${dataStoreInstances.size}，fileName = $fileName")
            return dataStoreInstances.computeIfAbsent(fileName) {
                DataStoreManager(context, type, fileName, converter)
            } as DataStoreManager<T>
        }
    }

    //通过框架来调用读取数据和写入
    //readFrom 和 writeTo 方法都被 withContext(Dispatchers.IO) 包装
    private val serializer = object : Serializer<T?> {

        // null serves as the empty state: a converter result of null and clearData both resolve to
        // it.
        override val defaultValue: T? = null

        //传进来的 input 中没有数据时 bufferedReader.readText() 会返回一个空字符串 ""，并不为 null，readText 方法不会返回 null。
        override suspend fun readFrom(input: InputStream): T? = withContext(Dispatchers.IO) {
            //不要全都只考虑 Excepton，也有 null 的可能，所以才加了一个基础的默认值判断
            converter.fromJson(InputStreamReader(input, Charsets.UTF_8).buffered().readText().trim()) ?: defaultValue
        }

        // For null nothing is written to the output.
        override suspend fun writeTo(t: T?, output: OutputStream): Unit = withContext(Dispatchers.IO) {
            if (t == null) return@withContext
            val jsonString = converter.toJson(t)
            // 写入构造好的数据到 OutputStream 中
            output.suspendWrite(jsonString.toByteArray(Charsets.UTF_8))
        }
    }
    /**
     * Property initializers run in declaration order, so this line must stay below serializer or
     * createDataStore would receive null.
     */
    private val dataStore = context.createDataStore(fileName, type, serializer)
    /**
     * Starts true and turns false on the first value the init collector receives.
     */
    val initializing = MutableStateFlow(true)
    private val _currentData = MutableStateFlow<T?>(null) //存放 dataStore 的数据
    /**
     * Serializes saveData so one caller's updateData and its following _currentData assignment are
     * not interleaved with another caller's.
     */
    private val saveLock = Mutex()
    val currentData: StateFlow<T?>
        get() = _currentData  // 直接使用可空的 MutableStateFlow

    /**
     * The collector runs in a new IO scope that nothing here keeps or cancels.
     */
    init {
        dataStore.data
            .onStart {
                logDataStore("DataStoreManager initializing ->> 仓库初始化完成 <<-")
            }
            .catch { e -> //捕获异常
                logDataStore("初始化本地数据仓库失败: ${e.localizedMessage ?: e.message}")
                e.printStackTrace()
                ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName)
                // Emitting null ends the flow normally, so onEach still sets initializing to
                // false, but later file changes are no longer mirrored into currentData.
                emit(serializer.defaultValue) // 发出默认值
            }
            .onEach { data ->
                _currentData.value = data // 更新数据
                initializing.value = false //数据接收完成，初始化完成
            } //每次数据变化时调用
            .launchIn(CoroutineScope(Dispatchers.IO))
    }
    /**
     * Goes through saveData, so it takes the same lock; ApiCacheManager is called with true
     * afterwards whether or not the save succeeded.
     */
    suspend fun clearData() { //将内存中的数据和本地持久化的数据清空
        saveData(serializer.defaultValue)
        ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName, true)
    }

    // 保存数据到 DataStore
    suspend fun saveData(data: T?): Boolean {
        return saveLock.withLock { try {
            // updateData ignores the stored value and replaces it; _currentData is also set here
            // so readers see the value without waiting for the init collector.
            dataStore.updateData { data }
            _currentData.value = data
            true
        } catch (e: Exception) {
            logDataStore("saveData catch Exception: ${e.localizedMessage ?: e.message}")
            ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName)
            e.printStackTrace()
            false
        } }
    }

    // 获取数据流
    val data: Flow<T?> = dataStore.data
}
