/*
 * Tracks a 59-second countdown as an absolute deadline on SystemClock.elapsedRealtime(), so the
 * remaining time survives screen recreation and wall-clock changes; one lazily created shared
 * instance holds the deadline.
 */
package com.renvovan.rainbowchat.utils;

import android.os.SystemClock;

public class CountDownManager {
    public static CountDownManager instance;
    public static final long COUNT_DOWN_MILLIS = 59000; // 59秒
    public long endTimeMillis; // 倒计时结束的时间点

    private CountDownManager() {
        // A deadline of 0 lies in the past, so isCounting() is false until startCountDown() is
        // called.
        endTimeMillis = 0;
    }

    public static CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    /**
     * 获取剩余时间（毫秒）
     */
    public long getRemainingMillis() {
        // Example: started at elapsed 100000 the deadline is 159000, so at 130000 this gives
        // 29000, and any time after 159000 it is clamped to 0.
        long remaining = endTimeMillis - SystemClock.elapsedRealtime();
        return Math.max(0, remaining);
    }

    /**
     * 检查倒计时是否正在进行
     */
    public boolean isCounting() {
        return SystemClock.elapsedRealtime() < endTimeMillis;
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        endTimeMillis = SystemClock.elapsedRealtime() + COUNT_DOWN_MILLIS;
    }
}
