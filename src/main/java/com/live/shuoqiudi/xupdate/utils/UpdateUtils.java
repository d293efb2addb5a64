/*
 * Reads this app's own PackageInfo for its version code and name, returning fallbacks when the
 * package can't be found. It also wraps one shared Gson for parsing JSON into a given class.
 */
package com.live.shuoqiudi.xupdate.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

/**
 * The installed version and the update answer's parsing.
 */
public class UpdateUtils {
    private static final Gson GSON = new Gson();

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // -1 marks an unreadable package and is below any real version code.
        return info == null ? -1 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Never null: returns "" for an unreadable package or a missing name.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
