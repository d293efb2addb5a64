/*
 * Measures how much Java-heap and native-heap memory is in use and writes it to the debug log.
 * logMemory prints a single reading. measureMemory takes a snapshot before and after running a
 * block, times the block, and passes both snapshots to logMemoryDelta. logMemoryDelta builds a
 * report and picks the log level from fixed megabyte thresholds.
 */
package com.welvarix.sport.sdk.core.utils.test

import android.os.Debug
import timber.log.Timber

/**
 * 内存监控工具
 *
 * 用于监控和分析内存变化，帮助发现内存泄漏
 *
 * 使用方法：
 * 1. 自动模式：
 *    MemoryMonitor.measureMemory("操作名称") {
 *        // 你的代码
 *    }
 *
 * 2. 手动模式：
 *    MemoryMonitor.logMemory("onCreate")
 */
class MemoryMonitor {

    companion object {

        /**
         * 记录当前内存状态
         */
        fun logMemory(tag: String) {
            val runtime = Runtime.getRuntime()
            // Integer division truncates each figure to whole megabytes, so 1,572,864 bytes is
            // shown as 1 MB.
            val maxMemory = runtime.maxMemory() / 1024 / 1024
            // Used memory is the committed Java heap minus its free part, not the process's whole
            // footprint.
            val usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024
            val nativeHeap = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
            // This is the native heap's current size rather than a fixed cap, so the second native
            // figure can grow over time.
            val nativeHeapMax = Debug.getNativeHeapSize() / 1024 / 1024

            Timber.tag("MemoryMonitor").d(
                """
                    [$tag]
                    Dalvik: ${usedMemory} MB / ${maxMemory} MB
                    Native: ${nativeHeap} MB / ${nativeHeapMax} MB
                """.trimIndent()
            )
        }

        /**
         * 测量代码块的内存变化
         *
         * @param tag 标识
         * @param forceGC 是否强制GC（会影响性能）
         * @param block 要执行的代码块
         * @return 代码块的返回值
         */
        internal fun <T> measureMemory(
            tag: String,
            forceGC: Boolean = false,
            block: () -> T
        ): T {
            // System.gc is only a request; the 100 ms sleep gives the collector time to run before
            // the first snapshot, and it blocks the calling thread.
            if (forceGC) {
                System.gc()
                Thread.sleep(100)
            }

            val before = captureMemorySnapshot()
            // The clock starts after the snapshot, so the duration covers only the block.
            val startTime = System.currentTimeMillis()

            // If the block throws, nothing is logged and the exception reaches the caller.
            val result = block()

            val after = captureMemorySnapshot()
            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime

            logMemoryDelta(tag, before, after, duration)

            return result
        }

        /**
         * 捕获内存快照
         */
        private fun captureMemorySnapshot(): MemorySnapshot {
            val runtime = Runtime.getRuntime()
            // Only the used and native-heap fields feed the delta report; the max and timestamp
            // values are carried but not read there.
            return MemorySnapshot(
                dalvikUsed = (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024,
                dalvikMax = runtime.maxMemory() / 1024 / 1024,
                nativeHeap = Debug.getNativeHeapAllocatedSize() / 1024 / 1024,
                nativeMax = Debug.getNativeHeapSize() / 1024 / 1024,
                timestamp = System.currentTimeMillis()
            )
        }

        /**
         * 记录内存变化
         */
        private fun logMemoryDelta(
            tag: String,
            before: MemorySnapshot,
            after: MemorySnapshot,
            duration: Long
        ) {
            // Deltas come from already-truncated values, so a change from 10.9 to 11.1 MB reports
            // +1 MB and a change from 10.1 to 10.9 MB reports 0.
            val dalvikDelta = after.dalvikUsed - before.dalvikUsed
            val nativeDelta = after.nativeHeap - before.nativeHeap
            val totalDelta = dalvikDelta + nativeDelta

            val message = buildString {
                appendLine("[$tag] 内存增长分析")
                appendLine("=".repeat(50))
                appendLine("⏱️  执行时间: ${duration}ms")
                appendLine()
                appendLine("📊 Dalvik 内存:")
                appendLine("  执行前: ${before.dalvikUsed} MB")
                appendLine("  执行后: ${after.dalvikUsed} MB")
                appendLine("  增长量: ${formatDelta(dalvikDelta)} MB ${getWarningIcon(dalvikDelta, 50)}")
                appendLine()
                appendLine("🔧 Native 内存:")
                appendLine("  执行前: ${before.nativeHeap} MB")
                appendLine("  执行后: ${after.nativeHeap} MB")
                appendLine("  增长量: ${formatDelta(nativeDelta)} MB ${getWarningIcon(nativeDelta, 100)}")
                appendLine()
                appendLine("💾 总增长: ${formatDelta(totalDelta)} MB")

                // 内存增长警告
                if (dalvikDelta > 50 || nativeDelta > 100) {
                    appendLine()
                    appendLine("⚠️ 内存增长异常！")
                    if (dalvikDelta > 50) {
                        appendLine("  - Dalvik 增长 ${dalvikDelta}MB，检查对象创建")
                    }
                    if (nativeDelta > 100) {
                        appendLine("  - Native 增长 ${nativeDelta}MB，检查 Bitmap/WebView")
                    }
                }
                appendLine("=".repeat(50))
            }

            // 根据增长量选择日志级别
            when {
                // The error level needs double a threshold; for example, Dalvik +60 with native +0
                // logs a warning, and Dalvik +101 logs an error.
                dalvikDelta > 100 || nativeDelta > 200 -> Timber.tag("MemoryMonitor").e(message)
                dalvikDelta > 50 || nativeDelta > 100 -> Timber.tag("MemoryMonitor").w(message)
                else -> Timber.tag("MemoryMonitor").d(message)
            }
        }

        /**
         * 格式化增长量
         */
        private fun formatDelta(delta: Long): String {
            // Negative values already carry their minus sign, and zero prints as "0".
            return if (delta > 0) "+$delta" else "$delta"
        }

        /**
         * 获取警告图标
         */
        private fun getWarningIcon(delta: Long, threshold: Long): String {
            return when {
                // The double-threshold case must be checked first; with a threshold of 50, a delta
                // of 120 gives the red icon, and a delta of 70 gives the warning icon.
                delta > threshold * 2 -> "🔴"
                delta > threshold -> "⚠️"
                delta > 0 -> "📈"
                delta < 0 -> "📉"
                else -> "➡️"
            }
        }
    }

    /**
     * 内存快照
     */
    data class MemorySnapshot(
        val dalvikUsed: Long,
        val dalvikMax: Long,
        val nativeHeap: Long,
        val nativeMax: Long,
        val timestamp: Long
    )
}
