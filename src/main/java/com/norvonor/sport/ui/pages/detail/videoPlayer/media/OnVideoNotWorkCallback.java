/*
 * Single callback, invoked when a video cannot be set up to play.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer.media;

public interface OnVideoNotWorkCallback {
    void callbackWhenNotWorked();
}
