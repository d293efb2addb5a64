// Stand-in for Aliyun EMAS crash analysis (an outside reporting service, not served by any
// registry): recorded exceptions go to the log only. Only what the chat module calls.
package com.aliyun.emas.apm.crash;

import android.util.Log;

public class ApmCrashAnalysis {
    private static ApmCrashAnalysis instance;

    public static synchronized ApmCrashAnalysis getInstance() {
        if (instance == null)
            instance = new ApmCrashAnalysis();
        return instance;
    }

    public void recordException(Throwable t) {
        Log.w("ApmCrashAnalysis", "recorded exception", t);
    }
}
