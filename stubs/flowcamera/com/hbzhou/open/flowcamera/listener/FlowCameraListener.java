// Stand-in for the FlowCamera capture view (com.hbzhou.open.flowcamera, not served by any registry): the
// camera is a device feature; the view holds its settings and offers only the cancel button. Only what
// the chat module calls.
package com.hbzhou.open.flowcamera.listener;

import java.io.File;

public interface FlowCameraListener {
    /** A photo was taken. */
    void success(File file);

    void recordSuccess(File file, long duration, boolean reachedMaxRecordTime);

    void onError(int videoCaptureError, String message, Throwable cause);
}
