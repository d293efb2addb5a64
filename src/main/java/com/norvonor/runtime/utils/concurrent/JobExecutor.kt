package com.norvonor.runtime.utils.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs tasks on a small pool of background threads shared by the whole process.
 */
class JobExecutor private constructor() : Executor {

    private val threadPoolExecutor = ThreadPoolExecutor(
        CORE_POOL_SIZE,
        CORE_POOL_SIZE,
        KEEP_ALIVE_SECONDS,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        JobThreadFactory(),
    ).apply { allowCoreThreadTimeOut(true) }

    override fun execute(command: Runnable) {
        threadPoolExecutor.execute(command)
    }

    private class JobThreadFactory : ThreadFactory {
        private val counter = AtomicInteger()
        override fun newThread(runnable: Runnable): Thread =
            Thread(runnable, "qy_job_executor_${counter.getAndIncrement()}")
    }

    companion object {
        private const val CORE_POOL_SIZE = 3
        private const val KEEP_ALIVE_SECONDS = 10L

        private val instance by lazy { JobExecutor() }

        @JvmStatic
        fun getJobExecutor(): Executor = instance
    }
}
