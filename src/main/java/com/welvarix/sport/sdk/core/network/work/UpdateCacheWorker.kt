/*
 * Refreshes the stored API cache in the background as a WorkManager job. It loads the saved cache
 * map and logs how many entries it holds. It then increments a stored priority counter and, on the
 * IO dispatcher, walks every entry in turn, handing it to the OB, BTI or FB updater by key prefix.
 * It waits five seconds after each entry. A map that cannot be loaded ends in failure, an
 * exception in the loop ends in retry, and any run that got past loading deletes old API files
 * afterwards.
 */
package com.welvarix.sport.sdk.core.network.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStorePreferencesHelper
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.welvarix.sport.sdk.core.network.work.platform.BTICacheUpdater
import com.welvarix.sport.sdk.core.network.work.platform.FBCacheUpdater
import com.welvarix.sport.sdk.core.network.work.platform.OBCacheUpdater
import com.welvarix.sport.sdk.core.network.work.platform.PlatformCacheUpdaterDelegate
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UpdateCacheWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams),
    IKeepInProguard {
    /**
     * Added to the withContext context in doWork, so the refresh block runs as a child of this Job
     * and cancelling it stops the loop at its next suspension point.
     */
    internal val job = Job()
    /**
     * Created lazily, so the helper is only built when doWork first reads the priority counter.
     */
    private val dataStore by lazy {
        DataStorePreferencesHelper(context)
    }

    /**
     * Each platform updater is obtained through PlatformCacheUpdaterDelegate, typed by the updater
     * class.
     */
    private val ob by PlatformCacheUpdaterDelegate<OBCacheUpdater>()
    private val bti by PlatformCacheUpdaterDelegate<BTICacheUpdater>()
    private val fb by PlatformCacheUpdaterDelegate<FBCacheUpdater>()

    // 屏蔽 UpdateCacheWorker 中的异常的异常处理器
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * A size of zero or less picks the "nothing cached" message. The same text goes to both the
     * DataStore log and the WorkManager log file.
     */
    private fun log(updateCacheInfoDataSize: Int) {
        val logStr = if (updateCacheInfoDataSize <= 0) {
            "目前 DataStore 没有缓存任何三方平台的 Api 数据。"
        } else {
            "目前 DataStore 总共缓存了[$updateCacheInfoDataSize]个三方平台的 Api 数据，WorkManager 会通过配置过滤出符合执行条件的 Api 进行请求，具体执行记录请在 [data/data/{applicationId}/files/sport_sdk_logs/work_manager_logs.txt] 里面查看。"
        }
        logDataStore(logStr)
        SDKFileLogsUtil.writeWorkManagerLogToFile(logStr)
    }

    /**
     * Uses App.context rather than this worker's context and cancels every WorkManager request of
     * the app, not just this worker.
     */
    fun cancelAllWork() {
        // 取消所有任务
        WorkManager.getInstance(App.context).cancelAllWork()
    }

    // WorkManager 执行任务
    override suspend fun doWork(): Result {
        // 读取 Api 请求缓存文件
        val updateCacheInfoMapStr = ApiCacheManager.loadApiCacheMapFromFile() ?: return Result.failure()
        val updateCacheInfoMap = updateCacheInfoMapStr
        // Captured before the loop so the finally block can choose its closing message even after
        // an exception.
        val totalCount = updateCacheInfoMap.size
        log(totalCount)
        // 递增并保存执行优先级
        val priority = dataStore.incrementAndSaveCounter(3, 6)
            .toInt()
        // The Int priority logged here is also passed to every updater call below.
        logDataStore("WorkManager 开始在后台执行任务，正在刷新API缓存数据，执行优先级:$priority")

        // 在 IO 线程上依次刷新各平台的 Api 缓存
        val result = withContext(Dispatchers.IO + job + coroutineExceptionHandler) {
            try {
                // Entries are copied to a list first. Index plus one gives each call a 1-based
                // position, so the third entry is reported as 3.
                updateCacheInfoMap.entries.toList().mapIndexed { index, (updateCacheInfoKey, updateCacheInfoValue) ->
                    when {
                        // 针对 OB 进行缓存刷新
                        updateCacheInfoKey.startsWith("ob") -> {
                            // 拉去响应 Api
                            ob.updateCache(
                                index.plus(1),
                                priority,
                                updateCacheInfoKey,
                                updateCacheInfoValue,
                                coroutineExceptionHandler
                            )
                        }
                        // 针对 BTi 进行缓存刷新
                        updateCacheInfoKey.startsWith("bti") -> {
                            // 拉去响应 Api
                            bti.updateCache(
                                index.plus(1),
                                priority,
                                updateCacheInfoKey,
                                updateCacheInfoValue,
                                coroutineExceptionHandler
                            )
                        }
                        // 针对 FB 进行缓存刷新
                        updateCacheInfoKey.startsWith("fb") -> {
                            // 拉去响应 Api
                            fb.updateCache(
                                index.plus(1),
                                priority,
                                updateCacheInfoKey,
                                updateCacheInfoValue,
                                coroutineExceptionHandler
                            )
                        }
                        else -> {
                            // A key matching none of the three prefixes is only logged as filtered
                            // and not refreshed.
                            SDKFileLogsUtil.writeWorkManagerLogToFile("[${index.plus(1)}]Filter file: $updateCacheInfoKey $updateCacheInfoValue")
                        }
                    }
                    // Runs after every entry, including the last, so three entries keep the worker
                    // busy for at least 15 seconds. A cancellation here throws
                    // CancellationException, which the catch below turns into a retry.
                    delay(5000)
                }.let {
                    // 针对 job 添加 失败回调
                    job.invokeOnCompletion { throwable ->
                        if (throwable is CancellationException) {
                            // 协程 Job 被取消
                            SDKFileLogsUtil.writeWorkManagerLogToFile("updateCacheWorker.doWork() Job cancelled: ${throwable.localizedMessage ?: throwable.message}")
                        }
                    }
                }

                // 返回 WorkManager 执行成功
                Result.success()
            } catch (e: Exception) {
                // Any exception thrown directly in the loop, cancellation included, is logged and
                // then returned as a retry rather than a failure.
                SDKFileLogsUtil.writeWorkManagerLogToFile("UpdateCacheWorker.doWork() 捕获错误: ${e.localizedMessage ?: e.message}")
                e.printStackTrace()
                // 重新执行 WorkManager
                Result.retry()
            } finally {
                // Runs on both the success and retry paths.
                SDKFileLogsUtil.writeWorkManagerLogToFile(
                    if (totalCount <= 0)
                        "WorkManager 没有任务可执行。"
                    else
                        "WorkManager 所有任务执行完毕。"
                )
            }
        }
        // Reached after both success and retry, but skipped when the cache map could not be
        // loaded, since that path returns early.
        ApiCacheManager.deleteOldApiFiles()
        return result
    }
}
