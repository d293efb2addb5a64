/*
 * Reads package facts about the running app from its Context and package manager, plus an app id.
 * The constructor must run first because it stores the package manager the other methods use and
 * resolves the app id from a properties asset or DpsAppConst. Several lookups go through
 * getPackageInfo, which substitutes an empty PackageInfo when the package is not found.
 */
package cn.veldera.lib.wozkit.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.veldera.lib.wozkit.WozLogger;

import java.io.InputStream;
import java.util.Properties;

/**
 * 应用信息
 *
 * <br><br>
 */

public class AppInfo {
    public Context context;
    public String appId;
    public PackageManager packageManager;

    public AppInfo(Context context) {
        this.context = context;
        try {
            // Assigned before the asset is opened so package lookups still work if the asset fails
            // to load; any failure leaves appId null and logs a hint, and DpsAppConst is checked
            // only after the asset has loaded.
            this.packageManager = context.getPackageManager();
            Properties prop = new Properties();
            InputStream inputStream = this.context.getAssets().open("dpsAppInfo");
            prop.load(inputStream);

            // A non-empty id already in DpsAppConst takes precedence over the APPID property.
            if (TextUtils.isEmpty(DpsAppConst.getAppId())) {
                this.appId = prop.getProperty("APPID");
            } else {
                // 来自外部传递
                this.appId = DpsAppConst.getAppId();
            }

            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            WozLogger.e("请在assets配置文件名为dpsAppInfo键为APPID的应用Id");
        }
    }

    /**
     * 获取应用申请的权限
     *
     * @return
     */
    public String[] AppPremission() {
        PackageInfo packinfo = getPackageInfo(PackageManager.GET_PERMISSIONS);
        // Null when the empty fallback PackageInfo is used.
        return packinfo.requestedPermissions;
    }

    /**
     * 读取应用签名，但不返回签名，固定返回 "No Search"
     *
     * @return
     */
    public String AppSignature() {
        PackageInfo packinfo = getPackageInfo(PackageManager.GET_SIGNATURES);
        Signature[] signs = packinfo.signatures;
        Signature sign = signs[0];
        sign.toCharsString();
        return "No Search";
    }

    public Drawable AppIcon() {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return applicationInfo.loadIcon(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取包信息
    public final PackageInfo getPackageInfo(int flags) {
        try {
            return packageManager.getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The empty PackageInfo spares callers a null check here: its versionCode is 0 and its
            // versionName, requestedPermissions and applicationInfo are null.
            return new PackageInfo();
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        try {
            // Gives an empty string when the label is not a resource (labelRes 0) or
            // applicationInfo is null in the fallback package info, since both throw and are
            // caught.
            int labelRes = getPackageInfo(0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {

        }
        return "";
    }

    public String getPackageName() {
        try {
            return context.getPackageName();
        } catch (Exception e) {

        }
        return "";
    }

    public int getVerCode() {
        return getPackageInfo(0).versionCode;
    }

    public String getVersion() {
        return getPackageInfo(0).versionName;
    }

}
