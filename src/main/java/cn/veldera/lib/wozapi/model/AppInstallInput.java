/*
 * A request body describing an app install: app id, package name, version and SDK codes, app type,
 * device id, platform and secret. Each public field has a getter and setter under the same name,
 * so Jackson writes exactly one JSON key per field, for example verSdk as "verSdk". Unlike the
 * response models, it has no ignoreUnknown annotation.
 */
package cn.veldera.lib.wozapi.model;

public class AppInstallInput {
    public String appId;

    public String packageName;

    public int verCode;

    public int verSdk;

    public int appType;

    public String deviceId;

    public int platform;

    public String secret;

    public String getAppId() {
        return appId;
    }

    public int getAppType() {
        return appType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPlatform() {
        return platform;
    }

    public String getSecret() {
        return secret;
    }

    public int getVerCode() {
        return verCode;
    }

    public int getVerSdk() {
        return verSdk;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public void setVerSdk(int verSdk) {
        this.verSdk = verSdk;
    }

}
