// Stand-in for the ImageViewer library (com.github.iielse.imageviewer, not served by any
// registry): only what the chat's media viewer calls, written from its callers.
package com.github.iielse.imageviewer.core

/** One page of the viewer. itemType: 1 plain image, 2 subsampled image, 3 video. */
interface Photo {
    fun id(): String
    fun itemType(): Int
    fun isClicked(): Boolean
    fun setClicked(isClicked: Boolean)
    fun extra(): Any = Unit
}
