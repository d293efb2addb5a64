/*
 * Runs as a foreground service so that a persistent notification stays visible while it lives.
 * Clients in the same process reach the instance through a local binder. On creation it fetches
 * the notification manager and then posts the notification through startForegroundNotification. On
 * destruction it leaves the foreground state and removes that notification.
 */
package com.renvovan.rainbowchat.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.selsatec.android.NotificationHelper;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.text.MessageFormat;

/**
 * 以前台服务（常驻通知）的方式运行的Service.
 */
public class GeniusService extends Service {
    public static final String TAG = "GeniusService";

    public final IBinder binder = new LocalBinder();
    public NotificationManager notificationManager;

    public final void startForegroundNotification(){
        // The launch intent is null when the package has no launcher activity, hence the guard
        // before setting flags.
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (notificationIntent != null) {
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        // FLAG_IMMUTABLE is required for pending intents on recent Android versions; tapping the
        // notification brings the app's task to the front.
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        RosterElementEntity user = YYIMManager.getImClientManager().getLocalUserInfo();

         // The title's format argument is the local user's nickname wrapped as " [name] ", or an
         // empty string when there is no local user.
         Notification notification = NotificationHelper.NotificationCreator.createNotification(YYIMManager.getAppContext(),notificationPendingIntent,
                MessageFormat.format(YYIMManager.getAppContext().getString(R.string.sdk_app_notification_content_title),user != null ? " [" + user.getNickname()+"] " : "" ),
                YYIMManager.getAppContext().getString(R.string.sdk_app_notification_content_text), R.drawable.ic_launcher);
        // The string resource id doubles as the notification id, which startForeground needs to be
        // non-zero.
        startForeground(R.string.sdk_ident_genius_services_started, notification);
    }

    public class LocalBinder extends Binder {
        public GeniusService getService() {
            return GeniusService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        notificationManager = NotificationHelper.NotificationCreator.getNotificationManager(this);
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        Logger.verbose(TAG,"服务Destroy了哦！");
    }
}
