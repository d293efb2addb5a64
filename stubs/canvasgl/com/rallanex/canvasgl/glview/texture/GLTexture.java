// Stand-in for android-openGL-canvas 1.5.2.0 (com.rallanex.canvasgl, not served by any registry):
// a GL renderer, kept plain; only what the sport's MediaPlayerTextureView calls.
package com.rallanex.canvasgl.glview.texture;

import android.graphics.SurfaceTexture;

import com.rallanex.canvasgl.glcanvas.RawTexture;

/** A raw texture with the SurfaceTexture that fills it. */
public class GLTexture {
    private final RawTexture rawTexture;
    private final SurfaceTexture surfaceTexture;

    public GLTexture(RawTexture rawTexture, SurfaceTexture surfaceTexture) {
        this.rawTexture = rawTexture;
        this.surfaceTexture = surfaceTexture;
    }

    public RawTexture getRawTexture() {
        return rawTexture;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }
}
