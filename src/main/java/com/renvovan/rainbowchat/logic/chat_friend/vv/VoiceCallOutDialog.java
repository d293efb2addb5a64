/*
 * Shows the outgoing voice-call screen for one friend. Building it registers a P2P request
 * listener, starts the ring and sends the call request, and onCreate then installs the observer
 * for the friend's answer. onResponse maps the answer code: 0 (refused) and 1 (accepted) end
 * through finishDialog, which sends nothing more. Any other code, a failed request, the end button
 * and the timeout end through dismiss, which also runs sendCancel. Both paths unregister the
 * listener, stop the timeout and free the ring player, and subclasses react through the empty
 * onAccepted and onCancelled hooks.
 */
package com.renvovan.rainbowchat.logic.chat_friend.vv;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatec.android.DelayedHandler;
import com.selsatec.android.NewAsyncTask;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.RealTimeVoiceMessageHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PromtHelper;

import java.text.MessageFormat;
import java.util.Observable;
import java.util.Observer;

public class VoiceCallOutDialog extends Dialog {
	public static final String TAG = "VoiceCallOutDialog";

	/**
	 * 等待对端接受和拒绝产生事件的超时时间，单位：毫秒
	 */
	public static final int TIMEOUT_MS = 30 * 1000;

	public Activity activity = null;
	public String friendUid = null;
	public TextView nickNameView = null;
	public View endBtn = null;
	public ImageView avatarView = null;
	/**
	 * Registered with the P2P controller in initView and unregistered in release; addObserver and
	 * removeObserver switch its background flag.
	 */
	public VideoCallOutActivity.NewVVReceiveEventListener receiveListener = null;

	/**
	 * 实时语音聊天呼叫响铃媒体播放对象.
	 */
	public MediaPlayer ringPlayer = null;

	/**
	 * On firing it warns that the request timed out and dismisses, so sendCancel runs; release
	 * stops the handler and sets the field to null.
	 */
	public DelayedHandler timeoutHandler = new DelayedHandler(TIMEOUT_MS) {
		@Override
		public void fireRun() {
			WidgetUtils.showToast(VoiceCallOutDialog.getActivity(VoiceCallOutDialog.this),
					VoiceCallOutDialog.getActivity(VoiceCallOutDialog.this)
							.getString(R.string.sdk_real_time_chat_request_timeout),
					WidgetUtils.ToastType.WARN);
			dismiss();
		}
	};

	public VoiceCallOutDialog(Activity activity, int theme, String friendUid) {
		super(activity, theme);
		this.activity = activity;
		this.friendUid = friendUid;
	}

	public VoiceCallOutDialog(Activity activity, String friendUid) {
		super(activity, R.style.MyDialog);
		this.activity = activity;
		this.friendUid = friendUid;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setup();
		// Runs after setup, so receiveListener already exists when its background flag is set to
		// false.
		addObserver();
	}

	public final void setup() {
		initView();
		bindEndButton();
	}

	public void bindEndButton() {
		endBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The hook runs before dismiss, so it still sees the dialog before release.
				onCancelled();
				dismiss();
			}
		});
	}

	public final void initView() {
		this.setContentView(R.layout.chatting_real_time_voice_request_out_dialog);
		setCanceledOnTouchOutside(false);

		nickNameView = (TextView) findViewById(R.id.chatting_real_time_voice_request_out_dialog_nickNameView);
		endBtn = (ViewGroup) findViewById(R.id.chatting_real_time_voice_request_out_dialog_end_btn);
		avatarView = (ImageView) findViewById(R.id.chatting_real_time_voice_request_out_dialog_target_avatarView);

		RosterElementEntity re = YYIMManager.getInstance().getFriendsListProvider()
				.getRosterEntity(friendUid);

		if (re != null) {
			ImageCacheLoader.loadAvatarWithKey(activity, re.getUser_uid(), re.getUser_uid() + "_pic.jpg", avatarView,
					30, R.drawable.default_avatar_yuan, true, false, re.getNickname());
			nickNameView.setText(re.getNickname());
		}

		receiveListener = new VideoCallOutActivity.NewVVReceiveEventListener(this.activity);
		// Registration comes before the ring starts and sendRequest runs; release undoes it on
		// every close.
		VVP2PProvider.getInstance(activity).getP2PController().registryRequestEventListener(receiveListener);

		// 播放呼叫提示音
		ringPlayer = PromtHelper.playCallingSoundAlt(activity, friendUid);

		// 发出实时语音聊天邀请信息给到对方
		sendRequest();
	}

	/**
	 * 注册对方应答时的观察者。
	 * 
	 * @see #removeObserver()
	 */
	public void addObserver() {
		YYIMManager.getInstance().getMessageEventListener().setRealTimeVoiceCallOutObserver(observer);
		// The null check covers a call made before initView has created the listener.
		if (receiveListener != null)
			receiveListener.setInBackground(false);
	}

	/**
	 * 注销对方应答时的观察者。
	 * 
	 * @see #addObserver()
	 */
	public void removeObserver() {
		YYIMManager.getInstance().getMessageEventListener().setRealTimeVoiceCallOutObserver(null);
		if (receiveListener != null)
			receiveListener.setInBackground(true);
	}

	@Override
	public void dismiss() {
		removeObserver();

		release(false);

		super.dismiss();
	}

	/**
	 * 注销请求事件监听器、关闭超时等待和响铃播放器等。
	 */
	public void release(boolean finishNotSendReject) {
		VVP2PProvider.getInstance(activity).getP2PController().unRegistryRequestEventListener(receiveListener);

		// 停止等待超时检测
		if (timeoutHandler != null) {
			timeoutHandler.stop();
			timeoutHandler = null;
		}

		// MediaPlayer.stop throws IllegalStateException in some player states; that is only
		// logged, so the player is still released below.
		try {
			if (ringPlayer != null)
				ringPlayer.stop();
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
		if (ringPlayer != null) {
			ringPlayer.release();
			ringPlayer = null;
		}

		// Only dismiss, which passes false, reaches sendCancel; finishDialog passes true once the
		// friend has answered.
		if (!finishNotSendReject) {
			this.sendCancel();
		}
	}

	/**
	 * 结束此对话框，与{@link #dismiss()}不同的是不会发送取消消息。
	 */
	public void finishDialog() {
		removeObserver();
		release(true);
		super.dismiss();
	}

	public Observer observer = (Observable o, Object arg) -> onResponse(o, arg);

	public final void onResponse(Observable o, Object arg) {
		// arg must be an Integer: 0 means the friend refused and 1 that they accepted, as the
		// toasts below show.
		int responseCode = (Integer) arg;
		// 对方拒绝了本次邀请
		if (responseCode == 0) {
			showToast(activity.getString(R.string.sdk_real_time_chat_request_be_refused));
			onCancelled();
			this.finishDialog();
		}
		// 对方接受了本次邀请
		else if (responseCode == 1) {
			showToast(activity.getString(R.string.sdk_real_time_chat_request_be_agree));
			Logger.verbose("BBBBBBBB", "好友同意了你的实时语音聊天请求！");
			onAccepted();
			this.finishDialog();
		} else {
			// Any other code, e.g. 2, gives "...responseCode=2,unkown parameter!" and then
			// dismisses, which runs sendCancel.
			WidgetUtils.showToast(activity, MessageFormat.format("Obtained the feedback,but responseCode={0},unkown parameter!",
					responseCode));
			this.dismiss();
		}
	}

	public void onAccepted() {

	}

	public void onCancelled() {

	}

	/**
	 * 发送请求实时音视频聊天信息.
	 */
	public final void sendRequest() {
		// Sends the request with the friend's roster uid and the local uid; friendUid must have a
		// roster entry here, because its uid is read without a null check. A non-zero result
		// toasts the failure and dismisses, which runs sendCancel.
		new NewAsyncTask<Object, Integer, Integer>() {
			@Override
			public Integer doInBackground(Object... params) {
				RosterElementEntity friendRoster = YYIMManager.getInstance().getFriendsListProvider()
						.getRosterEntity(friendUid);
				return RealTimeVoiceMessageHelper.sendVoiceCallRequest(
						VoiceCallOutDialog.getActivity(VoiceCallOutDialog.this), friendRoster.getUser_uid(),
						YYIMManager.getInstance().getLocalUserInfo().getUser_uid(), false, -1);
			}

			@Override
			public void onPostExecute(Integer code) {
				if (code == 0) {
					Logger.verbose(VoiceCallOutDialog.getTag(), "Request has been sent out,please wait...");
				} else {
					showToast(VoiceCallOutDialog.getActivity(VoiceCallOutDialog.this)
							.getString(R.string.sdk_real_time_chat_request_send_faild));
					VoiceCallOutDialog.this.dismiss();
				}
			}
		}.execute();
	}

	/**
	 * 发送取消实时音视频聊天消息.
	 */
	public final void sendCancel() {
		// A result of 0 toasts that the request was canceled. Anything else logs under
		// VideoCallOutActivity's simple name and shows a warning toast.
		new NewAsyncTask<Object, Integer, Integer>() {
			@Override
			public Integer doInBackground(Object... params) {
				RosterElementEntity friendRoster = YYIMManager.getInstance().getFriendsListProvider()
						.getRosterEntity(friendUid);
				return RealTimeVoiceMessageHelper.sendVoiceCallAccept(
						VoiceCallOutDialog.getActivity(VoiceCallOutDialog.this), friendRoster.getUser_uid(),
						YYIMManager.getInstance().getLocalUserInfo().getUser_uid());
			}

			@Override
			public void onPostExecute(Integer code) {
				if (code == 0) {
					showToast(VoiceCallOutDialog.getActivity(VoiceCallOutDialog.this)
							.getString(R.string.sdk_real_time_chat_request_canceled));
				} else {
					Logger.error(VideoCallOutActivity.class.getSimpleName(), "Canceled request is failed to send.");
					WidgetUtils.showToast(VoiceCallOutDialog.getActivity(VoiceCallOutDialog.this),
							VoiceCallOutDialog.getActivity(VoiceCallOutDialog.this)
									.getString(R.string.sdk_real_time_chat_request_canceled_request_send_faild),
							WidgetUtils.ToastType.WARN);
				}
			}
		}.execute();
	}

	public void showToast(String str) {
		PromtHelper.playEndSound(activity);
		WidgetUtils.showToast(activity, str, WidgetUtils.ToastType.INFO);
	}

	/**
	 * Static accessors let the anonymous handler and task classes reach this dialog's fields.
	 */
	public static Activity getActivity(VoiceCallOutDialog voiceCallOutDialog) {
		return voiceCallOutDialog.activity;
	}

	public static String getFriendUid(VoiceCallOutDialog voiceCallOutDialog) {
		return voiceCallOutDialog.friendUid;
	}

	public static String getTag() {
		return TAG;
	}

}
