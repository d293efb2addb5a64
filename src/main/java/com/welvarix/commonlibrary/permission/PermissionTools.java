package com.welvarix.commonlibrary.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionTools {

    /**
     * The permissions of the list that the app does not hold yet.
     */
    public static String[] getDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * True when the system has a page of this app's permissions (the vendor's permission editor);
     * otherwise the app details settings page is the place to grant them.
     */
    public static boolean isPermissionPageSupported(Context context) {
        return JumpPermissionManagement.permissionPageIntent(context)
                .resolveActivity(context.getPackageManager()) != null;
    }
}
