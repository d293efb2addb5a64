// Stand-in for the XXPermissions library (com.hjq.permissions, not served by any registry): only what
// the chat module calls; it reports the permissions as the system holds them, without a prompt.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        return this;
    }

    /** Tells the callback which of the permissions are granted and which are not. */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(activity, p))
                granted.add(p);
            else
                denied.add(p);
        }
        if (!granted.isEmpty())
            callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty())
            callback.onDenied(denied, false);
    }

    /** Whether all the permissions are held; the overlay one is asked of the overlay setting. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            boolean granted = Permission.SYSTEM_ALERT_WINDOW.equals(p) ? Settings.canDrawOverlays(context)
                    : ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            if (!granted)
                return false;
        }
        return true;
    }

    /** Opens the app's settings page, where the user can grant the permissions. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
