/*
 * Appends timestamped lines to per-category text logs in a sport_sdk_logs folder under the app's
 * private files directory. Public writers choose the file name and pass App.context to
 * writeLogToFile. That method gets the file from getLogFile, empties the file once it passes 1 MB,
 * and appends one "[time] message" line. For the work-manager log it first reads the previous
 * closing entry and writes a line with the elapsed minutes and seconds.
 */
package com.welvarix.sport.sdk.core.utils

import android.content.Context
import com.welvarix.sport.sdk.core.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SDKFileLogsUtil {
    private const val APIS_FILE_NAME = "api_logs.txt"
    private const val DEFAULT_FILE_NAME = "default_logs.txt"
    const val DIRECTORY_NAME = "sport_sdk_logs"
    private const val DATA_STORE_FILE_NAME = "data_store_logs.txt"

    /**
     * 1 * 1024 * 1024 = 1,048,576 bytes. The size is checked before each append, so a file can go
     * past the limit by one entry.
     */
    private const val FILE_SIZE_LIMIT = 1 * 1024 * 1024 // 1MB
    const val WORK_MANAGER_FILE_NAME = "work_manager_logs.txt"
    /**
     * 1 * 60 * 10000 = 600,000 ms, which is 10 minutes.
     */
    const val WORK_MANAGER_REPEAT_INTERVAL = 1 * 60 * 10000L

    @JvmStatic
    private fun errorMessage(label: String, throwable: Throwable?) = "[$label]: ${throwable?.localizedMessage ?: throwable?.message}"

    private fun getLogFile(
        context: Context,
        fileName: String,
        useExternalStorage: Boolean
    ): File {
        // writeLogToFile always passes false here, so every log written through it goes under
        // filesDir.
        val directory = if (useExternalStorage) {
            // 使用外部存储目录（用户可见）
            File(context.getExternalFilesDir(null), DIRECTORY_NAME)
        } else {
            // 使用内部存储目录（应用私有）
            File(context.filesDir, DIRECTORY_NAME)
        }

        if (!directory.exists()) {
            directory.mkdirs()
        }
        return File(directory, fileName)
    }

    @JvmStatic
    fun writeApiErrorLogToFile(errorMessage: String) { writeLogToFile(App.context, errorMessage, APIS_FILE_NAME) }

    @JvmStatic
    fun writeApiErrorLogToFile(label: String, throwable: Throwable?) { writeLogToFile(App.context, errorMessage(label, throwable), APIS_FILE_NAME) }

    @JvmStatic
    fun writeDataStoreLogToFile(message: String) { writeLogToFile(App.context, message, DATA_STORE_FILE_NAME) }

    @JvmStatic
    fun writeErrorLogToFile(label: String, e: Throwable?) { writeLogToFile(App.context, errorMessage(label, e), DEFAULT_FILE_NAME) }

    private fun writeLogToFile(
        context: Context,
        logMessage: String,
        fileName: String = DEFAULT_FILE_NAME
    ) {
        val logFile = getLogFile(context, fileName, false)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentDateTime = dateFormat.format(Date())

        // Rotation deletes and recreates the file, so older entries are dropped rather than
        // archived.
        if (logFile.length() > FILE_SIZE_LIMIT) {
            logFile.delete()
            logFile.createNewFile()
        }

        try {
            // The stream opens in append mode; IOExceptions inside this block are printed and
            // swallowed rather than thrown to the caller.
            FileOutputStream(logFile, true).use { stream ->
                OutputStreamWriter(stream).use { writer ->
                    if (fileName == WORK_MANAGER_FILE_NAME) {
                        // 读取文件最后一个非空行来查找上次的时间戳
                        val lastLineTime = logFile.bufferedReader().useLines { lines ->
                            lines.lastOrNull { it.isNotEmpty() }
                        }?.let { lastLine ->
                            // 确保它是"所有任务执行完毕"或"没有任务可执行"的日志行，并提取时间戳
                            if (lastLine.contains("所有任务执行完毕") || lastLine.contains("没有任务可执行")) {
                                // Takes the text between the first '[' and the next ']', which is
                                // the timestamp that the final append in this method wrote for
                                // that entry.
                                lastLine.substringAfter("[").substringBefore("]")
                            } else {
                                null
                            }
                        }

                        // The file is read before this call appends anything, so the last
                        // non-empty line belongs to an earlier entry; any other kind of last line
                        // skips the gap line.
                        if (lastLineTime != null) {
                            // Text that does not parse yields null, and no interval line is
                            // written.
                            val lastTime = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(lastLineTime) }.getOrNull()
                            val currentTime = Date()

                            if (lastTime != null) {
                                // 计算时间差（单位：毫秒）
                                val diffInMillis = currentTime.time - lastTime.time
                                // Example: a gap of 125,000 ms gives 2 minutes and 5 seconds;
                                // under one minute, the minutes part is left out.
                                val diffInMinutes = diffInMillis / (1000 * 60)
                                val diffInSeconds = (diffInMillis % (1000 * 60)) / 1000

                                val timeDiffReadable = if (diffInMinutes > 0) "$diffInMinutes 分钟 " else ""
                                writer.append("\n")
                                writer.append("--- 与上次执行任务的时间差为 $timeDiffReadable${diffInSeconds} 秒 ---\n")
                            }
                        }
                    }

                    writer.append("[")
                        .append(currentDateTime)
                        .append("] ")
                        .append(logMessage)
                        .append("\n")
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    @JvmStatic
    fun writeWorkManagerLogToFile(message: String) { writeLogToFile(App.context, message, WORK_MANAGER_FILE_NAME) }
}
