// Stand-in for the RainbowAV real-time audio/video engine (a device media stack, not served by any
// registry): a plain stand-in so the chat module's call screens run; no media flows. Only what the
// chat module calls.
package net.x52im.rainbowav.sdk.activity;

import android.view.OrientationEventListener;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.vc.core.P2PController;
import com.vc.core.VcCamera;
import com.vc.core.VcController;

/** Base of a call screen: the engine's controllers, the two video surfaces and the audio start. */
public class VideoActivity extends AppCompatActivity {
    protected VcController myController = VcController.getInstance();
    protected P2PController p2pController = P2PController.getInstance();
    protected VcCamera myCamera;
    protected View remoteSurfaceView;
    protected View localSurfaceView;
    private OrientationEventListener orientationListener;

    /** Uses the view with this id as the remote video surface. */
    protected void initGLSurfaceView(int viewId) {
        remoteSurfaceView = findViewById(viewId);
    }

    /** Uses the view with this id as the local camera preview. */
    protected void initLocalSurfaceView(int viewId) {
        localSurfaceView = findViewById(viewId);
    }

    /** Starts the audio path of the call; true once started. */
    protected boolean audioStart() {
        myController.initAudio(this, 0);
        myController.startAudio();
        return true;
    }

    protected void registerOrientationListener() {
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int orientation) {
                }
            };
        }
    }

    protected void startOrientationListener() {
        registerOrientationListener();
        if (orientationListener.canDetectOrientation())
            orientationListener.enable();
    }

    /** Stops the orientation listener and the engine's audio. */
    protected void release() {
        if (orientationListener != null)
            orientationListener.disable();
        myController.uninit();
    }

    /** Switches the camera shown in the given surface; without an engine there is none to switch. */
    public static class SwitchCameraRunnable implements Runnable {
        private final int surfaceId;

        public SwitchCameraRunnable(int surfaceId) {
            this.surfaceId = surfaceId;
        }

        @Override
        public void run() {
        }
    }
}
