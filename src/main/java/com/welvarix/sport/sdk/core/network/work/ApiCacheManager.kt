/*
 * Keeps an in-memory map from cached API file names to JSON strings, mirrors it to a per-product
 * JSON file under the app's files directory, and clears out old dated entries. Writers go through
 * a coroutine mutex to update the map, and each change schedules an asynchronous whole-map
 * rewrite. On startup, init launches a cleanup that runs at most once per calendar day. That
 * cleanup deletes expired dated files, reloads the map file with the same retention, and then
 * records the clean date in preferences. Repeated failures for an entry can remove both its map
 * record and its file.
 */
package com.welvarix.sport.sdk.core.network.work

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.network.convert.adapter.SafeListTypeAdapterFactory
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStorePreferencesHelper
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardOpenOption
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import android.content.Context


object ApiCacheManager {


    const val DATE_PATTERN = "yyyy-MM-dd"
    const val directoryName = "sport_sdk_apis"

    /**
     * Used only to read and store the last clean date, which limits deleteOldApiFiles to one full
     * pass per day.
     */
    private val dataStorePreferencesHelper by lazy { DataStorePreferencesHelper(App.context) }
    /**
     * find() takes the first yyyy-MM-dd run that is directly followed by .json. Names without such
     * a run are never treated as expired.
     */
    private val filePattern = Pattern.compile(""".*?(\d{4}-\d{2}-\d{2})\.json""")
    /**
     * Used only to count failures per cached entry in
     * removeApiCachedIfCatchExceptionReachedMaxTimes.
     */
    private val dataStorePreferencesHelperProvider by lazy { DataStorePreferencesHelper(App.context) }


    /**
     * Guards the read-compare-update steps in the two map writers. loadApiCacheMapFromFile merges
     * without taking it.
     */
    private val apiCacheMapMutex by lazy { Mutex() }
    /**
     * Lazy, so App.productIdentifier is read on first use. Each product therefore gets its own map
     * file.
     */
    val fileName: String by lazy { "[${App.productIdentifier.name}]cached_apis.json" }
    /**
     * Keys are file names inside directoryName, as the delete step in
     * removeApiCachedIfCatchExceptionReachedMaxTimes shows. Values are the JSON strings stored for
     * them.
     */
    internal val apiCacheMap = ConcurrentHashMap<String, String>()

    internal val gson: Gson by lazy {
        GsonBuilder().disableHtmlEscaping().serializeNulls().setLenient()
            .registerTypeAdapterFactory(
                SafeListTypeAdapterFactory()
            )
            .create()
    }

    /**
     * With daysToSubtract 0, anything dated before today is removed. With daysToSubtract 1, an
     * entry dated two days ago is removed, while one dated yesterday is kept.
     */
    internal fun ConcurrentHashMap<String, String>.deleteApiIfExpired(daysToSubtract: Long = 0L) {
        val today = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern(DATE_PATTERN)
        
        val iterator = keys.iterator()
        while (iterator.hasNext()) {
            try {
                val cachedApiCallKey = iterator.next()
                val matcher = filePattern.matcher(cachedApiCallKey)

                if (matcher.find()) {
                    val dateStr = matcher.group(1)
                    val date = LocalDate.parse(dateStr, formatter)
                    
                    // 如果日期早于需要保留的日期，则删除
                    if (date.isBefore(today.minusDays(daysToSubtract))) {
                        // Removing through the key-set iterator also drops the mapping from the
                        // map.
                        iterator.remove()
                    }
                }
            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Only updates apiCacheMap and schedules a map-file rewrite. It writes no response file
     * itself.
     */
    suspend fun cacheApiResponseBodyToDirectory(
      dataStoreFileName: String,
      requestBodyJson: String
    ) {
        apiCacheMapMutex.withLock {
            val existingValue = apiCacheMap[dataStoreFileName]
            // An identical value returns early, so an unchanged response causes no disk write.
            if (existingValue != null && existingValue == requestBodyJson) {
                return
            }
            apiCacheMap[dataStoreFileName] = requestBodyJson
            // Launched in AppScope, so this returns before the file is written.
            saveApiCacheMapToFile(false)
        }
    }


    suspend fun deleteOldApiFiles(daysToSubtract: Long = 0L) {
        val lastCleanDate: LocalDate? = dataStorePreferencesHelper.getLastCleanDate()
        val today = LocalDate.now()
        // A null last clean date, such as on first run, lets the cleanup proceed.
        if (lastCleanDate?.isEqual(today) == true) {
            return
        }

        val directory = File(App.context.filesDir, directoryName)
        if (!directory.exists() || !directory.isDirectory) return

        // listFiles returns null on an I/O error, and the cleanup then stops without recording a
        // clean date.
        val files = directory.listFiles() ?: return
        val formatter = DateTimeFormatter.ofPattern(DATE_PATTERN)


        files.forEach {
            try {
                val matcher = filePattern.matcher(it.name)
                if (matcher.find()) {
                    val dateStr = matcher.group(1)
                    val date = LocalDate.parse(dateStr, formatter)

                    // 如果日期早于需要保留的日期，则删除
                    if (date.isBefore(today.minusDays(daysToSubtract))) {
                        it.delete()
                    }
                }
            } catch (e: Exception) {
                // Files whose dates cannot be parsed are skipped
            }
        }

        // The map file is pruned with the same retention as the files, so its dated keys match
        // the files that remain.
        loadApiCacheMapFromFile(true, daysToSubtract)
        // Recorded last, so a return before this point leaves today's cleanup still pending.
        dataStorePreferencesHelper.setLastCleanDate(today)
    }

    fun init() {
        AppScope.launchIO("job_id_load_api_cache_map_from_file") {
            // A retention of 1 keeps today's and yesterday's dated files and entries.
            deleteOldApiFiles(1L)
        }
    }

    /**
     * Returns an empty map when the file is missing or blank, and null on any exception. Otherwise
     * it returns the parsed, possibly pruned, map after merging it into apiCacheMap. Keys already
     * in apiCacheMap are overwritten by the file's values.
     */
    suspend fun loadApiCacheMapFromFile(
      deleteExpiredApiRecord: Boolean = false,
      daysToSubtract: Long = 0L
    ): ConcurrentHashMap<String, String>? {
        return withContext(Dispatchers.IO) {
            try {
                val directory = File(App.context.filesDir, directoryName)
                if (!directory.exists()) directory.mkdirs()

                val file = File(directory, fileName)
                if (!file.exists()) return@withContext ConcurrentHashMap()


                val jsonStr = file.readText()

                if (jsonStr.isEmpty()) return@withContext ConcurrentHashMap()
                val cachedApisMap = gson.fromJson<ConcurrentHashMap<String, String>>(
                    jsonStr,
                    object : TypeToken<ConcurrentHashMap<String, String>>() {}.type
                )

                // A file holding an empty JSON object is deleted.
                if (cachedApisMap.isEmpty()) {
                    file.delete()
                } else {
                    if (deleteExpiredApiRecord) {
                        val originalSize = cachedApisMap.size
                        cachedApisMap.deleteApiIfExpired(daysToSubtract)
                        apiCacheMap.putAll(cachedApisMap)
                        // The file is rewritten only when pruning removed at least one entry.
                        if (cachedApisMap.size != originalSize) {
                            saveApiCacheMapToFile(false)
                        }
                    } else {
                        apiCacheMap.putAll(cachedApisMap)
                    }
                }

                cachedApisMap
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    suspend fun removeApiCachedIfCatchExceptionReachedMaxTimes(
      dataStoreFileName: String,
      forceRemove: Boolean = false
    ) {
        apiCacheMapMutex.withLock {
            // The count is incremented on every call, even when forceRemove is set.
            val flag = dataStorePreferencesHelperProvider.incrementApiFailureCount(dataStoreFileName)
            if (flag || forceRemove) {
                if (apiCacheMap.containsKey(dataStoreFileName)) {
                    apiCacheMap.remove(dataStoreFileName)
                    saveApiCacheMapToFile(true)
                }
                val dir = File(App.context.filesDir, directoryName)
                if (dir.exists()) {
                    // The entry's key is used directly as the file name in the cache directory.
                    val fileToDelete = File(dir, dataStoreFileName)
                    if (fileToDelete.exists()) {
                        fileToDelete.delete()
                        SDKFileLogsUtil.writeDataStoreLogToFile("已删除JSON文件, 是否强制删除=$forceRemove, 文件名: $dataStoreFileName")
                    }
                }
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    fun saveApiCacheMapToFile(removeApiRecord: Boolean) {
        AppScope.launchIO("job_id_save_api_cache_map_to_file") {
            try {
                val jsonStr = gson.toJson(apiCacheMap)
                val directory = File(App.context.filesDir, directoryName)
                if (!directory.exists()) directory.mkdirs()

                val file = File(directory, fileName)
                withContext(Dispatchers.IO) {
                    // CREATE plus TRUNCATE_EXISTING replaces the whole file, so stale entries
                    // never survive a successful write.
                    Files.write(
                        file.toPath(), jsonStr.toByteArray(Charsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING
                    )
                }
            } catch (e: Exception) {
                val fName = if (removeApiRecord) "移除" else "写入"
                SDKFileLogsUtil.writeDataStoreLogToFile("$fName `$fileName` 到 `cached_apis.json` 文件中失败, 原因: ${e.localizedMessage ?: e.message}")
                e.printStackTrace()
            }
        }
    }
}

/**
 * A null directoryName checks directly under filesDir. It reports only whether the path exists, so
 * a directory with that name also counts.
 */
fun Context.isFileExistsInInternalStorage(fileName: String, directoryName: String? = null): Boolean {
    val directory = if (directoryName != null) {
        File(filesDir, directoryName)
    } else {
        filesDir
    }
    val file = File(directory, fileName)
    return file.exists()
}
