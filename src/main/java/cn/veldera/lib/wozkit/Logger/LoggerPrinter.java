/*
 * Every level method goes to the varargs log. That method takes and clears the thread's tag,
 * formats the text, and passes it to the four-argument log, which adds any stack trace and sends
 * the text to each accepting adapter. Both log methods lock the printer, so adapters receive one
 * message at a time. json and xml pretty-print their input and log it at debug, or log an error
 * when parsing fails.
 */
package cn.veldera.lib.wozkit.Logger;

import android.util.Log;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Printer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * The printer behind WozLogger: formats each message and hands it to every adapter that takes
 * its priority and tag. A tag set with t() is used by the next log call of the same thread only.
 */
public class LoggerPrinter implements Printer {

    /**
     * Spaces per nesting level when json re-indents an object or array.
     */
    public static final int JSON_INDENT = 2;

    /**
     * The tag is per thread, so a t() call on one thread never relabels another thread's next
     * message.
     */
    public final ThreadLocal<String> localTag = new ThreadLocal<>();

    /**
     * Adapters are kept in the order they were added, and each message is offered to every one of
     * them.
     */
    public final List<LogAdapter> logAdapters = new ArrayList<>();

    @Override
    public Printer t(String tag) {
        // A null tag is ignored and leaves any pending tag in place.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void d(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void d(Object object) {
        // Without format args the text is printed as is, so percent signs are safe; null prints as
        // "null".
        log(Log.DEBUG, null, String.valueOf(object));
    }

    @Override
    public void e(String message, Object... args) {
        e(null, message, args);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override
    public void w(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void i(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void v(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    /**
     * Indents a JSON object or array; anything else is logged as "Invalid Json".
     */
    @Override
    public void json(String json) {
        if (json == null || json.trim().isEmpty()) {
            d("Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            // Only the first non-space character decides the parse; for example, "  [1,2]" is
            // parsed as a two-element array and printed one item per line.
            if (json.startsWith("{")) {
                d(new JSONObject(json).toString(JSON_INDENT));
                return;
            }
            if (json.startsWith("[")) {
                d(new JSONArray(json).toString(JSON_INDENT));
                return;
            }
            // Text starting with neither brace is reported exactly like a parse failure.
            e("Invalid Json");
        } catch (JSONException e) {
            e("Invalid Json");
        }
    }

    @Override
    public void xml(String xml) {
        if (xml == null || xml.trim().isEmpty()) {
            d("Empty/Null xml content");
            return;
        }
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter out = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
            // The output is split after its first '>', which ends the XML declaration when one is
            // written, so the root element starts on its own line.
            d(out.toString().replaceFirst(">", ">\n"));
        } catch (Exception e) {
            e("Invalid xml");
        }
    }

    @Override
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        // When both are present, the stack trace follows the message after " : "; a throwable
        // alone becomes the whole message.
        if (throwable != null && message != null) {
            message += " : " + Log.getStackTraceString(throwable);
        }
        if (throwable != null && message == null) {
            message = Log.getStackTraceString(throwable);
        }
        // Adapters never receive an empty or null message.
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        // With no adapters added, the message is dropped.
        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    @Override
    public void clearLogAdapters() {
        logAdapters.clear();
    }

    @Override
    public void addAdapter(LogAdapter adapter) {
        // A null adapter throws NullPointerException instead of being added.
        logAdapters.add(Utils.checkNotNull(adapter));
    }

    /**
     * Takes the thread's one-time tag, formats the message with its args (if any) and logs it.
     */
    public synchronized void log(int priority, Throwable throwable, String msg, Object... args) {
        // The tag is consumed even when no adapter ends up logging the message.
        String tag = localTag.get();
        if (tag != null) {
            localTag.remove();
        }
        // String.format runs only when args are given, so a bad pattern with args throws, while a
        // '%' with no args prints as is.
        String message = (args == null || args.length == 0) ? msg : String.format(msg, args);
        log(priority, tag, message, throwable);
    }
}
