package com.renvovan.rainbowchat.media.core.viewer

import android.view.View
import android.widget.ImageView
import com.github.iielse.imageviewer.core.Transformer
import java.lang.ref.WeakReference

/**
 * Remembers, per media key, the thumbnail view a viewer was opened from, so the viewer can
 * animate from it and back. Views are held weakly.
 */
class SimpleTransformer : Transformer {
    override fun getView(key: String): ImageView? = views[key]?.get()

    companion object {
        private val views = HashMap<String, WeakReference<ImageView>>()

        @JvmStatic
        fun put(key: String, imageView: ImageView) {
            views[key] = WeakReference(imageView)
        }

        /** Keeps the view only when it is an ImageView. */
        @JvmStatic
        fun bindView(key: String?, view: View?) {
            if (key != null && view is ImageView) put(key, view)
        }
    }
}
