/*
 * A GL texture view that draws each frame of its producer surface texture onto the canvas through
 * a TextureFilter that can be swapped. onGLDraw runs the superclass draw first. It then draws the
 * raw texture from the origin at the texture's own width and height.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.rallanex.canvasgl.ICanvasGL;
import com.rallanex.canvasgl.glcanvas.RawTexture;
import com.rallanex.canvasgl.glview.texture.GLSurfaceTextureProducerView;
import com.rallanex.canvasgl.glview.texture.GLTexture;
import com.rallanex.canvasgl.textureFilter.BasicTextureFilter;
import com.rallanex.canvasgl.textureFilter.TextureFilter;

public class MediaPlayerTextureView extends GLSurfaceTextureProducerView {
    /**
     * BasicTextureFilter is used until setTextureFilter replaces it.
     */
    public TextureFilter textureFilter = new BasicTextureFilter();

    public MediaPlayerTextureView(Context context) {
        super(context);
    }

    public MediaPlayerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaPlayerTextureView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onGLDraw(ICanvasGL iCanvasGL, GLTexture glTexture, @Nullable GLTexture glTexture1) {
        super.onGLDraw(iCanvasGL, glTexture, glTexture1);

        RawTexture texture = glTexture.getRawTexture();
        SurfaceTexture surfaceTexture = glTexture.getSurfaceTexture();

        // The flipped flag is set on every frame, before the draw call that reads it.
        texture.setIsFlippedVertically(true);
        iCanvasGL.drawSurfaceTexture(texture, surfaceTexture, 0, 0, texture.getWidth(), texture.getHeight(), textureFilter);
    }

    /**
     * Takes effect on the next frame drawn in onGLDraw.
     */
    public void setTextureFilter(TextureFilter textureFilter) {
        this.textureFilter = textureFilter;
    }
}
