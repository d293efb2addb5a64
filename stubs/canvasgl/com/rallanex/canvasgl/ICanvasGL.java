// Stand-in for android-openGL-canvas 1.5.2.0 (com.rallanex.canvasgl, not served by any registry):
// a GL renderer, kept plain; only what the sport's MediaPlayerTextureView calls.
package com.rallanex.canvasgl;

import android.graphics.SurfaceTexture;

import com.rallanex.canvasgl.glcanvas.BasicTexture;
import com.rallanex.canvasgl.textureFilter.TextureFilter;

/** The canvas a GL view draws on. */
public interface ICanvasGL {
    void drawSurfaceTexture(BasicTexture texture, SurfaceTexture surfaceTexture, int left, int top,
                            int right, int bottom, TextureFilter textureFilter);
}
