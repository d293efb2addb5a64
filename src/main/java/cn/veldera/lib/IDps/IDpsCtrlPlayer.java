package cn.veldera.lib.IDps;

import cn.veldera.lib.POCO.PlayerStatus;
import cn.veldera.lib.POCO.PushContentModel;
import cn.veldera.lib.POCO.ReturnMsg;

import com.garnelor.dlna.core.RenderDevice;

import io.reactivex.Observable;

/**
 * Pushes media to a renderer and controls its playback.
 */
public interface IDpsCtrlPlayer {
    ReturnMsg Push(PushContentModel cxt);

    ReturnMsg PushVideo(String url, String videoName, RenderDevice renderDevice);

    ReturnMsg PushAudio(String url, String audioName, RenderDevice renderDevice);

    ReturnMsg PushImage(String url, String name, RenderDevice renderDevice);

    void Play();

    void Stop();

    void Pause();

    /**
     * @param time position in seconds
     */
    void SetSeek(int time);

    void SetVolume(int volum);

    void SetSpeed(String speedValue);

    /**
     * The renderer's status, polled once a second.
     */
    Observable<PlayerStatus> Query();
}
