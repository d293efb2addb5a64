// Stand-in for the ImageViewer library (com.github.iielse.imageviewer, not served by any
// registry): only what the chat's media viewer calls, written from its callers.
package com.github.iielse.imageviewer.core

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

/** Fills a page's views with its photo or video; the viewer calls the one for the page's type. */
interface ImageLoader {
    fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
    fun load(subsamplingView: SubsamplingScaleImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
    fun load(exoVideoView: ExoVideoView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
}

/** The view on the calling screen that a page was opened from (kept by key = Photo.id()). */
interface Transformer {
    fun getView(key: String): ImageView? = null
}
