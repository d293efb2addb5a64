/*
 * Reacts to system broadcasts: after boot it starts the DMR and DMC services whose auto-start
 * flags are set in the GarneLorUtil preferences, and on Wi-Fi state, network state, supplicant
 * connection or airplane-mode changes it hands the context to GarneLorUtil.netStateChange. Any
 * other action is ignored.
 */
package com.garnelor.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;

import com.garnelor.dlna.service.DMCService;
import com.garnelor.dlna.service.DMRService;

public class DmpBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent inIntent){
        SharedPreferences settings = context.getSharedPreferences("GarneLorUtil",0);
        // Mode 0 is MODE_PRIVATE; if no preferences object comes back, nothing is done for any
        // action.
        if(settings == null) return;

        // A flag that was never stored reads as false, so neither service starts at boot until it
        // has been enabled.
        boolean dmrAuto = settings.getBoolean("DMRAutoStart", false);
        boolean dmcAuto = settings.getBoolean("DMCAutoStart", false);

        String action = inIntent.getAction();
        // The two checks are independent, so a single boot can start both services, one, or none.
        if(action.equals(Intent.ACTION_BOOT_COMPLETED)){
            if(dmrAuto) {
                Intent dmrServiceIntent = new Intent(context, DMRService.class);
                context.startService(dmrServiceIntent);
            }
            if(dmcAuto) {
                Intent dmcServiceIntent = new Intent(context, DMCService.class);
                context.startService(dmcServiceIntent);
            }
        }
        else if(action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        {
            GarneLorUtil.netStateChange(context);
        }
        else if (action.equals(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION))
        {
            GarneLorUtil.netStateChange(context);
        }
        else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION))
        {
            GarneLorUtil.netStateChange(context);
        }
        else if (action.equals(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        {
            GarneLorUtil.netStateChange(context);
        }


    }
}
