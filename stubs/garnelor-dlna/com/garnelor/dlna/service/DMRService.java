package com.garnelor.dlna.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.garnelor.dlna.core.DMCClient;
import com.garnelor.dlna.core.DmcClientWraper;

import cn.veldera.lib.wozkit.NetHelper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the DLNA engine's renderer service (engine not served by any registry), which is
 * also the stand-in for the TV the casting library drives. While created it is a renderer (DMR)
 * on this device's address: it announces itself to the controller, keeps an AVTransport state
 * (URI, PLAYING / PAUSED_PLAYBACK / STOPPED, a position that runs with the clock while playing,
 * speed) and a volume, and reports each state change to the controller. It shows nothing: the
 * media is not opened, so its duration reads 0:00:00. Its control port (from 49152 up) is held
 * open so no other server takes it; nothing is served there.
 */
public class DMRService extends Service {

    public static final List<DMRService> sRunning = new CopyOnWriteArrayList<DMRService>();

    public DlnaDevice device;
    public ServerSocket controlSocket;

    public String uri;
    public String metaData;
    public String state = "NO_MEDIA_PRESENT";
    public String speed = "1";
    public int positionBase;
    public long playStartedAt;
    public int volume = 50;
    public boolean mute;

    @Override
    public void onCreate() {
        super.onCreate();
        device = new DlnaDevice();
        device.type = DlnaDevice.DEVICE_TYPE_DMR;
        device.udnString = "uuid:" + UUID.randomUUID();
        device.ipString = NetHelper.getHostIp();
        for (int port = 49152; port < 65535 && controlSocket == null; port++) {
            try {
                controlSocket = new ServerSocket(port);
                device.port = port;
            } catch (IOException ignored) {
            }
        }
        device.nameString = "Renderer (" + Build.MODEL + ") " + device.port;
        device.stateNow = DlnaDevice.STATE_ONLINE;
        sRunning.add(this);
        announce();
    }

    @Override
    public void onDestroy() {
        sRunning.remove(this);
        device.stateNow = DlnaDevice.STATE_OFFLINE;
        announce();
        try {
            if (controlSocket != null) controlSocket.close();
        } catch (IOException ignored) {
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void announce() {
        DMCClient client = DmcClientWraper.sClient;
        if (client != null) client.deviceNotify(device);
    }

    // ---- AVTransport ----

    public void setAVTransportURI(String uri, String metaData) {
        synchronized (this) {
            this.uri = uri;
            this.metaData = metaData;
            this.positionBase = 0;
            this.state = "STOPPED";
        }
        reportStatus();
    }

    public void play(String speed) {
        synchronized (this) {
            if (uri == null || state.equals("PLAYING")) return;
            this.speed = speed;
            playStartedAt = System.currentTimeMillis();
            state = "PLAYING";
        }
        reportStatus();
    }

    public void pause() {
        synchronized (this) {
            if (!state.equals("PLAYING")) return;
            positionBase = getPosition();
            state = "PAUSED_PLAYBACK";
        }
        reportStatus();
    }

    public void stop() {
        synchronized (this) {
            if (uri == null || state.equals("STOPPED")) return;
            positionBase = 0;
            state = "STOPPED";
        }
        reportStatus();
    }

    /**
     * @param target "H:MM:SS"
     */
    public synchronized void seek(String target) {
        String[] parts = target.trim().split(":");
        positionBase = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60
                + Integer.parseInt(parts[2]);
        playStartedAt = System.currentTimeMillis();
    }

    /**
     * Seconds played: while playing, the position of the last play/seek plus the time since.
     */
    public synchronized int getPosition() {
        if (!state.equals("PLAYING")) return positionBase;
        return positionBase + (int) ((System.currentTimeMillis() - playStartedAt) / 1000);
    }

    public synchronized TransportInfo getTransportInfo() {
        TransportInfo info = new TransportInfo();
        info.state = state;
        return info;
    }

    public synchronized PositionInfo getPositionInfo() {
        int pos = getPosition();
        PositionInfo info = new PositionInfo();
        info.relTime = String.format(Locale.US, "%d:%02d:%02d", pos / 3600, (pos % 3600) / 60, pos % 60);
        info.duration = "0:00:00";
        return info;
    }

    public synchronized String getCurrentTransportActions() {
        switch (state) {
            case "PLAYING":
                return "Pause,Stop,Seek";
            case "PAUSED_PLAYBACK":
                return "Play,Stop,Seek";
            case "STOPPED":
                return "Play";
            default:
                return "";
        }
    }

    /**
     * The app-defined actions this renderer knows: the player speed. Others (mirror ports and so
     * on) give null.
     */
    public synchronized String setGeneralAction(String actionName, String args) {
        if ("ijkPlayer_setOption_setSpeed".equals(actionName)) {
            speed = args;
            return "OK";
        }
        return null;
    }

    public final void reportStatus() {
        RenderStatus status = new RenderStatus();
        synchronized (this) {
            status.stateString = state;
            status.urlString = uri;
            switch (state) {
                case "PLAYING":
                    status.state = 1;
                    break;
                case "PAUSED_PLAYBACK":
                    status.state = 2;
                    break;
                case "STOPPED":
                    status.state = 0;
                    break;
                default:
                    status.state = -1;
            }
        }
        DMCClient client = DmcClientWraper.sClient;
        if (client != null) client.playStatusNotify(device.udnString, status);
    }
}
