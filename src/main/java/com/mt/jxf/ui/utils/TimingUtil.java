/*
 * Drives on-screen timers with RxJava one-second intervals. startTiming writes an initial "mm:ss
 * label" text and, for qualifying input, counts it up or down through an AutoDispose-bound
 * subscription. The two reacquire methods count a TextView down to zero while it is disabled, and
 * disposeOnDestroy disposes them on ON_DESTROY. The remaining methods format seconds or compare a
 * timestamp with now.
 */
package com.mt.jxf.ui.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.mt.jxf.R;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.utils.AppUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TimingUtil {

    /**
     * The initial text is set before any check, so it shows even when no timer starts; null is
     * returned for a null owner, a type other than 2 without the round_add label, text lacking
     * ':', or a setup failure.
     */
    public static Disposable startTiming(TextView view, String txt, String label, int type, boolean isIncrease, LifecycleOwner lifecycleOwner) {

        String convertTxt = txt;
        int convertType = type;

        // Text containing 休息 becomes type 3, shown without the label; a timer then starts only
        // with the round_add label.
        if(txt.contains("休息")){
            convertType = 3;
        }

        if (convertType != 3) {
          view.setText(convertTxt+ "  " + label);
        } else {
            view.setText(txt);
        }
        if (lifecycleOwner == null) {
            return null;
        }
        if (convertType != 2 && !TextUtils.equals(label, UiUtils.getStringById(R.string.round_add))) {
            return null;
        }

        try {
            if (TextUtils.isEmpty(convertTxt) || !convertTxt.contains(":")) {
                return null;
            }
             String[] split = convertTxt.split(":");
             // Minute and second come from the first two ':'-separated parts via parseIntSafe, so
             // "12:05" starts at 12 and 5.
             AtomicInteger currentMinute = new AtomicInteger(NumberUtil.parseIntSafe(split[0]));
             AtomicInteger currentSecond = new AtomicInteger(NumberUtil.parseIntSafe(split[1]));
            // Counters sit in AtomicIntegers because the lambda cannot reassign captured locals;
            // ticks update the TextView on the main thread.
            return Flowable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureLatest()
                    .subscribeOn(Schedulers.io())
                    .as(RxLifecycleUtils.autoDisposeConverter(lifecycleOwner))
                    .subscribe(it -> {
                        // 判断是倒计时还是增加
                        if (isIncrease) {
                            // 加秒
                            if (currentSecond.get() == 59) {
                                // Counting up rolls 59 seconds over to 0 and adds a minute;
                                // minutes are uncapped, so 99:59 becomes 100:00.
                                currentSecond.set(0);
                                currentMinute.getAndIncrement();
                            } else {
                                currentSecond.getAndIncrement();
                            }
                        } else {
                            // 减秒
                            if (currentSecond.get() == 0) {
                                currentSecond.set(59);
                                currentMinute.getAndDecrement();
                            } else {
                                currentSecond.getAndDecrement();
                            }
                        }

                        // Counting down from "00:01", the first tick shows 00:00, and the next
                        // sets the minute to -1, so 00:00 stays on screen while ticks continue
                        // until disposal.
                        if (currentMinute.get() < 0) {
                            return;
                        }

                        StringBuilder sb = new StringBuilder();
                        if (currentMinute.get() < 10) {
                            sb.append("0");
                        }
                        sb.append(currentMinute);
                        sb.append(":");
                        if (currentSecond.get() < 10) {
                            sb.append("0");
                        }
                        sb.append(currentSecond.get());
                        sb.append("  ");
                        sb.append(label);

                        view.setText(sb.toString());
                    });
        } catch (Exception e) {
        }
        ;
        return null;
    }


    public static String padTwoDigits(long num) {
        // Pads values below 10 with one zero: 5 gives "05", 12 gives "12".
        return num >= 10 ? "" + num : "0" + num;
    }


    /**
     * 重新获取验证码带提示
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public static void startReacquireCountdownWithHint(int time, TextView textView,TextView hint, LifecycleOwner lifecycleOwner) {
        String format_later = AppUtil.getAppContext().getString(R.string.second_later_reacquire);
        String reacquire = AppUtil.getAppContext().getString(R.string.reacquire);
        textView.setTextColor(AppUtil.getAppContext().getResources().getColor(R.color.color_B83A3F));

        // take(time + 1) with map(time - n) emits time down to 0, the first immediately, so 60
        // shows 61 values; completion re-enables the view and shows the reacquire text.
        Disposable disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .onBackpressureLatest()
                .map(aLong -> (long) time - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new SchedulersTransformer<>())
                .doOnSubscribe(subscription -> textView.setEnabled(false))
                .doOnComplete(() -> {
                    textView.setEnabled(true);
                    textView.setText(reacquire);
                    textView.setTextColor(AppUtil.getAppContext().getResources().getColor(R.color.color_D02443));
                })
                .subscribe(period -> {
                    textView.setText(String.valueOf(period) + format_later);
                    // The hint stays hidden while 30 or more seconds remain and appears from 29
                    // down.
                    if(period>=30){
                        hint.setVisibility(View.GONE);
                    }else {
                        hint.setVisibility(View.VISIBLE);
                    }

                });
        disposeOnDestroy(lifecycleOwner, disposable);

    }

    /**
     * 重新获取验证码
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public static void startReacquireCountdown(int time, TextView textView, LifecycleOwner lifecycleOwner) {
        String format_later = AppUtil.getAppContext().getString(R.string.second_later_reacquire);
        String reacquire = AppUtil.getAppContext().getString(R.string.reacquire);
        textView.setTextColor(AppUtil.getAppContext().getResources().getColor(R.color.color_B83A3F));

        Disposable disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .onBackpressureLatest()
                .map(aLong -> (long) time - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new SchedulersTransformer<>())
                .doOnSubscribe(subscription -> textView.setEnabled(false))
                .doOnComplete(() -> {
                    textView.setEnabled(true);
                    textView.setText(reacquire);
                    textView.setTextColor(AppUtil.getAppContext().getResources().getColor(R.color.color_D02443));
                })
                .subscribe(period -> textView.setText(String.valueOf(period) + format_later));
        disposeOnDestroy(lifecycleOwner, disposable);
    }

    /**
     * Without an owner, nothing here disposes the countdown; it runs until it completes.
     */
    private static void disposeOnDestroy(LifecycleOwner lifecycleOwner, Disposable disposable) {
        if (lifecycleOwner == null) {
            return;
        }
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
            }
        });

    }
    /**
     * Elapsed milliseconds must strictly exceed receiveTime: 61000 ms since lastTime with 60000
     * gives true, exactly 60000 gives false.
     */
    public static boolean isExpired(int receiveTime, long lastTime) {
        return System.currentTimeMillis() - lastTime > receiveTime;
    }
    public static String formatDuration(long seconds) {
        long days = seconds / 86400;                     // 1天 = 86400秒
        long hours = (seconds % 86400) / 3600;           // 剩余小时
        long minutes = (seconds % 3600) / 60;            // 剩余分钟
        long secs = seconds % 60;                        // 剩余秒数

        // Output always has hh:mm:ss, with days prefixed only when nonzero: 125 gives "00:02:05",
        // 90061 gives "1天01:01:01".
        if (days > 0) {
            return days + "天" + padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(secs);
        } else if (hours > 0) {
            return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(secs);
        } else if (minutes > 0) {
            return "00:" + padTwoDigits(minutes) + ":" + padTwoDigits(secs);
        } else {
            return "00:00:" + padTwoDigits(secs);
        }
    }

}
