// Stand-in for android-openGL-canvas 1.5.2.0 (com.rallanex.canvasgl, not served by any registry):
// a GL renderer, kept plain; only what the sport's MediaPlayerTextureView calls.
package com.rallanex.canvasgl.glview.texture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.rallanex.canvasgl.ICanvasGL;

/**
 * A TextureView that would produce a texture for others to fill and draw it each frame through
 * onGLDraw. Here no GL thread runs, so no frame is drawn.
 */
public abstract class GLSurfaceTextureProducerView extends TextureView {

    public GLSurfaceTextureProducerView(Context context) {
        super(context);
    }

    public GLSurfaceTextureProducerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLSurfaceTextureProducerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Stops drawing until the view is resumed. */
    public void onPause() {
    }

    /** Draws one frame of the produced texture (and of an outside one, when given). */
    protected void onGLDraw(ICanvasGL canvas, GLTexture producedTexture, @Nullable GLTexture outsideTexture) {
    }
}
