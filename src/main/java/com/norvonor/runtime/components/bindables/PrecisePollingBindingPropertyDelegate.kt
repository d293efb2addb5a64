/*
 * Binds a property to data that is fetched again and again. The provider builds a PollingDelegate,
 * starts its collection and exposes the latest result through getValue. A request fires each time
 * the visibility flow becomes true (or once at start when there is none) and on every emission of
 * the shared manual-refresh flow, which both triggerRefresh and the polling timer write to. A new
 * trigger cancels the request in flight. Observers are told on the main dispatcher only when the
 * value changes. The timer runs only while the page is visible and polling is enabled, and a pause
 * keeps the unused part of the interval.
 */
package com.norvonor.runtime.components.bindables

import com.welvarix.sport.sdk.core.network.utils.logDebug
import java.io.Closeable
import java.io.IOException
import kotlin.math.pow
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One manual-refresh flow is created per provider, so each delegate it produces reacts to the same
 * refresh triggers.
 */
class PrecisePollingBindingPropertyDelegate<T>(
    private val apiFlow: Flow<T>,
    private val coroutineScope: CoroutineScope,
    private val pollingIntervalMillis: Long,
    private val pollingVisibilityFlow: StateFlow<Boolean>? = null,
    private val defaultValue: T? = null
) {
    /**
     * Holds the delegate from the latest provideDelegate call, so callers can reach startPolling,
     * stopPolling or close; it is null until a property is bound.
     */
    var pollingDelegate: PollingDelegate<T>? = null
        private set
    /**
     * replay = 1 keeps the last trigger, so a refresh emitted before the collector subscribes
     * still fires one request once it subscribes.
     */
    private val manualRefreshFlow = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Resolves the binding id from the property and starts collecting at once, so the first
     * request does not wait for a read.
     */
    operator fun provideDelegate(bindingObservable: BindingObservable, property: KProperty<*>): PollingDelegate<T> = run {
        val bindingId = BindingManager.getBindingIdByProperty(property)
        PollingDelegate(apiFlow, coroutineScope, bindingId, pollingVisibilityFlow, pollingIntervalMillis, manualRefreshFlow, defaultValue)
            .also { pollingDelegate = it }.apply {
                startCollection(bindingObservable, defaultValue) // 初始化时启动收集
            }
    }

    class PollingDelegate<T>(
        private val apiFlow: Flow<T>,
        private val coroutineScope: CoroutineScope,
        private val bindingId: Int,
        private val pollingVisibilityFlow: StateFlow<Boolean>?,
        private val pollingIntervalMillis: Long,
        private val manualRefreshFlow: MutableSharedFlow<Unit>,
        defaultValue: T?
    ) : Closeable {
        /**
         * close cancels these three jobs: data collection, the polling countdown and the
         * visibility listener.
         */
        private var collectionJob: Job? = null
        private var pollingTimerJob: Job? = null
        private var visibilityJob: Job? = null
        private fun log(msg: String) {
            logDebug("[FlowBindingProperty]: $msg")
        }
        private var value: T? = defaultValue
        /**
         * Without a visibility flow the timer never starts, because both startPolling and the
         * visibility listener need a visible page.
         */
        private var canPolling = pollingVisibilityFlow != null
        private var pollingStartTime = 0L
        /**
         * Time left in the current countdown; a pause lowers it and each tick resets it to the
         * full interval.
         */
        private var remainingPollingTime = pollingIntervalMillis
        private val timeMutex = Mutex()
        private suspend fun pausePollingTimer() {
            timeMutex.withLock {
                pollingTimerJob?.let { job ->
                    if (job.isActive) {
                        job.cancelAndJoin()
                        // 记录剩余等待时间，恢复时继续计时
                        val elapsed = System.currentTimeMillis() - pollingStartTime
                        // Example: with an interval of 10000 ms and a pause 4000 ms into the
                        // countdown, 6000 ms is left, so the next resume waits 6000 ms and then
                        // goes back to 10000 ms. The floor of 0 makes a late pause fire at once on
                        // resume.
                        remainingPollingTime = (remainingPollingTime - elapsed).coerceAtLeast(0L)
                    }
                    pollingTimerJob = null
                }
            }
        }

        // 恢复/启动轮询
        private suspend fun startPollingTimer() {
            timeMutex.withLock {
                // A stored job that is not cancelled is still counting, so a second resume does
                // not start a parallel loop.
                if (pollingTimerJob != null && pollingTimerJob?.isCancelled == false) {
                    return
                }
                // 启动轮询协程（带线程安全）
                pollingTimerJob = coroutineScope.launch {
                    while (isActive) {
                        // 跨平台delay，自动处理协程取消
                        val currentDelay = timeMutex.withLock { remainingPollingTime }
                        // Stamped before every delay so that pausePollingTimer measures elapsed
                        // time from the start of the current countdown.
                        pollingStartTime = System.currentTimeMillis()
                        delay(currentDelay)
                        log("触发一次网络请求[轮询](页面可见)")
                        // The tick goes through the manual-refresh flow, so it gets the same
                        // retry, fallback and change filtering as triggerRefresh.
                        triggerManualRefresh()
                        // 重置倒计时
                        timeMutex.withLock { remainingPollingTime = pollingIntervalMillis }
                    }
                }
            }
        }
        private suspend fun triggerManualRefresh() {
            manualRefreshFlow.emit(Unit)
        }

        /**
         * The visibility listener is cancelled at once so it cannot restart the timer; the other
         * jobs are stopped inside a launched coroutine because cancelAndJoin and the mutex must
         * suspend.
         */
        override fun close() {
            log("关闭轮询委托，取消所有任务，释放资源")
            visibilityJob?.cancel()
            visibilityJob = null
            coroutineScope.launch {
                timeMutex.withLock {
                    pollingTimerJob?.cancelAndJoin()
                    pollingTimerJob = null
                }
                collectionJob?.cancel()
                collectionJob = null
            }
        }
        /**
         * Returns the default value, or null, until the first result arrives.
         */
        operator fun getValue(thisRef: Any, property: KProperty<*>): T? = value
        /**
         * Pausing and stopping both clear the stored job, so this is false while the page is
         * hidden.
         */
        fun isPolling() = pollingTimerJob != null

        fun startCollection(bindingObservable: BindingObservable, defaultValue: T?) {
            collectionJob = coroutineScope.launch(Dispatchers.IO) {
                // 首次加载条件
                val baseFlow: Flow<Unit> = pollingVisibilityFlow?.transformLatest { isVisible ->
                    if (isVisible) {
                        // 页面可见时，先触发一次初始请求
                        emitAll(flow {
                            // Under transformLatest, going hidden cancels this branch, and each
                            // return to visible emits again, so coming back to the page forces a
                            // fresh request.
                            log("页面可见状态，执行初始请求")
                            emit(Unit) // 立即触发一次
                        })
                    } else emitAll(emptyFlow())
                } ?: flow { emit(Unit) } // 无可见性Flow时，初始化时触发一次

                // ==================== 3. 手动触发流（无条件） ====================
                val manualFlow = manualRefreshFlow.map { }

                // ==================== 4. 合并触发源（自动+手动） ====================
                merge(baseFlow, manualFlow) // 合并后每次触发都执行请求
                    .transformLatest {
                        // 4. 每次触发都执行请求（无重复过滤）
                        emitAll(
                            // 5. 网络请求（带重试）
                            apiFlow.retryWhen { cause, attempt ->
                                // 只对网络异常重试，最多3次
                                if (cause is IOException && attempt < 3) {
                                    // attempt starts at 0, so the waits are 1000, 2000 and 4000
                                    // ms, and three attempts never reach the 30000 ms cap. A
                                    // fourth I/O failure, or any non-I/O error, goes to catch.
                                    val delayTime = (2.0.pow(attempt.toDouble()) * 1000).toLong()
                                    val clampDelay = delayTime.coerceAtMost(30_000)
                                    log("网络请求失败，${clampDelay} 毫秒后进行第 ${attempt + 1} 次重试: ${cause.message}")
                                    delay(clampDelay)
                                    true
                                } else {
                                    false
                                }
                            }.catch { e ->
                                log("网络请求多次失败，停止重试：${e.message}")
                                // The fallback may equal the current value; distinctUntilChanged
                                // then drops it and observers are not notified.
                                emit(defaultValue)
                            }
                        )
                    }
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.IO)
                    .collectLatest { data ->
                        // 更新值并在主线程通知观察者
                        value = data
                        // collectLatest cancels this notification if a newer value arrives first;
                        // value has already been replaced by then, so the next notification reads
                        // the newer value.
                        withContext(Dispatchers.Main) {
                            bindingObservable.notifyPropertyChanged(bindingId)
                        }
                    }
            }

            // ==========================================
            // 第二部分：监听 可见性变化（轮询计时器控制）
            // ==========================================
            pollingVisibilityFlow?.let { visibilityFlow ->
                visibilityJob = coroutineScope.launch {
                    visibilityFlow.collect { visible ->
                        if (visible) {
                            // The timer needs both a visible page and polling enabled, either by
                            // default or through startPolling.
                            if (canPolling){
                                log("页面可见，启动或恢复轮询计时器")
                                startPollingTimer()
                            }
                        } else {
                            if (canPolling){
                                log("页面不可见，暂停轮询计时器")
                            }
                            // Runs even when polling is disabled; if no timer exists, nothing
                            // changes.
                            pausePollingTimer()
                        }
                    }
                }
            }
        }


        /**
         * remainingPollingTime is left as it was, so the first tick follows the saved countdown
         * instead of firing now.
         */
        fun startPolling() {
            log("重新开启轮训委托，不会立即执行，按之前轮训间隔进行轮询。")
            // This sets the flag. If the page is already visible the timer starts now; otherwise it
            // starts on the next change to visible.
            canPolling = true
            if (pollingVisibilityFlow?.value == true) {
                coroutineScope.launch { startPollingTimer() }
            }
        }

        fun stopPolling() {
            log("停止轮训委托")
            // The job is cleared without subtracting elapsed time, so a later startPolling resumes
            // from the remaining time stored at the last countdown start or pause.
            canPolling = false
            coroutineScope.launch {
                timeMutex.withLock {
                    pollingTimerJob?.cancelAndJoin()
                    pollingTimerJob = null
                }
            }
        }
    }

    fun triggerRefresh() {
        // The collection pipeline takes this emission as a trigger, cancels any request in flight
        // and starts a new one.
        coroutineScope.launch { manualRefreshFlow.emit(Unit) }
    }
}
