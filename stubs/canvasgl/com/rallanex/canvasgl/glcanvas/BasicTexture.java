// Stand-in for android-openGL-canvas 1.5.2.0 (com.rallanex.canvasgl, not served by any registry):
// a GL renderer, kept plain; only what the sport's MediaPlayerTextureView calls.
package com.rallanex.canvasgl.glcanvas;

/** A texture of a given size. */
public abstract class BasicTexture {
    private final int width;
    private final int height;

    protected BasicTexture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Nothing is drawn here, so there is nothing to flip. */
    public void setIsFlippedVertically(boolean isFlipped) {
    }
}
