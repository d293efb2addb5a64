/*
 * Every user-dependent value reads the chat client's local user at the moment of the call, so it
 * follows logins and logouts. With no user logged in, the id and email are null and the parameter
 * map is empty.
 */
package com.renvovan.mall;

import android.app.Activity;

import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.IntentFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The mall as the chat runs it: its controller and goods pictures on the chat's server, the user
 * being the one logged in to the chat.
 */
public class MallGlobalImpl extends MallGlobal
{
	public MallGlobalImpl(String baseUrl)
	{
		// The single base URL is passed for both roots MallGlobal takes.
		super(baseUrl, baseUrl);
	}

	@Override
	public String getControllerUrl()
	{
		// Appended with no separator, so httpControllerUrlRoot must end with a slash for a
		// well-formed path.
		return httpControllerUrlRoot + "MyController";
	}

	private static RosterElementEntity2 localUser()
	{
		return YYIMManager.getImClientManager().getLocalUserInfo();
	}

	@Override
	public String getUserId()
	{
		RosterElementEntity2 u = localUser();
		return u == null ? null : u.getUser_uid();
	}

	@Override
	public String getLocalUserEmail()
	{
		RosterElementEntity2 u = localUser();
		return u == null ? null : u.getUser_mail();
	}

	@Override
	public Map<String, String> getParams()
	{
		// A new map on each call, so a caller adding its own entries changes no other request.
		Map<String, String> params = new HashMap<String, String>();
		RosterElementEntity2 u = localUser();
		if (u != null)
		{
			params.put("user_uid", u.getUser_uid());
			params.put("token", u.getToken());
		}
		return params;
	}

	@Override
	public void showLogin(Activity fromActivity)
	{
		fromActivity.startActivity(IntentFactory.buildLoginIntent(fromActivity, null, null, null));
	}

	@Override
	public String getBitmapCacheDir()
	{
		// Under the app's cache directory, which the system may clear when storage runs low.
		return new File(YYIMManager.getAppContext().getCacheDir(), "mall_pics").getAbsolutePath();
	}
}
