/*
 * Adapter that accepts every message, whatever its priority or tag, and passes it unchanged to a
 * format strategy; without an argument it uses the library's pretty format strategy with its
 * default settings.
 */
package cn.veldera.lib.wozkit.Logger;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * 输出到LogCat
 */
public class LogcatLogAdapter implements LogAdapter {

    public final FormatStrategy formatStrategy;

    public LogcatLogAdapter() {
        formatStrategy = PrettyFormatStrategy.newBuilder().build();
    }

    public LogcatLogAdapter(FormatStrategy formatStrategy) {
        this.formatStrategy = Utils.checkNotNull(formatStrategy);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }

}
