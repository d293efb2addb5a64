package cn.veldera.lib.POCO;

import com.garnelor.dlna.service.RenderStatus;

/**
 * The controller's own view of the push in progress: the renderer status plus the title, the
 * play progress and the buffering percent.
 */
public class RenderStatusEx extends RenderStatus {
    public String titleString;
    public int progress;
    public int bufferingPercent;
}
