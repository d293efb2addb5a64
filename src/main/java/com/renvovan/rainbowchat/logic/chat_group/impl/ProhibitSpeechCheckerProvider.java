package com.renvovan.rainbowchat.logic.chat_group.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 群聊发言间隔限制：每个群一个检查器。检查器开始计时后的一段时间（默认10秒）内禁止再发言，
 * 观察者收到 int[]{状态, 剩余秒数}：0 开始、2 每秒剩余、1 结束。
 */
public class ProhibitSpeechCheckerProvider
{
	private static ProhibitSpeechCheckerProvider instance;

	private final Map<String, Checker> checkers = new HashMap<>();

	public static synchronized ProhibitSpeechCheckerProvider getInstance()
	{
		if (instance == null)
			instance = new ProhibitSpeechCheckerProvider();
		return instance;
	}

	public synchronized Checker getChecker(String gid)
	{
		Checker c = checkers.get(gid);
		if (c == null) {
			c = new Checker();
			checkers.put(gid, c);
		}
		return c;
	}

	/** 停掉并清除所有检查器（注销时）。 */
	public synchronized void clear()
	{
		for (Checker c : checkers.values())
			c.stop();
		checkers.clear();
	}

	public static class Checker
	{
		public static final int DEFAULT_SECONDS = 10;

		private final Handler handler = new Handler(Looper.getMainLooper());
		private Observer observer;
		private int remaining = 0;
		private final Runnable tick = new Runnable() {
			@Override
			public void run() {
				remaining--;
				if (remaining <= 0) {
					remaining = 0;
					notifyState(1);
				} else {
					notifyState(2);
					handler.postDelayed(this, 1000);
				}
			}
		};

		public void setObserver(Observer observer)
		{
			this.observer = observer;
		}

		public boolean isProhibited()
		{
			return remaining > 0;
		}

		/** 开始一段禁言计时。 */
		public void start(int seconds)
		{
			handler.removeCallbacks(tick);
			remaining = seconds;
			notifyState(0);
			handler.postDelayed(tick, 1000);
		}

		public void stop()
		{
			handler.removeCallbacks(tick);
			remaining = 0;
		}

		private void notifyState(int state)
		{
			if (observer != null)
				observer.update(null, new int[]{state, remaining});
		}
	}
}
