// Stand-in for the ImageViewer library (com.github.iielse.imageviewer, not served by any
// registry): only what the chat's media viewer calls, written from its callers.
package com.github.iielse.imageviewer.core

/** The pages the viewer shows, and the one it opens on. */
interface DataProvider {
    fun loadInitial(): List<Photo>
    fun initial(): Photo?
}

/** A fixed list of pages, opened on [initial]. */
class SimpleDataProvider(private val initial: Photo?, private val list: List<Photo>) : DataProvider {
    override fun loadInitial(): List<Photo> = list
    override fun initial(): Photo? = initial
}
