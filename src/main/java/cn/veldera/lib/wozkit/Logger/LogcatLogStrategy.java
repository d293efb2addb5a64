/*
 * Sends each message to Android's Log.println at the given priority, putting NO_TAG in place of a
 * null tag; an empty tag is passed as is.
 */
package cn.veldera.lib.wozkit.Logger;

import com.orhanobut.logger.LogStrategy;

import android.util.Log;

/**
 * 输出到Logcat，无tag时使用默认tag
 */
public class LogcatLogStrategy implements LogStrategy {

    public static final String defaultTag = "NO_TAG";

    @Override
    public void log(int priority, String tag, String message) {
        Utils.checkNotNull(message);
        Log.println(priority, tag == null ? defaultTag : tag, message);
    }
}
