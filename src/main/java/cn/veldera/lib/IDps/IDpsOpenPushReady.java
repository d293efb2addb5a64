package cn.veldera.lib.IDps;

import com.garnelor.dlna.service.RenderStatus;

/**
 * Told each time the renderer of the current push reports a new status.
 */
public interface IDpsOpenPushReady {
    void ready(RenderStatus renderStatus);
}
