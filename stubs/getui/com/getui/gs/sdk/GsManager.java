/*
 * Stand-in for the GeTui analytics SDK's event entry (an outside analytics service, not served by
 * any registry); only what com.live.qiusubasdk calls. Events go to the log instead of the vendor's
 * server.
 */
package com.getui.gs.sdk;

import android.util.Log;

import org.json.JSONObject;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId, JSONObject data) {
        Log.d("GsManager", eventId + " " + data);
    }
}
