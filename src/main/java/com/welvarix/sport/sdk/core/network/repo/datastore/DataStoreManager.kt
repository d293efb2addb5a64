package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil

import java.io.OutputStream

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 将数据写入输出流
 */
suspend fun OutputStream.suspendWrite(data: ByteArray) = suspendCancellableCoroutine<Unit> {
    // The write runs on the calling thread before the coroutine resumes, so a slow stream blocks
    // that thread.
    try {
        write(data)
        it.resume(Unit) {}
    } catch (e: Exception) {
        logDataStore("suspendWrite catch Exception: ${e.localizedMessage ?: e.message}")
        SDKFileLogsUtil.writeDataStoreLogToFile("DataStoreManager.suspendWrite catch exception: ${e.localizedMessage ?: e.message}")
        e.printStackTrace()
        // After logging, the failure is passed on to the suspended caller.
        it.resumeWithException(e)
    }
}
