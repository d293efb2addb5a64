/*
 * Helpers that turn view clicks into a flow and attach debounced listeners to one view or a list
 * of views; debounceFirst lets a flow value through only when the interval has passed since the
 * last value it let through, and drops the rest.
 */
@file:JvmName("DebounceClickListenerKt")

package com.norvonor.runtime.utils

import android.view.View
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/**
 * 1. Flow 的点击
 */
fun View.clickFlow(): Flow<Unit> = callbackFlow {
    // Replaces any listener already set on the view for as long as the flow is collected.
    setOnClickListener { trySend(Unit) }
    // Clears the listener when collection ends, so the view no longer calls into the closed flow.
    awaitClose { setOnClickListener(null) }
}

/**
 * 2. 默认防抖动
 */
fun View.debounceClick(interval: Long = 500, unit: TimeUnit = TimeUnit.MILLISECONDS, block: (View) -> Unit) {
    this.setOnClickListener(DebounceClickListener(interval, unit, block))
}

/**
 * 3. 批量默认防抖动
 */
fun List<View>.debounceClick(action: (View) -> Unit) {
    forEach { it.debounceClick(block = action) }
}

/**
 * 4. 防抖动 Flow
 */
fun <T> Flow<T>.debounceFirst(interval: Long, unit: TimeUnit = TimeUnit.MILLISECONDS): Flow<T> = flow {
    // Each collection gets its own lastTime, so every collector starts with a fresh window.
    var lastTime: Long = 0
    collect { value ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime > unit.toMillis(interval)) {
            lastTime = currentTime
            emit(value)
        }
    }
}
