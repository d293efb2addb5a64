/*
 * Counts elapsed seconds on the Handler's thread. start clears the counters and posts tick one
 * second later. Each tick advances seconds, minutes and hours, reformats timeText, calls the two
 * overridable callbacks and reposts itself. stop removes the pending tick, and counting halts on
 * its own at 23:59:59.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.os.Handler;

/**
 * 计时器.
 */
public class TimerViewWrapper {

	// 输出时间的格式（按时、分、秒的顺序）
	public String timeText = "00:00:00";
	public int seconds = 0;				// 秒
	public int minutes = 0;				// 分
	public int hours = 0;				// 时
	public boolean running = false;		// 运行标识

	public Context context;
	public Handler handler = null;
	public Runnable tickRunnable = null;

	// 计时刷新间隔（毫秒）
	public static final int TICK_INTERVAL_MS = 1000;

	/**
	 * 补前导零
	 * @param num
	 * @return
	 */
	public static String twoDigits(int num)
	{
		// 7 gives "07" and 42 gives "42".
		return (num < 10 ? "0" + num : "" + num);
	}

	public TimerViewWrapper(Context context) {
		this.context = context;
		initHandler();
	}

	/** 初始化消息处理器 */
	public void initHandler() {
		handler = new Handler();
		tickRunnable = new Runnable() {
			@Override
			public void run() {
				tick();
			}
		};
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Only the counters and text change; a pending tick is not removed, so call stop first to halt
	 * counting.
	 */
	public void reset() {
		seconds = 0;
		minutes = 0;
		hours = 0;
		timeText = "00:00:00";
	}

	/**
	 * 总时间显示用（hh:mm:ss）.
	 * 子类本法进行继承，以实现运行时外部获取时间.
	 */
	public void onTimeTextChanged(String hh_mm_ssStr) {}

	/**
	 * 时间计数的时候回调本方法.
	 * 子类本法进行继承，以实现运行时外部获取时间
	 *
	 * @param hh 时
	 * @param mm 分
	 * @param ss 秒
	 */
	public void onTimeUpdate(int hh, int mm, int ss) {}

	public void tick() {
		boolean reachedLimit = false;
		if(++seconds == 60) {			// >= 60秒，更新分
			minutes++;
			seconds = 0;
			if (minutes == 60) {		// >= 60分，更新小时
				hours++;
				minutes = 0;
				// Reaching 24 hours clamps to 23:59:59 and stops. The callbacks still receive this
				// final value, but no tick is reposted.
				if(hours == 24) {		// >= 24时，重置为 "23:59:59"
					hours = 23;
					minutes = 59;
					seconds = 59;

					stop();
					reachedLimit = true;
				}
			}
		}

		// format time into "00:00:00"
		timeText = twoDigits(hours) + ":" + twoDigits(minutes)
				+ ":" + twoDigits(seconds) ;

		// 更新时间显示
		onTimeUpdate(hours, minutes, seconds);
		onTimeTextChanged(timeText);

		if (!reachedLimit)
			handler.postDelayed(tickRunnable, TICK_INTERVAL_MS);
	}

	/**
	 * 开始计时.
	 */
	public void start() {
		// Stopping before posting drops any pending tick, so calling start twice never runs two
		// tick chains.
		stop();	// 先停止
		reset();	// 再重置

		handler.postDelayed(tickRunnable, TICK_INTERVAL_MS);
		running = true;
	}

	/**
	 * 停止计时.
	 */
	public void stop() {
		handler.removeCallbacks(tickRunnable);
		running = false;
	}
}
