/*
 * Observer whose handling always runs on the main thread: update hands calls already on the main
 * thread straight to updateInMain and posts the rest through one shared main-looper Handler.
 */
package com.selsatec.android;

import android.os.Handler;
import android.os.Looper;

import java.util.Observable;
import java.util.Observer;

/**
 * 一个在主线程中处理通知的观察者：update()可在任意线程被调用，updateInMain()总在主线程执行。
 */
public abstract class ObserverMain implements Observer
{
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	@Override
	public void update(final Observable observable, final Object data)
	{
		if(Looper.myLooper() == Looper.getMainLooper())
			updateInMain(observable, data);
		else
			MAIN.post(() -> updateInMain(observable, data));
	}

	public abstract void updateInMain(Observable observable, Object data);
}
