package com.selsatec.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 记录已打开的Activity（栈顶为当前界面），由各Activity在创建和销毁时加入和移除。
 */
public class AppManager
{
	private static AppManager instance;
	private static final Stack<Activity> activityStack = new Stack<>();

	public static synchronized AppManager getInstance()
	{
		if(instance == null)
			instance = new AppManager();
		return instance;
	}

	public static AppManager getAppManager()
	{
		return getInstance();
	}

	public synchronized void addActivity(Activity activity)
	{
		activityStack.remove(activity);
		activityStack.add(activity);
	}

	public synchronized void removeActivity(Activity activity)
	{
		activityStack.remove(activity);
	}

	/**
	 * The activity on top, or null when none is open.
	 */
	public static Activity currentActivity()
	{
		synchronized (getInstance())
		{
			return activityStack.isEmpty() ? null : activityStack.lastElement();
		}
	}

	public static Activity getCurrentActivity()
	{
		return currentActivity();
	}

	/**
	 * Finishes the chat's own screens. The host app's screens (its package's classes, put here by
	 * its ActivityBase so that the chat has a current activity) stay open and listed.
	 */
	public void finishAllActivities()
	{
		finish(false);
	}

	private void finish(boolean hostToo)
	{
		ArrayList<Activity> all;
		synchronized (this)
		{
			all = new ArrayList<>(activityStack);
			if(!hostToo)
				all.removeIf(a -> a.getClass().getName().startsWith(a.getPackageName() + "."));
			activityStack.removeAll(all);
		}
		for(Activity a : all)
		{
			if(!a.isFinishing())
				a.finish();
		}
	}

	/**
	 * Finishes every open activity of the app.
	 */
	public void exitApp(Context context)
	{
		finish(true);
	}
}
