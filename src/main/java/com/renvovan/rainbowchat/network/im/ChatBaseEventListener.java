/*
 * Handles the IM SDK's connection-level callbacks: login answers, link loss and kickout notices. A
 * login answer of 0 first notifies the one-shot launch observer, then starts the roster, group and
 * offline-count refreshes through onLinkSuccess. Every login answer, success or not, then goes to
 * loginResultObserver and wakes networkStatusObserver. When the link closes, all friends are
 * marked offline and login data is resent through the current activity. Observers are plain public
 * fields set through the setters, and a null field means nobody is told.
 */
package com.renvovan.rainbowchat.network.im;

import android.app.Activity;
import android.content.Context;

import com.selsatec.android.AppManager;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.kt.MCache;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.async.QueryOfflineFriendsReqAsync;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.Tags;

import java.text.MessageFormat;
import java.util.Observer;

import net.x52im.mobileimsdk.android.event.ChatBaseEvent;
import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

/**
 * 本类集中了IM SDK基础服务级别的事件监听实现。
 *
 */
public class ChatBaseEventListener implements ChatBaseEvent {
	public final static String TAG = "ChatBaseEventListener";

	/** 用于程序启动时的登陆观察者 */
	public Observer loginOkForLaunchObserver = null;
	/** 用于实时显示本机网络状态 */
	public Observer networkStatusObserver = null;
	/** Told every login answer, with its code as the update argument. */
	public Observer loginResultObserver = null;

	/**
	 * Used for the failure toast, its string resource and the refresh calls in onLinkSuccess.
	 */
	public Context context;

	public ChatBaseEventListener(Context context) {
		this.context = context;
	}

	/**
	 * 被踢通知（此处仅记录日志）.
	 *
	 * @param kickoutInfo
	 */
	@Override
	public void onKickout(PKickoutInfo kickoutInfo) {
		Logger.debug(TAG, "忽略。。。【DEBUG_UI】已收到服务端的\"被踢\"指令，kickoutInfo.code："
                + kickoutInfo.getCode());
	}

	/**
	 * 登陆验证结果.
	 *
	 * @param errorCode
	 */
	@Override
	public void onLoginResponse(int errorCode) {
		// Only 0 counts as success; any other code, for example 5, takes the failure branch and
		// toast.
		if(errorCode == 0) {
			Logger.info(TAG, "连接IM服务器成功！服务端响应码=" + errorCode);

			// 通知程序启动时注册的观察者（只通知一次）
			if(loginOkForLaunchObserver != null) {
				// The field is nulled right after the call, so later successful logins (such as
				// those triggered by onLinkClose) skip it until the setter arms it again.
				loginOkForLaunchObserver.update(null, errorCode);
				loginOkForLaunchObserver = null;
			}
			
			// 登录IM服务器响应码为0表示连接成功之处理
 			onLinkSuccess();
		}
		else {
			WidgetUtils.showToast(context, MessageFormat.format(context.getResources().getString(R.string.sdk_login_failure_by_code), errorCode), WidgetUtils.ToastType.ERROR);

			Logger.debug(TAG, "与IM服务器连接失败，错误代码：" + errorCode);
		}
		
		// Runs after either branch, so the observer receives the raw code, for example 0 or a
		// failure code, after the success refreshes have been started.
		if(loginResultObserver != null)
			loginResultObserver.update(null, errorCode);

		// 通知主UI更新网络状态提示面板的显示状态
		if(networkStatusObserver != null)
			networkStatusObserver.update(null, null);
	}
	
	
	
	/**
	 * 与IM服务器的连接断开时会被调用。
	 *
	 * @param errorCode
	 */
	@Override
	public void onLinkClose(int errorCode) {
		Logger.debug(Tags.TRACE.name(), "服务器连接已断开，error：" + errorCode);
		
		// 通知主UI更新网络状态提示面板的显示状态
		if(networkStatusObserver != null)
			networkStatusObserver.update(null, null);

		//***************** 获取用户之前登录的数据信息，然后执行重连操作
		YYIMManager.getImClientManager().getFriendsListProvider().setAllOffline();
		// Login data is resent only while AppManager reports a current activity; with none, this
		// callback does no reconnect.
		Activity ac = AppManager.currentActivity();
		if(ac != null) {
			try{
				RosterElementEntity loginedUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
				// Prefers the logged-in user's uid and token, and falls back to the MCache pair
				// only when no local user info is held.
				if(loginedUserInfo != null) {
					LoginHelper.sendLoginData(ac, loginedUserInfo.getUser_uid(), loginedUserInfo.getToken(), null);
				} else {
					LoginHelper.sendLoginData(ac, MCache.INSTANCE.getCachedFirst(), MCache.INSTANCE.getCachedSecond(), null);
				}
			} catch (Exception e) {
				// Any exception from the resend is printed and swallowed, so the SDK callback
				// still returns normally.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 当连接服务器成功后.
	 */
	public final void onLinkSuccess() {
		// Called from onLoginResponse only for code 0; it starts the three refreshes and does not
		// wait for any of them.
		IMClientManager imClientManager = YYIMManager.getImClientManager();
		// 取联系人列表
		Logger.verbose(Tags.TRACE.name(), "afterLinkSucess 获取好友列表开始");
		imClientManager.getFriendsListProvider().refreshRoster(context);
		// 取群聊列表
		Logger.verbose(Tags.TRACE.name(), "afterLinkSucess 获取群聊列表开始");
		imClientManager.getGroupsProvider().refreshGroupsAsync(context);
		// 取离线时的好友消息数量
		new QueryOfflineFriendsReqAsync(context).execute();
	}

	public void setLoginOkForLaunchObserver(Observer loginOkForLaunchObserver) {
		this.loginOkForLaunchObserver = loginOkForLaunchObserver;
	}

	public void setLoginResultObserver(Observer loginResultObserver) {
		this.loginResultObserver = loginResultObserver;
	}

	public void setNetworkStatusObserver(Observer networkStatusObserver) {
		this.networkStatusObserver = networkStatusObserver;
	}

}
