package com.renvovan.rainbowchat.http.logic.dto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间显示工具。
 */
public class TimeToolKit
{
	public static Date getDateTime(long timestamp)
	{
		return new Date(timestamp);
	}

	/**
	 * A short text for the time: "HH:mm" today, "yesterday HH:mm" (or "昨天" in Chinese), "MM-dd
	 * HH:mm" this year, else "yyyy-MM-dd HH:mm". With onlyDate the time of day is left out for
	 * days before today; with seconds, times of day show seconds.
	 */
	public static String getTimeStringAutoShort2(Date date, boolean onlyDate, boolean seconds)
	{
		if(date == null)
			return "";
		String timeOfDay = seconds ? "HH:mm:ss" : "HH:mm";
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		if(sameDay(now, then))
			return format(date, timeOfDay);
		if(sameDay(yesterday, then))
		{
			String word = Locale.getDefault().getLanguage().startsWith("zh") ? "昨天" : "Yesterday";
			return onlyDate ? word : word + " " + format(date, timeOfDay);
		}
		if(now.get(Calendar.YEAR) == then.get(Calendar.YEAR))
			return format(date, onlyDate ? "MM-dd" : "MM-dd " + timeOfDay);
		return format(date, onlyDate ? "yyyy-MM-dd" : "yyyy-MM-dd " + timeOfDay);
	}

	/**
	 * A time given by the server in UTC (milliseconds, or "yyyy-MM-dd HH:mm:ss") as text of the
	 * pattern in this device's time zone; the text as it came when it can't be read.
	 */
	public static String convertTimstampToDefaultTimeZone(String utcTimestamp, String pattern)
	{
		if(utcTimestamp == null)
			return null;
		Date d;
		if(utcTimestamp.matches("\\d+"))
			d = new Date(Long.parseLong(utcTimestamp));
		else
		{
			SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
			utc.setTimeZone(TimeZone.getTimeZone("UTC"));
			try
			{
				d = utc.parse(utcTimestamp);
			}
			catch (ParseException e)
			{
				return utcTimestamp;
			}
		}
		return format(d, pattern);
	}

	/**
	 * Seconds as "mm:ss".
	 */
	public static String getMMSSFromSS(int seconds)
	{
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	private static boolean sameDay(Calendar a, Calendar b)
	{
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	private static String format(Date d, String pattern)
	{
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
	}
}
