package com.garnelor.dlna.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garnelor.dlna.core.DmcClientWraper;

/**
 * Stand-in for the DLNA engine's controller service (engine not served by any registry): while
 * it runs, the app's device controller (DmcClientWraper.sClient) runs.
 */
public class DMCService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        DmcClientWraper.startDMC(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        DmcClientWraper.stopDMC();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
