/*
 * Runs background tasks through one lazily created instance. execute rejects null tasks and passes
 * the rest to a ThreadPoolExecutor fed by an unbounded LinkedBlockingQueue, whose threads come
 * from JobThreadFactory with numbered names.
 */
package com.mt.jxf.stastic;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobExecutorImpl implements JobExecutor {

    public volatile static JobExecutorImpl instance;

    public static final int CORE_POOL_SIZE = 3;
    public static final int MAX_POOL_SIZE = 5;
    public static final int KEEP_ALIVE_TIME = 40;
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    public final BlockingQueue<Runnable> workQueue;
    public final ThreadFactory threadFactory;
    public final ThreadPoolExecutor threadPool;

    public JobExecutorImpl() {
        this.workQueue = new LinkedBlockingQueue<>();
        this.threadFactory = new JobThreadFactory();
        // ThreadPoolExecutor adds threads beyond the core size only when the queue refuses a task;
        // this queue has no capacity limit, so tasks beyond three running ones wait in it.
        this.threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_TIME, KEEP_ALIVE_UNIT, this.workQueue, this.threadFactory);
    }

    public static JobExecutorImpl getInstance() {
        // Double-checked locking; the volatile field makes the finished instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (JobExecutorImpl.class) {
                if (instance == null) {
                    instance = new JobExecutorImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        this.threadPool.execute(runnable);
    }

    public static class JobThreadFactory implements ThreadFactory {
        public static final String THREAD_NAME_PREFIX = "gsmc_";

        public int threadCount = 0;

        private JobThreadFactory() {}

        @Override
        public Thread newThread(Runnable runnable) {
            // Threads are named gsmc_0, gsmc_1 and so on in creation order.
            return new Thread(runnable, THREAD_NAME_PREFIX + (threadCount++));
        }
    }
}
