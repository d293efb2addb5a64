/*
 * Contract for a video surface: set a source, control playback and release, and register the state
 * and failure callbacks.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer.media;

public interface IPlayerInterface {
    void setSource(String mediaUrl, String referer);

    void play(boolean isSetPosition);

    void play();

    void retry();

    void pause();

    void release();

    void setOnPlayerStateListener(OnPlayerStateListener listener);

    void setOnNotWorkedCallback(OnVideoNotWorkCallback notWorkCallback);

    void setReady(boolean playWhenReady);
}
