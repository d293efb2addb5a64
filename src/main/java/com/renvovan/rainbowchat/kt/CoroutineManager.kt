/*
 * Runs Runnable tasks either as coroutines in GlobalScope, optionally after a delay, or on a
 * shared pool of 20 threads.
 */
package com.renvovan.rainbowchat.kt

import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CoroutineManager {
    val threadPool = Executors.newFixedThreadPool(20)

    private fun runDirect(task: Runnable) {

        task.run()
    }

    fun launchTask(task: Runnable) {
        launchTaskDelayed(task, null)
    }

    /**
     * A null timeMillis skips the delay, so launchTask runs the task as soon as the coroutine is
     * scheduled.
     */
    fun launchTaskDelayed(task: Runnable, timeMillis: Long? = null) {
        GlobalScope.launch {
            if (timeMillis != null) {
                delay(timeMillis)
            }
            task.run()
        }
    }

    fun submitTask(task: Runnable) {
        threadPool.submit {
            runDirect(task)
        }
    }
}
