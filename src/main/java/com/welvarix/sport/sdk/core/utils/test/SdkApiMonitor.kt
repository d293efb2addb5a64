/*
 * Measures how the DataStore instance count, the native heap and a polling-handler registry change
 * around a block of code, and writes the reports through the monitor logging helpers. The inline
 * track functions take a MemorySnapshot before and after the caller's block. They hand both
 * snapshots to a @PublishedApi log method, which computes the deltas, adds warnings past fixed
 * thresholds and notifies registered listeners when the DataStore count grew. Polling-handler
 * figures come from reading a static map by reflection, so they fall back to zero or an empty list
 * when that class or field cannot be read. The listener list and the last-seen count and keys are
 * shared object state used by checkInstanceChanges, the observe/remove methods and
 * notifyInstanceChange.
 */
package com.welvarix.sport.sdk.core.utils.test

import android.os.Debug
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.utils.logMonitorException
import com.welvarix.sport.sdk.core.network.utils.logMonitorWarring
import java.util.concurrent.CopyOnWriteArrayList

/**
 * ============================================
 * SDK API 请求专用内存监控工具
 * ============================================
 *
 * 追踪 API 请求、页面加载与 PollingHandler 期间的 DataStore 实例数与内存变化。
 */
object SdkApiMonitor {
    private const val TAG = "SdkApiMonitor"

    /**
     * Starts at 0 and changes only inside checkInstanceChanges, so the first call there reports
     * every existing key as added when any instances exist.
     */
    private var lastInstanceCount = 0
    /**
     * Iteration works on a snapshot of the list, so listeners added or removed while a
     * notification runs do not affect that pass.
     */
    private val instanceChangeListeners = CopyOnWriteArrayList<(Int, List<String>) -> Unit>()
    /**
     * Paired with lastInstanceCount; the two are replaced together so the next added-key diff is
     * taken against the previous check.
     */
    private var lastInstanceKeys = emptySet<String>()

    // ========================================
    // 一、API 请求监控（核心功能）
    // ========================================
    /**
     * 追踪单个 API 请求
     * @param tag API 标签，用于日志识别
     * @param block 要执行的 API 请求
     * @return API 执行结果
     */
    inline fun <T> trackApi(tag: String, block: () -> T): T {
        // Because this function is public and inline, every helper it calls must be public or
        // @PublishedApi, which is why the private-looking helpers below carry that annotation.
        val before = captureSnapshot()
        val startTime = System.currentTimeMillis()

        // If block throws, the second snapshot and the log are skipped and the exception reaches
        // the caller unchanged.
        val result = block()

        val after = captureSnapshot()
        val duration = System.currentTimeMillis() - startTime

        // Native and Dalvik values are whole megabytes, so growth below 1 MB can show as ±0.
        logApiTracking(tag, before, after, duration)

        return result
    }

    /**
     * 追踪批量 API 请求
     * @param tag 批次标签
     * @param steps API 步骤列表
     */
    fun trackBatch(tag: String, steps: List<Pair<String, () -> Unit>>) {
        // Only this first line passes TAG; the other lines use logMonitor's default tag.
        logMonitor("========== 批量监控 ==========", TAG)
        logMonitor("标签: $tag")
        logMonitor("")

        val results = mutableListOf<StepResult>()
        var totalDataStoreGrowth = 0
        var totalNativeGrowth = 0L

        // Each step is measured on its own: snapshot, run, snapshot. A step that throws stops the
        // batch, and no summary is written.
        steps.forEachIndexed { index, (name, block) ->
            val before = captureSnapshot()
            val startTime = System.currentTimeMillis()

            block()

            val after = captureSnapshot()
            val duration = System.currentTimeMillis() - startTime

            // Example: 4 instances before and 6 after give 2, which formatDelta prints as "+2"; a
            // drop from 6 to 5 prints "-1".
            val dataStoreGrowth = after.dataStoreCount - before.dataStoreCount
            val nativeGrowth = after.nativeHeap - before.nativeHeap

            logMonitor(
                "步骤 ${index + 1}/${steps.size}: $name\n" +
                        "  - DataStore ${formatDelta(dataStoreGrowth)}, " +
                        "Native ${formatDelta(nativeGrowth)}MB, " +
                        "耗时 ${duration}ms"
            )

            // The per-step results are kept only so the summary can add up their durations.
            results.add(StepResult(name, dataStoreGrowth, nativeGrowth, duration))
            totalDataStoreGrowth += dataStoreGrowth
            totalNativeGrowth += nativeGrowth
        }

        logMonitor("")
        logMonitor("汇总:")
        logMonitor("  - 总 DataStore 新增: $totalDataStoreGrowth 个")
        logMonitor("  - 总 Native 增长: ${totalNativeGrowth}MB")
        logMonitor("  - 总耗时: ${results.sumOf { it.duration }}ms")

        // The threshold is in MB, summed over all steps, so many small steps can trip it together.
        if (totalNativeGrowth > 200) {
            logMonitorWarring("\n⚠️ 建议: Native 内存增长较大，考虑减少 API 请求或复用缓存", TAG)
        }

        logMonitor("=".repeat(50))
    }

    // ========================================
    // 二、页面加载监控
    // ========================================
    /**
     * 追踪页面加载过程
     * @param pageName 页面名称
     * @param block 页面初始化代码
     */
    inline fun <T> trackPageLoad(pageName: String, block: () -> T): T {
        val before = captureSnapshot()
        // The polling count is read by reflection separately from captureSnapshot, because the
        // snapshot does not hold it.
        val pollingBefore = getPollingHandlerCount()
        val startTime = System.currentTimeMillis()

        val result = block()

        val after = captureSnapshot()
        val pollingAfter = getPollingHandlerCount()
        val duration = System.currentTimeMillis() - startTime

        // When DataStore count grew, this also notifies the instance listeners, just as trackApi
        // does.
        logPageLoadTracking(pageName, before, after, pollingBefore, pollingAfter, duration)

        return result
    }

    /**
     * 追踪 PollingHandler 生命周期
     * @param tag 标签
     * @param block 要执行的代码
     */
    inline fun <T> trackPollingHandler(tag: String, block: () -> T): T {
        // Only counts and tag lists are captured here, with no memory snapshot, so this report
        // covers polling handlers alone.
        val before = getPollingHandlerCount()
        val beforeTags = getPollingHandlerTags()

        val result = block()

        val after = getPollingHandlerCount()
        val afterTags = getPollingHandlerTags()

        // The log level is chosen from the after-count only, not from the growth.
        logPollingHandlerTracking(tag, before, after, beforeTags, afterTags)

        return result
    }

    /**
     * 输出当前 PollingHandler 状态
     */
    fun logPollingHandlers() {
        // Count and tags come from two separate reflective reads, so they can disagree if the map
        // changes between them.
        val count = getPollingHandlerCount()
        val tags = getPollingHandlerTags()

        val message = buildString {
            appendLine("========== PollingHandler 状态 ==========")
            appendLine("数量: $count 个")
            if (tags.isNotEmpty()) {
                appendLine("活跃列表:")
                tags.forEach { tag -> appendLine("  - $tag") }
            } else {
                appendLine("当前无活跃的 PollingHandler")
            }

            when {
                // Checks run from the highest threshold down: 11 or more gets the alarm text, 6 to
                // 10 the notice, and 5 or fewer the normal text.
                count > 10 -> appendLine("\n⚠️ 告警: PollingHandler 数量过多，可能存在泄漏")
                count > 5 -> appendLine("\n⚠️ 注意: PollingHandler 数量偏多")
                else -> appendLine("\n✅ PollingHandler 数量正常")
            }

            appendLine("=".repeat(50))
        }

        when {
            // Counts above 5 go out at warning level, whether or not they pass 10; only the
            // message text differs.
            count > 10 -> logMonitorWarring(message, TAG)
            count > 5 -> logMonitorWarring(message, TAG)
            else -> logMonitor(message, TAG)
        }
    }

    // ========================================
    // 三、DataStore 专用监控
    // ========================================
    /**
     * 检查 DataStore 清理效果
     * @param checkPoint 检查点名称
     */
    fun checkCleanup(checkPoint: String) {
        // Native is read straight from Debug here rather than through captureSnapshot, but is
        // converted to MB the same way.
        val count = DataStoreManager.dataStoreInstances.size
        val pollingCount = getPollingHandlerCount()

        logMonitor(
            """
            ========== 清理检查 ==========
            检查点: $checkPoint
            DataStore 实例: $count
            PollingHandler: $pollingCount
            Native: ${Debug.getNativeHeapAllocatedSize() / 1024 / 1024}MB
            ==================================================
        """.trimIndent(), TAG
        )
    }

    /**
     * 记录 DataStore 实例变化
     */
    fun checkInstanceChanges() {
        // The keys are copied into a new set so that later changes to the manager's map cannot
        // alter this snapshot or lastInstanceKeys.
        val currentKeys = DataStoreManager.dataStoreInstances.keys.toSet()
        val currentCount = currentKeys.size

        // Only a change in count triggers a notification: if one key is removed and another added
        // between checks, the count stays equal and nothing is reported.
        if (currentCount != lastInstanceCount) {
            // The diff lists added keys only; removed keys are never passed to listeners.
            val added = currentKeys - lastInstanceKeys
            instanceChangeListeners.forEach { listener ->
                listener(currentCount, added.toList())
            }

            // State is updated after the listeners run and only when the count changed. Unlike
            // notifyInstanceChange, a listener that throws here stops the loop before this update.
            lastInstanceCount = currentCount
            lastInstanceKeys = currentKeys
        }
    }

    /**
     * 注册实例变化监听器
     */
    fun observeDataStoreInstances(listener: (count: Int, newInstances: List<String>) -> Unit) {
        // The listener is called at once with the current count and an empty list, so it starts
        // from a known value. This does not change lastInstanceCount.
        instanceChangeListeners.add(listener)
        listener(DataStoreManager.dataStoreInstances.keys.toSet().size, emptyList())
    }

    /**
     * 移除实例变化监听器
     */
    fun removeDataStoreInstancesObserver(listener: (count: Int, newInstances: List<String>) -> Unit) {
        // Removal is by equality, so callers must pass the same lambda instance they registered.
        instanceChangeListeners.remove(listener)
    }

    /**
     * 记录 DataStore 实例列表
     */
    fun logDataStoreInstances(limit: Int = 20) {
        // Keys are sorted as strings in descending order; which entries come first depends on the
        // key format.
        val instances = DataStoreManager.dataStoreInstances.keys.sortedDescending()
        val count = instances.size

        logMonitor(
            buildString {
                appendLine("========== DataStore 实例列表 ==========")
                appendLine("总数: $count 个")
                // The estimate is count multiplied by 35, for example 25 instances give ~875MB.
                appendLine("估算占用: ~${count * 35}MB Native 内存")
                appendLine("")
                appendLine("最近的 $limit 个:")

                // limit must not be negative, since take throws for a negative count. Example: 25
                // keys with limit 20 print 20 lines, then the remaining 5.
                instances.take(limit).forEachIndexed { index, uuid ->
                    appendLine("${index + 1}. $uuid")
                }

                if (count > limit) {
                    appendLine("... 还有 ${count - limit} 个")
                }
                appendLine("=".repeat(50))
            }, TAG
        )
    }

    // ========================================
    // 四、日志输出方法
    // ========================================
    @PublishedApi
    internal fun logApiTracking(
        tag: String,
        before: MemorySnapshot,
        after: MemorySnapshot,
        duration: Long
    ) {
        // The growth is a count difference, while newInstances is a key difference. If keys were
        // also removed, the count can grow by less than the number of new keys, or not at all.
        val dataStoreGrowth = after.dataStoreCount - before.dataStoreCount
        val nativeGrowth = after.nativeHeap - before.nativeHeap
        val newInstances = (after.dataStoreKeys - before.dataStoreKeys).toList()

        logMonitor(
            buildString {
                appendLine("========== API 请求监控 ==========")
                appendLine("标签: $tag")
                appendLine("")
                appendLine("执行前:")
                appendLine("  - DataStore 实例: ${before.dataStoreCount}")
                appendLine("  - Native: ${before.nativeHeap}MB")
                appendLine("")
                appendLine("执行后:")
                appendLine("  - DataStore 实例: ${after.dataStoreCount}  ${getChangeIcon(dataStoreGrowth)} ${if (dataStoreGrowth > 0) "新增 ${dataStoreGrowth} 个" else ""}")
                // Native growth is shown with an icon from its Int value, and the growth text
                // appears only when it is positive.
                appendLine("  - Native: ${after.nativeHeap}MB  ${getChangeIcon(nativeGrowth.toInt())} ${if (nativeGrowth > 0) "增加 ${nativeGrowth}MB" else ""}")

                if (newInstances.isNotEmpty()) {
                    appendLine("")
                    appendLine("新增实例:")
                    newInstances.forEach { uuid -> appendLine("  - $uuid") }
                }

                appendLine("")
                appendLine("耗时: ${duration}ms")

                // 智能告警
                if (dataStoreGrowth > 3 || nativeGrowth > 100) {
                    // The warning section appears when either threshold is passed: more than 3 new
                    // DataStore instances or more than 100 MB native growth.
                    appendLine("")
                    appendLine("⚠️ 告警: 内存增长较大")
                    if (dataStoreGrowth > 3) {
                        appendLine("  - 单次请求创建 $dataStoreGrowth 个 DataStore 实例，建议检查")
                    }
                    if (nativeGrowth > 100) {
                        appendLine("  - Native 内存增长 ${nativeGrowth}MB，可能有大数据或图片加载")
                    }
                }

                appendLine("=".repeat(50))
            }, TAG
        )

        // 触发实例变化通知
        if (dataStoreGrowth > 0) {
            // Listeners get the after-count and the new keys from the two snapshots, and
            // lastInstanceCount/lastInstanceKeys are not updated.
            notifyInstanceChange(
                after.dataStoreCount,
                newInstances
            )
        }
    }

    @PublishedApi
    internal fun logPageLoadTracking(
        pageName: String,
        before: MemorySnapshot,
        after: MemorySnapshot,
        beforePolling: Int,
        afterPolling: Int,
        duration: Long
    ) {
        val dataStoreGrowth = after.dataStoreCount - before.dataStoreCount
        val nativeGrowth = after.nativeHeap - before.nativeHeap
        val pollingGrowth = afterPolling - beforePolling
        // Same key-diff logic as logApiTracking, but the keys are numbered in the report.
        val newInstances = (after.dataStoreKeys - before.dataStoreKeys).toList()

        logMonitor(
            buildString {
                appendLine("========== 页面加载监控 ==========")
                appendLine("页面: $pageName")
                appendLine("")
                appendLine("加载前:")
                appendLine("  - DataStore 实例: ${before.dataStoreCount}")
                appendLine("  - PollingHandler: $beforePolling")
                appendLine("  - Native: ${before.nativeHeap}MB")
                appendLine("")
                appendLine("加载后:")
                appendLine("  - DataStore 实例: ${after.dataStoreCount}  ${getChangeIcon(dataStoreGrowth)} ${if (dataStoreGrowth > 0) "新增 ${dataStoreGrowth} 个" else ""}")
                appendLine("  - PollingHandler: $afterPolling  ${getChangeIcon(pollingGrowth)} ${if (pollingGrowth > 0) "新增 ${pollingGrowth} 个" else ""}")
                appendLine("  - Native: ${after.nativeHeap}MB  ${getChangeIcon(nativeGrowth.toInt())} ${if (nativeGrowth > 0) "增加 ${nativeGrowth}MB" else ""}")

                if (newInstances.isNotEmpty()) {
                    appendLine("")
                    appendLine("新增 DataStore 实例:")
                    newInstances.forEachIndexed { index, uuid ->
                        appendLine("  ${index + 1}. $uuid")
                    }
                }

                if (pollingGrowth > 0) {
                    appendLine("")
                    appendLine("新增 PollingHandler: ${pollingGrowth} 个")
                }

                appendLine("")
                appendLine("耗时: ${duration}ms")
                appendLine("=".repeat(50))
            }, TAG
        )

        // 触发实例变化通知
        if (dataStoreGrowth > 0) {
            notifyInstanceChange(
                after.dataStoreCount,
                newInstances
            )
        }
    }

    @PublishedApi
    internal fun logPollingHandlerTracking(
        tag: String,
        beforeCount: Int,
        afterCount: Int,
        beforeTags: List<String>,
        afterTags: List<String>
    ) {
        val growth = afterCount - beforeCount
        // Tags are compared as sets, so a tag already present before the block is never listed as
        // new, even if its count changed.
        val newTags = (afterTags.toSet() - beforeTags.toSet()).toList()

        val message = buildString {
            appendLine("========== PollingHandler 监控 ==========")
            appendLine("标签: $tag")
            appendLine("")
            // The icon reflects the count difference, which can differ from the size of newTags
            // when tags were also removed.
            appendLine("PollingHandler 数量: $beforeCount → $afterCount  ${getChangeIcon(growth)}")

            if (newTags.isNotEmpty()) {
                appendLine("")
                appendLine("新增:")
                newTags.forEach { tag -> appendLine("  - $tag") }
            }

            appendLine("")
            appendLine("当前活跃列表:")
            if (afterTags.isEmpty()) {
                appendLine("  (无)")
            } else {
                afterTags.forEach { tag -> appendLine("  - $tag") }
            }

            when {
                afterCount > 10 -> {
                    appendLine("")
                    appendLine("🔴 告警: PollingHandler 过多 ($afterCount)，可能存在泄漏")
                }

                afterCount > 5 -> {
                    appendLine("")
                    appendLine("⚠️ 注意: PollingHandler 偏多 ($afterCount)")
                }

                else -> {
                    appendLine("")
                    appendLine("✅ PollingHandler 数量正常")
                }
            }

            appendLine("=".repeat(50))
        }

        when {
            // Both branches above 5 log at warning level, matching the thresholds used in the
            // message text.
            afterCount > 10 -> logMonitorWarring(message, TAG)
            afterCount > 5 -> logMonitorWarring(message, TAG)
            else -> logMonitor(message, TAG)
        }
    }

    // ========================================
    // 五、内部工具方法
    // ========================================
    @PublishedApi
    internal data class MemorySnapshot(
        val dataStoreCount: Int,
        val dataStoreKeys: Set<String>,
        val nativeHeap: Long,
        val dalvikUsed: Long
    )

    @PublishedApi
    internal fun captureSnapshot(): MemorySnapshot {
        /**
         * The count and the key set come from two separate reads of the map and are not taken
         * atomically.
         */
        return MemorySnapshot(
            dataStoreCount = DataStoreManager.dataStoreInstances.size,
            dataStoreKeys = DataStoreManager.dataStoreInstances.keys.toSet(),

            nativeHeap = Debug.getNativeHeapAllocatedSize() / 1024 / 1024,
            dalvikUsed = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024 / 1024
        )
    }

    @PublishedApi
    internal fun getPollingHandlerCount(): Int {
        return try {
            // The class is looked up by name at run time, so this works without a compile-time
            // dependency on it.
            val clazz = Class.forName("com.norvonor.runtime.components.looper.PollingHandler")
            val field = clazz.getDeclaredField("builderTagsMap")
            // The field is made accessible because it may be non-public; get(null) then reads it
            // as a static field.
            field.isAccessible = true
            // A value that is not a Map becomes null through the safe cast, and the count is then
            // 0.
            val map = field.get(null) as? Map<*, *>
            map?.size ?: 0
        } catch (_: Exception) {
            // Any Exception, including a missing class or field, gives 0, so callers cannot tell
            // "none" from "unreadable".
            0
        }
    }

    @PublishedApi
    internal fun getPollingHandlerTags(): List<String> {
        return try {
            val clazz = Class.forName("com.norvonor.runtime.components.looper.PollingHandler")
            val field = clazz.getDeclaredField("builderTagsMap")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val map = field.get(null) as? Map<String, *>
            // Only the keys are returned, copied into a new list in the map's own iteration order.
            map?.keys?.toList() ?: emptyList()
        } catch (_: ClassNotFoundException) {
            // All three catch branches return the same empty list; the specific ones come before
            // the general Exception catch.
            emptyList()
        } catch (_: NoSuchFieldException) {
            emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    @PublishedApi
    internal fun getChangeIcon(delta: Int): String {
        // Example: 2 gives the rising icon, -1 the falling one, and 0 the flat arrow.
        return when {
            delta > 0 -> "📈"
            delta < 0 -> "📉"
            else -> "➡️"
        }
    }

    @PublishedApi
    internal fun formatDelta(delta: Int): String = if (delta > 0) "+$delta" else if (delta < 0) "$delta" else "±0"

    /**
     * The Long overload is used for native-heap deltas in MB, as trackBatch does.
     */
    @PublishedApi
    internal fun formatDelta(delta: Long): String = if (delta > 0) "+$delta" else if (delta < 0) "$delta" else "±0"

    @PublishedApi
    internal fun notifyInstanceChange(count: Int, newInstances: List<String>) {
        // Each listener runs in its own try, so one that throws is logged and the rest are still
        // called.
        instanceChangeListeners.forEach { listener ->
            try {
                listener(count, newInstances)
            } catch (_: Exception) {
                logMonitorException("实例变化监听器异常", TAG)
            }
        }
    }

    // ========================================
    // 六、数据类
    // ========================================
    data class StepResult(
        val name: String,
        val dataStoreGrowth: Int,
        val nativeGrowth: Long,
        val duration: Long
    )
}
