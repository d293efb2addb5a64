/*
 * Runs onStart once per active period and calls onStop once delayMillis passes with no further
 * start. Each start removes and reposts the pending stop, so with a 500 ms delay, starts at 0 and
 * 300 ms give one stop at 800 ms.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.os.Handler;

/**
 * 带自动延迟停止功能的动画封装类。
 */
public abstract class StopableWraper
{
	public Context context;
	// 动画停止逻辑的延迟时长
	public long delayMillis;

	// handler消息处理器(用于延迟执行动画停止)
	public Handler handler = null;
	public Runnable stopRunnable = null;

	public boolean running = false;

	/**
	 * 构造方法.
	 *
	 * @param context
	 * @param delayMillis 延迟时长
	 */
	public StopableWraper(Context context, long delayMillis)
	{
		this.context = context;
		this.delayMillis = delayMillis;
		// The no-argument Handler needs a Looper on the constructing thread, usually the UI
		// thread.
		initHandler();
	}

	public abstract void onStart();

	public abstract void onStop();

	public void start()
	{
		if (!this.running)
		{
			this.running = true;
			onStart();
		}

		// 移除延迟停止消息
		handler.removeCallbacks(stopRunnable);
		handler.postDelayed(stopRunnable, delayMillis);
	};

	public void cancel(boolean isStopMessage)
	{
		// 移除延迟停止消息
		handler.removeCallbacks(stopRunnable);
		running = false;
		// With false, onStop is skipped, yet running is cleared, so the next start calls onStart
		// again.
		if (isStopMessage)
		{
			onStop();
		}
	}

	/** 初始化消息处理器 */
	public void initHandler()
	{
		handler = new Handler();
		stopRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				// call stop anim.
				StopableWraper.this.onStop();
				StopableWraper.this.running = false;
			}
		};
	}
}
