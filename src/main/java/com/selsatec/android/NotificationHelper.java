/*
 * Posts status-bar notifications through two channels, one that sounds and one silent.
 * showNotification gets the manager from NotificationCreator.getNotificationManager, which
 * registers both channels on Android O and later. It then builds the notification on the channel
 * chosen by silent and posts it under the caller's id. createNotification builds an ongoing
 * notification on the silent channel and leaves posting it to the caller.
 */
package com.selsatec.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 通知栏通知的显示。
 */
public class NotificationHelper
{
	/** Channel of the notifications that sound. */
	public static final String CHANNEL_DEFAULT = "selsatec_default";
	/** Channel of the silent notifications. */
	public static final String CHANNEL_SILENT = "selsatec_silent";

	/**
	 * Shows a notification that opens destActivityIntent; cancelIfExist first removes one with the
	 * same id, silent shows it without sound or vibration.
	 */
	public static NotificationManager showNotification(int notification_uniqe_ident_id
			, Context context, Intent destActivityIntent, int icon_res_id
			, String tickerText, String infoContentTitle, String infoContentText
			, boolean cancelIfExist, boolean useDefaultNotificationSound, boolean silent)
	{
		NotificationManager manager = NotificationCreator.getNotificationManager(context);
		// With cancelIfExist the old notification of this id is removed before the new one is
		// posted under the same id.
		if (cancelIfExist)
			manager.cancel(notification_uniqe_ident_id);
		// The notification id doubles as the request code, so each id gets its own PendingIntent,
		// and FLAG_UPDATE_CURRENT puts the newest intent's extras into one that already exists for
		// that id.
		PendingIntent pi = PendingIntent.getActivity(context, notification_uniqe_ident_id, destActivityIntent
				, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder b = new NotificationCompat.Builder(context, silent ? CHANNEL_SILENT : CHANNEL_DEFAULT)
				.setSmallIcon(icon_res_id)
				.setTicker(tickerText)
				.setContentTitle(infoContentTitle)
				.setContentText(infoContentText)
				.setContentIntent(pi)
				.setAutoCancel(true);
		// From Android O the channel decides the sound, which is why silent also picks the silent
		// channel above; setSilent and setDefaults set the notification itself.
		if (silent)
			b.setSilent(true);
		else if (useDefaultNotificationSound)
			b.setDefaults(Notification.DEFAULT_ALL);
		manager.notify(notification_uniqe_ident_id, b.build());
		return manager;
	}

	public static class NotificationCreator
	{
		/** The system's notification manager, with this helper's channels registered. */
		public static NotificationManager getNotificationManager(Context context)
		{
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Channels exist only from Android O; creating one again with the same id only updates
			// its name, so calling this each time is harmless.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				manager.createNotificationChannel(new NotificationChannel(CHANNEL_DEFAULT, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
				NotificationChannel silent = new NotificationChannel(CHANNEL_SILENT, "Messages (silent)", NotificationManager.IMPORTANCE_LOW);
				// Clearing the sound keeps the low-importance channel from playing any tone.
				silent.setSound(null, null);
				manager.createNotificationChannel(silent);
			}
			return manager;
		}

		/** An ongoing, silent notification (e.g. for a foreground service). */
		public static Notification createNotification(Context context, PendingIntent contentIntent
				, String contentTitle, String contentText, int icon_res_id)
		{
			// Called only for its side effect, since the silent channel must exist before a
			// notification is built on it.
			getNotificationManager(context);
			return new NotificationCompat.Builder(context, CHANNEL_SILENT)
					.setSmallIcon(icon_res_id)
					.setContentTitle(contentTitle)
					.setContentText(contentText)
					.setContentIntent(contentIntent)
					.setOngoing(true)
					.build();
		}
	}
}
