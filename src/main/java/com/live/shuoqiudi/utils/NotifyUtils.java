/*
 * Checks whether the app may post notifications, and sends the user to the system page where they
 * can be turned on.
 */
package com.live.shuoqiudi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notification permission.
 */
public class NotifyUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page of this app's notification settings. */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The extra names the app whose notification page opens. Passing the activity's own
        // package makes it this app's page.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        // Starting from an Activity means no new-task flag is needed.
        activity.startActivity(intent);
    }
}
