package com.selsatec.epc.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 通用工具方法：字符串判空、数值转换、文件大小格式化等。
 */
public class CommonUtils
{
	/**
	 * True for null or "", and, when trim is set, for text of spaces only.
	 */
	public static boolean isStringEmpty(String str, boolean trim)
	{
		return str == null || (trim ? str.trim().length() == 0 : str.length() == 0);
	}

	public static boolean isStringEmpty(String str)
	{
		return isStringEmpty(str, false);
	}

	public static boolean isEmpty(String str)
	{
		return isStringEmpty(str, false);
	}

	public static boolean isEmpty(String str, boolean trim)
	{
		return isStringEmpty(str, trim);
	}

	/**
	 * Like isStringEmpty, and the literal text "null" counts as empty too.
	 */
	public static boolean isEmptyText(String str)
	{
		return isStringEmpty(str, true) || "null".equalsIgnoreCase(str.trim());
	}

	/**
	 * Like isStringEmpty, with any whitespace (tabs and line breaks too) counting as blank.
	 */
	public static boolean isStringEmptyOrBlank(String str, boolean trim)
	{
		if(str == null)
			return true;
		return trim ? str.replaceAll("\\s", "").length() == 0 : str.length() == 0;
	}

	/**
	 * The text as an int, or defaultValue when it is empty or not a number.
	 */
	public static int getIntValue(String str, int defaultValue)
	{
		try
		{
			return isStringEmpty(str, true) ? defaultValue : Integer.parseInt(str.trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public static int getIntValue(String str)
	{
		return getIntValue(str, 0);
	}

	/**
	 * The text as a long, or defaultValue when it is empty or not a number.
	 */
	public static long getLongValue(String str, long defaultValue)
	{
		try
		{
			return isStringEmpty(str, true) ? defaultValue : Long.parseLong(str.trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public static long getLongValue(String str)
	{
		return getLongValue(str, 0);
	}

	public static double getDoubleValue(String str)
	{
		try
		{
			return isStringEmpty(str, true) ? 0 : Double.parseDouble(str.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public static double toDouble(String str)
	{
		return getDoubleValue(str);
	}

	/**
	 * Rounds to the given number of decimals: half up, or always up when roundUp is set.
	 */
	public static double round(double value, int scale, boolean roundUp)
	{
		return new BigDecimal(Double.toString(value))
				.setScale(scale, roundUp ? RoundingMode.UP : RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * The value rounded as {@link #round} does, written with exactly scale decimals
	 * (155.5 with scale 2 gives "155.50").
	 */
	public static String formatDouble(double value, int scale, boolean roundUp)
	{
		return new BigDecimal(Double.toString(value))
				.setScale(scale, roundUp ? RoundingMode.UP : RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * How many pages of perPage items hold total items (0 when perPage is not positive).
	 */
	public static int getTotalPage(int total, int perPage)
	{
		if(perPage <= 0)
			return 0;
		return (total + perPage - 1) / perPage;
	}

	/**
	 * The text cut to at most maxLength characters (null stays null).
	 */
	public static String truncate(String str, int maxLength)
	{
		if(str == null || str.length() <= maxLength)
			return str;
		return str.substring(0, maxLength);
	}

	/**
	 * A byte count in the largest unit (B, KB, MB, GB, TB) that keeps it at least 1, with the
	 * given number of decimals, e.g. 1536 -> "1.50KB".
	 */
	public static String formatFileSize(double size, int scale)
	{
		return getConvenientFileSize(size, scale);
	}

	public static String formatFileSize(long size, int scale)
	{
		return getConvenientFileSize(size, scale);
	}

	public static String getConvenientFileSize(double size, int scale)
	{
		String[] units = {"B", "KB", "MB", "GB", "TB"};
		int i = 0;
		while(size >= 1024 && i < units.length - 1)
		{
			size = size / 1024;
			i++;
		}
		return new BigDecimal(Double.toString(size)).setScale(scale, RoundingMode.HALF_UP).toPlainString() + units[i];
	}
}
