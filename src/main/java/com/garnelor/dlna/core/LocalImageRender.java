/*
 * Shows an image locally by passing a URL to a RemoteImageView. Transport, seek, volume, mute,
 * action and query methods do nothing or return fixed values: position 0, volume 0, muted, and
 * null. setRemoteImageView has to be called before setDataSource, or the URL is dropped.
 */
package com.garnelor.dlna.core;

import com.garnelor.dlna.dmc.RemoteImageView;
import com.garnelor.dlna.service.PositionInfo;
import com.garnelor.dlna.service.TransportInfo;

public class LocalImageRender extends ContentRenderBase {
	public RemoteImageView imageView =  null; 
	
	public LocalImageRender(String renderUdn) {
		super(renderUdn);
	}
	
	public void setRemoteImageView(RemoteImageView v) {
		imageView = v;
	}
	@Override
    public void setDataSource(String dataSource, String metaData) {
        // The metadata argument is not used; only the URL reaches the view.
        if(imageView != null) {
        	imageView.setImageUrl(dataSource);
        }
    }
     
    @Override
    public void play() {
    	
    }

    @Override
    public void pause() {
     
    }

    @Override
    public void stop() {
       
    }
    
    @Override
    public int getPos() {
        // Position is 0 for every call, and seek ignores its argument.
        return 0;
    }
    
    @Override
    public void seek(int position) {
    }

    // Rendering Control
    @Override
    public void setVolume(String instanceId, int newValue) {}
    @Override
    public int getVolume(String instanceId) { return 0; }
    @Override
    public void setMute(String instanceId, boolean newValue) {}
    @Override
    public boolean getMute(String instanceId) { return true; }
    
    // Dps Service
    @Override
    public String setDpsAction(String actionName, String args) { return null; }
    
    // General Service
    @Override
    public String setGeneralAction(String actionName, String args) {
        return null;
    }

    @Override
    public String getCurrentTransportActions() { return null; }
    @Override
    public TransportInfo getTransportInfo() { return null; }
    @Override
    public PositionInfo getPositionInfo() { return null; }

}
