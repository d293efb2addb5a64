/*
 * Stand-in for the P2P streaming engine's main-thread holder (the engine is not served by any
 * registry); only what com.galvilor.core uses.
 */
package com.galvilor.core.p2p;

import android.os.Handler;
import android.os.Looper;

public final class h_2 {
    /** Posts onto the main thread, where the player is asked. */
    public static final Handler t = new Handler(Looper.getMainLooper());

    private h_2() {
    }
}
