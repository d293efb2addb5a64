// Stand-in for the RainbowAV real-time audio/video engine (a device media stack, not served by any
// registry): a plain stand-in so the chat module's call screens run; no media flows. Only what the
// chat module calls.
package net.x52im.rainbowav.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /** Network kind handed to the engine: 1 Wi-Fi, 2 mobile, 0 none. */
    public static int getApn(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected())
            return 0;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static boolean isNetSupport(Context context) {
        return getApn(context) != 0;
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
