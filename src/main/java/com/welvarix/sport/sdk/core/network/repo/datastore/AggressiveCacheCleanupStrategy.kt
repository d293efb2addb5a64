/*
 * Deletes cached data whose yyyy-MM-dd.json date is not the current local date, in three places:
 * files in the sport_sdk_apis folder under the app's files directory,
 * DataStoreManager.dataStoreInstances, and ApiCacheManager's apiCacheMap. cleanupNonTodayFiles
 * runs those three steps in that order on the IO dispatcher and returns deleted files plus removed
 * instances. Each step takes the date from a name or key with the same filePattern. getStatistics
 * reads only the instance map and the native heap size, and CacheStatistics.log writes that
 * snapshot to the monitor log.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import android.os.Debug
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.utils.logMonitorException
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import java.io.File
import java.lang.reflect.Field
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 激进的缓存清理策略。
 * 所有 yyyy-MM-dd.json 文件中，只要日期不是今天，都会被删除。
 */
object AggressiveCacheCleanupStrategy {

    private const val DATE_PATTERN = "yyyy-MM-dd"
    /**
     * find() matches the date followed by .json anywhere in the name, so in a name like
     * report_yyyy-MM-dd.json the prefix is skipped and the date is captured. Digits that fit the
     * pattern but are not a real date still pass here and only fail later in LocalDate.parse.
     */
    private val filePattern = Pattern.compile(".*?(\\d{4}-\\d{2}-\\d{2})\\.json")

    /**
     * 统计信息数据类
     */
    data class CacheStatistics(
        val totalFiles: Int,
        val todayFiles: Int,
        val oldFiles: Int,
        val nativeHeapMB: Long
    ) {
        fun log() {
            val message = buildString {
                appendLine("========== 缓存统计 ==========")
                appendLine("总文件数: $totalFiles")
                appendLine("  - 今日: $todayFiles")
                appendLine("  - 旧文件: $oldFiles")
                appendLine()
                appendLine("Native 内存: ${nativeHeapMB}MB [实际值]")
                appendLine("说明: Native 内存包含 DataStore、网络请求、图片缓存等所有 Native 组件")
                
                // The hint about clearing old files is added only when oldFiles is above zero.
                if (oldFiles > 0) {
                    appendLine()
                    appendLine("💡 建议: 清理 $oldFiles 个旧文件可能有助于降低 Native 内存")
                    appendLine("   注意: 清理后的实际内存释放取决于 Native Heap 的实际值")
                }
                
                appendLine("=".repeat(50))
            }
            logMonitor(message, "AggressiveCacheCleanupStrategy")
        }
    }

    /**
     * 统一执行所有文件清理逻辑
     */
    suspend fun cleanupNonTodayFiles(): Int {
        // today is read once, so all three steps of one run compare against the same date even if
        // the run crosses midnight.
        return withContext(Dispatchers.IO) {
            val today = LocalDate.now()
            val dateFormatter = DateTimeFormatter.ofPattern(DATE_PATTERN)

            logMonitor("🗓️ 开始清理非今日文件（今天: $today）...", "AggressiveCacheCleanupStrategy")

            // 清理目录中的物理文件
            val fileDeleteCount = cleanupFilesInDirectory(today, dateFormatter)

            // 清理 DataStore 实例
            val instancesRemoved = cleanupDataStoreInstances(today)

            // Entries removed from apiCacheMap are not counted in this total, because
            // cleanupApiCacheMap returns nothing.
            val totalCleaned = fileDeleteCount + instancesRemoved

            // 清理 ApiCacheMap中的记录
            cleanupApiCacheMap(today)

            if (totalCleaned > 0) {
                logMonitor(
                    """
                🗑️ 非今日文件清理完成:
                - 清理文件: $fileDeleteCount 个
                - 清理实例: $instancesRemoved 个
                - 总计: $totalCleaned 个
            """.trimIndent(), "AggressiveCacheCleanupStrategy"
                )
            } else {
                logMonitor("无需清理（所有文件都是今日的）", "AggressiveCacheCleanupStrategy")
            }

            totalCleaned
        }
    }

    /**
     * 扫描目录中的非今日文件并删除。
     */
    private fun cleanupFilesInDirectory(today: LocalDate, dateFormatter: DateTimeFormatter): Int {
        var deletedCount = 0
        val cacheDir = File(App.context.filesDir, "sport_sdk_apis")

        if (!cacheDir.exists()) {
            return 0
        }

        // listFiles returns null when the path can't be listed, and that case is treated as
        // nothing to delete.
        val files = cacheDir.listFiles() ?: return 0

        for (file in files) {
            try {
                val matcher = filePattern.matcher(file.name)
                // Each file has one of three outcomes: a dated name is deleted unless its date is
                // today, the ApiCacheManager file is kept, and every other file is deleted
                // outright. The count grows only when delete() reports success, so a non-empty
                // subdirectory, which File.delete can't remove, is neither removed nor counted.
                if (matcher.find()) {
                    val dateString = matcher.group(1)
                    val fileDate = LocalDate.parse(dateString, dateFormatter)

                    if (!fileDate.isEqual(today)) {
                        if (file.delete()) {
                            deletedCount++
                            logMonitor("删除非今日文件: ${file.name}", "AggressiveCacheCleanupStrategy")
                        }
                    }
                } else if (file.name == ApiCacheManager.fileName) {
                    // 跳过 ApiCacheManager 的特定文件
                    continue
                } else {
                    if (file.delete()) {
                        deletedCount++
                    }
                }
            } catch (e: Exception) {
                // A name that matches the pattern but holds an invalid date lands here, and the
                // file is kept with only a log message.
                logMonitorException(
                    "文件日期解析失败: ${file.name}, ${e.message}",
                    "AggressiveCacheCleanupStrategy"
                )
            }
        }
        return deletedCount
    }

    /**
     * 清理内存中的 DataStore 实例 Map
     */
    private fun cleanupDataStoreInstances(today: LocalDate): Int {
        val instances = DataStoreManager.dataStoreInstances
        // Keys are gathered first and removed afterwards, so the map is not changed while its key
        // set is being iterated.
        val stagesToRemove = mutableListOf<String>()

        instances.keys.forEach { key ->
            try {
                // Unlike the file scan, a key whose date fails to parse is removed as well, while
                // keys with no date pattern at all are kept.
                val matcher = filePattern.matcher(key)
                if (matcher.find()) {
                    val dateString = matcher.group(1)
                    val instanceDate = LocalDate.parse(dateString, DateTimeFormatter.ofPattern(DATE_PATTERN))

                    if (!instanceDate.isEqual(today)) {
                        stagesToRemove.add(key)
                    }
                }
            } catch (e: Exception) {
                // 解析失败，移除
                stagesToRemove.add(key)
            }
        }

        stagesToRemove.forEach { key ->
            instances.remove(key)
            logMonitor("移除非今日实例: $key", "AggressiveCacheCleanupStrategy")
        }

        return stagesToRemove.size
    }

    /**
     * 清理 ApiCacheMap中的非今日条目
     */
    private fun cleanupApiCacheMap(today: LocalDate) {
        try {
            val clazz = ApiCacheManager::class.java
            // apiCacheMap is read by reflection, and get(null) reads it as a static field. A
            // missing field, an access error or any other failure is caught at the end and only
            // logged.
            val field: Field = clazz.getDeclaredField("apiCacheMap")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val cacheMap = field.get(null) as? MutableMap<String, Any>

            // as? gives null when the field holds something other than a MutableMap, and that ends
            // this step without changes.
            if (cacheMap == null) {
                return
            }

            val keysToRemove = mutableListOf<String>()
            val dateFormatter = DateTimeFormatter.ofPattern(DATE_PATTERN)

            cacheMap.keys.forEach { key ->
                try {
                    // Here a key whose date can't be parsed is kept, in contrast to
                    // cleanupDataStoreInstances.
                    val matcher = filePattern.matcher(key)
                    if (matcher.find()) {
                        val dateString = matcher.group(1)
                        val entryDate = LocalDate.parse(dateString, dateFormatter)
                        if (!entryDate.isEqual(today)) {
                            keysToRemove.add(key)
                        }
                    }
                } catch (_: Exception) {
                    // 忽略解析失败的键
                }
            }

            keysToRemove.forEach { cacheMap.remove(it) }

            // The map is written back to its file only when something was removed, so a run with
            // nothing stale does no disk write.
            if (keysToRemove.isNotEmpty()) {
                ApiCacheManager.saveApiCacheMapToFile(true)
                logMonitor("从 ApiCacheMap 移除 ${keysToRemove.size} 条记录", "AggressiveCacheCleanupStrategy")
            }
        } catch (e: Exception) {
            logMonitorException("清理 ApiCacheMap 失败", "AggressiveCacheCleanupStrategy")
        }
    }

    /**
     * 获取当前缓存统计信息
     */
    fun getStatistics(): CacheStatistics {
        val instances = DataStoreManager.dataStoreInstances
        val today = LocalDate.now()
        var todayCount = 0
        var oldCount = 0

        // Keys without a date pattern add to totalFiles but to neither counter, so todayFiles plus
        // oldFiles can be less than totalFiles. Keys whose date fails to parse count as old.
        instances.keys.forEach { key ->
            try {
                val matcher = filePattern.matcher(key)
                if (matcher.find()) {
                    val dateString = matcher.group(1)
                    val date = LocalDate.parse(dateString, DateTimeFormatter.ofPattern(DATE_PATTERN))
                    if (date.isEqual(today)) {
                        todayCount++
                    } else {
                        oldCount++
                    }
                }
            } catch (_: Exception) {
                oldCount++
            }
        }

        // 通过 Java API 获取 Native Heap 内存
        val nativeHeapMB = try {
            val nativeHeapSize = Debug.getNativeHeapAllocatedSize()
            // Integer division truncates bytes to whole megabytes: for example, 52,428,800 bytes
            // gives 50, and anything under 1,048,576 gives 0.
            nativeHeapSize / 1024 / 1024
        } catch (_: Exception) {
            0L
        }

        return CacheStatistics(
            totalFiles = instances.size,
            todayFiles = todayCount,
            oldFiles = oldCount,
            nativeHeapMB = nativeHeapMB
        )
    }
}
