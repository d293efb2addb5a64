/*
 * Collects this device's id, MAC, locale and screen size, plus the app id, once at construction.
 * The body therefore reflects the moment it was built.
 */
package cn.veldera.lib.wozapi.model;

import android.content.Context;

import cn.veldera.lib.wozkit.info.AppInfo;
import cn.veldera.lib.wozkit.info.DeviceInfo;

/**
 * Request body of RxApkHttpClient.SetDeviceInfo: what DeviceInfo tells of this device.
 */
public class DeviceInfoInput {
    public String appId;
    public String deviceId;
    public String mac;
    public String country;
    public String language;
    public int width;
    public int height;

    /**
     * One DeviceInfo supplies six fields, and a separate AppInfo supplies the app id.
     */
    public DeviceInfoInput(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo(context);
        this.appId = new AppInfo(context).getAppId();
        this.deviceId = deviceInfo.Id();
        this.mac = deviceInfo.TryGetMac();
        this.country = deviceInfo.Country();
        this.language = deviceInfo.Language();
        this.width = deviceInfo.Width();
        this.height = deviceInfo.Height();
    }
}
