/*
 * Process-wide static app id and secret; a non-empty id here overrides the asset value in AppInfo.
 */
package cn.veldera.lib.wozkit.info;

import android.text.TextUtils;

/**
 * DPS 应用静态参数
 *
 * <br><br>
 */

public class DpsAppConst {
    public static String appId;
    public static String secret;

    public static String getAppId() {
        return appId;
    }

    public static String getSecret() {
        return secret;
    }

    /**
     * Write-once: a value is stored only while the field is still null or empty, so the first
     * non-empty value wins.
     */
    public static void setAppId(String appId) {
        if (TextUtils.isEmpty(DpsAppConst.appId)) {
            DpsAppConst.appId = appId;
        }
    }

    public static void setSecret(String secret) {
        if (TextUtils.isEmpty(DpsAppConst.secret)) {
            DpsAppConst.secret = secret;
        }
    }
}
