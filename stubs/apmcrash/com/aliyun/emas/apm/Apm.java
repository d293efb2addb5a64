// Stand-in for Aliyun EMAS APM's user settings (an outside reporting service, not served by any
// registry): the user's nickname and id that reports would carry go to the log only. Only what
// the host calls.
package com.aliyun.emas.apm;

import android.util.Log;

public class Apm {
    public static void setUserNick(String nick) {
        Log.i("Apm", "user nick set");
    }

    public static void setUserId(String userId) {
        Log.i("Apm", "user id set");
    }
}
