// Stand-in for MobileIMSDK's thread helper (the IM client library is not served by any registry);
// only what the chat module calls.
package net.x52im.mobileimsdk.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MBThreadPoolExecutor {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "mobileimsdk-bg");
        t.setDaemon(true);
        return t;
    });
    private static Handler mainHandler;

    private static synchronized Handler main() {
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    public static void runInBackground(Runnable r) {
        BACKGROUND.execute(r);
    }

    public static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            main().post(r);
    }
}
