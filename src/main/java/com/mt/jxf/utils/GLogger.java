/*
 * Logging facade that sends each message both to the pretty-format logger and, as a timestamped
 * entry, to the in-app Talker log. init is guarded by the initialized flag so its adapter is added
 * once. Both outputs are gated by AppUtil.isDebugBuild, which returns false as written. As a
 * result, the adapter added here prints nothing and no Talker entry is recorded.
 */
package com.mt.jxf.utils;

import androidx.annotation.Nullable;

import com.norvonor.runtime.talker.LogLevel;
import com.norvonor.runtime.talker.Talker;
import com.norvonor.runtime.talker.TalkerLog;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * 日志输出工具类
 */
public class GLogger {

    public static boolean initialized;

    /**
     * A second call after success returns at once; without the flag each call would add another
     * adapter and every message would print once more per adapter.
     */
    public static void init() {
        if (initialized) {
            return;
        }
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .tag("jxf".toUpperCase())
            .build();
        // isLoggable ignores priority and tag, so every level follows the same debug check.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return AppUtil.isDebugBuild();
            }
        });

        initialized = true;
    }

    /**
     * The untagged overloads pass a null tag here, and the last constructor argument is always
     * null.
     */
    public static void addTalkerLog(LogLevel logLevel, String tag, String message) {
        if (AppUtil.isDebugBuild()) {
            Talker.INSTANCE.addLog(new TalkerLog(message, tag, logLevel, System.currentTimeMillis(), null));
        }
    }

    /**
     * Only this overload checks the debug flag itself; the others rely on the adapter and
     * addTalkerLog for the same gate.
     */
    public static void d(String message) {
        if (!AppUtil.isDebugBuild()) return;
        Logger.d(message);
        addTalkerLog(LogLevel.DEBUG, null, message);
    }

    public static void d(String tag, String message) {
        // Logger.t applies the tag to this one call only.
        Logger.t(tag).d(message);
        addTalkerLog(LogLevel.DEBUG, tag, message);
    }

    public static void e(String message) {
        Logger.e(message);
        addTalkerLog(LogLevel.ERROR, null, message);
    }

    public static void e(String tag, String message) {
        Logger.t(tag).e(message);
        addTalkerLog(LogLevel.ERROR, tag, message);
    }

    public static void i(String message) {
        Logger.i(message);
        addTalkerLog(LogLevel.INFO, null, message);
    }

    public static void i(String tag, String message) {
        Logger.t(tag).i(message);
        addTalkerLog(LogLevel.INFO, tag, message);
    }

    /**
     * The Talker entry is filed under the fixed tag "JSON" at DEBUG level, while the logger output
     * keeps its default tag.
     */
    public static void json(String message) {
        Logger.json(message);
        addTalkerLog(LogLevel.DEBUG, "JSON", message);
    }

    public static void json(String tag, String message) {
        Logger.t(tag).json(message);
        addTalkerLog(LogLevel.DEBUG, tag, message);
    }

    public static void v(String message) {
        Logger.v(message);
        addTalkerLog(LogLevel.VERBOSE, null, message);
    }

    public static void v(String tag, String message) {
        Logger.t(tag).v(message);
        addTalkerLog(LogLevel.VERBOSE, tag, message);
    }

    public static void w(String message) {
        Logger.w(message);
        addTalkerLog(LogLevel.WARN, null, message);
    }

    public static void w(String tag, String message) {
        Logger.t(tag).w(message);
        addTalkerLog(LogLevel.WARN, tag, message);
    }
}
