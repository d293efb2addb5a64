/*
 * Sends IM data only when the SDK's logged-in user is the current visitor. With no login user, or
 * with a known visitor uid that differs from the login user, nothing is sent and NOT_LOGGED_IN is
 * returned; otherwise the call goes unchanged to the SDK's LocalDataSender.
 */
package com.renvovan.rainbowchat.network.im.ext;

import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.core.LocalDataSender;

/**
 * 游客模式下的数据发送：游客没有登录IM服务器时不发送（返回“未登录”码），已以游客身份登录时经同一条IM连接发送。
 */
public class VisitorLocalDataSender
{
	private static final String TAG = VisitorLocalDataSender.class.getSimpleName();
	private static VisitorLocalDataSender instance = null;

	public static synchronized VisitorLocalDataSender getInstance()
	{
		if (instance == null)
			instance = new VisitorLocalDataSender();
		return instance;
	}

	public int sendCommonData(String dataContent, String toUserId, boolean QoS, String fingerPrint, int typeu)
	{
		String visitorUid = YYIMManager.getImClientManager() != null ? YYIMManager.getImClientManager().getVisitorUid() : null;
		String loginUid = ClientCoreSDK.getInstance().getCurrentLoginUserId();
		// Example: a visitor uid "v1" with login user "u7" is blocked, while a null visitor uid
		// with any login user lets the data through.
		if (loginUid == null || (visitorUid != null && !visitorUid.equals(loginUid))) {
			Logger.debug(TAG, "游客未登录IM服务器，数据未发送（typeu=" + typeu + "）");
			return LocalDataSender.NOT_LOGGED_IN;
		}
		return LocalDataSender.getInstance().sendCommonData(dataContent, toUserId, QoS, fingerPrint, typeu);
	}
}
