// Stand-in for Aliyun EMAS APM's user settings (an outside reporting service, not served by any
// registry): the user's nickname that reports would carry goes to the log only. Only what the
// host's splash calls.
package com.aliyun.emas.apm;

import android.util.Log;

public class Apm {
    public static void setUserNick(String nick) {
        Log.i("Apm", "user nick set");
    }
}
