/*
 * Stand-in for the Lelink casting SDK's entry point (a vendor device service: TV discovery and
 * casting, not served by any registry); only what com.live.qiusubasdk calls.
 *
 * The SDK works only after the vendor's server accepts the app's AppId/AppSecret in bindSdk. That
 * server cannot be had, so bindSdk always refuses, and every service then answers as the SDK does
 * while unbound: browsing finds no device, a QR code names no device, connecting ends in a
 * disconnect and playing ends in an error. Callbacks run on the calling thread.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.util.Log;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.IQRCodeListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.Collections;

public class LelinkSourceSDK {
    private static final String TAG = "LelinkSourceSDK";
    /** Result code of browse, QR and play callbacks while the SDK is not bound. */
    public static final int RESULT_NOT_BOUND = -1;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private boolean bound;
    private boolean debug;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private INewPlayerListener playerListener;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** The vendor check of appId/appSecret cannot pass here: always answers false. */
    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        bound = false;
        log("bindSdk refused for " + appId);
        if (listener != null) listener.onBindCallback(false);
    }

    public void unBindSdk() {
        bound = false;
        browseListener = null;
        connectListener = null;
        playerListener = null;
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void startBrowse() {
        log("startBrowse bound=" + bound);
        if (!bound && browseListener != null) {
            browseListener.onBrowse(RESULT_NOT_BOUND, Collections.<LelinkServiceInfo>emptyList());
        }
    }

    public void stopBrowse() {
        log("stopBrowse");
    }

    public void addQRCodeToLelinkServiceInfo(String qrUrl, IQRCodeListener listener) {
        log("addQRCodeToLelinkServiceInfo " + qrUrl + " bound=" + bound);
        if (!bound && listener != null) listener.onResult(RESULT_NOT_BOUND, null);
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void connect(LelinkServiceInfo info) {
        if (!bound && connectListener != null) connectListener.onDisconnect(info, RESULT_NOT_BOUND, 0);
    }

    /** Nothing is connected while unbound, so there is nothing to disconnect. */
    public boolean disconnect(LelinkServiceInfo info) {
        return bound;
    }

    public void setNewPlayListener(INewPlayerListener listener) {
        playerListener = listener;
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        log("startPlayMedia " + (info == null ? null : info.getUrl()) + " bound=" + bound);
        if (!bound && playerListener != null) {
            CastBean bean = new CastBean();
            bean.url = info == null ? null : info.getUrl();
            playerListener.onError(bean, RESULT_NOT_BOUND, 0);
        }
    }

    public void stopPlay() {
        log("stopPlay");
    }

    private void log(String msg) {
        if (debug) Log.d(TAG, msg);
    }
}
