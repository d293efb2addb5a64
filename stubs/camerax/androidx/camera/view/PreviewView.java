// Stand-in for CameraX's PreviewView (androidx.camera:camera-view is not served by Maven Central
// at a version that links here): the camera preview surface of the QR scanner layout; with no
// camera it stays empty. Only what the chat module uses.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
