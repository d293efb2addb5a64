/*
 * Offers static logging methods for the verbose through error levels; every method body is empty,
 * so calls have no effect.
 */
package com.renvovan.rainbowchat.utils;

/**
 * 日志工具类，各级别的打印方法当前均不输出任何内容。
 */
public class Logger
{
	public static void verbose(String tag, String msg) 
	{
	}
	
	public static void debug(String tag, String msg) 
	{
	}

	public static void info(String tag, String msg) 
	{
	}

	public static void warn(String tag, String msg) 
	{
	}

	public static void error(String tag, String msg) 
	{
	}
}
