/*
 * Controls a networked renderer by forwarding each transport, volume, mute and action call to the
 * shared DmcClientWraper.sClient, every time with this object's UDN and instance 0. The
 * constructor registers this object as the controller client. Status notifications for this UDN
 * then replace mStatus and are passed on to listeners. getPos and seek convert between whole
 * seconds and the H:MM:SS strings the client works with.
 */
package com.garnelor.dlna.core;

import com.garnelor.dlna.service.PositionInfo;
import com.garnelor.dlna.service.RenderStatus;
import com.garnelor.dlna.service.TransportInfo;

public class RemoteContentRender extends ContentRenderBase 
        implements DmcClientWraper.IDmcControllerClient {
    
    public RemoteContentRender(String renderUdn) {
        super(renderUdn);
        
        // Registers for status notifications as soon as the object exists.
        DmcClientWraper.setControllerClient(this);
    }
    
    // DmcControllerClient
    @Override
    public void DlnaPlayStatusNotify (String instanceUdn,
            RenderStatus newStatus) {
        // Notifications for other renderers are ignored. For this one, the whole status object is
        // replaced, not merged.
        if (!instanceUdn.equals(mRenderUdn))
            return;
        mStatus = newStatus;
        notifyStatusChanged();
    }
    
    @Override
    public int getPos() {
        int pos = 0;
        // Queries the device on every call; nothing is cached between calls.
        PositionInfo positionInfo = DmcClientWraper.sClient.getPositionInfo(
                mRenderUdn, 0);
        if (positionInfo == null) {
            return 0;
        }
        if (positionInfo.relTime == null) {
            return 0;
        }
        // relTime "H:MM:SS" becomes seconds, so "01:02:03" gives 3723. Empty or "NOT_IMPLEMENTED"
        // gives 0. It needs three fields; a fraction on the seconds is dropped, other non-integers throw.
        if (positionInfo.relTime.length() != 0
                && !positionInfo.relTime.equals("NOT_IMPLEMENTED")) {
            String[] timeString = positionInfo.relTime.trim().split(":");
            pos = Integer.parseInt(timeString[0].trim()) * 3600
                + Integer.parseInt(timeString[1].trim()) * 60
                + Integer.parseInt(timeString[2].trim().split("\\.")[0]);
        }
        return pos;
    }

    @Override
    public void seek(int position) {
        // Whole seconds become an HH:MM:SS target, so 3725 gives "01:02:05"; hours above 99 take
        // more digits.
        String strSeekPos = String.format("%02d:%02d:%02d", position / 3600,
                (position % 3600) / 60, position % 60);
        // The seek target is given as a relative time on instance 0.
        DmcClientWraper.sClient.seek(mRenderUdn, 0, "REL_TIME", strSeekPos);
    }

    @Override
    public void setVolume(String instanceId, int newValue) {
        DmcClientWraper.sClient.setVolume(mRenderUdn, 0,
                instanceId, newValue);
    }

    @Override
    public int getVolume(String instanceId) {
        return DmcClientWraper.sClient.getVolume(mRenderUdn, 0, instanceId);
    }

    @Override
    public void setMute(String instanceId, boolean newValue) {
        DmcClientWraper.sClient.setMute(mRenderUdn, 0,
                instanceId, newValue);
    }

    @Override
    public boolean getMute(String instanceId) {
        return DmcClientWraper.sClient.getMute(mRenderUdn, 0, instanceId);
    }

    @Override
    public String setDpsAction(String actionName, String args) {
        return DmcClientWraper.sClient.setDpsAction(mRenderUdn, 0,
                actionName, args);
    }

    @Override
    public String setGeneralAction(String actionName, String args) {
        return DmcClientWraper.sClient.setGeneralAction(mRenderUdn, 0,
                actionName, args);
    }

    @Override
    public void setDataSource(String dataSource, String metaData) {
        new StringBuilder().append("setAVTransportURI:").append(dataSource).append(", metaData=").append(metaData);
        // Unlike the local renderer, no status is updated here; mStatus changes only when the
        // device reports back through DlnaPlayStatusNotify.
        DmcClientWraper.sClient.setAVTransportURI(mRenderUdn, 0,
                dataSource, metaData);
    }
    
    @Override
    public void play() {
        // As with pause and stop, state is not set locally; it follows from the next status
        // notification.
        DmcClientWraper.sClient.play(mRenderUdn, 0, "1");
    }

    @Override
    public void pause() {
        DmcClientWraper.sClient.pause(mRenderUdn, 0);
    }

    @Override
    public void stop() {
        DmcClientWraper.sClient.stop(mRenderUdn, 0);
    }

    @Override
    public String getCurrentTransportActions() {
        return DmcClientWraper.sClient.getCurrentTransportActions(mRenderUdn, 0);
    }

    @Override
    public TransportInfo getTransportInfo() {
        return DmcClientWraper.sClient.getTransportInfo(mRenderUdn, 0);
    }

    @Override
    public PositionInfo getPositionInfo() {
        return DmcClientWraper.sClient.getPositionInfo(mRenderUdn, 0);
    }

}
