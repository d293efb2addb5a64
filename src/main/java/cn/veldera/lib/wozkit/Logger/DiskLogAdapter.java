/*
 * Wraps a format strategy as a Logger adapter that accepts every message, whatever its priority or
 * tag, and hands it unchanged to that strategy; the no-argument constructor uses the library's CSV
 * format strategy with its default settings.
 */
package cn.veldera.lib.wozkit.Logger;

import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;

/**
 * 日志适配器
 */
public class DiskLogAdapter implements LogAdapter {

    public final FormatStrategy formatStrategy;

    public DiskLogAdapter() {
        formatStrategy = CsvFormatStrategy.newBuilder().build();
    }

    public DiskLogAdapter(FormatStrategy formatStrategy) {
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
