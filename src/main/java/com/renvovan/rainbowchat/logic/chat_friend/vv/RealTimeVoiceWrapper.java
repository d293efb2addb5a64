/*
 * Runs a one-to-one real-time voice call inside a chat screen. startCall sends a request action
 * (caller) or a receive action (callee) through the P2P controller; on success it marks the call
 * active, shows the call controls and starts the duration timer. P2P events come in through
 * onReceiveEvent, are repackaged as Messages and handled by handler, where a network-interruption
 * event ends the call. A call ends through stop, which first asks for confirmation, or through
 * stopCall; both run cleanupCall only while the static inCall flag is set. The constructor looks
 * up the timer, control layout and end button in the activity, so those views must already be in
 * its layout.
 */
package com.renvovan.rainbowchat.logic.chat_friend.vv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatec.android.widget.TimerViewWrapper;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.vc.core.P2PController;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.text.MessageFormat;

import net.x52im.rainbowav.sdk.AccountManager;
import net.x52im.rainbowav.sdk.iface.ILoginEventListener;
import net.x52im.rainbowav.sdk.iface.IReceiveEventListener;
import net.x52im.rainbowav.sdk.util.NetworkUtil;

public class RealTimeVoiceWrapper extends VoiceAloneProvider implements IReceiveEventListener, IRealTimeVoiceWrapper
{
	public static final String TAG = "RealTimeVoiceWrapper";

	public long friendUid;
	/**
	 * Passed as the call type to both requestAction and receiveAction in startCall.
	 */
	public int chatType = 1;

	/**
	 * Static, so one flag is shared by every instance and isCallActive can read it without an
	 * instance; only a successful startCall sets it and only cleanupCall clears it.
	 */
	public static boolean inCall = false;
	/**
	 * True when the local side was called; startCall uses it to choose receiveAction over
	 * requestAction.
	 */
	public boolean isReceiving = false;

	public TextView timerView = null;
	public ViewGroup oprSublayout = null;
	public Button endButton = null;
	public TimerViewWrapper timerWrapper = null;
	public LoginEventImpl loginEventImpl = null;
	//------------------------------------------------------------------------------------- Constructors START
	public RealTimeVoiceWrapper(Activity activity)
	{
		super(activity);

		this.loginEventImpl = new LoginEventImpl();

		// initViews must run first: initEndButton calls setOnClickListener on endButton, which
		// stays null until initViews finds it.
		initViews();
		initEndButton();
	}
	//------------------------------------------------------------------------------------- Constructors END
	//------------------------------------------------------------------------------------- Public methods START
	public static boolean isCallActive()
	{
		return inCall;
	}

	@Override
	public boolean isInCall()
	{
		return isCallActive();
	}

	@Override
	public ViewGroup getOprSublayout()
	{
		return oprSublayout;
	}

	@Override
	public void startCall(boolean iscalled, String targetUid, int dwUserId)
	{
		this.isReceiving = iscalled;
		// A non-numeric uid throws NumberFormatException here, before init2 or any P2P action
		// runs.
		this.friendUid = Long.parseLong(targetUid);

		init2();

		// 本地是被呼叫方
		int errorCode;
		if(this.isReceiving)
		{
			// The callee answers and opens its local audio right away. A failed audio start only
			// shows a toast, and whether the call goes ahead still depends on errorCode.
			errorCode = VVP2PProvider.getInstance(activity).getP2PController().receiveAction(AccountManager.myAccount, friendUid
					, NetworkUtil.getApn(activity), chatType, 0);

			// 打开音频
			if(!startAudio()) // 尝试打开本地音频
			{
				Toast.makeText(activity, "audioStart fail!", Toast.LENGTH_LONG).show();
			}
		}
		// 本地是主动呼叫方
		else
		{
			// The caller only sends the request here; its audio is opened later, in the handler's
			// branch for event 8.
			errorCode = VVP2PProvider.getInstance(activity).getP2PController().requestAction(AccountManager.myAccount, friendUid, NetworkUtil.getApn(activity), chatType);

			// 本地主动呼叫时打开麦克风和喇叭
			vcController.mMicphone = true;
			vcController.mSound = true;
		}
		////////////////////////////////////////////
		if (errorCode != 0)
		{
			// Any nonzero code from either action releases resources and leaves inCall false. The
			// controls stay hidden, and stop and stopCall then do nothing.
			Logger.debug(TAG, "Request or receive fail,errorCode=" + errorCode);
			Logger.debug(TAG, "action fail, chatType=" + chatType);
			release();
		}
		else
		{
			// Only a zero errorCode reaches here; from now on the end button and stopCall act on
			// this call.
			inCall = true;
			oprSublayout.setVisibility(View.VISIBLE);
			timerWrapper.start();
		}
	}

	@Override
	public void stopCall(boolean needSendCloseAction)
	{
		// Guarding on the static flag turns a repeated stopCall, or one after a failed start, into
		// a no-op.
		if(isInCall())
		{
			// 内部清理逻辑
			cleanupCall(needSendCloseAction);
		}
	}

	@Override
	public void stop(final boolean needSendCloseAction)
	{
		if(isInCall())
		{
			// Only asks the user; the call ends when they tap yes, which runs stopCall with the
			// same flag. Tapping no, or having no active call, changes nothing.
			new AlertDialog.Builder(activity)
					.setTitle(activity.getString(R.string.sdk_general_prompt))
					.setMessage(activity.getString(R.string.sdk_real_time_chat_end_chatting))
					.setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							stopCall(needSendCloseAction);
						}
					})
					.setNegativeButton(activity.getString(R.string.sdk_general_no), null)
					.show();
		}
	}
	//------------------------------------------------------------------------------------- Public methods END

	//------------------------------------------------------------------------------------- Private(inner) methods START
	/**
	 * 初始化“结束通话”按钮.
	 */
	public final void initEndButton()
	{
		// 按钮单击事件
		endButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The end button always asks for the close action to be sent to the peer once the
				// user confirms.
				stop(true);
			}
		});
	}

	/**
	 * 初始化ui交互控件.
	 */
	public final void initViews()
	{
		this.timerView = activity.findViewById(R.id.chatting_list_view_realtime_voice_timerView);
		this.oprSublayout = activity.findViewById(R.id.chatting_list_view_realtime_voice_opr_sublayout);
		this.endButton = activity.findViewById(R.id.chatting_list_view_realtime_voice_endBtn);

		// Each tick's hh:mm:ss text goes straight into timerView, so timerView has to be looked up
		// before this wrapper is created.
		this.timerWrapper = new TimerViewWrapper(activity)
		{
			@Override
			public void onTimeTextChanged(String hh_mm_ssStr)
			{
				timerView.setText(hh_mm_ssStr);
			}
		};
	}

	/**
	 * 通话结束的清理
	 */
	public final void cleanupCall(boolean needSendCloseAction)
	{
		// Does not check inCall itself. stopCall checks it first, but the network-interruption
		// event calls this directly.
		Logger.verbose(TAG, "RealTimeVoiceWrapper.stop begin");

		// 界面恢复
		oprSublayout.setVisibility(View.GONE);
		// P2P登录事件的监听
		P2PController.getInstance().setLoginEventListener(null);

		// 通话请求事件的监听
		if(needSendCloseAction)
			VVP2PProvider.getInstance(activity).getP2PController().closeAction(AccountManager.myAccount, friendUid, 1);
		if(VVP2PProvider.getInstance(activity).getP2PController() != null)
			VVP2PProvider.getInstance(activity).getP2PController().unRegistryRequestEventListener(RealTimeVoiceWrapper.this);

		// 资源关闭
		release();

		// Cleared only after release, so isCallActive still reports true while resources are being
		// closed.
		inCall = false;

		// 关闭通话时长计时器
		timerWrapper.stop();

		Logger.verbose(TAG, "RealTimeVoiceWrapper.stop end");
	}
	//------------------------------------------------------------------------------------- Private(inner) methods END

	/**
	 * 视频请求事件监听的实现.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		// Built with the no-argument Handler constructor during field initialisation, so messages
		// run on the Looper of the thread that constructed this wrapper. The event code arrives in
		// msg.what and the peer account in the fromAccount extra, which defaults to 0.
		@Override
		public void handleMessage(Message msg)
		{
			// Codes without a case fall through to default and are ignored; only event 18 changes
			// call state.
			Logger.verbose(TAG, "handler.handleMessage|current thread=" + Thread.currentThread());
			// 事件源
			long dwUserId = msg.getData().getLong("fromAccount", 0);

			///////////////////////////////////////////////////////////////////////////////////////
			switch (msg.what)
			{
				// 请求回调
				case 8:
				{
					// 开启音频
					startAudio();
					// 关闭音频传输
					vcController.mMicphone = false;
					// 关闭喇叭声
					vcController.mSound = false;

					// By this point audio has been started, but microphone transmission and
					// speaker output are both off, whatever startCall set them to.
					Logger.verbose(TAG, "DEBUG：" + dwUserId + "接受了请求，语音通话中...");
				}
				break;
				// p2p连接成功
				case 20:
				{
					Logger.verbose(TAG, "Promt: P2P is ok, enjoy it.");
					break;
				}
				// 语音通话中
				case 29:
				{
					Logger.verbose(TAG, dwUserId + "已切换到语音通话！");
					break;
				}
				// 双方连接失败
				case -2:
				{
					Logger.verbose(TAG, "DEBUG: 与对方p2p连接失败!");
					break;
				}
				// 网络中断事件
				case 18:
				{
					// The roster is keyed by the peer id as a string, so the long is concatenated
					// with an empty string; a peer missing from the roster gives null.
					RosterElementEntity user = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(dwUserId + "");
					// MessageFormat fills the first placeholder with the nickname plus a space,
					// e.g. "Amy ", or with an empty string when the peer is not in the roster. The
					// call is then cleaned up without sending a close action.
					WidgetUtils.showToast(activity, MessageFormat.format(activity.getString(R.string.sdk_real_time_chat_has_been_end), user != null ? user.getNickname() + " " : ""), WidgetUtils.ToastType.INFO);

					// 内部清理逻辑
					cleanupCall(false);


					break;
				}
				default:
					break;
			}
		}
	};

	@Override
	public void onReceiveEvent(int event, long fromAccount, byte[] reserved)
	{
		// Only copies the event, sender and reserved bytes into a Message and posts it to handler,
		// so all handling, including UI changes, happens in handleMessage on the handler's thread.
		Message msg = new Message();
		msg.what = event;
		Bundle b = new Bundle();
		b.putLong("fromAccount", fromAccount);
		b.putByteArray("detail", reserved);
		msg.setData(b);
		handler.sendMessage(msg);
	}
	//######################################################################################## Inner Class START
	public class LoginEventImpl implements ILoginEventListener
	{
		@Override
		public void onLoginFail(long fromAccount, byte[] reserved)
		{
			Logger.debug(TAG, "【VV1_for_RealtimeVoice】上报服务器失败（后台登陆重试）!");
		}

		@Override
		public void onLoginSucc(long fromAccount, byte[] reserved)
		{
			Logger.info(TAG, "【VV1_for_RealtimeVoice】上报服务器成功（后台登陆重试）.");
			// Overwrites the shared static account, the same field that VVP2PProvider's
			// LoginWrapper writes on success and clears on logout.
			AccountManager.myAccount = fromAccount;// 登陆成功后，把用户帐户及信息保存

			// 通话中时检查网络
			if (isCallActive())
			{
				NetworkUtil.isNetSupport(activity);
			}
		}
	}
	//######################################################################################## Inner Class END
}
