/*
 * Wraps a discovered DLNA device as a renderer and holds one static collection shared by all
 * renderers. isRenderDevice accepts only devices whose type equals DEVICE_TYPE_DMR.
 */
package com.garnelor.dlna.core;

import com.garnelor.dlna.service.DlnaDevice;

public class RenderDevice extends DlnaDevice {
    public static final DeviceCollection<RenderDevice> sDevices = 
            new DeviceCollection<RenderDevice>();
    
    public RenderDevice(DlnaDevice device) {
        super(device);
    }
    
    public static boolean isRenderDevice(DlnaDevice device) {
        return device.type == DlnaDevice.DEVICE_TYPE_DMR;
    }

}
