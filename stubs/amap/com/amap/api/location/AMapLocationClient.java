// Stand-in for the AMap (Gaode) location, map and search SDKs (com.amap.api, an outside map service,
// not served by any registry): a plain stand-in; locating and searching answer that no service is
// there, the map draws nothing. Only what the chat module calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Locating answers once, on the main thread, that no location service is there. */
public class AMapLocationClient {
    private AMapLocationListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.post(() -> {
            if (listener != null) {
                AMapLocation loc = new AMapLocation("amap");
                loc.setErrorCode(AMapLocation.ERROR_CODE_NO_SERVICE);
                loc.setErrorInfo("no location service");
                listener.onLocationChanged(loc);
            }
        });
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        listener = null;
    }
}
