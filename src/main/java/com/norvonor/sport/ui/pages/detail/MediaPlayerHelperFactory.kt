/*
 * Each call returns a new MediaPlayerHelper, so callers never share a player helper.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.ui.pages.detail.videoPlayer.MediaPlayerHelper

/**
 * Factory for MediaPlayerHelper.
 */
internal object MediaPlayerHelperFactory : () -> MediaPlayerHelper {
    override fun invoke(): MediaPlayerHelper = MediaPlayerHelper()
}
