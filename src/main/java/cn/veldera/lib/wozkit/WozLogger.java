package cn.veldera.lib.wozkit;

import cn.veldera.lib.wozkit.Logger.LoggerPrinter;
import cn.veldera.lib.wozkit.Logger.Utils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Printer;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;

/**
 * Static facade over a swappable Printer. The Object overloads serialize their argument to JSON
 * with Jackson before printing.
 */
public final class WozLogger {

    /**
     * Checked at the top of most methods. When false, those methods return before any serializing
     * or printing.
     */
    public static boolean isDebug = true;
    public static Printer printer = new LoggerPrinter();

    private WozLogger() {
        // Hidden constructor.
    }

    public static void addLogAdapter(LogAdapter adapter) {
        // Registered on whichever printer is current at the time of this call.
        printer.addAdapter(Utils.checkNotNull(adapter));
    }

    public static void clearLogAdapters() {
        printer.clearLogAdapters();
    }

    /**
     * Tip: Use this for debug purpose
     *
     */
    public static void d(Object object) {
        final ObjectMapper objectMapper = new ObjectMapper();
        try {
            // Jackson's JsonProcessingException is an IOException, so an object that cannot be
            // serialized ends in the catch below and nothing reaches the printer.
            String objectJson = objectMapper.writeValueAsString(object);
            printer.d(objectJson);
        } catch (IOException e) {
            // On failure only the exception message is passed on, under the tag WozLogger, to
            // SentryLogcatAdapter.e.
            SentryLogcatAdapter.e("WozLogger", e.getMessage());
        }
    }

    /**
     * Java picks this fixed-arity overload over the varargs one. Any two-argument call with a
     * String first, like d("id=%s", id), lands here: the string becomes a one-time tag and the
     * object is printed as JSON, not formatted.
     */
    public static void d(String tag, Object object) {
        // The tag is set first so that the log call below carries it.
        t(tag);
        d(object);
    }

    /**
     * Tip: Use this for debug purpose
     *
     * @param message is the string to display
     * @param args    the string arguments (optional) to format the message string
     */
    public static void d(String message, Object... args) {
        printer.d(message, args);
    }

    public static void e(Object object) {
        if (!isDebug) return;
        final ObjectMapper objectMapper = new ObjectMapper();
        try {
            String objectJson = objectMapper.writeValueAsString(object);
            printer.e(objectJson);
        } catch (IOException e) {
            SentryLogcatAdapter.e("WozLogger", e.getMessage());
        }
    }

    /**
     * The same overload rule as d(String, Object) applies: two-argument calls become a tag plus
     * JSON.
     */
    public static void e(String tag, Object object) {
        t(tag);
        e(object);
    }

    /**
     * Tip: Use this for exception logging
     *
     * @param message is the string to display
     * @param args    the string arguments (optional) to format the message string
     */
    public static void e(String message, Object... args) {
        if (!isDebug) return;
        // Passes a null throwable, so only the formatted message is logged.
        printer.e(null, message, args);
    }

    /**
     * Tip: Use this for exception logging
     *
     * @param throwable is the throwable to display
     * @param message   is the string to display
     * @param args      the string arguments (optional) to format the message string
     */
    public static void e(Throwable throwable, String message, Object... args) {
        printer.e(throwable, message, args);
    }

    public static void i(Object object) {
        if (!isDebug) return;
        final ObjectMapper objectMapper = new ObjectMapper();
        try {
            String objectJson = objectMapper.writeValueAsString(object);
            printer.i(objectJson);
        } catch (IOException e) {
            SentryLogcatAdapter.e("WozLogger", e.getMessage());
        }
    }

    public static void i(String tag, Object object) {
        t(tag);
        i(object);
    }

    /**
     * Tip: Use this for informational logging
     *
     * @param message is the string to display
     * @param args    the string arguments (optional) to format the message string
     */
    public static void i(String message, Object... args) {
        if (!isDebug) return;
        printer.i(message, args);
    }

    /**
     * Serializes to a compact, unindented JSON string and hands it to printer.json for pretty
     * display.
     */
    public static void json(Object object) {
        if (!isDebug) return;
        final ObjectMapper objectMapper = new ObjectMapper();
        try {
            String objectJson = objectMapper.writeValueAsString(object);
            printer.json(objectJson);
        } catch (IOException e) {
            SentryLogcatAdapter.e("WozLogger", e.getMessage());
        }
    }

    /**
     * Tip: Use this to display JSON content (JsonObject or JsonArray) in a pretty way
     *
     * @param json the content to be displayed
     */
    public static void json(String json) {
        if (!isDebug) return;
        printer.json(json);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    /**
     * It is used to change the log printer.
     *
     * @param printer The log printer you want to use.
     */
    public static void printer(Printer printer) {
        // Replaces the shared printer for every later call.
        WozLogger.printer = Utils.checkNotNull(printer);
    }

    /**
     * It is used to provide a tag for one time usage
     * Tip: It is totally acceptable to use WozLogger without initialising,
     * in this case logs will be printed with {@link LoggerPrinter}
     *
     * @param tag is the given string which will be used in Logger as TAG
     * @return the printer carrying the one-time tag
     */
    public static Printer t(String tag) {
        return printer.t(tag);
    }

    public static void v(Object object) {
        if (!isDebug) return;
        final ObjectMapper objectMapper = new ObjectMapper();
        try {
            String objectJson = objectMapper.writeValueAsString(object);
            printer.v(objectJson);
        } catch (IOException e) {
            SentryLogcatAdapter.e("WozLogger", e.getMessage());
        }
    }

    public static void v(String tag, Object object) {
        t(tag);
        v(object);
    }

    /**
     * Tip: Use this for verbose logging
     *
     * @param message is the string to display
     * @param args    the string arguments (optional) to format the message string
     */
    public static void v(String message, Object... args) {
        if (!isDebug) return;
        printer.v(message, args);
    }

    public static void w(Object object) {
        if (!isDebug) return;
        final ObjectMapper objectMapper = new ObjectMapper();
        try {
            String objectJson = objectMapper.writeValueAsString(object);
            printer.w(objectJson);
        } catch (IOException e) {
            SentryLogcatAdapter.e("WozLogger", e.getMessage());
        }
    }

    public static void w(String tag, Object object) {
        t(tag);
        w(object);
    }

    /**
     * Tip: Use this for warnings logging
     *
     * @param message is the string to display
     * @param args    the string arguments (optional) to format the message string
     */
    public static void w(String message, Object... args) {
        if (!isDebug) return;
        printer.w(message, args);
    }

    public static void wtf(Object object) {
        if (!isDebug) return;
        final ObjectMapper objectMapper = new ObjectMapper();
        try {
            String objectJson = objectMapper.writeValueAsString(object);
            printer.wtf(objectJson);
        } catch (IOException e) {
            SentryLogcatAdapter.e("WozLogger", e.getMessage());
        }
    }

    /**
     * Tip: Use this for when a function should never be called
     *
     * @param message is the string to display
     * @param args    the string arguments (optional) to format the message string
     */
    public static void wtf(String message, Object... args) {
        if (!isDebug) return;
        printer.wtf(message, args);
    }

    /**
     * Formats the given xml content and prints it
     *
     * @param xml the xml content to be displayed
     */
    public static void xml(String xml) {
        printer.xml(xml);
    }
}
