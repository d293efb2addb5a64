// Stand-in for Umeng's common SDK set-up (UMConfigure, served only by the vendor's own
// repository): the analytics service is not reached; the set-up goes to the log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "analytics set up for channel " + channel);
    }
}
