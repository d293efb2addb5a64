/*
 * Reads device and locale details from Build, Locale and TelephonyManager. getDeviceInfo joins
 * them with the app version from LoginHelper into labeled, newline-separated text.
 */
package com.renvovan.rainbowchat.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper;

import java.util.Locale;

/**
 * 系统信息工具类
 */
public class SystemUtil
{
	/**
	 * 获取手机厂商
	 */
	public static String getBrand()
	{
		return Build.BRAND;
	}

	/**
	 * 获取手机型号
	 */
	public static String getModel()
	{
		return Build.MODEL;
	}

	/**
	 * 获取设备信息参数
	 */
	public static String getDeviceSignature()
	{
		// Brand "acme" and model "X1" give "acme#X1".
		return getBrand() + "#" + getModel();
	}

	/**
	 * 获取手机信息
	 */
	public static String getDeviceInfo()
	{
		// Builds five labeled lines in fixed order. The last line, the app version name with its
		// code in parentheses, has no trailing newline.
		StringBuilder dInfoBuilder = new StringBuilder();
		
		dInfoBuilder.append("设备厂商：");
		dInfoBuilder.append(getBrand());
		dInfoBuilder.append("\n");
		
		dInfoBuilder.append("设备型号：");
		dInfoBuilder.append(getModel());
		dInfoBuilder.append("\n");
		
		dInfoBuilder.append("系统版本：");
		dInfoBuilder.append(getOsVersion());
		dInfoBuilder.append("\n");
		
		dInfoBuilder.append("设备语言：");
		dInfoBuilder.append(getLanguage2());
		dInfoBuilder.append("\n");
		
		dInfoBuilder.append("当前版本：");
		dInfoBuilder.append(LoginHelper.getVersionName());
		dInfoBuilder.append("(" + LoginHelper.getVersionCode() + ")");

		return dInfoBuilder.toString();
	}

	/**
	 * 获取系统版本号
	 */
	public static String getOsVersion()
	{
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取设备的语言简称
	 */
	public static String getLanguage2()
	{
		// Returns only the language code of the default locale, without the country, such as "zh".
		return Locale.getDefault().getLanguage();
	}

	/**
	 * 获取设备支持的语言
	 */
	public static Locale[] getAvailableLocales()
	{
		return Locale.getAvailableLocales();
	}

	/**
	 * 获取手机设备号
	 * 
	 * @param ctx
	 *            Context
	 * @return 设备号，取不到TelephonyManager时为null
	 */
	@SuppressLint("HardwareIds")
	public static String getDeviceId(Context ctx)
	{
		// getSystemService can return null when the service is unavailable, and that case returns
		// null here.
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null)
			return tm.getDeviceId();
		return null;
	}
}
