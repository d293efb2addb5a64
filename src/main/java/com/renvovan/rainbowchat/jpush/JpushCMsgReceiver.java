/*
 * Receives JPush broadcasts and branches on the intent action. Registration, incoming notification
 * and opened notification are only logged, while a custom message is handed to showCustomMessage.
 * That method reads the pushed fields from the intent's extras bundle and builds a
 * NotificationMessage with a fixed title and the pushed body. It passes that message to the JPush
 * ActionHelper as an opened notification. The NotificationManager is fetched lazily and kept in a
 * field.
 */
package com.renvovan.rainbowchat.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.local.ActionHelper;

import android.util.Log;

import org.json.JSONObject;

/**
 *【本类由推送服务送过来的自定义消息会被此类中的onReceive()方法接收到】
 *
 */
public class JpushCMsgReceiver extends BroadcastReceiver {
	public static final String logTag = "JpushReceiver";
	public NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The system service is looked up only while the field is still null; after that the
		// stored manager is reused.
		if (nm == null) {
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
		//接收到服务端发过来的推送内容
		Bundle bundle = intent.getExtras();
		Log.d(logTag,"onReceive - " + intent.getAction());

		// The literal is compared against getAction(), so a null action cannot throw here; it
		// falls through to the final else and is logged as unhandled.
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {  
			Log.d(logTag,"JPush 用户注册成功");
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {  
			Log.d(logTag,"接受到推送下来的自定义消息");
			
			/*
			 * 显示自定义消息
			 */
			showCustomMessage(context, bundle);  
			
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {  
			Log.d(logTag,"接受到推送下来的通知");
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {  
			Log.d(logTag,"用户点击打开了通知");
		} else {  
			Log.d(logTag,"Unhandled intent - " + intent.getAction());
		}  
		
	}

	// 空实现
	public final void sendToFriend(String fpk, final String fuid) {
	}

	/**
	 * 收到推过来的自定义通知内容时显示.
	 * 
	 * @param context
	 * @param bundle
	 */
	public final void showCustomMessage(final Context context, final Bundle bundle) {
        String messageTitle = bundle.getString("cn.jpush.android.TITLE");
        String messageBody = bundle.getString("cn.jpush.android.MESSAGE");
        
        // The notification title is fixed text; only the pushed message body is carried over into
        // the NotificationMessage.
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "这是一条自定义消息";
        message.notificationContent = messageBody;
        ActionHelper.getInstance().onNotifyMessageOpened(context, message);

        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // Parsing the extras only checks that they form a JSON object; anything that fails to
        // parse is caught and logged as a warning, so a bad payload does not break the receiver.
        try {
            new JSONObject(extras);
        } catch (Exception e) {
			Log.w(logTag,"Unexpected: extras is not a valid json", e);
		}
	}
}
