/*
 * Watches the DataStoreManager instance cache and the native heap, and starts cleanup work on
 * AppScope IO coroutines when a limit is exceeded or the calendar day changes. install starts a
 * daemon Timer that calls checkAndCleanup after one minute and then every intervalMs.
 * checkAndCleanup chooses between performDailyCleanup and performCleanup, and performCleanup may
 * in turn call cleanupOldestInstances. Every path reads or mutates the shared
 * DataStoreManager.dataStoreInstances map, and the object keeps timer, isInstalled,
 * totalCleanupCount and lastDailyCleanupDate across calls. The other public methods run the same
 * cleanups by hand or log status and statistics.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import android.os.Debug
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.utils.logMonitorWarring
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Timer
import java.util.TimerTask

/**
 * DataStoreManager 内存优化补丁
 *
 * 功能：自动检测和清理 DataStore 实例缓存，防止无限制增长
 *
 * Native 内存说明：
 * - 使用 Debug.getNativeHeapAllocatedSize() 获取所有 Native Heap 内存
 * - 包括 DataStore、网络请求、图片缓存等所有 Native 组件
 *
 * 使用方式：
 * ```
 * // 安装补丁
 * DataStoreManagerMonitor.install(
 *     intervalMs = 120000L,      // 检查间隔
 *     autoCleanup = true         // 自动清理开关
 * )
 *
 * // 手动清理
 * DataStoreManagerMonitor.manualCleanup()
 *
 * // 清理所有 DataStore
 * DataStoreManagerMonitor.clearAll()
 *
 * // 查看状态
 * Log.d("Monitor", DataStoreManagerMonitor.getStatus())
 *
 * // 卸载补丁
 * DataStoreManagerMonitor.uninstall()
 * ```
 *
 */
object DataStoreManagerMonitor {

    // ============================================
    // 配置常量
    // ============================================

    /** 最大实例数阈值 */
    private const val MAX_INSTANCES = 50

    /** Native 内存阈值（MB） */
    private const val NATIVE_MEMORY_THRESHOLD_MB = 1500

    /** 自动清理数量（每次清理最旧的实例） */
    private const val CLEANUP_COUNT = 20

    /** 检查间隔（毫秒，默认 2 分钟） */
    private const val CHECK_INTERVAL_MS = 120_000L

    // ============================================
    // 内部状态（仅本补丁使用）
    // ============================================

    /** 定时检查任务 */
    private var timer: Timer? = null

    /** 是否已安装 */
    private var isInstalled = false

    /** 清理次数统计 */
    internal var totalCleanupCount = 0
        /**
         * Only this object can change the counter: install resets it to 0, and each performCleanup
         * pass that reaches its increment adds one.
         */
        private set

    /** 上次每日清理日期 */
    private var lastDailyCleanupDate: LocalDate? = null

    /**
     * 核心检查逻辑（仅本补丁使用）
     *
     * 检查 DataStore 实例数量和 Native 内存，超过阈值则触发清理
     * 每天首次检查时执行每日清理（删除非今日文件）
     *
     * @param autoCleanup 是否启用自动清理
     */
    internal fun checkAndCleanup(autoCleanup: Boolean) {
        // Both limits are sampled once at the start. The heap size is cut from bytes to whole MB
        // by two integer divisions, so 1,610,612,736 bytes becomes 1536 MB, which is above the
        // 1500 threshold.
        val instanceCount = DataStoreManager.dataStoreInstances.size
        val nativeHeapAllocatedMB = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
        val now = LocalDate.now()

        // 日期变化时执行每日清理
        if (lastDailyCleanupDate == null || !lastDailyCleanupDate!!.isEqual(now)) {
            // The date is stored even when autoCleanup is false, so the daily step is not retried
            // later that day. Because the date starts as null, the first tick after loading runs
            // the daily step when autoCleanup is on.
            lastDailyCleanupDate = now
            if (autoCleanup) {
                performDailyCleanup()
            }
        }

        // 检查阈值
        val needCleanup = instanceCount > MAX_INSTANCES ||
                nativeHeapAllocatedMB > NATIVE_MEMORY_THRESHOLD_MB

        // Either limit triggers on its own. For example, 51 instances with a small heap triggers,
        // and so do 30 instances with 1600 MB.
        if (needCleanup) {
            logMonitorWarring(buildString {
                appendLine("⚠️ SDK 内存告警")
                appendLine("DataStore 实例: $instanceCount (阈值: $MAX_INSTANCES)")
                appendLine("Native 内存: ${nativeHeapAllocatedMB}MB (阈值: ${NATIVE_MEMORY_THRESHOLD_MB}MB) [实际值]")

                // 说明超阈值的具体原因
                if (instanceCount > MAX_INSTANCES) {
                    appendLine("原因: 实例数过多（不同球类×日期×市场×平台 = 90+）")
                    appendLine("说明: DataStore 实例数越多，Native 内存可能越高（但 Native 内存还包含其他组件）")
                }
                if (nativeHeapAllocatedMB > NATIVE_MEMORY_THRESHOLD_MB) {
                    appendLine("原因: Native 内存过高")
                    appendLine("说明: Native 内存包含 DataStore、网络请求、图片缓存等所有 Native 组件")
                }

                if (autoCleanup) {
                    appendLine("将触发自动清理...")
                } else {
                    appendLine("建议手动清理！")
                }
            }, "DataStoreManagerMonitor")

            // performCleanup only launches a coroutine and returns, so the timer thread is not
            // held while files are removed. Nothing here waits for an earlier pass to finish.
            if (autoCleanup) {
                performCleanup()
            }
        }
    }

    /**
     * 清理最旧的实例（仅本补丁使用）
     *
     * 优先删除非今日的实例，不够时再按 key 排序补足
     *
     * @param count 清理数量
     */
    internal suspend fun cleanupOldestInstances(count: Int) {
        // If the map holds no more than count entries, nothing is removed. For example, count 5
        // with 5 instances returns at once.
        if (DataStoreManager.dataStoreInstances.size <= count) return

        // A key counts as today's when this yyyy-MM-dd text appears anywhere in it.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        // 优先清理非今日的实例
        val keysToRemove = mutableListOf<String>()

        // 第一轮：收集非今日的实例
        DataStoreManager.dataStoreInstances.keys.forEach { key ->
            if (!key.contains(today) && keysToRemove.size < count) {
                // The first pass takes keys without today's date, in map iteration order, and
                // stops once count keys are collected.
                keysToRemove.add(key)
            }
        }

        // 第二轮：如果还不够，收集最旧的实例
        if (keysToRemove.size < count) {
            // The second pass fills the shortfall from keys in ascending string order, skipping
            // keys already chosen. For example, count 10 with 7 non-today keys adds the 3
            // smallest-sorting keys of today.
            val remaining = count - keysToRemove.size
            val sortedKeys = DataStoreManager.dataStoreInstances.keys.sorted()
            // 过滤掉已经收集的
            val additionalKeys = sortedKeys.filter { !keysToRemove.contains(it) }.take(remaining)
            keysToRemove.addAll(additionalKeys)
        }

        var cleanedCount = 0
        keysToRemove.forEach { key ->
            val instance = DataStoreManager.dataStoreInstances.remove(key)
            // A null result means the key was already gone from the map, so it is skipped and not
            // counted.
            if (instance != null) {
                try {
                    // The entry is removed from the map before clearData runs. If clearData
                    // throws, the entry stays out of the map, only a warning is logged, and
                    // cleanedCount is not incremented.
                    instance.clearData()
                    cleanedCount++
                } catch (e: Exception) {
                    logMonitorWarring("清理实例异常: $key, ${e.message}", "DataStoreManagerMonitor")
                }
            }
        }

        // The total in this message is the number of keys chosen, which can be larger than
        // cleanedCount.
        logMonitorWarring("清理最旧实例: $cleanedCount 个（优先非今日，共 ${keysToRemove.size} 个）", "DataStoreManagerMonitor")

    }



    // ============================================
    // 公开 API
    // ============================================

    /**
     * 安装 DataStoreManager 内存优化补丁
     *
     * @param intervalMs 检查间隔（毫秒，默认 2 分钟）
     * @param autoCleanup 是否启用自动清理（默认 true）
     */
    fun install(
        intervalMs: Long = CHECK_INTERVAL_MS,
        autoCleanup: Boolean = true
    ) {
        // While installed, a repeat call changes nothing, and its intervalMs and autoCleanup are
        // ignored until uninstall runs.
        if (isInstalled) {
            logMonitor("⚠️ DataStoreManagerMonitorPatch 补丁已经安装，跳过重复安装", "DataStoreManagerMonitor")
            return
        }

        // 确保之前的定时器已取消
        uninstall()

        // 启动定时检查（首次延迟执行）
        timer = Timer("DataStoreManagerMonitorPatch", true).apply {
            // The second constructor argument makes the timer a daemon thread. With fixed-rate
            // scheduling, late runs are followed by quicker ones to catch up. java.util.Timer
            // rejects a period that is not positive, so intervalMs must be above zero.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    checkAndCleanup(autoCleanup)
                }
            }, 60_000L, intervalMs)  // 延迟 1 分钟后再开始检查
        }

        // These flags are set only after scheduling succeeds, so an exception from scheduling
        // leaves isInstalled false.
        isInstalled = true
        totalCleanupCount = 0

        logMonitor("""
            ✅ DataStoreManagerMonitorPatch 内存优化补丁已安装
            - 首次执行: ${60_000L / 1000}秒后
            - 检查间隔: ${intervalMs / 1000}秒
            - 自动清理: ${if (autoCleanup) "启用" else "禁用"}
            - 实例阈值: $MAX_INSTANCES
        """.trimIndent(), "DataStoreManagerMonitor")
    }

    /**
     * 卸载 DataStoreManager 内存优化补丁
     *
     * 清理资源，停止定时任务
     */
    fun uninstall() {
        // Cancelling stops future ticks, but a tick already running finishes, and coroutines
        // launched earlier keep running. With no timer this step does nothing, yet the method
        // still logs.
        timer?.cancel()
        timer = null
        isInstalled = false
        logMonitor("⏹️ DataStoreManagerMonitorPatch 内存优化补丁已卸载", "DataStoreManagerMonitor")
    }


    /**
     * 执行缓存清理（仅本补丁使用）
     *
     * 使用多种清理策略：
     * 1. 清理非今日文件
     * 2. 清理 3 天以上未使用的文件
     * 3. 清理最旧的实例（如果实例数 > 50，最多 20 个）
     * 4. 实例数仍 > 100 时清理所有 DataStore
     * 5. 执行 System.gc() 建议回收
     */
    private fun performCleanup() {
        // The before-values are taken on the calling thread before the launch, so the result log
        // also reflects any changes other code makes during the pass.
        val beforeCount = DataStoreManager.dataStoreInstances.size
        val beforeNativeMB = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

        logMonitorWarring("🧹 开始智能清理 DataStore 实例（当前: $beforeCount 个）...", "DataStoreManagerMonitor")

        // 在 IO 线程执行，避免阻塞主线程
        AppScope.launchIO("DataStoreManagerMonitor") {
            try {
                val cleanupStrategies = mutableListOf<String>()
                var totalFilesCleaned = 0

                // 策略 1：清理非今日文件
                val nonTodayCleaned = AggressiveCacheCleanupStrategy.cleanupNonTodayFiles()
                if (nonTodayCleaned > 0) {
                    totalFilesCleaned += nonTodayCleaned
                    cleanupStrategies.add("清理非今日文件: $nonTodayCleaned 个")
                }

                // 策略 2：清理 3 天以上未使用的文件
                val unusedCleaned = DataStoreFileUsageTracker.cleanupUnusedFiles(3)
                if (unusedCleaned > 0) {
                    totalFilesCleaned += unusedCleaned
                    cleanupStrategies.add("清理 3 天内未使用: $unusedCleaned 个")
                }

                // 策略 3：清理最旧的实例（如果实例数 > 50）
                val instanceCount = DataStoreManager.dataStoreInstances.size
                // The count is read again after the file strategies instead of reusing
                // beforeCount.
                if (instanceCount > MAX_INSTANCES) {
                    // 向 50 靠拢，单次最多 CLEANUP_COUNT 个
                    val cleanupTarget = minOf(CLEANUP_COUNT, instanceCount - MAX_INSTANCES)
                    // The target moves the count toward MAX_INSTANCES but is capped at
                    // CLEANUP_COUNT: 58 instances gives min(20, 8) = 8, and 90 gives 20. Since
                    // size > 50 and the target is at most 20, the early return in
                    // cleanupOldestInstances cannot fire here.
                    cleanupOldestInstances(cleanupTarget)
                    cleanupStrategies.add("清理最旧实例: $cleanupTarget 个")
                }

                // 策略 4：如果实例数 > 100，清理所有 DataStore（紧急情况）
                val currentInstanceCount = DataStoreManager.dataStoreInstances.size
                // This check runs after step 3. For example, 130 instances lose at most 20 in step
                // 3, leaving 110, which exceeds 100, so everything is cleared.
                if (currentInstanceCount > 100) {
                    DataStoreManager.clearAllDataStoreCacheNonSuspend()
                    cleanupStrategies.add("实例仍然过多（$currentInstanceCount > 100），清理所有")
                }

                // 策略 5：建议系统进行垃圾回收
                System.gc()

                // Passes can run at the same time on IO threads, so the counter is bumped under
                // this object's lock. The captured value keeps this pass's log number fixed.
                val cleanupPass = synchronized(this@DataStoreManagerMonitor) { ++totalCleanupCount }

                // 等待 2 秒让系统回收内存
                kotlinx.coroutines.delay(2000)

                val afterCount = DataStoreManager.dataStoreInstances.size
                val afterNativeMB = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

                logMonitorWarring("""
                    ========== 清理结果 ==========
                    清理次数: 第 $cleanupPass 次
                    清理策略:
                    ${cleanupStrategies.joinToString("\n") { "  - $it" }}
                    
                    结果:
                    DataStore 实例: $beforeCount → $afterCount (清理 ${beforeCount - afterCount} 个)
                    Native 内存: ${beforeNativeMB}MB → ${afterNativeMB}MB (释放 ${beforeNativeMB - afterNativeMB}MB)
                    
                    ${if (afterCount > MAX_INSTANCES) {
                        "⚠️ 警告: 实例数仍然超过阈值 ($afterCount > $MAX_INSTANCES)"
                    } else {
                        "✅ 实例数已降至阈值以下"
                    }}
                    ============================
                """.trimIndent(), "DataStoreManagerMonitor")

            } catch (e: Exception) {
                // An exception skips the remaining strategies and the result log for that pass. If
                // it is thrown before the increment, the pass is not counted.
                logMonitorWarring("清理异常: ${e.message}", "DataStoreManagerMonitor")
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取补丁状态信息
     *
     * @return 格式化的状态字符串
     */
    fun getStatus(): String {
        // Fields are read without a lock, so the text is a snapshot at the moment of the call.
        return buildString {
            appendLine("DataStoreManager 补丁状态:")
            appendLine("- 已安装: ${if (isInstalled) "✅" else "❌"}")
            appendLine("- 清理次数: $totalCleanupCount")
            appendLine("- 当前实例数: ${DataStoreManager.dataStoreInstances.size}")
            val nativeHeap = Debug.getNativeHeapAllocatedSize()
            appendLine("- Native 内存: ${nativeHeap / 1024 / 1024}MB")
        }
    }

    // ============================================
    // 扩展功能
    // ============================================

    /**
     * 每日清理（删除非今日文件）
     */
    private fun performDailyCleanup() {
        logMonitor("🗓️ 执行每日清理（删除非今日文件）...", "DataStoreManagerMonitor")
        
        val beforeCount = DataStoreManager.dataStoreInstances.size
        val beforeNativeMB = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
        
        // Only non-today files are handled, and totalCleanupCount is not touched. Unlike
        // performCleanup, the 2-second wait comes before the gc request.
        AppScope.launchIO("DataStoreManagerMonitor") {
            try {
                // 删除非今日文件
                val cleaned = AggressiveCacheCleanupStrategy.cleanupNonTodayFiles()
                
                // 等待系统回收内存
                kotlinx.coroutines.delay(2000)
                System.gc()
                
                val afterCount = DataStoreManager.dataStoreInstances.size
                val afterNativeMB = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
                
                logMonitor("""
                    ========== 每日清理完成 ==========
                    清理文件: $cleaned 个
                    DataStore 实例: $beforeCount → $afterCount
                    Native 内存: ${beforeNativeMB}MB → ${afterNativeMB}MB
                    释放内存: ${beforeNativeMB - afterNativeMB}MB
                    ============================
                """.trimIndent(), "DataStoreManagerMonitor")
                
            } catch (e: Exception) {
                logMonitorWarring("每日清理异常: ${e.message}", "DataStoreManagerMonitor")
            }
        }
    }
    
    /**
     * 清理所有 DataStore 缓存（紧急情况使用）
     */
    fun clearAll() {
        logMonitor("🗑️ 清理所有 DataStore 缓存...", "DataStoreManagerMonitor")

        // The counts are taken before the synchronous clear on the caller's thread.
        val beforeCount = DataStoreManager.dataStoreInstances.size
        val beforeNativeMB = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

        // 直接清除全局缓存（非挂起）
        DataStoreManager.clearAllDataStoreCacheNonSuspend()

        // 延迟检查（等待系统回收内存）
        val cleanupTimer = Timer()
        // A separate one-shot, non-daemon Timer is made for each call. The task cancels its own
        // timer first so that thread ends after this run, and it logs about 2.5 s after the clear.
        cleanupTimer.schedule(object : TimerTask() {
            override fun run() {
                cleanupTimer.cancel()
                System.gc()
                Thread.sleep(500)
                val currentCount = DataStoreManager.dataStoreInstances.size
                val nativeMB = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

                logMonitor("""
                    清理完成:
                    - DataStore 实例: $beforeCount → $currentCount
                    - Native 内存: ${beforeNativeMB}MB → ${nativeMB}MB
                    - 释放内存: ${beforeNativeMB - nativeMB}MB
                """.trimIndent(), "DataStoreManagerMonitor")
            }
        }, 2000)
    }

    /**
     * 记录缓存统计信息
     */
    fun logCacheStatistics() {
        val stats = AggressiveCacheCleanupStrategy.getStatistics()
        stats.log()
    }

    /**
     * 记录文件使用统计
     */
    fun logFileUsageStats() {
        DataStoreFileUsageTracker.logUsageStats()
    }
    
    /**
     * 手动触发清理
     */
    fun manualCleanup() {
        logMonitor("🧹 手动触发清理...", "DataStoreManagerMonitor")
        // This runs the full performCleanup regardless of thresholds and whether install was
        // called.
        performCleanup()
    }
    
    /**
     * 手动触发每日清理（只删除非今日文件）
     */
    fun manualDailyCleanup() {
        // lastDailyCleanupDate is not updated here, so the timer still runs its own daily step on
        // the next date change.
        performDailyCleanup()
    }
    
    /**
     * 手动触发智能清理（基于使用情况）
     */
    fun manualSmartCleanup() {
        // The file count comes from DataStoreFileUsageTracker.smartCleanup. Exceptions are only
        // logged.
        AppScope.launchIO("DataStoreManagerMonitor") {
            try {
                val cleaned = DataStoreFileUsageTracker.smartCleanup()
                logMonitor("智能清理完成: $cleaned 个文件", "DataStoreManagerMonitor")
            } catch (e: Exception) {
                logMonitorWarring("智能清理异常: ${e.message}", "DataStoreManagerMonitor")
            }
        }
    }
}
