// Stand-in for EasyPhotos (com.huantansheng.easyphotos is not served by Maven Central): the members the
// host calls. The album is the system's picker (the camera, the system's camera) opened from a
// headless fragment; each picked item is copied into the cache folder and handed back as a Photo.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

import java.io.Serializable;

/** A picked picture or video: its name, file path, content uri and MIME type. */
public class Photo implements Serializable {
    public String name;
    public transient Uri uri;
    public String path;
    public String type;
    public long size;

    public Photo(String name, Uri uri, String path, String type, long size) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.size = size;
    }
}
