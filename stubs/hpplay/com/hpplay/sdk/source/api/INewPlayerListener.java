/*
 * Stand-in for the Lelink casting SDK's playback callback (vendor device service, not served by
 * any registry); the methods com.live.qiusubasdk overrides.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.CastBean;

public interface INewPlayerListener {
    void onStart(CastBean bean);

    void onLoading(CastBean bean);

    void onPause(CastBean bean);

    void onStop(CastBean bean);

    void onCompletion(CastBean bean, int code);

    void onInfo(CastBean bean, int what, int extra);

    void onError(CastBean bean, int what, int extra);

    void onPositionUpdate(CastBean bean, long duration, long position);

    void onInfo(CastBean bean, int extraCode, String msg);

    void onSeekComplete(CastBean bean, int position);

    void onVolumeChanged(CastBean bean, float percent);
}
