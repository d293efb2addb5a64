// Stand-in for the ImageViewer library (com.github.iielse.imageviewer, not served by any
// registry): the viewer that ImageViewerBuilder.show() opens.
package com.github.iielse.imageviewer

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.github.iielse.imageviewer.viewholders.VideoViewHolder

/**
 * Shows the builder's pages full screen in a ViewPager2, lays the overlay on top, and hands each
 * selected page, and the page shown when the viewer closes, to the callback. The ImageViewer
 * library animates a page in from the view the Transformer gives and back to it, and lets the user
 * drag a page to close the viewer. This stub only fades in, never asks the Transformer and never
 * calls onDrag or onRestore.
 */
class ImageViewerDialogFragment : DialogFragment() {
    internal var builder: ImageViewerBuilder? = null
    private var pager: ViewPager2? = null
    private var viewModel: ImageViewerActionViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // The builder is not kept across a re-creation: the viewer closes then.
        if (builder == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = builder
        val root = FrameLayout(inflater.context).apply { setBackgroundColor(Color.BLACK) }
        if (b == null) return root
        val photos = b.dataProvider.loadInitial()
        val pager = ViewPager2(inflater.context).apply {
            offscreenPageLimit = Config.OFFSCREEN_PAGE_LIMIT
            adapter = PhotosAdapter(photos, b)
        }
        this.pager = pager
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        b.overlayCustomizer?.provideView(root)?.let { overlay ->
            overlay.setPadding(overlay.paddingLeft, overlay.paddingTop + Config.TRANSITION_OFFSET_Y, overlay.paddingRight, overlay.paddingBottom)
            root.addView(overlay)
        }
        val start = photos.indexOfFirst { it.id() == b.dataProvider.initial()?.id() }.coerceAtLeast(0)
        pager.setCurrentItem(start, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pager.post { dispatchSelected(position) }
            }
        })
        pager.post { dispatchSelected(pager.currentItem) }
        root.alpha = 0f
        root.animate().alpha(1f).setDuration(Config.DURATION_TRANSITION).start()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel::class.java)
        vm.currentItemHandler = { position -> pager?.currentItem = position }
        vm.dismissHandler = { close() }
        viewModel = vm
    }

    override fun onDestroyView() {
        viewModel?.currentItemHandler = null
        viewModel?.dismissHandler = null
        viewModel = null
        pager = null
        super.onDestroyView()
    }

    private fun holderAt(position: Int): RecyclerView.ViewHolder? =
        (pager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position)

    private fun dispatchSelected(position: Int) {
        if (pager?.currentItem != position) return
        val holder = holderAt(position) ?: return
        builder?.viewerCallback?.onPageSelected(position, holder)
    }

    /** Closes the viewer; the page shown last is handed to onRelease first. */
    private fun close() {
        val p = pager
        val holder = if (p != null) holderAt(p.currentItem) else null
        if (holder != null) builder?.viewerCallback?.onRelease(holder, holder.itemView)
        dismissAllowingStateLoss()
    }

    private class PhotosAdapter(
        private val photos: List<Photo>,
        private val builder: ImageViewerBuilder,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = photos.size

        override fun getItemViewType(position: Int) = photos[position].itemType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = when (viewType) {
                2 -> SubsamplingViewHolder.create(parent)
                3 -> VideoViewHolder.create(parent)
                else -> PhotoViewHolder.create(parent)
            }
            builder.vhCustomizer?.initialize(viewType, holder)
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = photos[position]
            when (holder) {
                is SubsamplingViewHolder -> builder.imageLoader.load(holder.binding.subsamplingView, data, holder)
                is VideoViewHolder -> {
                    builder.imageLoader.load(holder.binding.imageView, data, holder)
                    builder.imageLoader.load(holder.binding.videoView, data, holder)
                }
                is PhotoViewHolder -> builder.imageLoader.load(holder.binding.photoView, data, holder)
            }
            builder.vhCustomizer?.bind(holder.itemViewType, data, holder)
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            if (holder is VideoViewHolder) holder.binding.videoView.release()
        }
    }
}
