/*
 * Samples the number of DataStore instances held by DataStoreManager, the size of
 * ApiCacheManager's apiCacheMap, native heap and used Dalvik heap, then writes one graded log
 * block and can clear all DataStore caches when a hard limit is crossed. startMonitoring owns a
 * single daemon Timer whose task bumps checkCount and calls checkSdkMemory, and stopMonitoring
 * cancels it and resets the counter. checkOnce runs the same check on the caller's thread.
 * triggerCleanup starts a separate one-shot timer to log before and after figures, while
 * generateReport applies the same limits without logging.
 */
package com.welvarix.sport.sdk.core.utils.test

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Debug
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.utils.logMonitorWarring
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import java.util.Timer
import java.util.TimerTask

/**
 * SDK 内存监控器
 * 定期输出 DataStore 实例数、Native 内存等关键指标
 */
object SdkMemoryMonitor {

    /**
     * Non-null only while periodic monitoring runs, and startMonitoring uses it to refuse a second
     * timer.
     */
    private var timer: Timer? = null
    /**
     * Incremented before each periodic check and reset by stopMonitoring; checkOnce leaves it
     * unchanged, so its log shows the last periodic count.
     */
    private var checkCount = 0
    private const val DEFAULT_INTERVAL_MS = 10000L // 10 秒
    /**
     * This limit and the next are compared with strict greater-than, so a value equal to the limit
     * still counts as healthy.
     */
    private const val MAX_NATIVE_MEMORY_MB = 1500 // Native 内存警戒线（MB）
    private const val MAX_DATASTORE_INSTANCES = 80 // DataStore 实例数警戒线

    /**
     * 立即触发一次检查
     * 无需等待 Timer 周期
     * @param autoCleanup 是否自动清理
     */
    fun checkOnce(autoCleanup: Boolean = false) {
        // Runs on the calling thread, so the reflective lookup, logging and any cleanup happen
        // there rather than on the timer thread.
        checkSdkMemory(autoCleanup)
    }

    /**
     * 开始监控
     * @param intervalMs 监控间隔（毫秒）
     * @param autoCleanup 是否自动清理超标资源
     */
    fun startMonitoring(
        intervalMs: Long = DEFAULT_INTERVAL_MS,
        autoCleanup: Boolean = true
    ) {
        // 已在运行则输出提示并直接返回
        if (timer != null) {
            // Logs up to eight stack frames to show who made the repeat call; the new interval and
            // autoCleanup arguments are ignored.
            logMonitor(
                """
                ⚠️ SdkMemoryMonitor 已经在运行！
                当前状态: timer=${timer != null}, checkCount=$checkCount
                调用堆栈:
                ${Thread.currentThread().stackTrace.take(8).joinToString("\n") { "  at $it" }}
            """.trimIndent(), "SdkMemoryMonitor"
            )
            return
        }
        // The timer is null here, so this only logs the stop message and sets checkCount to 0.
        stopMonitoring() // 确保只有一个定时器在运行
        timer = Timer("SdkMemoryMonitor", true)
        // An initial delay of 0 runs the first check at once; fixed-rate scheduling adds catch-up
        // runs after a late run.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                checkCount++
                checkSdkMemory(autoCleanup)
            }
        }, 0, intervalMs)

        // Integer division shows whole seconds, so 1500 ms prints as 1s.
        logMonitor(
            "✅ SDK 内存监控已启动（间隔: ${intervalMs / 1000}s, autoCleanup=$autoCleanup）",
            "SdkMemoryMonitor"
        )
    }

    /**
     * 停止监控
     */
    fun stopMonitoring() {
        timer?.cancel()
        timer = null
        checkCount = 0
        // Logged even when no timer was running.
        logMonitor("⏹️ SDK 内存监控已停止", "SdkMemoryMonitor")
    }

    /**
     * 检查 SDK 内存状态
     */
    private fun checkSdkMemory(autoCleanup: Boolean) {
        val instanceCount = DataStoreManager.dataStoreInstances.size
        val apiCacheCount = getApiCacheCount()

        // Integer division truncates: 1,573,000,000 bytes gives 1500 MB, which is not above the
        // 1500 MB limit.
        val nativeHeapMB = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
        // Used heap is reserved minus free, e.g. 256 MB total with 64 MB free gives 192 MB.
        val dalvikHeapMB = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024 / 1024

        val processName = getProcessName()
        val pid = android.os.Process.myPid()

        val log = buildString {
            append("SDK 内存状态 [第 $checkCount 次检查] - SdkMemoryMonitor\n")
            append("进程: $processName (PID: $pid)\n")
            append("=".repeat(50)).append("\n")
            append("📦 DataStore 实例数: $instanceCount ${getInstanceWarning(instanceCount)}\n")
            append("📂 ApiCache 缓存数: $apiCacheCount\n")
            append("\n")
            append("📊 Dalvik: ${dalvikHeapMB}MB\n")
            append("🔧 Native: ${nativeHeapMB}MB ${getNativeWarning(nativeHeapMB)}\n")

            // The critical branch is taken when either limit is exceeded, the warning branch when
            // native memory is 1001 to 1500 MB, and otherwise the status is normal. The same
            // conditions are repeated below for log level and cleanup.
            if (instanceCount > MAX_DATASTORE_INSTANCES || nativeHeapMB > MAX_NATIVE_MEMORY_MB) {
                append("\n")
                append("🔴 严重告警！\n")

                if (instanceCount > MAX_DATASTORE_INSTANCES) {
                    append("  - DataStore 实例过多: $instanceCount > $MAX_DATASTORE_INSTANCES\n")
                    append("    原因: 每个不同的 API 请求创建一个实例，实例会占用 Native 内存\n")
                    append("    说明: DataStore 实例数越多，Native 内存可能越高（但 Native 内存还包含其他组件）\n")
                    if (autoCleanup) {
                        append("    操作: 将触发自动清理\n")
                    } else {
                        append("    建议: 调用 DataStoreManager.clearAllDataStoreCache()\n")
                    }
                }

                if (nativeHeapMB > MAX_NATIVE_MEMORY_MB) {
                    append("  - Native 内存过高: ${nativeHeapMB}MB > ${MAX_NATIVE_MEMORY_MB}MB\n")
                    append("    风险: 可能被系统 Kill\n")
                    append("    说明: Native 内存包含 DataStore、网络请求、图片缓存等所有 Native 组件\n")
                    if (autoCleanup) {
                        append("    操作: 将触发自动清理\n")
                    }
                }
            } else if (nativeHeapMB > 1000) {
                append("\n")
                append("⚠️ 警告！Native 内存使用偏高: ${nativeHeapMB}MB > 1000MB\n")
            } else {
                append("\n")
                append("✅ 状态正常\n")
            }

            append("=".repeat(50)).append("\n")
        }

        // Only the critical case uses the warning logger; the other two branches both call
        // logMonitor.
        if (instanceCount > MAX_DATASTORE_INSTANCES || nativeHeapMB > MAX_NATIVE_MEMORY_MB) {
            logMonitorWarring(log, "SdkMemoryMonitor")
        } else if (nativeHeapMB > 1000) {
            logMonitor(log, "SdkMemoryMonitor")
        } else {
            logMonitor(log, "SdkMemoryMonitor")
        }

        // 自动清理
        if (autoCleanup && (instanceCount > MAX_DATASTORE_INSTANCES || nativeHeapMB > MAX_NATIVE_MEMORY_MB)) {
            triggerCleanup()
        }
    }

    /**
     * 获取 API 缓存数量（通过反射）
     */
    private fun getApiCacheCount(): Int {
        // Yields 0 when the field is missing, is not static, or does not hold a Map, so 0 cannot
        // be told apart from an empty cache.
        return try {
            val apiCacheManagerClass = ApiCacheManager::class.java
            val field = apiCacheManagerClass.getDeclaredField("apiCacheMap")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val map = field.get(null) as? Map<*, *>
            map?.size ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 获取实例数警告标识
     */
    private fun getInstanceWarning(count: Int): String {
        // For example, 81 gives red, 51 to 80 a warning, 31 to 50 the rising mark, and 30 or fewer
        // the normal mark.
        return when {
            count > MAX_DATASTORE_INSTANCES -> "🔴"
            count > 50 -> "⚠️"
            count > 30 -> "📈"
            else -> "✅"
        }
    }

    /**
     * 获取 Native 内存警告标识
     */
    private fun getNativeWarning(nativeMB: Long): String {
        // 1501 MB or more gives red, 1001 to 1500 a warning, and 501 to 1000 the rising mark.
        return when {
            nativeMB > MAX_NATIVE_MEMORY_MB -> "🔴"
            nativeMB > 1000 -> "⚠️"
            nativeMB > 500 -> "📈"
            else -> "✅"
        }
    }

    /**
     * 触发自动清理
     */
    private fun triggerCleanup() {
        logMonitorWarring("🧹 触发自动清理...", "SdkMemoryMonitor")

        // Captured before clearing so the delayed log can report the difference.
        val beforeInstances = DataStoreManager.dataStoreInstances.size
        val beforeNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

        // 清除所有 DataStore 缓存
        DataStoreManager.clearAllDataStoreCacheNonSuspend()

        // 延迟检查清理结果
        val cleanupTimer = Timer("SdkMemoryMonitorCleanup", true)
        // After 2000 ms the task cancels its own timer so its thread ends after this one run. It
        // then requests GC and sleeps one second, so results are logged about three seconds after
        // clearing. A difference can be negative if memory grew in the meantime.
        cleanupTimer.schedule(object : TimerTask() {
            override fun run() {
                cleanupTimer.cancel()
                System.gc()
                Thread.sleep(1000)

                val afterInstances = DataStoreManager.dataStoreInstances.size
                val afterNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

                logMonitorWarring("""
                    清理结果:
                    DataStore 实例: $beforeInstances → $afterInstances (清理 ${beforeInstances - afterInstances} 个)
                    Native 内存: ${beforeNative}MB → ${afterNative}MB (释放 ${beforeNative - afterNative}MB)
                """.trimIndent(), "SdkMemoryMonitor")
            }
        }, 2000)
    }

    /**
     * 生成内存报告
     */
    fun generateReport(): MemoryReport {
        // Uses the same limits as checkSdkMemory, but logs nothing, triggers no cleanup and leaves
        // checkCount alone.
        val instanceCount = DataStoreManager.dataStoreInstances.size
        val nativeHeapMB = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
        val dalvikHeapMB = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024 / 1024

        return MemoryReport(
            dataStoreInstances = instanceCount,
            nativeHeapMB = nativeHeapMB,
            dalvikHeapMB = dalvikHeapMB,
            isHealthy = instanceCount <= MAX_DATASTORE_INSTANCES && nativeHeapMB <= MAX_NATIVE_MEMORY_MB
        )
    }

    /**
     * 获取当前进程名
     */
    fun getProcessName(): String {
        return try {
            // API 28 and later ask Application directly. Older versions scan running processes for
            // this pid through App.Companion.context, and no match or any exception gives
            // "unknown".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                val pid = android.os.Process.myPid()
                val manager = App.Companion.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: "unknown"
            }
        } catch (e: Exception) {
            "unknown"
        }
    }

    /**
     * 简短报告数据类
     */
    data class MemoryReport(
        val dataStoreInstances: Int,
        val nativeHeapMB: Long,
        val dalvikHeapMB: Long,
        val isHealthy: Boolean
    ) {
        /**
         * Replaces the data-class default with a multi-line summary that shows isHealthy as a
         * status mark.
         */
        override fun toString(): String {
            return """
                DataStore实例: $dataStoreInstances
                Native: ${nativeHeapMB}MB
                Dalvik: ${dalvikHeapMB}MB
                状态: ${if (isHealthy) "✅ 健康" else "❌ 异常"}
            """.trimIndent()
        }
    }
}
