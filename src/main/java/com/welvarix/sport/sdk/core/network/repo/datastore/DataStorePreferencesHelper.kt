/*
 * Keeps a few small values in a Preferences DataStore reached through
 * context.dataStorePreferences: a cycling counter, per-API failure counts, a first-launch flag and
 * a last-clean date. Reads take the current snapshot with data.first() and writes go through edit.
 * Failure counts share one string set whose entries have the form "identifier:count".
 * getApiFailureCounts parses that set into a map, and the setters rewrite it by dropping entries
 * with the identifier's prefix. The public increment methods read the stored value, derive the
 * next one and then write it back in a separate edit.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStorePreferencesHelper(private val context: Context) {

    private val KEY_COUNTER = intPreferencesKey("counter")
    private val KEY_FIRST_LAUNCH = booleanPreferencesKey("first_main_page")
    private val KEY_API_FAILURE_COUNTS = stringSetPreferencesKey("api_failure_counts")
    private val KEY_LAST_CLEAN_API_TASK_DATE = stringPreferencesKey("key_last_clean_api_task_date")

    // 获取 API 失败次数
    private suspend fun getApiFailureCounts(): Map<String, Int> {
        val failureCountsSet =
            context.dataStorePreferences.data.first()[KEY_API_FAILURE_COUNTS]
        val pairs = failureCountsSet?.mapNotNull { record ->
            val parts = record.split(':', limit = 2)
            val apiIdentifier = parts[0]
            val count = parts[1].toIntOrNull()
            if (count != null) {
                apiIdentifier to count
            } else {
                null
            }
        } ?: emptyList()
        // If an identifier appeared twice, toMap would keep the later pair; setApiFailureCount
        // removes the old entry before adding, so each identifier normally has one entry.
        return pairs.toMap()
    }

    /**
     * Emits 0 while no counter is stored and emits again after each change to the preferences.
     */
    val counterFlow: Flow<Int> =
        context.dataStorePreferences.data.map { preferences ->
            preferences[KEY_COUNTER] ?: 0
        }

    // 获取计数器当前值
    private suspend fun getCounterValue(): Int {
        val preferences = context.dataStorePreferences.data.first()
        return preferences[KEY_COUNTER] ?: 0
    }

    /**
     * 增加并保存计数器值
     *
     * @param remainder 如果计数器值除以该值余数为零，返回 Int.MIN_VALUE，否则返回计数器值
     * @param resetRemainder 如果计数器值除以该值余数为零，重置计数器
     * @return 如果计数器重置了，返回 Int.MAX_VALUE；参数不大于 0 时返回 0
     */
    suspend fun incrementAndSaveCounter(remainder: Int = 3, resetRemainder: Int = 6): Int {
        if (remainder <= 0 || resetRemainder <= 0) {
            return 0
        }
        val currentValue = getCounterValue() // 获取当前计数器值
        val newValue = currentValue + 1     // 增加计数器
        // With the defaults 3 and 6: stored 1 gives 2, which is saved and returned; stored 2 gives
        // 3, which is saved and returns Int.MIN_VALUE; stored 5 gives 6, which resets the counter
        // to 0 and returns Int.MAX_VALUE. The reset check runs first, so 6 never yields
        // Int.MIN_VALUE.
        if (newValue % resetRemainder == 0) {
            // 如果达到重置值，则重置计数器
            setCounterValue(0)
            return Int.MAX_VALUE
        }
        setCounterValue(newValue) // 保存新的计数器值
        return if (newValue % remainder == 0) {
            Int.MIN_VALUE
        } else {
            newValue
        }
    }

    // 增加 API 调用失败计数并检测是否达到阈值
    suspend fun incrementApiFailureCount(
        apiIdentifier: String,
        maxFailures: Int = 3
    ): Boolean {
        val failureCounts = getApiFailureCounts()
        val failures = failureCounts[apiIdentifier] ?: 0
        // With maxFailures 3: a stored 0 saves 1 and returns false, and a stored 1 saves 2 and
        // returns false. A stored 2 reaches 3, removes the entry and returns true, so the next
        // failure counts from 1 again. A maxFailures of 1 or less returns true on every call.
        if (failures + 1 < maxFailures) {
            setApiFailureCount(apiIdentifier, failures + 1) // 保存最新的失败次数
            SDKFileLogsUtil.writeApiErrorLogToFile("失败次数=${failures + 1}, 文件名: $apiIdentifier")
            return false // 未达到阈值
        }else{
            // 如果失败次数达到阈值，重置计数器
            removeApiFailureCount(apiIdentifier)
            SDKFileLogsUtil.writeApiErrorLogToFile("失败次数=${failures + 1}, 文件名: $apiIdentifier")
            return true // 达到阈值
        }
    }

    private suspend fun removeApiFailureCount(apiIdentifier: String) {
        // The prefix includes the colon, so removing "api" leaves an entry such as "api2:1"
        // untouched.
        context.dataStorePreferences.edit { preferences ->
            val failureCountsSet =
                (preferences[KEY_API_FAILURE_COUNTS] ?: emptySet()).toMutableSet()
            // 移除已有失败次数
            failureCountsSet.removeIf { it.startsWith("$apiIdentifier:") }
            preferences[KEY_API_FAILURE_COUNTS] = failureCountsSet
        }
    }

    // 保存 API 的失败次数
    private suspend fun setApiFailureCount(apiIdentifier: String, count: Int) {
        context.dataStorePreferences.edit { preferences ->
            val failureCountsSet =
                (preferences[KEY_API_FAILURE_COUNTS] ?: emptySet()).toMutableSet()
            // 移除已有失败次数
            failureCountsSet.removeIf { it.startsWith("$apiIdentifier:") }
            // 添加或更新 API 对应的失败次数
            failureCountsSet.add("$apiIdentifier:$count")
            preferences[KEY_API_FAILURE_COUNTS] = failureCountsSet
        }
    }

    // 保存计数器值
    private suspend fun setCounterValue(value: Int) {
        context.dataStorePreferences.edit { preferences ->
            preferences[KEY_COUNTER] = value
        }
    }

    suspend fun getLastCleanDate(): LocalDate? {
        // Returns null until setLastCleanDate has stored a value; the stored string is in
        // yyyy-MM-dd form.
        val dateString = context.dataStorePreferences.data.first()[KEY_LAST_CLEAN_API_TASK_DATE]
        return dateString?.let {
            LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
        }
    }

    suspend fun isFirstLaunch(): Boolean {
        // Counts as a first launch until setFirstLaunch stores a value.
        return context.dataStorePreferences.data.first()[KEY_FIRST_LAUNCH] ?: true
    }

    suspend fun setFirstLaunch(value: Boolean) {
        context.dataStorePreferences.edit { preferences ->
            preferences[KEY_FIRST_LAUNCH] = value
        }
    }

    // 保存 LocalDate 到 DataStore
    suspend fun setLastCleanDate(date: LocalDate) {
        // ISO_LOCAL_DATE writes only the date fields, so the zone conversion does not change the
        // stored day. The result reads back unchanged through getLastCleanDate.
        context.dataStorePreferences.edit { preferences ->
            preferences[KEY_LAST_CLEAN_API_TASK_DATE] =
                date.atStartOfDay(ZoneId.of("Asia/Shanghai")) // 转换为日期时间类型
                    .format(DateTimeFormatter.ISO_LOCAL_DATE) // 转换为字符串
        }
    }
}
