// Stand-in for the ImageViewer library (com.github.iielse.imageviewer, not served by any
// registry): only what the chat's media viewer calls, written from its callers.
package com.github.iielse.imageviewer.core

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Dresses each page: initialize once per created holder, bind each time a photo is shown in it. */
interface VHCustomizer {
    fun initialize(type: Int, viewHolder: RecyclerView.ViewHolder) {}
    fun bind(type: Int, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
}

/** A view laid over all pages (back button, captions, thumbnails). */
interface OverlayCustomizer {
    fun provideView(parent: ViewGroup): View? = null
}

/** Events of the viewer. onRelease comes when the viewer closes, with the page shown then. */
interface ViewerCallback {
    fun onDrag(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {}
    fun onRestore(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {}
    fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {}
    fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {}
}
