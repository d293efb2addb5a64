/*
 * Plays short vibrations on the device's vibrator through static helpers. Each call reaches a
 * lazily cached system Vibrator taken from the app context. Nothing happens when the service is
 * missing or the device has no vibrator. An IllegalArgumentException from building an effect is
 * logged rather than thrown.
 */
package com.norvonor.runtime.utils;

import android.Manifest;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.RequiresPermission;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.welvarix.sport.sdk.core.App;

import timber.log.Timber;

/**
 * 震动工具
 */
public final class VibrateUtils implements LifecycleObserver {
    private static final String TAG = "VibrateUtils";
    /**
     * 震动时间
     */
    private static final int DEFAULT_VIBRATE_TIME = 25;
    /**
     * Shared by all helpers. It is filled on the first getInstance call and reused after that.
     */
    private static Vibrator vibrator;

    private VibrateUtils() {
    }

    private static Vibrator getInstance() {
        if (vibrator == null) {
            // Looked up only while the cache is empty, so a null result is fetched again on the
            // next call.
            vibrator = (Vibrator) App.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        return vibrator;
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrate() {
        // Passes 25 as both the duration and the amplitude. The default buzz is therefore 25 ms at
        // amplitude 25 on the 1 to 255 scale, not the platform default amplitude.
        vibrate(DEFAULT_VIBRATE_TIME, DEFAULT_VIBRATE_TIME);
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrate(long milliseconds) {
        if (getInstance() != null && getInstance().hasVibrator()) {
            try {
                // createOneShot rejects a duration of zero or less with IllegalArgumentException,
                // which is logged below.
                getInstance().vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } catch (IllegalArgumentException e) {
                Timber.tag(TAG).e(e, "Failed to create VibrationEffect");
            }
        }
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrate(long milliseconds, int amplitude) {
        if (getInstance() != null && getInstance().hasVibrator()) {
            try {
                // Clamps the amplitude into 1..255, the range createOneShot accepts, so only the
                // duration can still be rejected. For example, 0 becomes 1 and 300 becomes 255.
                amplitude = Math.max(1, Math.min(amplitude, 255));
                getInstance().vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
            } catch (IllegalArgumentException e) {
                Timber.tag(TAG).e(e, "Failed to create VibrationEffect");
            }
        }
    }

    /**
     * @param pattern pattern 是一个定时器启停的数组，单位为 ms
     * @param repeat  repeat 表示循环开始的位置，
     *                -1 表示不循环（循环意味着这个震动会一直持续下去直到你主动调用 cancel 方法关闭），但你可以传入 repeat ≥ 0，此时 pattern 会从 index 为 repeat 的位置开始循环播放。
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrate(long[] pattern, int repeat) {
        if (getInstance() != null && getInstance().hasVibrator()) {
            try {
                // A repeat index outside -1..pattern.length-1 makes createWaveform throw, and the
                // exception is logged.
                getInstance().vibrate(VibrationEffect.createWaveform(pattern, repeat), (AudioAttributes) null);
            } catch (IllegalArgumentException e) {
                Timber.tag(TAG).e(e, "Failed to create VibrationEffect");
            }
        }
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void cancel() {
        if (getInstance() != null && getInstance().hasVibrator()) {
            getInstance().cancel();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @RequiresPermission(Manifest.permission.VIBRATE)
    public void onDestroy() {
        // Reads the field directly instead of calling getInstance, so nothing is cancelled unless
        // a helper has already cached the vibrator.
        if (vibrator != null && vibrator.hasVibrator()) {
            cancel();
        }
    }
}
