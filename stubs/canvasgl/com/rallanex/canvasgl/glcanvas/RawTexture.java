// Stand-in for android-openGL-canvas 1.5.2.0 (com.rallanex.canvasgl, not served by any registry):
// a GL renderer, kept plain; only what the sport's MediaPlayerTextureView calls.
package com.rallanex.canvasgl.glcanvas;

/** A texture whose content is written by a producer (e.g. a SurfaceTexture). */
public class RawTexture extends BasicTexture {
    public RawTexture(int width, int height) {
        super(width, height);
    }
}
