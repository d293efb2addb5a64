package com.renvovan.rainbowchat.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 通用重试帮助类。
 */
public class RetryHelper {
    /**
     * Retry tasks run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int retryCount = 0;
    public final int maxRetry;
    public final long delayMillis;

    public RetryHelper(int maxRetry, long delayMillis) {
        this.maxRetry = maxRetry;
        this.delayMillis = delayMillis;
    }

    /** 安排重试任务 */
    public void scheduleRetry(Runnable retryTask, Runnable onMaxRetryReached) {
        // With maxRetry 3, three calls post the task; the fourth resets the count and runs
        // onMaxRetryReached, so a later call starts a fresh cycle.
        if (retryCount < maxRetry) {
            retryCount++;
            handler.postDelayed(retryTask, delayMillis);
        } else {
            resetRetry();
            if (onMaxRetryReached != null) onMaxRetryReached.run();
        }
    }

    /** 取消重试任务 */
    public void cancelRetry() {
        // Drops every pending post on this helper's handler but keeps retryCount.
        handler.removeCallbacksAndMessages(null);
    }

    /** 手动重置重试计数 */
    public void resetRetry() {
        retryCount = 0;
    }
}
