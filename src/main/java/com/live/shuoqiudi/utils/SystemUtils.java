/*
 * Screen-measurement and unit-conversion helpers plus two text-flash effects for TextViews.
 * startFlashing drives a repeating timer whose steps depend on the static flashState, read and
 * advanced on the main thread; that state persists across calls and is shared by all callers.
 * flashOnTextChange keeps the last shown text in the view's tag and plays a flash animation when
 * the text differs.
 */
package com.live.shuoqiudi.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.live.shuoqiudi.R;

import java.util.Timer;
import java.util.TimerTask;

public class SystemUtils {
    //直播开始闪烁提示
    public static int flashState = 0;   //0 初始状态

    public static int getFlashState() {
        return flashState;
    }

    public static void setFlashState(int flashState) {
        SystemUtils.flashState = flashState;
    }

    /**
     * dp转换成px
     **/
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 is 27.5 + 0.5 = 28.0, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取屏幕高度
     **/
    public static int getScreenHeight(Context context) {
        // -1 is returned if reading the display metrics throws.
        int mScreenHeight = -1;
        try {
            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            mScreenHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mScreenHeight;
    }

    /**
     * 获取屏幕宽度
     **/
    public static int getScreenWidth(Context context) {
        int mScreenWidth = -1;
        try {
            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            mScreenWidth = dm.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mScreenWidth;
    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension; an id of 0 means it isn't
        // defined, and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * sp转换成px
     **/
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    // 开始闪烁提示
    public static void startFlashing(final TextView textView) {
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the color change is posted
                // to the main thread before it touches the view.
                XQ.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        cycleTextColor(textView);
                    }
                });
            }

            private void cycleTextColor(TextView textView) {
                // Trace from state 1: one tick turns red (state 2), the next turns green (state
                // 0), the next sets 1 and cancels, giving a single red-green flash and leaving
                // state 1 for the next call. Called in state 0, the first tick only sets 1 and
                // stops.
                switch (getFlashState()) {
                    case 0:
                        // 初始状态, 结束本次闪烁任务
                        setFlashState(1);
                        cancel();
                        timer.cancel();
                        break;
                    case 1:
                        setFlashState(2);
                        textView.setTextColor(Color.RED);
                        break;
                    default:
                        setFlashState(0);
                        textView.setTextColor(Color.GREEN);
                        break;
                }
            }
        };
        // First tick after 1 ms, then every 300 ms until cycleTextColor cancels the timer.
        timer.schedule(timerTask, 1, 300);
    }

    // 文字变化闪动提醒
    public static void flashOnTextChange(final Context context, final TextView textView) {
        // Clears any earlier animation and resets the color so a flash still running doesn't carry
        // over.
        textView.setAnimation(null);
        textView.setTextColor(Color.parseColor("#555555"));
        Object object = textView.getTag();
        // The tag must be null or a String, since it is cast below; null on first use means there
        // is nothing to compare, so no flash.
        if (null != object) {
            String strCur = (String) object;
            String strNew = textView.getText().toString();
            if (!TextUtils.isEmpty(strNew) && !TextUtils.isEmpty(strCur)) {
                if (!strNew.equals(strCur)) {
                    Animation bingAnim = AnimationUtils.loadAnimation(context, R.anim.flash_leave_now);
                    bingAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            textView.setTextColor(Color.RED);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            textView.setTextColor(Color.parseColor("#555555"));

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    textView.setAnimation(bingAnim);
                }
            }
        }
        // Always stores the current text so the next call compares against it.
        textView.setTag(textView.getText().toString());
    }
}
