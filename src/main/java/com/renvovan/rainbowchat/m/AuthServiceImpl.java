/*
 * Implements logout and the login-screen launch on top of the shared IM client that YYIMManager
 * holds. Logout first sends a logout report over HTTP in the background if the socket is
 * connected. It then ends the IM session, either through IMClientManager.logout or, when not
 * connected, by resetting the session. In both cases an observer is passed that leads to
 * onLogoutComplete. Finally it clears the local user, big-file downloads, applet WebViews and the
 * red-packet log cache. onLogoutComplete clears Glide caches and finishes activities before
 * calling the caller's observer.
 */
package com.renvovan.rainbowchat.m;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.selsatec.android.AppManager;
import com.selsatec.framework.dto.LogoutInfo;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.bean.LoginInfo3;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.global.RedPakLogCache;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.main.LoginActivity;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;

import java.util.Observable;
import java.util.Observer;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

/**
 * 身份验证服务的实现类。
 *
 */
public class AuthServiceImpl implements AuthService
{
	public final static String TAG = "AuthServiceImpl";

	@Override
	public void loginIMServer(LoginInfo3 loginfo, Observer obsAfterLoginIMServerComplete){}
	/**
	 * 获得当前登录的用户信息。
	 */
	@Override
	public RosterElementEntity2 getCurrentUser()
	{
		// 登录用户信息直接从IMClientManager中获得
		IMClientManager im = YYIMManager.getImClientManager();
		if(im != null)
			return im.getLocalUserInfo();
		return null;
	}
	
	/**
	 * 从IM服务器注销并退出IM体系（通知服务器掉线、释放网络等各项占用资源）.
	 */
	@SuppressLint("StaticFieldLeak")
	@Override
	public void logout(Observer obsAfterLogoutIMServer)
	{
		// 已连接时通知服务器应用层主动退出登录
		if(ClientCoreSDK.getInstance().isConnectedToServer())
		{
			// The user is read here on the calling thread because the end of this method sets the
			// local user to null. The background task, which may run later, still gets the uid
			// through this captured value.
			IMClientManager imNow = YYIMManager.getInstance() != null ? YYIMManager.getImClientManager() : null;
			final RosterElementEntity localInfo = imNow != null ? imNow.getLocalUserInfo() : null;
			new AsyncTask<Object, Integer, Object>()
			{
				@Override
				public Object doInBackground(Object... params)
				{
					if(YYIMManager.getInstance()!=null)
					{
						IMClientManager im = YYIMManager.getImClientManager();
						if(im != null)
						{
							RosterElementEntity curLocalInfo = localInfo;
							if(curLocalInfo != null)
							{
								// The report carries the uid plus a fixed device string and OS
								// type; nothing is sent when no local user was captured.
								LogoutInfo li = new LogoutInfo();
								li.setUid(curLocalInfo.getUser_uid());
								li.setDeviceInfo("just in android!");
								li.setOsType("0");

								HttpRestHelper.submitLogoutInfo(li);
							}
						}
					}
					return null;
				}
			}.execute();
		}
		
		// 实现真正的注销登录
		Observer obs = (observable, data) ->  {

			// 注销成功后要做的事
			onLogoutComplete(obsAfterLogoutIMServer, observable, data);
		};

		// When connected, IMClientManager.logout receives obs and is left to call it. When not
		// connected, obs is called right here, so onLogoutComplete and the caller's observer run
		// before the cleanup below.
		if(ClientCoreSDK.getInstance().isConnectedToServer())
		{
			IMClientManager.logout(YYIMManager.getAppContext(), obs);
		}
		else
		{
			try
			{
				// 未连接时直接重置会话状态
				YYIMManager.getImClientManager().resetSession();
			}
			catch(Exception e)
			{
				// A failed reset, including a null IM client, is only logged; obs.update still
				// runs, so the caller's callback fires either way.
				Logger.error(TAG, "错误发生于logoutMobileIMSDK:!isConnectedToServer:releaseMobileIMSDK()时：" + e.getMessage());
			}
			obs.update(null, null);
		}
		
		// This cleanup runs on both branches. The null checks matter because the IM client may be
		// absent when no reset was possible.
		IMClientManager im = YYIMManager.getImClientManager();
		if(im != null)
			im.setLocalUserInfo(null);
		if(YYIMManager.getImClientManager() != null)
			YYIMManager.getImClientManager().getBigFileDownloadManager().cancelTask2(false);
		YYIMManager.clearWebViews();
		RedPakLogCache.INSTANCE.clear();
	}

	/**
	 * 开启登录界面。
	 * 
	 * @param _context 来自哪个Activity
	 * @param _inputedPhone 输入框预填的手机号码（传""表示啥也不填）
	 */
	@Override
	public void startLoginActivity(final Activity _context, final String _inputedPhone, final int code)
	{
		// The number is passed under the extra key "phone", and the result returns to _context
		// with the given request code.
		Intent intent = new Intent(_context, LoginActivity.class);
		intent.putExtra("phone", _inputedPhone);
		_context.startActivityForResult(intent, code);
	}
	
	/**
	 * 清理图片的内存缓存和磁盘缓存。
	 */
	@SuppressLint("StaticFieldLeak")
	public void clearImageCache()
	{
		// 清理内存缓存
		MBThreadPoolExecutor.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Glide requires clearMemory on the main thread, while clearDiskCache below must
				// not run there.
				Glide.get(YYIMManager.getAppContext()).clearMemory();
			}
		});

		new AsyncTask<Void, Void, Void>() {
			@Override
			public Void doInBackground(Void... voids) {
				// 清理磁盘缓存需要在子线程中执行
				Glide.get(YYIMManager.getAppContext()).clearDiskCache();
				return null;
			}
		}.execute();
	}
	
	/**
	 * 注销成功后要做的事。
	 * 
	 * @param obsAfterLogoutIMServer "注销并退出成功后要执行的回调代码"
	 * @param observable see {@link Observable}
	 * @param data 此处没用，为空即可
	 */
	public final void onLogoutComplete(Observer obsAfterLogoutIMServer, Observable observable, Object data)
	{
		// 清除图片缓存
		clearImageCache();

		// The chat's own screens are closed before the caller's callback runs; the host app's
		// screens stay open.
		AppManager.getInstance().finishAllActivities();

		// A null observer is allowed; cleanup still happens.
		if(obsAfterLogoutIMServer != null)
			obsAfterLogoutIMServer.update(null, null);
	}
}
