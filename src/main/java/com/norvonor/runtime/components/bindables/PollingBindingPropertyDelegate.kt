/*
 * Feeds a data-binding property from a network flow. provideDelegate builds a Delegate for each
 * property, starts its collection at once and returns it; the Delegate then serves the last
 * received value through getValue. Fetch ticks come from a polling flow driven by visibility,
 * merged with manual refresh signals. Each tick re-collects apiFlow, and each new distinct result
 * is stored and announced on the main thread with notifyPropertyChanged. triggerRefresh pushes
 * into the one refresh flow shared by every Delegate this instance provides.
 */
package com.norvonor.runtime.components.bindables

import com.welvarix.sport.sdk.core.network.utils.logTest
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/**
 * 接口轮训自定义属性代理类
 */
class PollingBindingPropertyDelegate<T>(
    private val apiFlow: Flow<T>,
    private val coroutineScope: CoroutineScope,
    private val pollingIntervalMillis: Long,
    private val fetchDataOnceWhenInvisible: Boolean,
    private val initalDataWhenInvisibleDelay: Long,
    private val pollingVisibilityFlow: StateFlow<Boolean>? = null, // 控制轮训的开关(null:不轮训，延迟后只请求一次)
    private val defaultValue: T? = null
) {
    /**
     * replay = 1 keeps the last refresh signal, so a Delegate that subscribes after triggerRefresh
     * still gets one fetch from it when its collection starts.
     */
    private val manualRefreshFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 0)

    operator fun provideDelegate(bindingObservable: BindingObservable, property: KProperty<*>): Delegate<T> {
        val bindingProperty = BindingManager.getBindingIdByProperty(property)
        val delegate = Delegate(
            apiFlow,
            coroutineScope,
            bindingProperty,
            pollingVisibilityFlow,
            pollingIntervalMillis,
            fetchDataOnceWhenInvisible,
            initalDataWhenInvisibleDelay,
            refreshTriggerFlow = manualRefreshFlow,
            defaultValue
        )
        // Collection starts before the property is first read, so getValue returns defaultValue,
        // or null, until the first result arrives.
        delegate.collect(bindingObservable)
        return delegate
    }

    class Delegate<T>(
        private val apiFlow: Flow<T>,
        private val coroutineScope: CoroutineScope,
        private val bindingId: Int,
        private val pollingVisibilityFlow: StateFlow<Boolean>?,
        private val pollingIntervalMillis: Long,
        private val fetchDataOnceWhenInvisible: Boolean,
        private val initalDataWhenInvisibleDelay: Long,
        private val refreshTriggerFlow: SharedFlow<Unit>,
        defaultValue: T?
    ) {
        private var value: T? = defaultValue
        /**
         * Set the first time pollingVisibilityFlow reports false, whether or not
         * fetchDataOnceWhenInvisible is on, so the invisible state yields at most one fetch per
         * Delegate. The visible branch never touches this flag.
         */
        private val hasInitializedData = AtomicBoolean(false)

        fun collect(bindingObservable: BindingObservable) {
            coroutineScope.launch(Dispatchers.IO) {
                // flatMapLatest cancels the previous inner flow on each visibility change. For
                // example, with a 5000 ms interval, turning visible ticks at 0, 5000 and 10000 ms
                // until it turns invisible.
                val pollingFlow: Flow<Unit> = pollingVisibilityFlow?.flatMapLatest { isVisible ->
                    if (isVisible) {
                            flow {
                                while (currentCoroutineContext().isActive) {
                                    logTest("触发一次网络请求[轮训](页面可见)")
                                    emit(Unit)
                                    delay(pollingIntervalMillis)
                                }
                            }
                    }else{
                        flow {
                            if(hasInitializedData.compareAndSet(false,true)){
                                if(fetchDataOnceWhenInvisible){
                                    logTest("触发一次网络请求[非轮训](页面不可见)")
                                    delay(initalDataWhenInvisibleDelay)
                                    emit(Unit)
                                }
                            }
                        }
                    }
                } ?: flow {
                        // With no visibility flow there is no polling, only one tick after
                        // initalDataWhenInvisibleDelay.
                        delay(initalDataWhenInvisibleDelay)
                        emit(Unit)
                }
                val mergeFlow: Flow<Unit> = merge(
                    pollingFlow,
                    refreshTriggerFlow.map { }
                )

                // transformLatest drops an unfinished fetch when a new tick arrives. catch logs
                // the error and ends only that fetch without emitting, so the tick stream keeps
                // running. distinctUntilChanged skips the notify when a fetch returns a value
                // equal to the previous one.
                mergeFlow.transformLatest { emitAll(apiFlow.catch { e -> logTest("网络请求失败: $e") }) }
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.IO)
                    .collectLatest { newValue ->
                        value = newValue
                        // value is written first, so the observer reads the new result when it
                        // handles the notification on the main thread.
                        withContext(Dispatchers.Main){
                            bindingObservable.notifyPropertyChanged(bindingId)
                        }
                    }
            }
        }

        operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
            return value
        }
    }

    /**
     * emit is a suspend call, so it runs in a new coroutine on coroutineScope.
     */
    fun triggerRefresh() {
        coroutineScope.launch {
            manualRefreshFlow.emit(Unit)
        }
    }

}
