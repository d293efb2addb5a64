/*
 * Keeps per-file access counts and dates as Gson JSON in an MMKV store, one entry per file under
 * the key "usage_" plus the file name, and uses these records to choose files to drop.
 * recordAccess reads, updates and rewrites one record. getAllFileUsages and getUnusedFiles scan
 * every "usage_" key. The cleanup methods remove the name from
 * DataStoreManager.dataStoreInstances, call ApiCacheManager with the same name, and then delete
 * the record. smartCleanup first runs the age-based pass, then trims by lowest total count if the
 * instance map still holds more than MAX_FILES entries.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.utils.logMonitorWarring
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import com.tencent.mmkv.MMKV
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DataStore 文件使用跟踪器
 * 
 * 功能：
 * 1. 跟踪每个文件的访问时间和频率
 * 2. 清理长期未使用的文件
 * 3. 提供文件使用统计信息
 */
object DataStoreFileUsageTracker {
    
    /**
     * clearAllUsageRecords wipes every key stored under this ID, not only the "usage_" entries.
     */
    private const val MMKV_ID = "datastore_file_usage_tracker"
    
    // 最大未使用天数，超过此天数的文件将被清理
    private const val MAX_UNUSED_DAYS = 3
    
    // 最大文件数量，超过此数量将触发清理
    private const val MAX_FILES = 50
    
    private const val MAX_NO_ACCESS_DAYS = 7
    
    /**
     * The store is opened on first use, in single-process mode.
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(MMKV_ID, MMKV.SINGLE_PROCESS_MODE)
    }
    
    /**
     * 文件使用信息
     */
    data class FileUsageInfo(
        val fileName: String,
        val totalAccessCount: Int,          // 总访问次数
        val lastAccessDate: String,         // 最后访问日期
        val createDate: String,             // 首次创建日期
        val todayAccessCount: Int = 0       // 今日访问次数
    )
    
    /**
     * 记录文件访问
     */
    fun recordAccess(fileName: String) {
        /**
         * This is the ISO yyyy-MM-dd text of the date. It is compared as a string with
         * lastAccessDate below, and other methods parse it back with LocalDate.parse.
         */
        val today = LocalDate.now().toString()
        val key = "usage_$fileName"
        
        // 读取现有数据
        val existingJson = mmkv.decodeString(key)
        /**
         * A missing record and an unreadable one both fall through to the first-access branch. A
         * corrupt record is therefore overwritten, and its counts restart at 1.
         */
        val existing = if (existingJson != null) {
            try {
                App.get().gson.fromJson(existingJson, FileUsageInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        
        // 更新访问记录
        val updated = if (existing != null) {
            // 如果是同一天，增加今日计数
            if (existing.lastAccessDate == today) {
                // On the same calendar day both counters rise by one; for example, total 5 and
                // today 2 become 6 and 3. On a new day only the total keeps growing, and the daily
                // count restarts at 1.
                existing.copy(
                    totalAccessCount = existing.totalAccessCount + 1,
                    todayAccessCount = existing.todayAccessCount + 1
                )
            } else {
                // 新的一天，重置今日计数
                existing.copy(
                    totalAccessCount = existing.totalAccessCount + 1,
                    lastAccessDate = today,
                    todayAccessCount = 1
                )
            }
        } else {
            // 首次访问
            FileUsageInfo(
                fileName = fileName,
                totalAccessCount = 1,
                lastAccessDate = today,
                createDate = today,
                todayAccessCount = 1
            )
        }
        
        // 保存更新
        mmkv.encode(key, App.get().gson.toJson(updated))
    }
    
    /**
     * 获取所有文件使用信息
     */
    fun getAllFileUsages(): List<FileUsageInfo> {
        val usages = mutableListOf<FileUsageInfo>()
        // If MMKV returns no key array, the result is an empty list.
        val allKeys = mmkv.allKeys() ?: return emptyList()
        
        // Records that are missing or fail to parse are skipped silently, so the list can be
        // shorter than the number of "usage_" keys.
        for (key in allKeys.filter { it.startsWith("usage_") }) {
            val json = mmkv.decodeString(key) ?: continue
            try {
                val info = App.get().gson.fromJson(json, FileUsageInfo::class.java)
                usages.add(info)
            } catch (e: Exception) {
                // 忽略解析错误
            }
        }
        
        return usages
    }
    
    /**
     * 获取长期未使用的文件列表
     * @param unusedDays 未使用天数阈值
     */
    fun getUnusedFiles(unusedDays: Int = MAX_UNUSED_DAYS): List<String> {
        val today = LocalDate.now()
        val unusedFiles = mutableListOf<String>()
        val allKeys = mmkv.allKeys() ?: return emptyList()
        
        // The file name is taken from the key rather than from the stored JSON, so it is available
        // even when parsing fails.
        for (key in allKeys.filter { it.startsWith("usage_") }) {
            val fileName = key.removePrefix("usage_")
            val json = mmkv.decodeString(key) ?: continue
            
            try {
                val info = App.get().gson.fromJson(json, FileUsageInfo::class.java)
                val lastAccess = LocalDate.parse(info.lastAccessDate)
                val daysSinceAccess = ChronoUnit.DAYS.between(lastAccess, today)
                
                // With the default of 3, a file last read three days before today gives 3 >= 3 and
                // is listed, while one read two days ago is kept. A date after today gives a
                // negative gap, so that file is kept.
                if (daysSinceAccess >= unusedDays) {
                    unusedFiles.add(fileName)
                }
            } catch (e: Exception) {
                // 解析失败的文件也清理
                unusedFiles.add(fileName)
            }
        }
        
        return unusedFiles
    }
    
    /**
     * 获取使用频率最低的文件
     * @param count 返回数量
     */
    fun getLeastUsedFiles(count: Int): List<String> {
        // The sort is ascending, so the least-accessed files come first. sortedBy is stable, so
        // ties keep scan order. If count exceeds the number of records, every record is returned.
        return getAllFileUsages()
            .sortedBy { it.totalAccessCount }
            .take(count)
            .map { it.fileName }
    }
    
    /**
     * 清理未使用的文件
     * @param unusedDays 未使用天数阈值
     * @return 清理的文件数量
     */
    suspend fun cleanupUnusedFiles(unusedDays: Int = MAX_UNUSED_DAYS): Int = withContext(Dispatchers.IO) {
        val unusedFiles = getUnusedFiles(unusedDays)
        
        if (unusedFiles.isEmpty()) {
            return@withContext 0
        }
        
        logMonitor("发现 ${unusedFiles.size} 个 $unusedDays 天内未使用的文件", "DataStoreFileUsageTracker")
        
        var cleanedCount = 0
        // Every listed name is counted whether or not a DataStore instance existed for it, so the
        // result equals unusedFiles.size.
        for (fileName in unusedFiles) {
            // 删除 DataStore 实例
            DataStoreManager.dataStoreInstances.remove(fileName)
            
            // 删除相关的缓存记录
            ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName, true)
            
            // 删除使用记录
            mmkv.removeValueForKey("usage_$fileName")
            
            cleanedCount++
        }
        
        if (cleanedCount > 0) {
            logMonitorWarring("清理了 $cleanedCount 个未使用文件", "DataStoreFileUsageTracker")
        }
        
        cleanedCount
    }
    
    /**
     * 智能清理策略
     * 1. 清理超过 MAX_UNUSED_DAYS 未使用的文件
     * 2. 如果文件总数超过 MAX_FILES，删除使用最少的文件
     */
    suspend fun smartCleanup(): Int = withContext(Dispatchers.IO) {
        var totalCleaned = 0
        
        // 第一步：清理长期未使用的文件
        totalCleaned += cleanupUnusedFiles(MAX_UNUSED_DAYS)
        
        // 第二步：如果文件数量仍然过多，删除使用最少的文件
        val currentFileCount = DataStoreManager.dataStoreInstances.size
        // The size comes from the instance map after the age-based pass, not from the usage
        // records. For example, 58 instances give an excess of 8. Only names that have both a
        // record and a map entry are candidates, so fewer than 8 may be removed.
        if (currentFileCount > MAX_FILES) {
            val excessCount = currentFileCount - MAX_FILES
            val leastUsed = getAllFileUsages()
                .filter { DataStoreManager.dataStoreInstances.containsKey(it.fileName) }
                .sortedBy { it.totalAccessCount }
                .take(excessCount)
                .map { it.fileName }
            
            logMonitor("文件数超限($currentFileCount > $MAX_FILES)，删除最少使用的 $excessCount 个", 
                "DataStoreFileUsageTracker")
            
            // Each removal repeats the same three steps as cleanupUnusedFiles and adds one to the
            // returned total.
            for (fileName in leastUsed) {
                DataStoreManager.dataStoreInstances.remove(fileName)
                ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName, true)
                mmkv.removeValueForKey("usage_$fileName")
                totalCleaned++
            }
        }
        
        totalCleaned
    }
    
    /**
     * 输出文件使用统计
     */
    fun logUsageStats() {
        val allUsages = getAllFileUsages()
        val today = LocalDate.now()
        
        // Records whose date cannot be parsed are not counted as today or yesterday. They fall
        // into the older bucket.
        val todayActive = allUsages.count { 
            try {
                val lastAccess = LocalDate.parse(it.lastAccessDate)
                ChronoUnit.DAYS.between(lastAccess, today) == 0L
            } catch (e: Exception) {
                false
            }
        }
        
        val yesterdayActive = allUsages.count {
            try {
                val lastAccess = LocalDate.parse(it.lastAccessDate)
                ChronoUnit.DAYS.between(lastAccess, today) == 1L
            } catch (e: Exception) {
                false
            }
        }
        
        val older = allUsages.count {
            try {
                val lastAccess = LocalDate.parse(it.lastAccessDate)
                val days = ChronoUnit.DAYS.between(lastAccess, today)
                // Dates after today also land here, because their gap is negative.
                days != 0L && days != 1L
            } catch (e: Exception) {
                true
            }
        }
        
        val stats = buildString {
            appendLine("========== DataStore 文件使用统计 ==========")
            appendLine("总文件数: ${allUsages.size}")
            appendLine("  - 今日访问: $todayActive")
            appendLine("  - 昨日访问: $yesterdayActive")
            appendLine("  - 更早访问: $older")
            appendLine("")
            appendLine("Top 20 最常用文件:")
            // The 20 most-accessed files are listed with their rank, count and last access date.
            // With fewer than 20 records, all of them are printed.
            allUsages.sortedByDescending { it.totalAccessCount }
                .take(20)
                .forEachIndexed { index, info ->
                    appendLine("${index + 1}. ${info.fileName}")
                    appendLine("   访问: ${info.totalAccessCount} 次, 最后: ${info.lastAccessDate}")
                }
            
            if (older > 0) {
                appendLine("")
                appendLine("⚠️ 建议: $older 个文件超过 2 天未访问，可清理")
            }
            appendLine("=".repeat(50))
        }
        
        logMonitor(stats, "DataStoreFileUsageTracker")
    }
    
    /**
     * 清空所有使用记录
     */
    fun clearAllUsageRecords() {
        // Only the tracking records are cleared. DataStoreManager.dataStoreInstances and the API
        // cache are left as they are.
        mmkv.clearAll()
        logMonitor("已清空所有使用记录", "DataStoreFileUsageTracker")
    }
}
