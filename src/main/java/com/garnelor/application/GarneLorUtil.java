package com.garnelor.application;

import android.content.Context;

import cn.veldera.lib.wozkit.NetHelper;

import com.garnelor.dlna.core.DmcClientWraper;
import com.garnelor.dlna.service.DlnaDevice;

/**
 * Settings shared by the DLNA services: this app and device, the port of the local stack, the
 * remote device being paired (remoteDMRIp/remoteDMRPort), and the values kept in the
 * "GarneLorUtil" preferences (token, media server UUID and name, auto-start flags).
 */
public class GarneLorUtil {
    public static final String PREFS_NAME = "GarneLorUtil";

    /** Mirror data goes over TCP (else UDP). */
    public static boolean bUseTCP = true;
    /** Also ask the receiver for its raop (audio) port when pairing. */
    public static boolean bUseTCPAndroidRev = false;

    public static String remoteDMRIp;
    public static int remoteDMRPort;

    public static String appID;
    public static String deviceID;
    public static int port;

    public static void setAppID(String appID) {
        GarneLorUtil.appID = appID;
    }

    public static void setDeviceID(String deviceID) {
        GarneLorUtil.deviceID = deviceID;
    }

    public static void setPort(int port) {
        GarneLorUtil.port = port;
    }

    /**
     * The port of this device's own DLNA stack (its media server).
     */
    public static int getPort() {
        return port;
    }

    public static String getHostIp() {
        return NetHelper.getHostIp();
    }

    public static void setAuthorizationToken(Context context, String token) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("AuthorizationToken", token).apply();
    }

    public static String getAuthorizationToken(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString("AuthorizationToken", "");
    }

    public static void setMediaServerUUID(Context context, String uuid) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("MediaServerUUID", uuid).apply();
    }

    public static String getMediaServerUUID(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString("MediaServerUUID", "");
    }

    /**
     * The network changed: devices may have come or gone, so a running controller searches again.
     */
    public static void netStateChange(Context context) {
        if (DmcClientWraper.sClient != null) {
            DmcClientWraper.sClient.searchDevice(DlnaDevice.DEVICE_TYPE_DMR);
            DmcClientWraper.sClient.searchDevice(DlnaDevice.DEVICE_TYPE_DMS);
        }
    }
}
