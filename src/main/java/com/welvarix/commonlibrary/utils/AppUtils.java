package com.welvarix.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about installed apps.
 */
public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
