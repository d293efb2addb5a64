/*
 * Receives playback changes: buffering, playing, paused, error with its message, idle, and ended.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer.media;

public interface OnPlayerStateListener {

    void onPlayerStateBuffering();

    void onPlayerStatePlaying();

    void onPlayerStatePaused();

    void onPlayerStateError(String message);

    void onPlayerStateIdle();

    void onPlayerStateEnded();
}
