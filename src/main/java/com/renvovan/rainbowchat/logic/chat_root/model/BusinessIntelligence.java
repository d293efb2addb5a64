/*
 * Takes one snapshot of the device when it is constructed and keeps it in final fields. Model,
 * maker, OS release and API level come from Build, the screen size from the activity's display
 * metrics, and the language from the default locale; the getters only return these values.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 登录时随同提交的设备信息（以JSON形式）。
 */
public class BusinessIntelligence
{
	private final String model;
	private final String manufacturer;
	private final String osVersion;
	private final int sdkInt;
	private final String screenSize;
	private final String language;

	public BusinessIntelligence(Activity activity)
	{
		this.model = Build.MODEL;
		this.manufacturer = Build.MANUFACTURER;
		this.osVersion = Build.VERSION.RELEASE;
		this.sdkInt = Build.VERSION.SDK_INT;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Width comes first, then height: a 1080 by 2340 metric gives "1080x2340". The pair
		// follows the display metrics at construction time, so a rotated screen gives the swapped
		// pair.
		this.screenSize = dm.widthPixels + "x" + dm.heightPixels;
		// Locale.toString joins language and country with an underscore, as in "zh_CN".
		this.language = Locale.getDefault().toString();
	}

	public String getModel()
	{
		return model;
	}

	public String getManufacturer()
	{
		return manufacturer;
	}

	public String getOsVersion()
	{
		return osVersion;
	}

	public int getSdkInt()
	{
		return sdkInt;
	}

	public String getScreenSize()
	{
		return screenSize;
	}

	public String getLanguage()
	{
		return language;
	}
}
