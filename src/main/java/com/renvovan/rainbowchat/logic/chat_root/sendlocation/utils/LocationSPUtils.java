/*
 * Wraps one private SharedPreferences file with string put, get and remove. Each call looks the
 * file up again by name, so no state is held in this class.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个简单的键值存储（SharedPreferences），存放位置搜索记录及其他小段文本。
 */
public class LocationSPUtils
{
	private static final String FILE_NAME = "location_sp";

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void putString(Context context, String key, String value)
	{
		// apply saves to memory at once and writes to disk in the background, so a read right
		// after sees the new value.
		prefs(context).edit().putString(key, value).apply();
	}

	public static String getString(Context context, String key)
	{
		// A missing key gives null.
		return getString(context, key, null);
	}

	public static String getString(Context context, String key, String defaultValue)
	{
		return prefs(context).getString(key, defaultValue);
	}

	public static void remove(Context context, String key)
	{
		prefs(context).edit().remove(key).apply();
	}
}
