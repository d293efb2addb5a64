/*
 * Starts the video call screen for incoming and outgoing calls and manages the P2P session beneath
 * it. Both start methods launch VideoActivityNew with the same extras (toAccount, name, receive,
 * type); they differ in the receive flag and in the checks made first. An instance sets up the
 * network layer and listeners in init, routes logins through its LoginWrapper, and tears
 * everything down in release. The controllers themselves are process-wide singletons reached
 * through getInstance.
 */
package com.renvovan.rainbowchat.logic.chat_friend.vv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vc.core.P2PController;
import com.vc.core.VcController;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import net.x52im.rainbowav.sdk.AccountManager;
import net.x52im.rainbowav.sdk.iface.ILoginEventListener;
import net.x52im.rainbowav.sdk.util.DeviceUtil;
import net.x52im.rainbowav.sdk.util.NetworkUtil;

public class VVP2PProvider
{
	public static final String TAG = "[V$V$P2P]" + VVP2PProvider.class.getSimpleName();

	public static Context context = null;
	public static VVP2PProvider instance = null;

	public LoginWrapper loginWrapper = null;

	private VVP2PProvider()
	{
		init();
	}

	//--------------------------------------------------------------------------------------------- Static START
	public static Context getContext()
	{
		return context;
	}

	/**
	 * 启动一个呼入界面，供用户接听（即本地是被呼叫者）.
	 */
	public static void startIncomingVideo(Activity parentActivity, int chatType, long fromFriendUid, String fromFriendNickName)
	{
		Intent intent = new Intent(parentActivity, VideoActivityNew.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);// 此标记避免触发当前界面的onUserLeaveHint

		intent.putExtra("toAccount", fromFriendUid);
		intent.putExtra("name", fromFriendNickName);
		// receive=true marks the local side as the callee, while startVideoCall sends false. This
		// path makes no device or network check and adds no NEW_TASK flag.
		intent.putExtra("receive", true);

		intent.putExtra("type", chatType);// 表示音视频/语音

		parentActivity.startActivity(intent);
	}

	/**
	 * 视频通话的呼叫入口方法.
	 *
	 * @param parentActivity
	 * @param chatType 通话类型
	 * @param friendUID 对方的用户id
	 * @param friendNickName 对方的昵称
	 */
	public static void startVideoCall(Activity parentActivity, int chatType, long friendUID, String friendNickName)
	{
		// Only 0 leads to a call; every other value is just logged and no activity starts.
		int videoSupport = DeviceUtil.getDeviceVideoSupport();
		// 设备支持视频通话
		if (videoSupport == 0)
		{
			boolean isNetworkAvailable = NetworkUtil.isNetSupport(parentActivity);
			// Without a network the call is dropped with only a log entry, and the caller gets
			// nothing back.
			if (isNetworkAvailable)
			{
				Intent intent = new Intent(parentActivity, VideoActivityNew.class);

				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				intent.putExtra("toAccount", friendUID);
				intent.putExtra("name", friendNickName);
				intent.putExtra("receive", false);
				intent.putExtra("type", chatType);

				parentActivity.startActivity(intent);
			} else
			{
				Logger.error(TAG, "[V$V]网络错误");
			}
		}
		// 错误提示
		else
		{
			// SDK版本不支持
			if (videoSupport == 2)
			{
				Logger.error(TAG, "[V$V]SDK版本不支持");
			}
			// 设备不支持
			else if (videoSupport == 1)
			{
				Logger.error(TAG, "[V$V]您的设备不支持视频通话");
			}
			// callNotSupported
			else
			{
				Logger.error(TAG, "[V$V]您的手机不支持视频通话");
			}
		}
	}

	public static VVP2PProvider getInstance(Context parentContext)
	{
		return null;
	}
	//--------------------------------------------------------------------------------------------- END

	/**
	 * P2P握手连接初始化.
	 */
	public void init()
	{
		P2PController.getInstance().initNet(getContext());

		// 视频请求事件监听的设置
		getP2PController().registryRequestEventListener(YYIMManager.getImClientManager().getMessageEventListener());

		// The null check keeps a second init from replacing the wrapper. Constructing one
		// registers it as the controller's login listener.
		if (this.loginWrapper == null)
			this.loginWrapper = new LoginWrapper();
	}

	public void login(String acount)
	{
		// The boolean from LoginWrapper.login is discarded, so callers cannot tell whether the
		// request went out.
		this.loginWrapper.login(acount);
	}

	public P2PController getP2PController()
	{
		return P2PController.getInstance();
	}

	public VcController getVcController()
	{
		return VcController.getInstance();
	}

	public void release()
	{
		// Undoes init in reverse: unregister the message listener, log out, then shut down the
		// controller. An exception at any step is logged by its message and skips the remaining
		// steps, including clearing instance.
		try
		{
			getP2PController().unRegistryRequestEventListener(YYIMManager.getImClientManager().getMessageEventListener());

			this.loginWrapper.logout();

			getP2PController().uinit();
			instance = null;
		} catch (Exception e)
		{
			Logger.error(TAG, e.getMessage());
		}
	}

	//################################################################################# Inner class START
	public class LoginWrapper implements ILoginEventListener
	{
		public LoginWrapper()
		{
			// P2P登录事件的监听
			getP2PController().setLoginEventListener(this);
		}

		public boolean login(String acount)
		{
			// Becomes true only when the network is available, the account is non-null and
			// userLogin returns 0. That means the request was sent; the real outcome arrives later
			// in onLoginSucc or onLoginFail.
			boolean isLoginIniting = false;

			if (NetworkUtil.isNetSupport(getContext()))
			{
				if (acount == null)
				{
					Logger.error(TAG, "帐号输入不能为空, acount==null!");
				} else
				{
					// The account must be decimal digits, e.g. "10001" becomes 10001L; anything
					// else throws NumberFormatException out of login.
					long accountL = Long.parseLong(acount);
					int loginVal = getP2PController().userLogin(accountL, "key");

					if (loginVal != 0)
					{
						Logger.error(TAG, "登陆信息发送失败!");
					} else
					{
						isLoginIniting = true;
					}
				}
			} else
			{
				Logger.error(TAG, "网络不可用, 本次登陆失败!");
			}

			return isLoginIniting;
		}

		public void logout()
		{
			// The shared account is reset only after the controller is told, so it must still hold
			// the logged-in id when this runs.
			getP2PController().userLogOut(AccountManager.myAccount);
			AccountManager.myAccount = 0L;
		}

		@Override
		public void onLoginFail(long fromAccount, byte[] reserved)
		{
			Logger.debug(TAG, "【VV1】上报服务器失败!");
		}

		@Override
		public void onLoginSucc(long fromAccount, byte[] reserved)
		{
			Logger.info(TAG, "【VV1】上报服务器成功.");
			// The account the SDK reports becomes the process-wide account that call actions and
			// logout later use.
			AccountManager.myAccount = fromAccount;// 登陆成功后，把用户帐户及信息保存
		}
	}
	//################################################################################# Inner class END
}
