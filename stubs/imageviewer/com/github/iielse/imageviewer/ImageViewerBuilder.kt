// Stand-in for the ImageViewer library (com.github.iielse.imageviewer, not served by any
// registry): only what the chat's media viewer calls, written from its callers. The viewer is a
// full-screen dialog with one page per photo or video.
package com.github.iielse.imageviewer

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback

class ImageViewerBuilder(
    private val context: Context,
    internal val imageLoader: ImageLoader,
    internal val dataProvider: DataProvider,
    internal val transformer: Transformer,
) {
    internal var vhCustomizer: VHCustomizer? = null
    internal var overlayCustomizer: OverlayCustomizer? = null
    internal var viewerCallback: ViewerCallback? = null

    fun setVHCustomizer(customizer: VHCustomizer?): ImageViewerBuilder {
        vhCustomizer = customizer
        return this
    }

    fun setOverlayCustomizer(customizer: OverlayCustomizer?): ImageViewerBuilder {
        overlayCustomizer = customizer
        return this
    }

    fun setViewerCallback(callback: ViewerCallback?): ImageViewerBuilder {
        viewerCallback = callback
        return this
    }

    /** Opens the viewer over the calling activity, on the data provider's initial photo. */
    fun show() {
        val activity = context as FragmentActivity
        val fragment = ImageViewerDialogFragment()
        fragment.builder = this
        fragment.show(activity.supportFragmentManager, "ImageViewerDialogFragment")
    }
}

/** What a customizer asks of the open viewer (one per activity, from ViewModelProvider). */
class ImageViewerActionViewModel : ViewModel() {
    internal var currentItemHandler: ((Int) -> Unit)? = null
    internal var dismissHandler: (() -> Unit)? = null

    fun setCurrentItem(position: Int) {
        currentItemHandler?.invoke(position)
    }

    fun dismiss() {
        dismissHandler?.invoke()
    }
}
