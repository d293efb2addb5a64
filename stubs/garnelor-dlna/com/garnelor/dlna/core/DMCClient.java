package com.garnelor.dlna.core;

import android.content.Context;

import com.garnelor.application.GarneLorUtil;
import com.garnelor.dlna.service.ContentInfo;
import com.garnelor.dlna.service.DMRService;
import com.garnelor.dlna.service.DMSService;
import com.garnelor.dlna.service.DlnaDevice;
import com.garnelor.dlna.service.PositionInfo;
import com.garnelor.dlna.service.RenderStatus;
import com.garnelor.dlna.service.TransportInfo;

import java.util.ArrayList;

/**
 * Stand-in for the DLNA engine's native device controller (DMC; the engine is not served by any
 * registry, and no served UPnP stack runs on this host); only the calls the casting library
 * makes. It reaches the devices of this app's own stack: the renderers of running DMRService
 * instances and the media server of DMSService. A search reports each online device of that
 * type; devices announce themselves (deviceNotify) and their play status (playStatusNotify);
 * both go to DmcClientWraper. Control calls go to the renderer with that UDN; the UDN "" or
 * "authDevice" means the device being paired, at GarneLorUtil.remoteDMRIp:remoteDMRPort (a
 * device answers on its own address and on loopback). Calls on a device that cannot be reached
 * do nothing and give -1, null, 0 or false. Notifications come on the calling thread.
 */
public class DMCClient {

    public final Context context;

    public DMCClient(Context context) {
        this.context = context;
    }

    public void start() {
        DmcClientWraper.onServiceStatus(1);
        searchDevice(DlnaDevice.DEVICE_TYPE_DMR);
        searchDevice(DlnaDevice.DEVICE_TYPE_DMS);
    }

    public void release() {
        DmcClientWraper.onServiceStatus(0);
    }

    public void searchDevice(int type) {
        if (type == DlnaDevice.DEVICE_TYPE_DMR) {
            for (DMRService renderer : DMRService.sRunning) deviceNotify(renderer.device);
        } else if (type == DlnaDevice.DEVICE_TYPE_DMS) {
            DMSService server = DMSService.sRunning;
            DlnaDevice device = server == null ? null : server.device;
            if (device != null) deviceNotify(device);
        }
    }

    public void deviceNotify(DlnaDevice device) {
        DmcClientWraper.onDeviceStatus(new DlnaDevice(device));
    }

    public void playStatusNotify(String renderUdn, RenderStatus status) {
        DmcClientWraper.onPlayStatus(renderUdn, status);
    }

    // ---- finding the device a call is for ----

    public static boolean isPairing(String udn) {
        return udn == null || udn.isEmpty() || udn.equals("authDevice");
    }

    public static boolean answersAt(DlnaDevice device, String ip, int port) {
        return device != null && device.port == port && ip != null
                && (ip.equals(device.ipString) || ip.startsWith("127.") || ip.equals("localhost"));
    }

    public DMRService renderer(String udn) {
        for (DMRService renderer : DMRService.sRunning) {
            if (isPairing(udn)
                    ? answersAt(renderer.device, GarneLorUtil.remoteDMRIp, GarneLorUtil.remoteDMRPort)
                    : renderer.device.udnString.equals(udn)) {
                return renderer;
            }
        }
        return null;
    }

    /**
     * Pairing with the device at the remote address: 8 is the handshake, 6 sets ("1") or clears
     * ("0") the pairing. 0 if that device answers, else -1.
     */
    public int playControl(String udn, int cmd, String arg) {
        DMSService server = DMSService.sRunning;
        boolean reached = renderer(udn) != null || (server != null
                && answersAt(server.device, GarneLorUtil.remoteDMRIp, GarneLorUtil.remoteDMRPort));
        if (!reached || (cmd != 8 && cmd != 6)) return -1;
        return 0;
    }

    public ArrayList<ContentInfo> browse(String serverUdn, int mediaType) {
        DMSService server = DMSService.sRunning;
        DlnaDevice device = server == null ? null : server.device;
        if (device == null || !device.udnString.equals(serverUdn)) return new ArrayList<ContentInfo>();
        return server.browse(mediaType);
    }

    // ---- AVTransport ----

    public void setAVTransportURI(String udn, int instanceId, String uri, String metaData) {
        DMRService renderer = renderer(udn);
        if (renderer != null) renderer.setAVTransportURI(uri, metaData);
    }

    public void play(String udn, int instanceId, String speed) {
        DMRService renderer = renderer(udn);
        if (renderer != null) renderer.play(speed);
    }

    public void pause(String udn, int instanceId) {
        DMRService renderer = renderer(udn);
        if (renderer != null) renderer.pause();
    }

    public void stop(String udn, int instanceId) {
        DMRService renderer = renderer(udn);
        if (renderer != null) renderer.stop();
    }

    /**
     * @param unit only "REL_TIME" ("H:MM:SS" targets) is known
     */
    public void seek(String udn, int instanceId, String unit, String target) {
        DMRService renderer = renderer(udn);
        if (renderer != null && "REL_TIME".equals(unit)) renderer.seek(target);
    }

    public TransportInfo getTransportInfo(String udn, int instanceId) {
        DMRService renderer = renderer(udn);
        return renderer == null ? null : renderer.getTransportInfo();
    }

    public PositionInfo getPositionInfo(String udn, int instanceId) {
        DMRService renderer = renderer(udn);
        return renderer == null ? null : renderer.getPositionInfo();
    }

    public String getCurrentTransportActions(String udn, int instanceId) {
        DMRService renderer = renderer(udn);
        return renderer == null ? null : renderer.getCurrentTransportActions();
    }

    // ---- RenderingControl ----

    public void setVolume(String udn, int instanceId, String channel, int volume) {
        DMRService renderer = renderer(udn);
        if (renderer != null) {
            synchronized (renderer) {
                renderer.volume = volume;
            }
        }
    }

    public int getVolume(String udn, int instanceId, String channel) {
        DMRService renderer = renderer(udn);
        if (renderer == null) return 0;
        synchronized (renderer) {
            return renderer.volume;
        }
    }

    public void setMute(String udn, int instanceId, String channel, boolean mute) {
        DMRService renderer = renderer(udn);
        if (renderer != null) {
            synchronized (renderer) {
                renderer.mute = mute;
            }
        }
    }

    public boolean getMute(String udn, int instanceId, String channel) {
        DMRService renderer = renderer(udn);
        if (renderer == null) return false;
        synchronized (renderer) {
            return renderer.mute;
        }
    }

    // ---- actions ----

    public String setGeneralAction(String udn, int instanceId, String actionName, String args) {
        DMRService renderer = renderer(udn);
        return renderer == null ? null : renderer.setGeneralAction(actionName, args);
    }

    /**
     * The renderers here know no dps:// actions.
     */
    public String setDpsAction(String udn, int instanceId, String actionName, String args) {
        return null;
    }
}
