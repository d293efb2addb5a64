/*
 * Passes every argument unchanged to NotificationHelper.showNotification and appends one extra
 * flag: the negation of the message-tone preference read from PreferencesToolkits. The extra flag
 * is true when tones are switched off, which the helper's documentation ties to showing the
 * notification silently.
 */
package com.renvovan.rainbowchat.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.selsatec.android.NotificationHelper;

/**
 * Notification属性封装类.
 * <p>
 * 对{@link com.selsatec.android.NotificationHelper}的通知显示进行再次封装，
 * 根据消息提示音设置决定通知是否静音。
 */
public class NotificationHelperEx {

	
	public static NotificationManager showNotification(int notification_uniqe_ident_id, 
			Context context, Intent destActivityIntent, int icon_res_id, 
			String tickerText, String infoContentTitle, String infoContentText, 
			boolean cancelIfExist, boolean useDefaultNotificationSound)
	{
		return NotificationHelper.showNotification(notification_uniqe_ident_id, 
				context, destActivityIntent, icon_res_id, 
				tickerText, infoContentTitle, infoContentText, 
				cancelIfExist, useDefaultNotificationSound, 
				!PreferencesToolkits.isMsgToneOpen(context));
	}
}
