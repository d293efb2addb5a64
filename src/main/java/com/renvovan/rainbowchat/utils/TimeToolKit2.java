/*
 * Turns timestamps and Date values into display strings for chat lists and messages, and parses
 * two kinds of input text. formatTimestampWithPattern runs a millisecond string through
 * parseTimestamp and toDate into formatDate. formatHourMinute, formatSmartTime and formatShortTime
 * build on formatDate, and the hour:minute text feeds getTimeSegment to get a Chinese
 * period-of-day prefix. The relative formatters compare the input with the current clock and take
 * their wording from string resources fetched through YYIMManager's application context, so that
 * context must already be available. isChineseLanguage decides which patterns and prefixes are
 * Chinese-only, and each SimpleDateFormat is created per call rather than shared.
 */
package com.renvovan.rainbowchat.utils;

import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化相关工具类.
 *
 * */
public class TimeToolKit2 {
	
	/**
	 * Parses text laid out as year-month-day hour:minute in the default time zone; text that
	 * cannot be parsed gives null rather than an exception.
	 */
	public static Date parseDateTime(String str)
	{
	  SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	  try
	  {
	    return simpledateformat.parse(str);
	  } catch (ParseException e) {
	    return null;
	  }
	}

	/**
	 * 获取指定格式的时间信息.
	 * 
	 * @param ts 毫秒单位的时间戳（以utc为基准）
	 * @param format 返回的时间字符串格式
	 */
	public static String formatTimestampWithPattern(String ts, String format) {
		// A null timestamp short-circuits to an empty string. Otherwise CommonUtils.getLongValue
		// turns the string into a long, which becomes a Date and is then formatted in the default
		// time zone by formatDate, which itself returns an empty string for a bad pattern.
		return ts!=null?TimeToolKit2.formatDate(TimeToolKit2.parseTimestamp(ts), format):"";
	}

	/**
	 * Picks relative wording for a message time: a full date pattern for other years, a shorter
	 * date pattern past seven days, the time2 string for one day back, N followed by the time6
	 * string for two to seven days, and hour or minute counts within the same day. Differences
	 * come from calendar fields, not elapsed milliseconds, and a partial hour or minute is rounded
	 * down by checking the smaller field.
	 */
	public static String formatChatTime(Date dateBase) {
		Calendar calendaOfNow = Calendar.getInstance();
		int nowYear = calendaOfNow.get(Calendar.YEAR);
		int nowDay = calendaOfNow.get(Calendar.DAY_OF_YEAR);
		int nowhour = calendaOfNow.get(Calendar.HOUR_OF_DAY);
		int nowMinute = calendaOfNow.get(Calendar.MINUTE);
		int nowSecond = calendaOfNow.get(Calendar.SECOND);
		// This is the same Calendar object as calendaOfNow, not a copy, so every current-time
		// field must be read before setTime on the next line overwrites it.
		Calendar calendarOfMsg = calendaOfNow;
		calendarOfMsg.setTime(dateBase);
		int year = calendarOfMsg.get(Calendar.YEAR);

		// 今年以前的
		if (nowYear != year) {
			return new SimpleDateFormat(YYIMManager.getAppContext().getString(R.string.sdk_text_time7), Locale.getDefault()).format(dateBase);
		}

		// This is the difference of day-of-year numbers within the same year, so a message from
		// late yesterday counts as one day even if only minutes have passed.
		int days = nowDay - calendarOfMsg.get(Calendar.DAY_OF_YEAR);

		// 超过7天，显示日期
		if (days > 7) {
			return new SimpleDateFormat(YYIMManager.getAppContext().getString(R.string.sdk_text_time8), Locale.getDefault()).format(dateBase);
		} else if (days > 0) {// 已超过一天
			if (days == 1) {
				return YYIMManager.getAppContext().getString(R.string.sdk_text_time2);

			} else {
				return days + YYIMManager.getAppContext().getString(R.string.sdk_text_time6);
			}
		} else {// 一天以内
			int msgHour = calendarOfMsg.get(Calendar.HOUR_OF_DAY);
			int msgMinute = calendarOfMsg.get(Calendar.MINUTE);
			int hours = nowhour - msgHour;

			if (hours > 0) {// 超过一小时
				if (nowMinute < msgMinute) {
					if (hours == 1) {
						// Example: now 10:05 and message 09:50 give hours 1 with 5 < 50, so 60 -
						// 50 + 5 = 15 is shown, followed by the time4 string.
						return (60 - msgMinute + nowMinute  + YYIMManager.getAppContext().getString(R.string.sdk_text_time4));
					} else {
						// Here an hour is borrowed: now 12:10 and message 09:40 give hours 3, but
						// only two full hours have passed, so 2 is shown.
						return (hours - 1 + YYIMManager.getAppContext().getString(R.string.sdk_text_time5));
					}
				} else {
					return (hours + YYIMManager.getAppContext().getString(R.string.sdk_text_time5));
				}
			} else {// 一小时以内
				int msgSecond = calendarOfMsg.get(Calendar.SECOND);
				int minutes = nowMinute - msgMinute;

				if (minutes > 0) {// 超过一分钟
					// The same borrowing works at minute level: if the seconds have not caught up,
					// one fewer full minute has passed, and a single borrowed minute falls back to
					// the time1 string.
					if (nowSecond < msgSecond) {
						if (minutes == 1) {
							return YYIMManager.getAppContext().getString(R.string.sdk_text_time1);
						} else {
							return (minutes - 1 + YYIMManager.getAppContext().getString(R.string.sdk_text_time4));
						}
					} else {
						return (minutes + YYIMManager.getAppContext().getString(R.string.sdk_text_time4));
					}
				} else {
					// This covers zero minutes, and also a message time later than now within the
					// same hour, because negative differences land here.
					return YYIMManager.getAppContext().getString(R.string.sdk_text_time1);
				}
			}

		}
	}

	/**
	 * 把时间戳格式化为月日（中文为“M月d日”，其它为“M/d”）
	 */
	public static String formatMonthDay(long mes_time) {
		try {
			StringBuffer buff = new StringBuffer();

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(mes_time);
			int year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, hence the +1. A timestamp on the fifth of March yields
			// 3月5日 under Chinese and 3/5 otherwise.
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			// The language check defaults to Chinese if the locale lookup fails. Any exception in
			// this method is printed and turns into an empty string.
			if (isChineseLanguage()) {
				buff.append(month).append("月").append(day).append("日");
			} else {
				buff.append(month).append("/").append(day);
			}
			return buff.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static Date toDate(long timeInMillis) {
		return new Date(timeInMillis);
	}

	public static Date parseTimestamp(String ts) {
		// CommonUtils.getLongValue supplies epoch milliseconds. The time zone is applied only
		// later, when the Date is formatted.
		return TimeToolKit2.toDate(CommonUtils.getLongValue(ts));
	}

	/**
	 * 格式化分钟数（带秒的分钟数时间）.
	 */
	public static String formatDuration(int secondIncloudMinute) {
		// Negative input shows as 00:00. Minutes are neither padded nor capped at 59, so 125 gives
		// 2:05 and 3725 gives 62:05.
		if (secondIncloudMinute < 0)
			return "00:00";
		else {
			int mm = secondIncloudMinute / 60;
			int ss = secondIncloudMinute % 60;
			return String.format("%d", mm) +":"+ String.format("%02d", ss);
		}
	}

	/**
	 * 格式化Date对象为text类型的时分，示例值：14:20。
	 */	
	public static String formatHourMinute(Date dt, boolean addTimeSegmentPrex) {
		String finalTime = "";
		try {
			String time = TimeToolKit2.formatDate(dt, "HH:mm");
			// The prefix is added only when requested and the language is Chinese, so 14:20
			// becomes 下午14:20. If formatDate failed, time is empty, getTimeSegment returns empty
			// too, and the result is an empty string.
			finalTime = (addTimeSegmentPrex && isChineseLanguage() ? getTimeSegment(time) : "") + time;
		} catch (Exception e) {
			System.err.println("【DEBUG-getTimeHH24Human】计算出错："+e.getMessage()+" 【NO】");
		}
		return finalTime;
	}

	/**
	 * 根据时间部分的hh24，判断出其所在的时间区域（凌晨、上午、中午、下午、晚上）
	 * @param hh24Time 时间部分的hh24，可能是类似14:20这样的“字符串类型的时间”也可能是有秒的14:20:20这样的“字符串类型的字间”。
	 * 但本方法仅判断hh，所以两种字符串类型都兼容
	 * @return 凌晨、上午、中午、下午、晚上
	 */
	public static String getTimeSegment(String hh24Time)
	{
		String timeSegmentStr = "";
		// Only the first two characters are read, so input must be zero-padded 24-hour text like
		// 09:05. A single-digit hour such as 9:05 makes parseInt throw, and the segment comes back
		// empty.
		if(hh24Time!=null && hh24Time.length() >= 2)
		{
			try
			{
				int hh = Integer.parseInt(hh24Time.substring(0, 2));

				// Hours 0–6, 7–12, 13, 14–18 and 19–24 map to the five segments in order; any
				// other number leaves the result empty.
				if (hh>=0 && hh <= 6)
				{
					timeSegmentStr = "凌晨";
				} else if (hh > 6 && hh <= 12) {
					timeSegmentStr = "上午";
				} else if (hh > 12 && hh <= 13) {
					timeSegmentStr = "中午";
				} else if (hh > 13 && hh <= 18) {
					timeSegmentStr = "下午";
				} else if (hh > 18 && hh <= 24) {
					timeSegmentStr = "晚上";
				}
			}
			catch(Exception e)
			{
				System.err.println("【DEBUG-getTimeSegmentStr】计算出错："+e.getMessage()+" 【NO】");
			}
		}
		return timeSegmentStr;
	}

	/**
	 * 格式化Date对象为字符串（可自定义时间格式）。
	 * 使用的TimeZone是系统默认的时区，而非GMT标准时间。
	 * 
	 * @param dateSrc Date对象
	 * @param dateFormatPattern SimpleDateFormat要求的时间格式
	 * @return 表示时间的text字符串
	 */
	public static String formatDate(Date dateSrc, String dateFormatPattern) {
		try {
			// A new formatter is built on each call with the default locale. An invalid pattern or
			// a null date is caught and returned as an empty string.
			DateFormat df = new SimpleDateFormat(dateFormatPattern);
			df.setTimeZone(TimeZone.getDefault());
			return df.format(dateSrc);
		}
		catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * 格式化output display时间，显示的格式根据输入参数的值自动切换格式（返回的时间字符串是相当简短的）
	 * 
	 * @param dateBase 时间基点，即基于此时间点开始转换
	 */
	public static String formatShortTime(Date dateBase)
	{
		String finalTime = "";
		
		try
		{
			// Same-day messages show the time1 string when under a minute old and HH:mm otherwise.
			// Earlier days in the same year are judged by whole elapsed hours, and other years get
			// a two-digit-year date with the time.
			Calendar calendaOfNow = new GregorianCalendar();
			calendaOfNow.setTime(new Date());
			int yearOfNow = calendaOfNow.get(Calendar.YEAR);			// 获取当前年月日
			int monthOfNow = calendaOfNow.get(Calendar.MONTH);
			int dayOfNow = calendaOfNow.get(Calendar.DAY_OF_MONTH);
			
			Calendar calendarOfMsg = new GregorianCalendar();
			calendarOfMsg.setTime(dateBase);
			int yearOfMsg = calendarOfMsg.get(Calendar.YEAR);			// 获取消息年月日
			int monthOfMsg = calendarOfMsg.get(Calendar.MONTH);
			int dayOfMsg = calendarOfMsg.get(Calendar.DAY_OF_MONTH);
			
			// 年
			if (yearOfNow == yearOfMsg)
			{
				// 月 日
				if (monthOfNow == monthOfMsg && dayOfNow == dayOfMsg)
				{
					// 计算时间间隔（毫秒）
					long timesInMillis = calendaOfNow.getTimeInMillis() - calendarOfMsg.getTimeInMillis();
					
					// 小于1分钟？
					if (timesInMillis < 60000)
						finalTime = YYIMManager.getAppContext().getString(R.string.sdk_text_time1);
					// 1分钟后
					else
						finalTime = TimeToolKit2.formatDate(dateBase, "HH:mm");
					
				}
				// 同年前
				else
				{
					// 计算时间间隔（精确到小时）
					long timesInMillis = calendaOfNow.getTimeInMillis() - calendarOfMsg.getTimeInMillis();

					// 大于1天小于2天
					if (timesInMillis/60/60/1000 > 24 && timesInMillis/60/60/1000 < (48))
					{
						// Hours are truncated by integer division. So 30 elapsed hours selects
						// time2 and 50 selects time3, while a gap that truncates to exactly 24 or
						// 48, one under 24 on a different day, or 72 and above falls through to
						// M/d.
						finalTime = YYIMManager.getAppContext().getString(R.string.sdk_text_time2);
					}
					// 大于2天小于3天
					else if (timesInMillis/60/60/1000 > 48 && timesInMillis/60/60/1000 < (72))
						finalTime = YYIMManager.getAppContext().getString(R.string.sdk_text_time3);
					// 其它
					else
						finalTime = TimeToolKit2.formatDate(dateBase, "M/d");
				}
			}
			else
				finalTime = TimeToolKit2.formatDate(dateBase, "yy/M/d HH:mm");
		}
		catch (Exception e)
		{
			// Any failure, such as a null dateBase reaching setTime, is logged and gives an empty
			// string.
			System.err.println("【DEBUG-getTimeStringAutoShort】计算出错："+e.getMessage()+" 【NO】");
			return "";
		}
		return finalTime;
	}
	
	/**
	 * 格式化output display时间，显示的格式根据输入参数的值自动切换格式（返回的时间字符串是相当人性化显示的，但较长哦）。
	 * 显示的格式包括（根据输入时间dateBase跟当前系统时间相减的结果进行动态切换）：
	 * 	 1）今天：   time(HH:mm)
	 *   2）昨天：   “昨天” time(HH:mm)
	 *   3）前天：   “前天” time(HH:mm)
	 *	 4）同年的：  time(M月d日)
	 *	 5）跨年:    time(yy年M月d日)
	 *
	 * @param dateBase 	         时间基点，即基于此时间点开始转换
	 * @param mustIncludeTime	             返回的时间字符串中必须包含时分吗？
	 * @param addTimeSegmentPrex 返回的时间字符串中需要附加时间段描述吗？如：上午、下午、中午、晚上等。
	 */	
	public static String formatSmartTime(Date dateBase, boolean mustIncludeTime,  boolean addTimeSegmentPrex)
	{
		String finalTime = "";
		
		try
		{
			// isEN holds the result of isChineseLanguage, so it is true under Chinese, which
			// selects the yy年M月d日 pattern for other years below.
			boolean isEN = TimeToolKit2.isChineseLanguage();
			
			Calendar calendaOfNow = new GregorianCalendar();
			calendaOfNow.setTime(new Date());
			int yearOfNow = calendaOfNow.get(Calendar.YEAR);			// 获取当前年月日
			// Months get +1 here and again in the yesterday checks, so both sides of each
			// comparison use the same 1–12 scale.
			int monthOfNow = calendaOfNow.get(Calendar.MONTH) + 1;
			int dayOfNow = calendaOfNow.get(Calendar.DAY_OF_MONTH);
			
			Calendar calendarOfMsg = new GregorianCalendar();
			calendarOfMsg.setTime(dateBase);
			int yearOfMsg = calendarOfMsg.get(Calendar.YEAR);			// 获取消息年月日
			int monthOfMsg = calendarOfMsg.get(Calendar.MONTH) + 1;
			int dayOfMsg = calendarOfMsg.get(Calendar.DAY_OF_MONTH);

			// 是否需要加上时分
			String finalTimeSuffix = "";
			// The suffix starts with a space and is appended to the yesterday, day-before and date
			// results. Today's result below ignores both flags and always asks formatHourMinute
			// for the segment prefix.
			if(mustIncludeTime){
				finalTimeSuffix = " " + formatHourMinute(dateBase, addTimeSegmentPrex);
			}
			
			// 年
			if (yearOfNow == yearOfMsg)
			{
				long curDaysInMillis = calendaOfNow.getTimeInMillis();
				long msgsDaysInMillis = calendarOfMsg.getTimeInMillis();
				// 月 日
				if (monthOfNow == monthOfMsg && dayOfNow == dayOfMsg)
				{
					// 今天：只显示时分（带时间段）
					finalTime = formatHourMinute(dateBase, true);
				}
				else
				{
					// 获取前一天时间
					GregorianCalendar yesterdayCalendar = new GregorianCalendar();
					// Stepping back through Calendar.add crosses month ends, so on the first of
					// April yesterday's month and day are 3 and 31. Only month and day are
					// compared, because the year already matched above.
					yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);
					// 获取前天时间
					GregorianCalendar theDayBeforeYesterdayCalendar = new GregorianCalendar();
					theDayBeforeYesterdayCalendar.add(Calendar.DAY_OF_MONTH, -2);

					if(monthOfMsg == (yesterdayCalendar.get(Calendar.MONTH) + 1) && dayOfMsg == yesterdayCalendar.get(Calendar.DAY_OF_MONTH))
						finalTime = YYIMManager.getAppContext().getString(R.string.sdk_text_time2) + finalTimeSuffix;
					else if(monthOfMsg == (theDayBeforeYesterdayCalendar.get(Calendar.MONTH) + 1) && dayOfMsg == theDayBeforeYesterdayCalendar.get(Calendar.DAY_OF_MONTH))
						finalTime = YYIMManager.getAppContext().getString(R.string.sdk_text_time3) + finalTimeSuffix;
					else
						finalTime = formatDate(dateBase, isChineseLanguage() ? "M月d日" : "M/d")+ finalTimeSuffix;
				}
			}
			else
				finalTime = formatDate(dateBase, isEN ?"yy年M月d日" : "yy/M/d")+ finalTimeSuffix;
		}
		catch (Exception e)
		{
			// Errors are logged and leave finalTime empty, and that empty string is what gets
			// returned.
			System.err.println("【DEBUG-getTimeStringAutoShort】计算出错："+e.getMessage()+" 【NO】");
		}
		return finalTime;
	}
	
	/**
	 * 检查当前手机APP的语言设置是否为中文。
	 * 
	 * @return true表示手机的语言设置为中文（出错时也返回true），否则表示非中文
	 */
	public static boolean isChineseLanguage() 
	{
		// Starts at true, so a failed locale lookup reports Chinese.
		boolean isEN = true;
		
		try
		{
			String localLanguage = Locale.getDefault().getLanguage();
			// Only the language code is compared, so zh with any country or script counts as
			// Chinese.
			isEN = localLanguage.equals(new Locale("zh").getLanguage());
		} 
		catch (Exception e)
		{
			System.err.println("【DEBUG-isChineseLanguage】"+e.getMessage());
		}
		return isEN;
	}
}
