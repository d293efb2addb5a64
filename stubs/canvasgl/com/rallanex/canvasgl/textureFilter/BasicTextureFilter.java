// Stand-in for android-openGL-canvas 1.5.2.0 (com.rallanex.canvasgl, not served by any registry):
// a GL renderer, kept plain; only what the sport's MediaPlayerTextureView calls.
package com.rallanex.canvasgl.textureFilter;

/** Draws a texture as it is. */
public class BasicTextureFilter implements TextureFilter {
}
