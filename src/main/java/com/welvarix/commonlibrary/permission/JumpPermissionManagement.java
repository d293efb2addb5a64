/*
 * Builds two intents for the running package: the MIUI permission editor action, with the package
 * name as an extra, and the system app details settings page. It starts either one for a result
 * from an Activity or a Fragment, under the caller's request code. PermissionTools also uses the
 * package-private editor builder to check whether the editor intent resolves before jumping to it.
 */
package com.welvarix.commonlibrary.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class JumpPermissionManagement {

    /**
     * The vendor's editor of one app's permissions (MIUI's).
     */
    static Intent permissionPageIntent(Context context) {
        return new Intent("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", context.getPackageName());
    }

    static Intent appDetailSettingsIntent(Context context) {
        // Uri.fromParts builds a package: URI for this app, which tells the details settings
        // action which app's page to open.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    public static void jumpToPermissionPage(Activity activity, int requestCode) {
        activity.startActivityForResult(permissionPageIntent(activity), requestCode);
    }

    public static void jumpToPermissionPage(Fragment fragment, int requestCode) {
        // requireContext throws when the fragment is not attached, so call this only while it is.
        fragment.startActivityForResult(permissionPageIntent(fragment.requireContext()), requestCode);
    }

    public static void jumpToAppDetailSettings(Activity activity, int requestCode) {
        activity.startActivityForResult(appDetailSettingsIntent(activity), requestCode);
    }

    public static void jumpToAppDetailSettings(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(appDetailSettingsIntent(fragment.requireContext()), requestCode);
    }
}
