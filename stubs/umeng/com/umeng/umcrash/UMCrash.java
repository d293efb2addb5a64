// Stand-in for Umeng's crash reporting (UMCrash, served only by the vendor's own repository):
// custom error logs go to the log instead of the vendor's server.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(Throwable throwable, String type) {
        Log.e("UMCrash", type, throwable);
    }
}
