/*
 * Stand-in for the Lelink casting SDK's older playback callback (vendor device service, not served
 * by any registry); the methods the host's ActivityLinkTv overrides.
 */
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
    void onStart();

    void onPositionUpdate(long duration, long position);

    void onInfo(int what, int extra);

    void onInfo(int what, String extra);

    void onLoading();

    void onPause();

    void onCompletion();

    void onSeekComplete(int position);

    void onStop();

    void onError(int what, int extra);

    void onVolumeChanged(float percent);
}
