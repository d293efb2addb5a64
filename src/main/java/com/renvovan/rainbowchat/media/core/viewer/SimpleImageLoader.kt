package com.renvovan.rainbowchat.media.core.viewer

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.renvovan.rainbowchat.R
import com.renvovan.rainbowchat.media.data.MyData

/**
 * Loads the viewer's pages: pictures through Glide (the thumbnail shown by the chat list stays as
 * placeholder), videos by preparing the page's player with the media URL.
 */
class SimpleImageLoader : ImageLoader {
    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val url = (data as? MyData)?.url ?: return
        Glide.with(view).load(url).placeholder(view.drawable).error(R.drawable.default_avatar).into(view)
    }

    override fun load(exoVideoView: ExoVideoView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val url = (data as? MyData)?.url ?: return
        exoVideoView.prepare(url)
    }
}
