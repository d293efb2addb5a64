// Stand-in for the ImageViewer library (com.github.iielse.imageviewer, not served by any
// registry): only what the chat's media viewer calls, written from its callers. The pages' views
// are built in code.
package com.github.iielse.imageviewer.viewholders

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.iielse.imageviewer.R
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

private fun page(parent: ViewGroup) = FrameLayout(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

private fun ViewGroup.fill(child: android.view.View) =
    addView(child, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

/** A plain image page. */
class PhotoViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {
    class Binding(val root: FrameLayout, val photoView: ImageView)

    companion object {
        fun create(parent: ViewGroup): PhotoViewHolder {
            val root = page(parent)
            // The photo page is a plain ImageView with no pinch-zoom or drag here, while the
            // library's photo page uses its zoomable PhotoView2.
            val photoView = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            root.fill(photoView)
            return PhotoViewHolder(Binding(root, photoView))
        }
    }
}

/** A large image page, decoded in tiles. */
class SubsamplingViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {
    class Binding(val root: FrameLayout, val subsamplingView: SubsamplingScaleImageView)

    companion object {
        fun create(parent: ViewGroup): SubsamplingViewHolder {
            val root = page(parent)
            val view = SubsamplingScaleImageView(parent.context)
            root.fill(view)
            return SubsamplingViewHolder(Binding(root, view))
        }
    }
}

/** A video page: its preview picture under the player. */
class VideoViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {
    class Binding(val root: FrameLayout, val imageView: ImageView, val videoView: ExoVideoView2)

    companion object {
        fun create(parent: ViewGroup): VideoViewHolder {
            val root = page(parent)
            val imageView = ImageView(parent.context).apply {
                id = R.id.imageView
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            val videoView = ExoVideoView2(parent.context).apply { id = R.id.videoView }
            root.fill(imageView)
            root.addView(videoView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            return VideoViewHolder(Binding(root, imageView, videoView))
        }
    }
}
