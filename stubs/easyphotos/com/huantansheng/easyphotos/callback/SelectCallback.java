// Stand-in for EasyPhotos (com.huantansheng.easyphotos is not served by Maven Central): the members the
// host calls. The album is the system's picker (the camera, the system's camera) opened from a
// headless fragment; each picked item is copied into the cache folder and handed back as a Photo.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
