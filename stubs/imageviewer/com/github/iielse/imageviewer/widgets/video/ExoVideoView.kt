// Stand-in for the ImageViewer library (com.github.iielse.imageviewer, not served by any
// registry): only what the chat's media viewer calls, written from its callers. Playback is
// handed to ExoPlayer.
package com.github.iielse.imageviewer.widgets.video

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/** A video surface with its own player; prepare(url) loads, resume() plays. */
open class ExoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextureView(context, attrs) {
    private var exoPlayer: ExoPlayer? = null
    private var url: String? = null

    /** The player of this view; made (and given the prepared video) when there is none. */
    fun player(): ExoPlayer {
        return exoPlayer ?: ExoPlayer.Builder(context).build().also {
            it.setVideoTextureView(this)
            exoPlayer = it
            url?.let { u -> it.setMediaItem(MediaItem.fromUri(u)); it.prepare() }
        }
    }

    fun prepare(url: String) {
        release()
        this.url = url
        player()
    }

    fun resume() {
        player().playWhenReady = true
    }

    fun pause() {
        exoPlayer?.playWhenReady = false
    }

    /** Stops and rewinds, so the video starts again from the beginning. */
    fun reset() {
        exoPlayer?.let {
            it.playWhenReady = false
            it.seekTo(0)
        }
    }

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }
}

/** The video view the viewer's pages use. */
class ExoVideoView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ExoVideoView(context, attrs) {
    companion object {
        private var fullScreen = false

        /** True while a full-screen player is in front; the viewer then leaves its controls alone. */
        @JvmStatic
        fun isFullScreen(): Boolean = fullScreen

        /** The host's full-screen TV player says when it is in front. */
        @JvmStatic
        fun setFullScreen(value: Boolean) {
            fullScreen = value
        }
    }
}
