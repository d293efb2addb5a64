package com.garnelor.dlna.core;

import com.garnelor.dlna.service.PositionInfo;
import com.garnelor.dlna.service.RenderStatus;
import com.garnelor.dlna.service.TransportInfo;

/**
 * One renderer as the app drives it, local or remote: transport (AVTransport), rendering control
 * and actions, with its last known status. Subclasses report status changes through
 * notifyStatusChanged().
 */
public abstract class ContentRenderBase {

    public interface IStatusChangedListener {
        void onStatusChanged(RenderStatus status);
    }

    public String mRenderUdn;
    public RenderStatus mStatus = new RenderStatus();
    public int mBufferingPercents;
    public IStatusChangedListener mStatusChangedListener;

    public ContentRenderBase(String renderUdn) {
        this.mRenderUdn = renderUdn;
    }

    public void setStatusChangedListener(IStatusChangedListener listener) {
        this.mStatusChangedListener = listener;
    }

    public void notifyStatusChanged() {
        if (mStatusChangedListener != null) {
            mStatusChangedListener.onStatusChanged(mStatus);
        }
    }

    // AV Transport
    public abstract void setDataSource(String dataSource, String metaData);

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    /**
     * @return position in seconds
     */
    public abstract int getPos();

    /**
     * @param position position in seconds
     */
    public abstract void seek(int position);

    public abstract String getCurrentTransportActions();

    public abstract TransportInfo getTransportInfo();

    public abstract PositionInfo getPositionInfo();

    // Rendering Control
    public abstract void setVolume(String instanceId, int newValue);

    public abstract int getVolume(String instanceId);

    public abstract void setMute(String instanceId, boolean newValue);

    public abstract boolean getMute(String instanceId);

    // Dps Service
    public abstract String setDpsAction(String actionName, String args);

    // General Service
    public abstract String setGeneralAction(String actionName, String args);
}
