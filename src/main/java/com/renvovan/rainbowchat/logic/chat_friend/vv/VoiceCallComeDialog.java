/*
 * Shows an incoming voice-call prompt for one friend and lets the user accept or reject it.
 * onCreate sets the static callShowing flag and builds the views, which also starts the ring. It
 * then registers the observer that reacts when the caller withdraws the call, and show() asks for
 * camera and audio permission, clicking reject if they are denied. Accepting ends through
 * finishDialog, which sends nothing more. Rejecting, the timeout and the caller's cancel end
 * through dismiss, whose release(false) also runs sendReject. Both close paths remove the observer
 * and free the ring player and timeout handler, and subclasses react through the empty onAccepted,
 * onRejected, onAcceptFailed and onCallAccepted hooks.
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
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.RealTimeVoiceMessageHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.permission2.PermissionManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PromtHelper;

import java.text.MessageFormat;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class VoiceCallComeDialog extends Dialog {
	public static final String TAG = "VoiceCallComeDialog";

	public Activity activity = null;
	public String friendUid = null;
	public TextView nickNameView = null;
	public ViewGroup rejectBtn = null;
	public ViewGroup acceptBtn = null;
	public ImageView avatarView = null;

	/**
	 * 实时语音聊天接入请求响铃媒体播放对象.
	 */
	public MediaPlayer ringPlayer = null;

	/**
	 * 30 * 1000 gives 30000 ms, i.e. 30 seconds, handed to the DelayedHandler below.
	 */
	private final static int TIMEOUT_MS = 30 * 1000;
	/**
	 * On firing it warns that the incoming request timed out and dismisses, so release(false) also
	 * runs sendReject; release stops this handler and sets the field to null.
	 */
	public DelayedHandler timeoutHandler = new DelayedHandler(TIMEOUT_MS) {
		@Override
		public void fireRun() {
			WidgetUtils.showToast(VoiceCallComeDialog.getActivity(VoiceCallComeDialog.this),
					VoiceCallComeDialog.getActivity(VoiceCallComeDialog.this)
							.getString(R.string.sdk_real_time_chat_be_request_timeout),
					WidgetUtils.ToastType.WARN);
			dismiss();
		}
	};

	/** 来电对话框是否正在显示 */
	public static boolean callShowing;

	/**
	 * The activity supplies resources, toasts and the permission request, and friendUid is the key
	 * for every roster lookup; the two-argument form uses R.style.MyDialog as the theme.
	 */
	public VoiceCallComeDialog(Activity activity, int theme, String friendUid) {
		super(activity, theme);
		this.activity = activity;
		this.friendUid = friendUid;
	}

	public VoiceCallComeDialog(Activity activity, String friendUid) {
		super(activity, R.style.MyDialog);
		this.activity = activity;
		this.friendUid = friendUid;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static, so it is shared by every instance; release sets it back to false and
		// isCallShowing reports it.
		callShowing = true;
		setup();
		// From here until removeObserver, a cancel event from the caller reaches onCallCanceled.
		addObserver();
	}

	public final void setup() {
		initViews();
		bindClickListeners();
	}

	@Override
	public void show() {
		super.show();
		// Runs after the dialog is on screen, so a denial can click the reject button that setup
		// has already bound.
		checkPermissions();
	}

	public final void checkPermissions() {
		// Both callbacks are wrapped as Observers to fit PermissionManager's arguments; the
		// granted one does nothing.
		Observer onDenled = (Observer) (o, arg) -> onPermissionDenied(o, arg);
		Observer onGranted = (Observer) (o, arg) -> onPermissionGranted(o, arg);
		PermissionManager.requestCameraAndAudio(activity, onGranted, onDenled);
	}

	public final void onPermissionDenied(Observable o, Object arg) {
		// arg is cast to the list of denied permission names, and the resource pattern's {0}
		// receives the whole list as its toString, e.g. a one-element list [X] appears as "[X]".
		List<String> permissions = (List<String>) arg;
		String patten = activity.getResources().getString(R.string.sdk_rb_permission_fail_to_cancel);
		MessageFormat messageFormat = new MessageFormat(patten);
		String content = messageFormat.format(new Object[] { permissions });
		Logger.error(TAG, "[动态权限onDenied]" + content);
		WidgetUtils.showToast(activity, content, WidgetUtils.ToastType.WARN);
		// Denial takes the same path as tapping reject: answer(false), then the onRejected hook.
		rejectBtn.performClick();
	}

	public static void onPermissionGranted(Observable o, Object arg) {

	}

	public static boolean isCallShowing() {
		return callShowing;
	}

	/**
	 * 注册对方取消来电时的观察者。
	 * 
	 * @see #removeObserver()
	 */
	public void addObserver() {
		// The observer is set rather than added; removeObserver clears the slot by setting null.
		YYIMManager.getInstance().getMessageEventListener().setRealTimeVoiceCallComeObserver(observer);
	}

	/**
	 * 注销对方取消来电时的观察者。
	 * 
	 * @see #addObserver()
	 */
	public void removeObserver() {
		YYIMManager.getInstance().getMessageEventListener().setRealTimeVoiceCallComeObserver(null);
	}

	public final void initViews() {
		this.setContentView(R.layout.chatting_real_time_voice_request_come_dialog);
		setCanceledOnTouchOutside(false);

		nickNameView = (TextView) findViewById(R.id.chatting_real_time_voice_request_come_dialog_nickNameView);
		rejectBtn = (ViewGroup) findViewById(R.id.chatting_real_time_voice_request_come_dialog_rejectBtn);
		acceptBtn = (ViewGroup) findViewById(R.id.chatting_real_time_voice_request_come_dialog_acceptBtn);
		avatarView = (ImageView) findViewById(R.id.chatting_real_time_voice_request_come_dialog_target_avatarView);

		RosterElementEntity re = YYIMManager.getInstance().getFriendsListProvider()
				.getRosterEntity(friendUid);

		// Without a roster entry, the avatar and nickname stay as the layout defines them.
		if (re != null) {
			ImageCacheLoader.loadAvatarWithKey(activity, re.getUser_uid(), re.getUser_uid() + "_pic.jpg", avatarView,
					30, R.drawable.default_avatar_yuan, true, false, re.getNickname());
			nickNameView.setText(re.getNickname());
		}

		// Ringing starts as soon as the views are built; release stops and frees this player.
		ringPlayer = PromtHelper.playCallingSoundAlt(activity, friendUid);

	}

	public final void bindClickListeners() {
		rejectBtn.setOnClickListener((v) -> onRejectClick(v));

		acceptBtn.setOnClickListener((v) -> onAcceptClick(v));
	}

	public final void onAcceptClick(View v) {
		answer(true);
		onAccepted();
	}

	public final void onRejectClick(View v) {
		answer(false);
		onRejected();
	}

	/**
	 * true=接受, false=拒绝
	 * 
	 * @param accepted
	 */
	public final void answer(boolean accepted) {
		RosterElementEntity2 friendRoster = YYIMManager.getInstance().getFriendsListProvider()
				.getRosterEntity(friendUid);
		final String answerStr = accepted ? "[Accepted.]" : "[Refused.]";

		// A missing roster entry counts as online, so the answer still goes out. Only a friend
		// known to be offline gets the offline toast, and the dialog then stays open.
		if (friendRoster == null || friendRoster.isOnline()) {
			// 如果接受
			if (accepted) {
				// onPreExecute stops the ring first, and doInBackground calls the onCallAccepted
				// hook and returns 0. onPostExecute then closes through finishDialog, so no reject
				// message follows the acceptance.
				new NewAsyncTask<Object, Integer, Integer>() {
					@Override
					public Integer doInBackground(Object... params) {
						YYIMManager.getInstance().getFriendsListProvider().getRosterEntity(friendUid);

						onCallAccepted();
						return 0;
					}

					@Override
					public void onPostExecute(Integer code) {
						if (code == 0) {
							Logger.verbose(TAG, answerStr);
							finishDialog();
						} else {
							showToast(VoiceCallComeDialog.getActivity(VoiceCallComeDialog.this)
									.getString(R.string.sdk_real_time_chat_be_request_agree_faild));
							finishDialog();
							onAcceptFailed();
						}

					}

					@Override
					public void onPreExecute() {
						try {
							if (ringPlayer != null) {
								ringPlayer.stop();
							}
						} catch (Exception e) {
							Logger.error(TAG, e.getMessage());
						}

					}

				}.execute();
			}
			// 则是拒绝
			else {
				// Rejecting closes through dismiss, whose release(false) runs sendReject.
				this.dismiss();
			}
		} else {
			WidgetUtils.showToast(activity, nickNameView.getText() + " is offline.",
					WidgetUtils.ToastType.INFO);
		}
	}

	public void onAccepted() {
	}

	public void onAcceptFailed() {
	}

	public void onRejected() {
	}

	public void onCallAccepted() {
	}

	@Override
	public void dismiss() {
		removeObserver();

		release(false);

		super.dismiss();
	}

	/**
	 * true skips sendReject: dismiss passes false and finishDialog passes true. The handler and
	 * player fields are set to null after stopping, so a second release skips them.
	 */
	public void release(boolean finishNotSendReject) {
		// 停止等待超时检测
		if (timeoutHandler != null) {
			timeoutHandler.stop();
			timeoutHandler = null;
		}

		// MediaPlayer.stop throws IllegalStateException in some player states; that is only
		// logged, so the player is still released and the flag is still reset below.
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

		if (!finishNotSendReject) {
			this.sendReject();
		}
		Logger.verbose("VoiceCallComeDialog", "DDDDDDDDDDDD_finish时finishNotSendReject？" + (finishNotSendReject));
		callShowing = false;
	}

	/**
	 * 结束此对话框，与{@link #dismiss()}不同的是不会发送拒绝消息。
	 */
	public void finishDialog() {
		removeObserver();
		release(true);
		super.dismiss();
	}

	/**
	 * A field initializer, so it already exists when onCreate calls addObserver.
	 */
	public Observer observer = (Observable o, Object arg) -> onCallCanceled(o, arg);

	/**
	 * The caller withdrew the request: this plays the end sound, shows a toast and dismisses,
	 * which also runs sendReject.
	 */
	public final void onCallCanceled(Observable o, Object arg) {
		showToast(activity.getString(R.string.sdk_real_time_chat_be_request_cancel));
		this.dismiss();
	}

	/**
	 * Static accessors let the anonymous handler and task classes reach this dialog's fields.
	 */
	public static Activity getActivity(VoiceCallComeDialog voiceCallComeDialog) {
		return voiceCallComeDialog.activity;
	}

	public static String getFriendUid(VoiceCallComeDialog voiceCallComeDialog) {
		return voiceCallComeDialog.friendUid;
	}

	public static MediaPlayer getRingPlayer(VoiceCallComeDialog voiceCallComeDialog) {
		return voiceCallComeDialog.ringPlayer;
	}

	public static String getTag() {
		return TAG;
	}

	public void showToast(String str) {
		PromtHelper.playEndSound(activity);
		WidgetUtils.showToast(activity, str, WidgetUtils.ToastType.INFO);
	}

	/**
	 * 发送请求被拒绝消息.
	 */
	public final void sendReject() {
		// Uses the friend's roster uid, or friendUid itself if there is no entry, along with the
		// local user's uid. A result of 0 toasts the abort and any other result toasts the
		// failure.
		new NewAsyncTask<Object, Integer, Integer>() {
			@Override
			public Integer doInBackground(Object... params) {
				RosterElementEntity friendRoster = YYIMManager.getInstance().getFriendsListProvider()
						.getRosterEntity(friendUid);
				return RealTimeVoiceMessageHelper.sendVoiceCallCancel(
						VoiceCallComeDialog.getActivity(VoiceCallComeDialog.this),
						friendRoster != null ? friendRoster.getUser_uid() : friendUid,
						YYIMManager.getInstance().getLocalUserInfo().getUser_uid(), false, -1);
			}

			@Override
			public void onPostExecute(Integer code) {
				if (code == 0) {
					showToast(VoiceCallComeDialog.getActivity(VoiceCallComeDialog.this)
							.getString(R.string.sdk_real_time_chat_be_request_abort));
				} else {
					showToast(VoiceCallComeDialog.getActivity(VoiceCallComeDialog.this)
							.getString(R.string.sdk_real_time_chat_be_request_abort_faild));
				}
			}
		}.execute();
	}
}
