package com.norvonor.sport.ui.pages.detail.videoPlayer

/**
 * Told when the video player's control bars (and the icons on them) are shown or hidden.
 */
interface OnIconsShowChangedListener {
    fun onIconsShow()

    fun onIconsHide()
}
