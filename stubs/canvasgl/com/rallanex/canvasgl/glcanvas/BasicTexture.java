// Stand-in for android-openGL-canvas 1.5.2.0 (com.rallanex.canvasgl, not served by any registry):
// a GL renderer, kept plain; only what the sport's MediaPlayerTextureView calls.
package com.rallanex.canvasgl.glcanvas;

/** A texture of a given size, possibly drawn flipped. */
public abstract class BasicTexture {
    private final int width;
    private final int height;
    private boolean flippedVertically;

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

    public void setIsFlippedVertically(boolean isFlipped) {
        this.flippedVertically = isFlipped;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }
}
