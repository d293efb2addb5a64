/*
 * Shows a days/hours/minutes/seconds countdown as eight single-digit text views, and the digit
 * texts themselves are the running state. setCountdown or updateFromSeconds splits a time into
 * tens and units and writes them. startTimer then fires once a second on a background Timer, which
 * messages the handler so that tick runs on the handler's thread. tick decrements the digits with
 * borrowing, like a mechanical counter. When a tick wraps every digit, it posts a match-refresh
 * event, shows a toast, zeroes the digits and stops the timer; with under twenty minutes left it
 * also posts a talk-enable event.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.event.EventFreshMatchDetail;
import com.live.shuoqiudi.event.EventFreshTalkEnable;
import com.live.shuoqiudi.utils.FanYiUtils;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class RushBuyCountDownTimerView extends LinearLayout {

    public Context context;
    public Timer timer;

    // 倒计时的内容显示部分（天时分秒）：十位/个位
    public int spareFirst = 0, spareSecond = 0, spareThird = 0, spareFourth = 0, dayDecade, dayUnit, hourDecade, hourUnit, minDecade, minUnit, secDecade,
            secUnit;
    /**
     * 文字显示UI
     */
    public TextView dayDecadeText, dayUnitText, hourDecadeText, hourUnitText, minDecadeText, minUnitText, secDecadeText, secUnitText;
    /**
     * A Handler built without a Looper binds to the creating thread's Looper, normally the main
     * thread for a view, which is where tick must touch the TextViews.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tick();
        }
    };

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as root attaches the layout and returns this view, so the lookups
        // below search the inflated children.
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_countdowntimer, this);
        hourDecadeText = inflate.findViewById(R.id.tv_hour_decade);
        hourUnitText = inflate.findViewById(R.id.tv_hour_unit);
        dayDecadeText = inflate.findViewById(R.id.tv_day_decade);
        dayUnitText = inflate.findViewById(R.id.tv_day_unit);
        minDecadeText = inflate.findViewById(R.id.tv_min_decade);
        minUnitText = inflate.findViewById(R.id.tv_min_unit);
        secDecadeText = inflate.findViewById(R.id.tv_sec_decade);
        secUnitText = inflate.findViewById(R.id.tv_sec_unit);

        TextView tvDay = inflate.findViewById(R.id.tv_day);
        TextView tvHour = inflate.findViewById(R.id.tv_hour);
        TextView tvMin = inflate.findViewById(R.id.tv_min);
        TextView tvSec = inflate.findViewById(R.id.tv_sec);
        TextView tvCountDownTime = inflate.findViewById(R.id.tv_countdown_time);
        tvCountDownTime.setText(FanYiUtils.translate("match_cttsotr", getResources().getString(R.string.start_countdown)));
        tvDay.setText(FanYiUtils.translate("match_day", getResources().getString(R.string.day)));
        tvHour.setText(FanYiUtils.translate("match_hour", getResources().getString(R.string.hour)));
        tvMin.setText(FanYiUtils.translate("match_minute", getResources().getString(R.string.minute)));
        tvSec.setText(FanYiUtils.translate("match_second", getResources().getString(R.string.second_time)));
    }

    /**
     * 输入总时间多少秒来设置倒计时
     *
     * @param totalSecond 总秒数
     */
    public void updateFromSeconds(int totalSecond) {
        // Example: 90061 s gives seconds 1, minutes 1501 (1 left), hours 25 (1 left) and day 1,
        // i.e. 01 day 01:01:01. Totals of 365 days or more make setCountdown throw.
        int seconds = totalSecond % 60; // 剩余秒数
        int minutes = totalSecond / 60; // 总分钟数
        int minutes2 = minutes % 60; // 剩余分钟数
        int hours = minutes / 60; // 总小时
        int hours1 = hours % 24;
        int day = hours / 24; //天数
        Timber.e("小时=" + day);
        Timber.e("小时=" + totalSecond % 24);
        setCountdown(day, hours1, minutes2, seconds);
    }

    /**
     * 倒计时走一秒
     */
    public Boolean tick() {
        // 小时个位：十位为0时借位后为23，否则借位后个位为9；天数个位借位后为9
        boolean result = this.decrementUnitWrap9(this.secUnitText) && this.decrementTensWrap5(this.secDecadeText)
                && this.decrementUnitWrap9(this.minUnitText) && this.decrementTensWrap5(this.minDecadeText)
                && (hourDecadeText.getText().toString().equals("0") ? this.decrementUnitWrap3(this.hourUnitText) : this.decrementUnitWrap9(this.hourUnitText))
                && this.decrementTensWrap2(this.hourDecadeText)
                && this.decrementUnitWrap9(this.dayUnitText) && this.decrementTensWrap2(this.dayDecadeText);
        // The && chain above short-circuits, so a higher digit is decremented only when the one
        // below wrapped, and result is true only when all eight wrap, which happens when ticking
        // from 00 00:00:00. From 1 day 00:00:00 the hour unit wraps to 3 (tens read "0") and the
        // tens to 2, giving 0 days 23:59:59.
        if (!result && dayDecadeText.getText().equals("0") && dayUnitText.getText().equals("0") && hourDecadeText.getText().equals("0") && hourUnitText.getText().equals("0")) {
            // Reached while still counting with days and hours all zero, so under an hour remains;
            // only the minute tens digit is used below.
            int m = Integer.valueOf(minDecadeText.getText().toString());
            int m1 = Integer.valueOf(minUnitText.getText().toString());
            int m2 = Integer.valueOf(secDecadeText.getText().toString());
            // 分钟十位不大于1时通知刷新聊天可用状态
            if (m <= 1) {
                // With 00:19:59 showing, m is 1; enableCount lets the event go out only on the
                // first two such ticks and keeps counting after.
                if (enableCount <= 1) {
                    RxBus.get().post(new EventFreshTalkEnable());
                }
                enableCount++;
            }
        }
        // The finish fires one tick after 00 00:00:00 is shown, since that tick wraps every digit;
        // the wrapped values are then overwritten with 0.
        if (result == true) {
            RxBus.get().post(new EventFreshMatchDetail());
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0614));
            dayDecadeText.setText("0");
            dayUnitText.setText("0");
            hourDecadeText.setText("0");
            hourUnitText.setText("0");
            minDecadeText.setText("0");
            minUnitText.setText("0");
            secDecadeText.setText("0");
            secUnitText.setText("0");
            stopTimer();
            return false;
        }
        // Every path returns false; the handler ignores the value.
        return false;
    }

    /**
     * Not reset by setCountdown or startTimer, so it carries over between countdowns on the same
     * view.
     */
    public int enableCount;

    /**
     * 当前位减一，小于0时置为5
     *
     * @return 是否需要向高位借位
     */
    public final boolean decrementTensWrap5(TextView view) {
        // Integer.valueOf throws NumberFormatException unless the text is a plain integer.
        // Example: "0" becomes 5 and returns true, telling the caller to borrow from the next
        // digit; "3" becomes 2 and returns false.
        int may = Integer.valueOf((String) view.getText().toString());
        may -= 1;
        if (may < 0) {
            view.setText(5 + "");
            return true;
        } else {
            view.setText(may + "");
            return false;
        }
    }

    /**
     * 当前位减一，小于0时置为9
     *
     * @return 是否需要向高位借位
     */
    public final boolean decrementUnitWrap9(TextView view) {
        // Same scheme with 9 as the wrap value, used for units digits.
        int may = Integer.valueOf((String) view.getText().toString());
        may -= 1;
        if (may < 0) {
            view.setText(9 + "");
            return true;
        } else {
            view.setText(may + "");
            return false;
        }
    }

    /**
     * 当前位减一，小于0时置为2
     *
     * @return 是否需要向高位借位
     */
    public final boolean decrementTensWrap2(TextView view) {
        // Wraps to 2; used for the hour tens digit and the day tens digit.
        int pow = Integer.valueOf((String) view.getText().toString());
        pow -= 1;
        if (pow < 0) {
            view.setText(2 + "");
            return true;
        } else {
            view.setText(pow + "");
            return false;
        }
    }

    /**
     * 当前位减一，小于0时置为3
     *
     * @return 是否需要向高位借位
     */
    public final boolean decrementUnitWrap3(TextView view) {
        // Used for the hour unit only while hour tens is 0, so together with decrementTensWrap2 an
        // hour value of 00 borrows to 23.
        int pow = Integer.valueOf((String) view.getText().toString());
        pow -= 1;
        if (pow < 0) {
            view.setText(3 + "");
            return true;
        } else {
            view.setText(pow + "");
            return false;
        }
    }

    /**
     * 设置倒计时时间
     *
     * @param day     天数
     * @param hour    小时
     * @param minutes 分钟
     * @param seconds 秒
     */
    public void setCountdown(int day, int hour, int minutes, int seconds) {
        // Each part must fit its unit, with days 0–364; otherwise a RuntimeException is thrown and
        // no digit changes.
        if (day < 365 && hour < 24 && minutes < 60 && seconds < 60 && day >= 0 && hour >= 0 && minutes >= 0 && seconds >= 0) {
            // 十进制
            dayDecade = day / 10;
            // Day 123 gives dayDecade 12 and dayUnit 3, so the tens view shows two characters and
            // tick decrements it as one number.
            dayUnit = day - dayDecade * 10;

            hourDecade = hour / 10;
            hourUnit = hour - hourDecade * 10;

            minDecade = minutes / 10;
            minUnit = minutes - minDecade * 10;

            secDecade = seconds / 10;
            secUnit = seconds - secDecade * 10;

            refreshDigits();
        } else {
            throw new RuntimeException("Time format is error,please check out your code");
        }

    }

    /**
     * 开始倒计时，每秒走一次
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
            // Zero delay runs the first tick at once, so the display drops a second as soon as the
            // timer starts; ticks then repeat every 1000 ms, and the null check keeps a single
            // timer.
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * 停止倒计时
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot be rescheduled, so clearing the field lets startTimer
            // create a fresh one.
            timer = null;
        }
    }

    /**
     * 更新天时分秒的个位和十位显示
     */
    public final void refreshDigits() {
        dayDecadeText.setText(dayDecade + "");
        dayUnitText.setText(dayUnit + "");
        hourDecadeText.setText(hourDecade + "");
        hourUnitText.setText(hourUnit + "");
        minDecadeText.setText(minDecade + "");
        minUnitText.setText(minUnit + "");
        secDecadeText.setText(secDecade + "");
        secUnitText.setText(secUnit + "");
    }

}
