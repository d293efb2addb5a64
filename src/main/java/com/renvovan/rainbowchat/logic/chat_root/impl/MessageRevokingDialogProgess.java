package com.renvovan.rainbowchat.logic.chat_root.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.selsatec.android.widget.ProgressDialogTimmer;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.R;

/**
 * 消息撤回进行中的进度框：撤回指令送达（或超时）前显示。超时后自动关闭并提示撤回失败。
 */
public class MessageRevokingDialogProgess extends ProgressDialogTimmer
{
	public static final int TIMEOUT_MS = 15 * 1000;

	/** 正在撤回的消息的指纹 */
	private String fpForMessage = null;

	public MessageRevokingDialogProgess(Activity parentActivity)
	{
		super(parentActivity, R.string.sdk_chat_message_revoking, TIMEOUT_MS);
	}

	public void show(String fpForMessage)
	{
		this.fpForMessage = fpForMessage;
		final Activity activity = parentActivity;
		setObsrver((o, arg) -> {
			hide(true, null);
			if (activity != null && !activity.isFinishing())
				WidgetUtils.showToast(activity, activity.getString(R.string.sdk_chat_message_revoke_timeout), WidgetUtils.ToastType.WARN);
		});
		showProgressDialogForPairing(true);
	}

	/**
	 * 关闭进度框：enforce为true时直接关闭，否则只在fpForMessage正是本次撤回的消息时关闭。
	 */
	public void hide(boolean enforce, String fpForMessage)
	{
		if (enforce || fpForMessage == null || TextUtils.equals(this.fpForMessage, fpForMessage)) {
			if (isShowing())
				showProgressDialogForPairing(false);
		}
	}
}
