// Stand-in for the ImageViewer library (com.github.iielse.imageviewer, not served by any
// registry): only what the chat's media viewer calls, written from its callers.
package com.github.iielse.imageviewer.utils

/** Viewer settings. */
object Config {
    /** How long the viewer takes to fade in (ms). */
    @JvmField
    var DURATION_TRANSITION = 300L

    /** Height of the status bar (px) the caller reports; the overlay is pushed down by it. */
    @JvmField
    var TRANSITION_OFFSET_Y = 0

    @JvmField
    var OFFSCREEN_PAGE_LIMIT = 1
}
