package com.welvarix.commonlibrary.utils;

import android.os.SystemClock;

/**
 * Tells taps that come too soon after the previous one.
 */
public final class ClickUtils {

    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * True when the previous call was less than {@code interval} ms ago; every call counts as the
     * latest tap.
     */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }
}
