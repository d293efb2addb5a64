package com.selsatec.android;

import android.os.Build;

/**
 * 系统版本判断：Android 10（Q）起文件须经由Uri（分区存储）访问。
 */
public class AndriodVersion
{
	/** Whether the system has scoped storage (Android 10 and later). */
	public static boolean isSupported()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
	}

	/** "_Q" on systems with scoped storage, else "" (appended to log tags). */
	public static String getVersionSuffix()
	{
		return isSupported() ? "_Q" : "";
	}
}
