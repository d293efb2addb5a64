/*
 * Turns the system's close-dialogs broadcast into Home callbacks. setOnHomePressedListener stores
 * the listener and builds the receiver, startWatch registers it, and stopWatch unregisters it. The
 * listener must be set before startWatch, or nothing is registered. The broadcast's reason extra
 * picks which callback runs.
 */
package com.live.shuoqiudi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the user presses Home (or holds it for recent apps) while a screen watches: the system
 * closes its dialogs then, with the reason in the broadcast.
 */
public class HomeWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    /**
     * Extra that holds why the system closed its dialogs: "homekey" leads to onHomePressed,
     * "recentapps" to onHomeLongPressed, and any other reason is ignored.
     */
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_RECENT_APPS = "recentapps";

    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener listener;
    private BroadcastReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
        // The receiver reads the listener through the outer field at each broadcast rather than
        // capturing the parameter.
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // A broadcast without a reason, or one that arrives while no listener is set, does
                // nothing.
                if (reason == null || HomeWatcher.this.listener == null) {
                    return;
                }
                if (REASON_HOME_KEY.equals(reason)) {
                    HomeWatcher.this.listener.onHomePressed();
                } else if (REASON_RECENT_APPS.equals(reason)) {
                    HomeWatcher.this.listener.onHomeLongPressed();
                }
            }
        };
    }

    public void startWatch() {
        // Without an earlier setOnHomePressedListener the receiver is null, so startWatch does
        // nothing.
        if (receiver != null) {
            androidx.core.content.ContextCompat.registerReceiver(context, receiver, filter,
                    androidx.core.content.ContextCompat.RECEIVER_EXPORTED);
        }
    }

    public void stopWatch() {
        if (receiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // Swallowing it lets stopWatch run twice, or before startWatch.
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // not registered
            }
        }
    }
}
