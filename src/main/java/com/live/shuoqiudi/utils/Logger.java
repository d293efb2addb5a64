/*
 * Five static tag-and-message entry points, verbose through error; arguments are accepted and
 * ignored, and nothing is thrown or written.
 */
package com.live.shuoqiudi.utils;

// 日志输出已关闭，各方法均为空实现
public class Logger {

    public static void logVerbose(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logWarn(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }
}
