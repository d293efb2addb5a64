package cn.veldera.lib.wozapi.model;

import android.content.Context;

import cn.veldera.lib.wozkit.info.AppInfo;
import cn.veldera.lib.wozkit.info.DeviceInfo;

/**
 * Request body of DSCHttpClient.StartUp: the caller's class code, request id and signature, with
 * this app and device.
 */
public class StartUpInput {
    public String appId;
    public String deviceId;
    public String classCode;
    public String requestId;
    public String sign;

    public StartUpInput(Context context, String classCode, String requestId, String sign) {
        this.appId = new AppInfo(context).getAppId();
        this.deviceId = new DeviceInfo(context).Id();
        this.classCode = classCode;
        this.requestId = requestId;
        this.sign = sign;
    }
}
