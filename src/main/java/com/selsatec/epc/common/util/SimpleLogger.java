/*
 * Static console logger. Each level helper funnels into log, which drops messages below minLevel
 * and formats the rest, printing them when outputTarget selects the console. minLevel and
 * outputTarget are public mutable statics shared by every caller.
 */
package com.selsatec.epc.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleLogger {
    public static final int levelDebug = 2;
    public static final int levelInfo = 3;
    public static final int levelWarn = 4;
    public static final int levelError = 5;
    public static final int levelFatal = 6;
    public static final int outputConsole = 9;
    /**
     * Printing happens only when this equals outputConsole; with any other value, log still builds
     * and returns the line.
     */
    public static int outputTarget = 9;
    //默认以上的日志才输出
    public static int minLevel = levelInfo;
    /**
     * Formats hour, minute and second only; one instance is shared by all calls.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

    public static String debug(String stringLog) {
        return debugMessage(stringLog);
    }

    public static String debugMessage(String stringLog) {
        return log(stringLog, levelDebug);
    }

    public static String error(String stringLog) {
        return errorMessage(stringLog);
    }

    public static String errorMessage(String stringLog) {
        return log(stringLog, levelError);
    }

    public static String fatal(String stringLog) {
        return fatalMessage(stringLog);
    }

    public static String fatalMessage(String stringLog) {
        return log(stringLog, levelFatal);
    }

    public static String info(String stringLog) {
        return infoMessage(stringLog);
    }

    public static String infoMessage(String stringLog) {
        return log(stringLog, levelInfo);
    }

    public static String log(String stringLog, int logLevel) {
        String s;
        String stringThisLevel;

        switch (logLevel) {
        case levelDebug:
            stringThisLevel = "DEBUG";
            break;
        case levelInfo:
            stringThisLevel = "INFO";
            break;
        case levelWarn:
            stringThisLevel = "WARN";
            break;
        case levelError:
            stringThisLevel = "ERROR";
            break;
        case levelFatal:
            stringThisLevel = "FATAL";
            break;
        default:
            // Unknown levels get an empty label but are still logged when at or above minLevel, so
            // log("x", 7) produces "  - x  [HH:mm:ss]".
            stringThisLevel = "";
        }

        // With the default minLevel of levelInfo, debug messages return null and print nothing.
        if (logLevel >= minLevel) {
            // warn("disk") returns " WARN - disk  [HH:mm:ss]" followed by CR LF.
            s = " " + stringThisLevel + " - " + stringLog +
                "  [" +
                dateFormat.format(new Date()) +
                "]" + "\r\n";
            if (outputTarget == outputConsole) {
                System.out.print(s);
            }
        }else{
            s = null;
        }

        return s;
    }

    public static String warn(String stringLog) {
        return warnMessage(stringLog);
    }

    public static String warnMessage(String stringLog) {
        return log(stringLog, levelWarn);
    }
}
