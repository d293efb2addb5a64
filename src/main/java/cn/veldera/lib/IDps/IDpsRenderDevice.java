package cn.veldera.lib.IDps;

import cn.veldera.lib.POCO.ReturnMsg;

import com.garnelor.dlna.core.RenderDevice;

import java.util.ArrayList;

/**
 * The renderers (DMR) found on the network.
 */
public interface IDpsRenderDevice {
    ReturnMsg ConnectByNamString(String deviceName);

    ReturnMsg ConnectByUdnString(String UDN);

    ArrayList<RenderDevice> GetAllOnlineDevices();
}
