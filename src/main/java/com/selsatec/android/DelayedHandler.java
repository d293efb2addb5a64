/*
 * Posts fireRun to the main thread once, delayMillis after construction. stop removes that same
 * Runnable, so a pending call never runs.
 */
package com.selsatec.android;

import android.os.Handler;
import android.os.Looper;

/**
 * 延迟执行器：构造后即开始计时，到时在主线程调用fireRun()；stop()取消尚未执行的调用。
 */
public abstract class DelayedHandler
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable task = this::fireRun;

	public DelayedHandler(long delayMillis)
	{
		handler.postDelayed(task, delayMillis);
	}

	public void stop()
	{
		handler.removeCallbacks(task);
	}

	public abstract void fireRun();
}
