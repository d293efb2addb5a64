/*
 * Keeps an in-memory, newest-first list of at most 1000 log entries and publishes it through a
 * StateFlow. When initialized in debug mode, it also copies each entry to a JSON-lines file in the
 * app's files directory. addLog updates the list under a lock on logList and queues the entry on
 * an unbounded channel. One IO coroutine started by init first reloads the backup and current
 * files, then drains that channel and appends each entry as one Gson line. When the current file
 * passes 2 MB it is renamed to the backup, so disk holds at most two files. init must run before
 * logging for entries to reach disk, since it sets the file flag.
 */
package com.norvonor.runtime.talker

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.File
import kotlin.io.forEachLine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 基于 Timber 理念实现的轻量级日志系统
 */
object Talker {
    /**
     * Holds a snapshot copy of logList, replaced on every change so that collectors receive a new
     * list instance.
     */
    private val _logs = MutableStateFlow<List<TalkerLog>>(emptyList())
    val logs: StateFlow<List<TalkerLog>> = _logs.asStateFlow()

    private const val MAX_LOG_COUNT = 1000
    /**
     * The newest entry sits at index 0; every method shown that changes this list does so inside
     * synchronized(logList).
     */
    private val logList = mutableListOf<TalkerLog>()

    private val gson = Gson()

    private const val MAX_FILE_SIZE = 2 * 1024 * 1024 // 2MB
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val logChannel = Channel<TalkerLog>(Channel.UNLIMITED)
    /**
     * Both file fields stay null unless init runs with isDebug true, which is also the only case
     * that turns file output on.
     */
    private var logFile: File? = null
    private var backupLogFile: File? = null
    private var isToFileEnabled = false

    data class TalkerLogEntity(
        val message: String,
        val tag: String?,
        val level: LogLevel,
        val timestamp: Long,
        val stackTrace: String?
    ) {
        fun toTalkerLog(): TalkerLog {
            // 堆栈信息拼接在消息之后，不再还原为 Throwable
            val fullMsg = if (!stackTrace.isNullOrEmpty()) "$message\n$stackTrace" else message
            return TalkerLog(
                message = fullMsg,
                tag = tag,
                level = level,
                timestamp = timestamp,
                throwable = null
            )
        }

        companion object {
            /**
             * Converts the Throwable to its stack text with Log.getStackTraceString so that the
             * entity serializes as plain strings.
             */
            fun fromTalkerLog(log: TalkerLog): TalkerLogEntity {
                return TalkerLogEntity(
                    message = log.message,
                    tag = log.tag,
                    level = log.level,
                    timestamp = log.timestamp,
                    stackTrace = log.throwable?.let { Log.getStackTraceString(it) }
                )
            }
        }
    }

    private fun loadLogs() {
        val readLogs = mutableListOf<TalkerLog>()

        // A line that fails to parse is skipped on its own, while an error reading the file stops
        // only that file.
        fun readFile(file: File?) {
            if (file == null || !file.exists()) return
            try {
                file.forEachLine { line ->
                    if (line.isNotBlank()) {
                        try {
                            val entity = gson.fromJson(line, TalkerLogEntity::class.java)
                            readLogs.add(entity.toTalkerLog())
                        } catch (e: Exception) {
                            // 忽略单行损坏的脏数据
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The backup is read first because it holds older entries, so readLogs ends up in
        // oldest-to-newest order across both files.
        readFile(backupLogFile)
        readFile(logFile)

        // Entries added since init stay ahead of the reloaded ones, so the trim below drops the
        // oldest file entries first.
        synchronized(logList) {
            // 因为追加时用的 logList.add(0, log)，也就是后进入的永远在 0
            // readLogs 当前是按从早到晚的顺序读出列表： [早日志, ..., 晚日志]
            // 如果我们把 readLogs 从后向前 addAll，就能确保最后的数组是 [晚日志, ..., 早日志]
            logList.addAll(readLogs.asReversed())
            
            // 只为内存截取保留最近的 MAX_LOG_COUNT 条即可
            while (logList.size > MAX_LOG_COUNT) {
                logList.removeAt(logList.lastIndex)
            }
            _logs.value = logList.toList()
        }
    }

    private fun rotateLogs() {
        try {
            val target = logFile ?: return
            val backup = backupLogFile ?: return
            if (backup.exists()) {
                backup.delete()
            }
            if (target.exists()) {
                // After the rename no current file exists, and the next append-mode write creates
                // it anew.
                target.renameTo(backup)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun startLogWriter() {
        // Loading finishes before the first entry is written, so lines queued during startup are
        // not read back twice.
        for (log in logChannel) { // 在这里挂起等待新日志
            
            val target = logFile ?: continue
            // Size is checked before the write, so a file can exceed 2 MB by one line before it is
            // rotated.
            if (target.exists() && target.length() > MAX_FILE_SIZE) {
                rotateLogs()
            }
            
            try {
                val entity = TalkerLogEntity.fromTalkerLog(log)
                val line = gson.toJson(entity)
                // The file is opened and closed for each entry, so each line is flushed on its
                // own.
                SentryFileWriter(target, true).use { writer ->
                    writer.write(line)
                    writer.write("\n")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 内部方法：添加日志
     */
    fun addLog(log: TalkerLog) {
        synchronized(logList) {
            logList.add(0, log)
            if (logList.size > MAX_LOG_COUNT) {
                logList.removeAt(logList.lastIndex)
            }
            _logs.value = logList.toList()
        }
        // trySend on an unlimited channel never suspends the caller.
        if (isToFileEnabled) {
            // 任何时候发射都是纯内存操作，永远不会发生 ANR 阻塞
            logChannel.trySend(log)
        }
    }

    /**
     * 内部方法：清除日志
     */
    fun clearLogs() {
        synchronized(logList) {
            logList.clear()
            _logs.value = emptyList()
        }
        if (isToFileEnabled) {
            // Recreates an empty current file and removes the backup off the caller's thread.
            scope.launch {
                // 同步清空文件
                logFile?.delete()
                logFile?.createNewFile()
                backupLogFile?.delete()
            }
        }
    }

    /**
     * 初始化 Talker
     */
    fun init(application: Application, isDebug: Boolean = false) {
        // Without isDebug, logs stay in memory only, and no file is loaded or written.
        isToFileEnabled = isDebug
        if (isDebug) {
            // 初始化存放 Log 的文件
            logFile = File(application.filesDir, "talker_logs.json")
            backupLogFile = File(application.filesDir, "talker_logs_backup.json")
            
            // 初始化后台 Channel 消费者写文件
            scope.launch {
                loadLogs()
                startLogWriter()
            }
        }
        
        // The lifecycle callbacks and the Timber tree are installed in both modes.
        application.registerActivityLifecycleCallbacks(TalkerLifecycleCallbacks())
        Timber.plant(TalkerTree())
    }
}
