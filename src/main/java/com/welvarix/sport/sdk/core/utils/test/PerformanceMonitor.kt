/*
 * Wraps caller code blocks in androidx Systrace sections and, when enabled, logs elapsed
 * wall-clock time and heap changes in whole megabytes through Timber. The trace* and measure*
 * inline functions take snapshots with captureMemorySnapshot before and after the block, some
 * after System.gc() plus a 100 ms sleep. They pass the snapshots to one of three formatters, which
 * compute Dalvik and native deltas and choose a log level from fixed thresholds. Each trace*
 * variant closes its section in finally, so sections stay paired when the block throws; the
 * measure* variants open no section. The helpers are @PublishedApi internal because the public
 * inline functions are inlined into callers, and that inlined code calls them.
 */
package com.welvarix.sport.sdk.core.utils.test

import android.os.Debug
import androidx.tracing.Trace
import com.welvarix.sport.sdk.core.App
import timber.log.Timber

/**
 * 性能监控工具
 * 
 * 功能：
 * 1. traceWithMemory：包装代码块并记录内存变化
 * 2. 区分 Dalvik（Java 对象）和 Native（原生对象）内存
 * 3. 自动在 Systrace 中添加标记
 * 4. 可在测量前后触发 GC，得到净增长
 * 5. 记录代码块执行时间和内存增长
 */
object PerformanceMonitor {
    
    /**
     * 内存快照（包含详细信息）
     */
    @PublishedApi
    internal data class MemorySnapshot(
        val dalvikUsed: Long,        // Dalvik 堆已用（MB）- Java/Kotlin 对象
        val dalvikTotal: Long,       // Dalvik 堆总量（MB）
        val dalvikMax: Long,         // Dalvik 堆上限（MB）
        val nativeHeap: Long,        // Native 堆已用（MB）- C/C++ 对象
        val nativeMax: Long,         // Native 堆上限（MB）
        val timestamp: Long          // 时间戳
    )
    
    /**
     * 测量代码块的执行时间和 Native 内存变化（不触发 GC）
     * 
     * 执行流程：
     * 1. 记录执行前的 Native 堆
     * 2. 执行代码块
     * 3. 记录执行后的 Native 堆并输出差值
     * 
     * @param sectionName Trace 段名称
     * @param logMemory 是否记录内存（默认 DEBUG 模式）
     * @param block 被监控的代码块
     * @return 代码块的返回值
     */
    inline fun <T> traceWithMemory(
        sectionName: String,
        logMemory: Boolean = App.get().isDebugMode,
        block: () -> T
    ): T {
        /**
         * startTime is read before the native snapshot and before the section opens, so elapsed
         * also covers that read. It is read even when logMemory is false, though it is only used
         * when logMemory is true.
         */
        val startTime = System.currentTimeMillis()
        
        // 记录执行前的内存（简单快照，不触发 GC）
        val beforeNative = if (logMemory) {
            // Integer division truncates to whole megabytes, so 10,485,759 bytes becomes 9 MB. A
            // block that allocates less than 1 MB can show 0, and any delta can be off by one MB
            // either way.
            Debug.getNativeHeapAllocatedSize() / 1024 / 1024
        } else {
            // This placeholder is never read, because the same logMemory value guards the
            // after-block read below.
            0L
        }
        
        // 添加 Systrace 标记
        Trace.beginSection(sectionName)
        
        /**
         * The try begins only after beginSection, so the finally never ends a section that was not
         * opened. If block throws, the exception propagates and nothing is logged.
         */
        try {
            // 执行被监控的代码块
            val result = block()
            
            // 记录执行后的内存并输出差值
            if (logMemory) {
                // Elapsed time is taken only when block returns normally, and only when logMemory
                // is true.
                val elapsed = System.currentTimeMillis() - startTime
                val afterNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
                val nativeDelta = afterNative - beforeNative
                
                // Only the native delta is printed here. A rise of 2 MB shows as "+2MB", while
                // zero or a drop shows with no sign, such as "0MB" or "-1MB".
                Timber.tag("PerformanceMonitor").d(
                    "[$sectionName] ${elapsed}ms, " +
                    "Native: ${if (nativeDelta > 0) "+" else ""}${nativeDelta}MB"
                )
            }
            
            return result
        } finally {
            // 结束 Systrace 标记
            Trace.endSection()
        }
    }
    
    /**
     * 测量代码块的纯内存分配（内联函数）
     * 
     * 区别：不触发 GC，只记录简单的内存差值
     * 适用：快速测试，减少性能影响
     * 
     * @param sectionName Trace 段名称
     * @param logMemory 是否记录内存（默认 DEBUG 模式）
     * @param block 被监控的代码块
     * @return 代码块的返回值
     */
    inline fun <T> traceWithRawMemory(
        sectionName: String,
        logMemory: Boolean = App.get().isDebugMode,
        block: () -> T
    ): T {
        // 只在 logMemory 为 true 时才追踪
        if (!logMemory) {
            // With logging off, the section is opened and closed here and the function returns
            // inside the try. The snapshot path below is therefore reached only when logMemory is
            // true.
            Trace.beginSection(sectionName)
            try {
                return block()
            } finally {
                Trace.endSection()
            }
        }
        
        Trace.beginSection(sectionName)
        
        try {
            // Both snapshots are taken inside the section, so their cost appears in the trace. The
            // after snapshot at 121 is taken before elapsed at 122, so the logged time includes
            // that capture.
            val beforeSnapshot = captureMemorySnapshot()
            val startTime = System.currentTimeMillis()
            
            val result = block()
            
            val afterSnapshot = captureMemorySnapshot()
            val elapsed = System.currentTimeMillis() - startTime
            
            // Raw results are always logged at debug level, whatever their size.
            logRawMemoryDelta(sectionName, beforeSnapshot, afterSnapshot, elapsed)
            
            return result
        } finally {
            Trace.endSection()
        }
    }
    
    /**
     * 测量代码块的内存变化（仅在 logMemory 为 true 时，GC 稳定后）
     * 
     * 提供更准确的"净增长"数据
     * 
     * @param sectionName Trace 段名称
     * @param logMemory 是否记录内存（默认 DEBUG 模式）
     * @param block 被监控的代码块
     * @return 代码块的返回值
     */
    inline fun <T> traceWithCleanMemory(
        sectionName: String,
        logMemory: Boolean = App.get().isDebugMode,
        block: () -> T
    ): T {
        // 只在 logMemory 为 true 时才追踪
        if (!logMemory) {
            // This is the same disabled path as in traceWithRawMemory: a bare section, no GC, no
            // sleep, and no logging.
            Trace.beginSection(sectionName)
            try {
                return block()
            } finally {
                Trace.endSection()
            }
        }
        
        Trace.beginSection(sectionName)
        
        try {
            // ✅ 记录执行前的稳定状态（GC 后）
            System.gc()
            // System.gc() only requests a collection, and the sleep gives it time to run. The
            // sleep blocks the calling thread, so this variant stalls its thread for at least 200
            // ms, and both sleeps fall inside the trace section.
            Thread.sleep(100)
            val beforeSnapshot = captureMemorySnapshot()
            // startTime is taken after the first GC and sleep, but the second GC and sleep at
            // 170-171 run before elapsed at 173. A block that runs for 30 ms is therefore logged
            // at about 130 ms or more.
            val startTime = System.currentTimeMillis()
            
            // 执行被监控的代码块
            val result = block()
            
            // ✅ 记录执行后的稳定状态（GC 后）
            System.gc()
            Thread.sleep(100)
            val afterSnapshot = captureMemorySnapshot()
            val elapsed = System.currentTimeMillis() - startTime
            
            // The log level comes from the net total after GC; see logCleanMemoryDelta.
            logCleanMemoryDelta(sectionName, beforeSnapshot, afterSnapshot, elapsed)
            
            return result
        } finally {
            // 结束 Systrace 标记
            Trace.endSection()
        }
    }
    
    /**
     * 测量代码块的双重内存数据（GC 前后都记录）
     * 
     * 提供完整的内存指标：
     * - GC 前：原始分配（包含临时对象）
     * - GC 后：净增长（实际留存）
     * - 临时对象：两者差值
     * 
     * @param sectionName Trace 段名称
     * @param logMemory 是否记录内存（默认 DEBUG 模式）
     * @param block 被监控的代码块
     * @return 代码块的返回值
     */
    inline fun <T> traceWithMemoryComparison(
        sectionName: String,
        logMemory: Boolean = App.get().isDebugMode,
        block: () -> T
    ): T {
        // 只在 logMemory 为 true 时才追踪
        if (!logMemory) {
            Trace.beginSection(sectionName)
            try {
                return block()
            } finally {
                Trace.endSection()
            }
        }
        
        Trace.beginSection(sectionName)
        
        try {
            // 记录初始稳定状态
            System.gc()
            Thread.sleep(100)
            // The order matters here. The raw snapshot at 225 is taken right after block and
            // before the second GC, so the gap between the raw and clean snapshots is what that GC
            // reclaimed.
            val beforeSnapshot = captureMemorySnapshot()
            val startTime = System.currentTimeMillis()
            
            // 执行被监控的代码块
            val result = block()
            
            // 记录执行后但未 GC 的状态（包含临时对象）
            val afterRawSnapshot = captureMemorySnapshot()
            
            // GC 后再记录一次
            System.gc()
            Thread.sleep(100)
            val afterCleanSnapshot = captureMemorySnapshot()
            
            // elapsed is read after the raw snapshot, the second GC and the 100 ms sleep, so it
            // overstates the block's own running time by at least 100 ms.
            val elapsed = System.currentTimeMillis() - startTime
            
            // 输出对比数据
            logComparisonDelta(sectionName, beforeSnapshot, afterRawSnapshot, afterCleanSnapshot, elapsed)
            
            return result
        } finally {
            // 结束 Systrace 标记
            Trace.endSection()
        }
    }
    
    /**
     * 捕获內存快照（详细版）
     * 
     * 包括：
     * - Dalvik 堆：Java/Kotlin 对象
     * - Native 堆：C/C++ 对象（Bitmap、SO 库等）
     */
    @PublishedApi
    internal fun captureMemorySnapshot(): MemorySnapshot {
        // Runtime and Debug report bytes, and every field below is truncated to whole megabytes.
        val runtime = Runtime.getRuntime()
        
        // Dalvik 堆（Java/Kotlin 对象）
        val dalvikUsed = (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024
        val dalvikTotal = runtime.totalMemory() / 1024 / 1024
        val dalvikMax = runtime.maxMemory() / 1024 / 1024
        
        // Native 堆（原生对象）
        val nativeHeap = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
        val nativeMax = Debug.getNativeHeapSize() / 1024 / 1024
        
        return MemorySnapshot(
            dalvikUsed = dalvikUsed,
            dalvikTotal = dalvikTotal,
            dalvikMax = dalvikMax,
            nativeHeap = nativeHeap,
            nativeMax = nativeMax,
            timestamp = System.currentTimeMillis()
        )
    }
    
    /**
     * 输出格式化的内存差值（GC 稳定版）
     */
    @PublishedApi
    internal fun logCleanMemoryDelta(
        tag: String,
        before: MemorySnapshot,
        after: MemorySnapshot,
        duration: Long
    ) {
        // A delta can be negative when a collection frees more than the block kept. totalDelta
        // simply adds the Dalvik and native megabytes together.
        val dalvikDelta = after.dalvikUsed - before.dalvikUsed
        val nativeDelta = after.nativeHeap - before.nativeHeap
        val totalDelta = dalvikDelta + nativeDelta
        
        val logMessage = buildString {
            appendLine("[$tag] 净内存增长 (GC后)")
            appendLine("=".repeat(50))
            appendLine("⏱️  执行时间: ${duration}ms")
            appendLine()

            appendLine("📊 Dalvik: ${before.dalvikUsed}MB → ${after.dalvikUsed}MB (${ formatDelta(dalvikDelta)}MB)")
            appendLine("🔧 Native: ${before.nativeHeap}MB → ${after.nativeHeap}MB (${formatDelta(nativeDelta)}MB)")
            appendLine("💾 净增长: ${formatDelta(totalDelta)}MB")
            appendLine()
            appendLine("✅ 说明: 此值为 GC 后的实际留存，无法回收")

            // 根据净增长给出建议
            if (totalDelta > 50) {
                appendLine()
                appendLine("⚠️ 净增长较大，可能存在:")
                if (dalvikDelta > 20) appendLine("  - Dalvik 内存泄漏或缓存过大")
                if (nativeDelta > 50) appendLine("  - Native 资源未释放")
            }

            appendLine("=".repeat(50))
        }
        
        when {
            // when takes the first branch that matches, so the check above 100 must come before
            // the check above 50. Otherwise errors would be logged as warnings.
            totalDelta > 100 -> Timber.tag("PerformanceMonitor").e(logMessage)
            totalDelta > 50 -> Timber.tag("PerformanceMonitor").w(logMessage)
            else -> Timber.tag("PerformanceMonitor").d(logMessage)
        }
    }
    
    /**
     * 输出双重内存对比数据
     */
    @PublishedApi
    internal fun logComparisonDelta(
        tag: String,
        before: MemorySnapshot,
        afterRaw: MemorySnapshot,
        afterClean: MemorySnapshot,
        duration: Long
    ) {
        // 原始分配（GC 前）
        val rawDalvikDelta = afterRaw.dalvikUsed - before.dalvikUsed
        // These are deltas from the GC-settled before snapshot to the snapshot taken right after
        // block, with no collection in between.
        val rawNativeDelta = afterRaw.nativeHeap - before.nativeHeap
        val rawTotalDelta = rawDalvikDelta + rawNativeDelta
        
        // 净增长（GC 后）
        val cleanDalvikDelta = afterClean.dalvikUsed - before.dalvikUsed
        // These are deltas from the same before snapshot to the snapshot taken after the second
        // GC.
        val cleanNativeDelta = afterClean.nativeHeap - before.nativeHeap
        val cleanTotalDelta = cleanDalvikDelta + cleanNativeDelta
        
        // 临时对象（差值）
        val tempDalvikDelta = rawDalvikDelta - cleanDalvikDelta
        // The temp values are raw minus clean, which is the memory the second GC reclaimed. For
        // example, raw Dalvik +40 and clean Dalvik +5 give a temp value of 35.
        val tempNativeDelta = rawNativeDelta - cleanNativeDelta
        val tempTotalDelta = tempDalvikDelta + tempNativeDelta
        
        // 计算临时对象占比
        val tempRatio = if (rawTotalDelta > 0) (tempTotalDelta * 100.0 / rawTotalDelta).toInt() else 0
        
        val logMessage = buildString {
            appendLine("[$tag] 内存对比分析")
            appendLine("=".repeat(50))
            appendLine("⏱️  执行时间: ${duration}ms")
            appendLine()
            
            appendLine("📊 原始分配 (GC前):")
            appendLine("  Dalvik: ${formatDelta(rawDalvikDelta)}MB | Native: ${formatDelta(rawNativeDelta)}MB")
            appendLine("  总分配: ${formatDelta(rawTotalDelta)}MB")
            appendLine()
            
            appendLine("📉 净增长 (GC后):")
            appendLine("  Dalvik: ${formatDelta(cleanDalvikDelta)}MB | Native: ${formatDelta(cleanNativeDelta)}MB")
            appendLine("  总留存: ${formatDelta(cleanTotalDelta)}MB")
            appendLine()
            
            appendLine("🗑️ 临时对象:")
            appendLine("  可回收: ${tempTotalDelta}MB (${tempRatio}%)")
            
            // Only one of these three lines prints. 87 exceeds 80 and gets the reuse advice, 60
            // gets the moderate note, and 50 or less counts as normal.
            if (tempRatio > 80) {
                appendLine("  💡 建议: 临时对象过多，考虑对象复用或减少创建")
            } else if (tempRatio > 50) {
                appendLine("  ℹ️ 说明: 有较多临时对象，可适当优化")
            } else {
                appendLine("  ✅ 说明: 临时对象占比正常")
            }
            
            // 给出内存优化建议
            if (cleanTotalDelta > 50 || tempTotalDelta > 100) {
                appendLine()
                appendLine("⚠️ 性能建议:")
                if (cleanDalvikDelta > 20) {
                    appendLine("  - Dalvik 净增长 ${cleanDalvikDelta}MB，检查是否有对象泄漏")
                }
                if (cleanNativeDelta > 50) {
                    appendLine("  - Native 净增长 ${cleanNativeDelta}MB，检查资源释放")
                }
                if (tempDalvikDelta > 50) {
                    appendLine("  - Dalvik 临时对象 ${tempDalvikDelta}MB，考虑对象池或复用")
                }
                if (tempNativeDelta > 100) {
                    appendLine("  - Native 临时分配 ${tempNativeDelta}MB，检查 Bitmap 等资源使用")
                }
            }
            
            appendLine("=".repeat(50))
        }
        
        when {
            // Either a large net total or a large reclaimed total raises the level. For example,
            // clean +10 with temp +150 is logged at warn level, and temp +250 is logged at error
            // level.
            cleanTotalDelta > 100 || tempTotalDelta > 200 -> Timber.tag("PerformanceMonitor").e(logMessage)
            cleanTotalDelta > 50 || tempTotalDelta > 100 -> Timber.tag("PerformanceMonitor").w(logMessage)
            else -> Timber.tag("PerformanceMonitor").d(logMessage)
        }
    }
    
    /**
     * 输出简单内存差值（无 GC）
     */
    @PublishedApi
    internal fun logRawMemoryDelta(
        tag: String,
        before: MemorySnapshot,
        after: MemorySnapshot,
        duration: Long
    ) {
        // These are the same deltas as in logCleanMemoryDelta, but taken without GC, so they
        // include objects that are already garbage.
        val dalvikDelta = after.dalvikUsed - before.dalvikUsed
        val nativeDelta = after.nativeHeap - before.nativeHeap
        val totalDelta = dalvikDelta + nativeDelta
        
        val logMessage = buildString {
            appendLine("[$tag] 原始内存分配")
            appendLine("=".repeat(50))
            appendLine("⏱️  执行时间: ${duration}ms")
            appendLine()

            appendLine("📊 Dalvik: ${before.dalvikUsed}MB → ${after.dalvikUsed}MB (${ formatDelta(dalvikDelta)}MB)")
            appendLine("🔧 Native: ${before.nativeHeap}MB → ${after.nativeHeap}MB (${formatDelta(nativeDelta)}MB)")
            appendLine("💾 总分配: ${formatDelta(totalDelta)}MB")
            appendLine()
            appendLine("📝 说明: 此值包含临时对象，GC 后可能回收大部分")

            // 性能建议
            if (totalDelta > 100) {
                appendLine()
                appendLine("⚠️ 内存分配较大，建议:")
                if (dalvikDelta > 50) appendLine("  - 减少 Dalvik 临时对象创建")
                if (nativeDelta > 100) appendLine("  - 检查 Bitmap/Native 资源使用")
            }

            appendLine("=".repeat(50))
        }
        
        Timber.tag("PerformanceMonitor").d(logMessage)
    }
    
    /**
     * 格式化差值（添加正负号）
     */
    @PublishedApi
    internal fun formatDelta(delta: Long): String {
        // Only positive values get an explicit sign: 5 becomes "+5", 0 stays "0", and -3 keeps its
        // own minus sign.
        return if (delta > 0) "+$delta" else "$delta"
    }
    
    /**
     * 测量代码块的执行时间和内存变化（GC 后的净增长）
     * 
     * ⚠️ 警告：每次调用会触发两次 GC（至少 200ms 延迟）
     * - 建议仅在特定场景使用（如性能基准测试）
     * - 或者在 DEBUG 编译中使用
     * 
     * @param tag Log 标签
     * @param block 被监控的代码块
     * @return 代码块的返回值
     */
    inline fun <T> measureCleanMemory(
        tag: String,
        block: () -> T
    ): T {
        // 清理内存后再测试
        System.gc()
        // This variant has no logMemory switch and no trace section, so every call triggers two GC
        // requests, sleeps at least 200 ms and logs, even in release builds.
        Thread.sleep(100)
        val beforeSnapshot = captureMemorySnapshot()
        val startTime = System.currentTimeMillis()
        
        // 执行代码块
        val result = block()
        
        // 再次清理并测量
        System.gc()
        Thread.sleep(100)
        val afterSnapshot = captureMemorySnapshot()
        val elapsed = System.currentTimeMillis() - startTime
        
        // 输出差值
        logCleanMemoryDelta(tag, beforeSnapshot, afterSnapshot, elapsed)
        
        return result
    }
    
    /**
     * 测量代码块的双重内存数据
     * 
     * @param tag Log 标签
     * @param block 被监控的代码块
     * @return 代码块的返回值
     */
    inline fun <T> measureMemoryComparison(
        tag: String,
        block: () -> T
    ): T {
        // 初始清理
        System.gc()
        // This works like traceWithMemoryComparison but without a section or switch. The raw
        // snapshot must stay between block and the second GC for the temp figures to mean
        // anything.
        Thread.sleep(100)
        val beforeSnapshot = captureMemorySnapshot()
        val startTime = System.currentTimeMillis()
        
        // 执行代码块
        val result = block()
        
        // GC 前记录
        val afterRawSnapshot = captureMemorySnapshot()
        
        // GC 后记录
        System.gc()
        Thread.sleep(100)
        val afterCleanSnapshot = captureMemorySnapshot()
        val elapsed = System.currentTimeMillis() - startTime
        
        // 输出对比数据
        logComparisonDelta(tag, beforeSnapshot, afterRawSnapshot, afterCleanSnapshot, elapsed)
        
        return result
    }
    
    /**
     * 测量代码块的纯内存分配
     * 
     * @param tag Log 标签
     * @param block 被监控的代码块
     * @return 代码块的返回值
     */
    inline fun <T> measureRawMemory(
        tag: String,
        block: () -> T
    ): T {
        // There is no GC and no section here, so this is the cheapest measuring variant, but it
        // runs on every call regardless of debug mode.
        val beforeSnapshot = captureMemorySnapshot()
        val startTime = System.currentTimeMillis()
        
        // 执行代码块
        val result = block()
        
        // 测量内存变化
        val afterSnapshot = captureMemorySnapshot()
        val elapsed = System.currentTimeMillis() - startTime
        
        // 输出差值
        logRawMemoryDelta(tag, beforeSnapshot, afterSnapshot, elapsed)
        
        return result
    }
    
    /**
     * Systrace 快速标记（用于关键函数）
     * 
     * 使用方式：
     * ```
     * PerformanceMonitor.trace("renderFrame") {
     *     // 渲染逻辑...
     * }
     * ```
     * 
     * 在 Systrace 中可以看到标记的性能数据
     */
    inline fun <T> trace(
        sectionName: String,
        block: () -> T
    ): T {
        // androidx Trace sections nest per thread, so beginSection and endSection must run on the
        // same thread. This is why block is called synchronously between them.
        Trace.beginSection(sectionName)
        try {
            return block()
        } finally {
            Trace.endSection()
        }
    }
    
    /**
     * 异步代码块的 Systrace 标记（挂起执行，不阻塞当前线程）
     */
    suspend inline fun <T> traceAsync(
        sectionName: String,
        crossinline block: suspend () -> T
    ): T {
        // The cookie is held in a local and passed to both the begin and end calls, which is how
        // the async end is matched to its begin.
        val cookie = System.nanoTime().toInt()
        Trace.beginAsyncSection(sectionName, cookie)
        try {
            // The block suspends in the caller's coroutine and may resume on another thread, so an
            // async section, which may end on a thread other than the one it began on, marks it.
            return block()
        } finally {
            Trace.endAsyncSection(sectionName, cookie)
        }
    }
}
