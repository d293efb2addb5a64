package com.garnelor.dlna.core;

import com.garnelor.dlna.service.ContentInfo;
import com.garnelor.dlna.service.DlnaDevice;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A media server (DMS) found on the network, with the media lists last read from it, one per
 * ContentInfoEx media type.
 */
public class ContentDevice extends DlnaDevice {
    /**
     * Shared collection of the media servers that have been found.
     */
    public static final DeviceCollection<ContentDevice> sDevices =
            new DeviceCollection<ContentDevice>();

    public final HashMap<Integer, ArrayList<ContentInfoEx>> mContents =
            new HashMap<Integer, ArrayList<ContentInfoEx>>();

    public ContentDevice(DlnaDevice device) {
        super(device);
    }

    /**
     * Reads the server's media through the controller. Each count is what the server announced
     * for that type: 0 empties the list without asking, any other value (-1: not known) reads it.
     */
    public void updateContent(DMCClient client, int videoCount, int audioCount, int imageCount,
                              int fileCount) {
        int[] counts = {videoCount, audioCount, imageCount, fileCount};
        int[] types = {ContentInfoEx.MEDIA_TYPE_VIDEO, ContentInfoEx.MEDIA_TYPE_AUDIO,
                ContentInfoEx.MEDIA_TYPE_IMAGE, ContentInfoEx.MEDIA_TYPE_FILE};
        for (int i = 0; i < types.length; i++) {
            ArrayList<ContentInfoEx> list = new ArrayList<ContentInfoEx>();
            if (counts[i] != 0 && client != null) {
                for (ContentInfo info : client.browse(udnString, types[i])) {
                    list.add(new ContentInfoEx(info, types[i]));
                }
            }
            synchronized (mContents) {
                mContents.put(types[i], list);
            }
        }
    }

    /**
     * The media of one type (a ContentInfoEx MEDIA_TYPE_*), empty before updateContent.
     */
    public ArrayList<ContentInfoEx> getContents(int mediaType) {
        synchronized (mContents) {
            ArrayList<ContentInfoEx> list = mContents.get(mediaType);
            return list == null ? new ArrayList<ContentInfoEx>() : new ArrayList<ContentInfoEx>(list);
        }
    }
}
