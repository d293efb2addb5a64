package com.garnelor.dlna.core;

import android.content.Context;

import com.garnelor.dlna.service.DlnaDevice;
import com.garnelor.dlna.service.RenderStatus;

/**
 * Holds the one device controller (DMC) of the app and turns its notifications into the device
 * collections (RenderDevice.sDevices, ContentDevice.sDevices) and calls on the app's listeners:
 * the browser client (devices, controller state) and the controller client (play status of the
 * renderer being driven).
 */
public class DmcClientWraper {

    public interface IDmcBrowserClient {
        void DlnaDeviceStatusNotify(DlnaDevice dlnaDevice);

        void DlnaFilesNotify(String udn, int videoCount, int audioCount, int imageCount, int fileCount);

        void DMCServiceStatusNotify(int status);
    }

    public interface IDmcControllerClient {
        void DlnaPlayStatusNotify(String instanceUdn, RenderStatus newStatus);
    }

    public static volatile DMCClient sClient;
    public static volatile IDmcBrowserClient sBrowserClient;
    public static volatile IDmcControllerClient sControllerClient;

    public static void setBrowserClient(IDmcBrowserClient client) {
        sBrowserClient = client;
    }

    public static void setControllerClient(IDmcControllerClient client) {
        sControllerClient = client;
    }

    /**
     * Starts the controller once; later calls do nothing while it runs.
     */
    public static synchronized void startDMC(Context context) {
        if (sClient != null) return;
        sClient = new DMCClient(context);
        sClient.start();
    }

    /**
     * Stops the controller and forgets the devices it had found.
     */
    public static synchronized void stopDMC() {
        if (sClient == null) return;
        sClient.release();
        sClient = null;
        RenderDevice.sDevices.clear();
        ContentDevice.sDevices.clear();
    }

    // ---- notifications of the controller ----

    public static void onDeviceStatus(DlnaDevice device) {
        if (RenderDevice.isRenderDevice(device)) {
            RenderDevice.sDevices.updateDevice(new RenderDevice(device));
        } else if (device.type == DlnaDevice.DEVICE_TYPE_DMS) {
            ContentDevice.sDevices.updateDevice(new ContentDevice(device));
        }
        IDmcBrowserClient client = sBrowserClient;
        if (client != null) client.DlnaDeviceStatusNotify(device);
    }

    public static void onServiceStatus(int status) {
        IDmcBrowserClient client = sBrowserClient;
        if (client != null) client.DMCServiceStatusNotify(status);
    }

    public static void onPlayStatus(String renderUdn, RenderStatus status) {
        IDmcControllerClient client = sControllerClient;
        if (client != null) client.DlnaPlayStatusNotify(renderUdn, status);
    }
}
