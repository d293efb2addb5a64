package com.garnelor.dlna.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.garnelor.application.GarneLorUtil;
import com.garnelor.dlna.core.DMCClient;
import com.garnelor.dlna.core.DmcClientWraper;

import cn.veldera.lib.wozkit.NetHelper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for the DLNA engine's media-server service (engine not served by any registry); only
 * what the casting library's commands and controller use. Bound through IDMSService; once
 * started it is a media server (DMS) at this device's address and the port in GarneLorUtil,
 * announced to the controller, whose content is the files of the public Movies, Music, Pictures
 * and Documents folders (video, audio, image, file). Its name and auto-start flag are kept in the
 * "GarneLorUtil" preferences. The port is held open while started; the files are not served.
 */
public class DMSService extends Service {

    public static final String[] FOLDERS = {Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_DOCUMENTS};
    public static final String[] UPNP_CLASSES = {"object.item.videoItem",
            "object.item.audioItem", "object.item.imageItem", "object.item.textItem"};

    /** The media server of this process, while created. */
    public static volatile DMSService sRunning;

    public DlnaDevice device;
    public ServerSocket serverSocket;
    /** Bit (1 << media type) set: that type is shared. */
    public int sharedType = 0xF;

    public final IDMSService.Stub binder = new IDMSService.Stub() {
        @Override
        public void setServerFriendlyName(String name, boolean immediately) {
            prefs().edit().putString("DMS Friendly Name", name).apply();
            if (immediately && device != null) {
                device.nameString = name;
                announce();
            }
        }

        @Override
        public int start_stop_DMS(boolean start) {
            return start ? startServer() : stopServer();
        }

        @Override
        public void setAutoStartup(boolean autoStartup) {
            prefs().edit().putBoolean("DMSAutoStart", autoStartup).apply();
        }

        @Override
        public void setSharedType(int type) {
            sharedType = type;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sRunning = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stopServer();
        sRunning = null;
        super.onDestroy();
    }

    public final android.content.SharedPreferences prefs() {
        return getSharedPreferences(GarneLorUtil.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final synchronized int startServer() {
        if (device != null) return 0;
        try {
            serverSocket = new ServerSocket(GarneLorUtil.getPort());
        } catch (IOException e) {
            return -1;
        }
        String uuid = GarneLorUtil.getMediaServerUUID(this);
        device = new DlnaDevice();
        device.type = DlnaDevice.DEVICE_TYPE_DMS;
        device.nameString = prefs().getString("DMS Friendly Name", "LocalMediaServer");
        device.udnString = "uuid:" + (TextUtils.isEmpty(uuid) ? UUID.randomUUID().toString() : uuid);
        device.ipString = NetHelper.getHostIp();
        device.port = serverSocket.getLocalPort();
        device.stateNow = DlnaDevice.STATE_ONLINE;
        announce();
        return 0;
    }

    public final synchronized int stopServer() {
        if (device == null) return 0;
        device.stateNow = DlnaDevice.STATE_OFFLINE;
        announce();
        device = null;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        return 0;
    }

    public final void announce() {
        DMCClient client = DmcClientWraper.sClient;
        if (client != null) client.deviceNotify(device);
    }

    /**
     * The shared files of one media type (0 video, 1 audio, 2 image, 3 file), titled without
     * their extension, each with its URL on this server.
     */
    public synchronized ArrayList<ContentInfo> browse(int mediaType) {
        ArrayList<ContentInfo> items = new ArrayList<ContentInfo>();
        if (device == null || mediaType < 0 || mediaType >= FOLDERS.length
                || (sharedType & (1 << mediaType)) == 0) {
            return items;
        }
        File[] files = Environment.getExternalStoragePublicDirectory(FOLDERS[mediaType]).listFiles();
        if (files == null) return items;
        for (File file : files) {
            if (!file.isFile()) continue;
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String mime = URLConnection.guessContentTypeFromName(name);
            ContentInfo info = new ContentInfo();
            info.id = FOLDERS[mediaType] + "/" + name;
            info.parentId = FOLDERS[mediaType];
            info.title = dot > 0 ? name.substring(0, dot) : name;
            info.resourceUrl = "http://" + device.ipString + ":" + device.port + "/"
                    + FOLDERS[mediaType] + "/" + Uri.encode(name);
            info.protocalInfo = "http-get:*:" + (mime == null ? "application/octet-stream" : mime) + ":*";
            info.mediaClasString = UPNP_CLASSES[mediaType];
            info.size = file.length();
            items.add(info);
        }
        return items;
    }
}
