// Stand-in for the FlowCamera capture view (com.hbzhou.open.flowcamera, not served by any registry): the
// camera is a device feature; the view holds its settings and offers only the cancel button. Only what
// the chat module calls.
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;

public class FlowCameraView extends FrameLayout {
    private String provider;
    private Uri phoneFileUri;
    private int captureMode;
    private int recordVideoMaxTime;
    private FlowCameraListener flowCameraListener;
    private ClickListener leftClickListener;

    public FlowCameraView(Context context) {
        this(context, null);
    }

    /**
     * Only a cancel button is added here. FlowCamera's view shows a camera preview and capture
     * controls.
     */
    public FlowCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (leftClickListener != null)
                leftClickListener.onClick();
        });
        addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public Uri getPhoneFileUri() {
        return phoneFileUri;
    }

    public void setPhoneFileUri(Uri phoneFileUri) {
        this.phoneFileUri = phoneFileUri;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public int getRecordVideoMaxTime() {
        return recordVideoMaxTime;
    }

    public void setRecordVideoMaxTime(int recordVideoMaxTime) {
        this.recordVideoMaxTime = recordVideoMaxTime;
    }

    /**
     * This body is empty, so no camera starts. FlowCamera binds its camera to the owner's
     * lifecycle here.
     */
    public void setBindToLifecycle(LifecycleOwner owner) {
    }

    /**
     * The listener is kept but never called, since this stub captures nothing.
     */
    public void setFlowCameraListener(FlowCameraListener listener) {
        this.flowCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }
}
