/*
 * Wraps the system vibrator and view haptic feedback. The static vibrator holds the last Vibrator
 * fetched by either vibrate method, so cancelVibration can stop it.
 */
package com.renvovan.rainbowchat.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

public class VibrateHelp {
    public static Vibrator vibrator;  //震动，要增加权限
    /**
     * 功能描述：移除震动
     */
    public static void cancelVibration() {
        if(vibrator != null){
            vibrator.cancel();
        }
    }

    /**
     * 按指定模式震动
     * @param context
     * @param pattern 震动模式数组
     * @param repeat 参数意义：基于pattern数组 重复次数，-1：震动一次
     */
    public static void vibrate2(Context context,long[] pattern, int repeat) {
        // pattern alternates off and on durations in milliseconds, starting with a delay; repeat
        // is the pattern index to loop from, or -1 to play once.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern,repeat);
    }

    @SuppressLint("MissingPermission")
    public static void performHapticOrVibrate(final Context context,final View view,boolean need) {
        // With haptics enabled, need decides whether anything happens; without haptics, the 20 ms
        // vibration runs regardless of need.
        if (view.isHapticFeedbackEnabled()) {
            if (need) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        } else {
            //不支持触觉反馈时，直接用vibrator震动
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(20);
        }
    }

}
