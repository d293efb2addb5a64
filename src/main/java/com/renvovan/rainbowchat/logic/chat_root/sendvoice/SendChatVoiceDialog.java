/*
 * Shows a dialog over the given activity that is pinned to the bottom edge with a transparent
 * window background. On creation it inflates the chat voice layout. A touch outside the window
 * cancels it. The activity, friend id and usage tag are only stored, the listener hook is empty,
 * and show, hide and dismiss just defer to the base dialog.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendvoice;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDialog;

import com.renvovan.rainbowchat.R;

/**
 * 聊天中发送语音的对话框（显示在窗口底部）。
 */
public class SendChatVoiceDialog extends AppCompatDialog {
	private static final String TAG = SendChatVoiceDialog.class.getSimpleName();

	private Activity parentActivity = null;
	private String friendUid =null;
	private String usedFor =null;
	protected SendVoiceWrapper sendVoiceWrapper = null;	//实现发送语音逻辑的对象


	public SendChatVoiceDialog(Activity _parentActivity, String friendUid, String usedFor)
	{
		super(_parentActivity);

		this.parentActivity = _parentActivity;
		this.friendUid = friendUid;
		this.usedFor = usedFor;
	}

	private void init() {
		// 初始化界面
		this.initViews();
		// 绑定事件监听器
		this.initListeners();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void hide() {
		super.hide();
	}

	public void initListeners() {
	}

	public void initViews() {
		setContentView(R.layout.chat_send_voice_layout);

		// Unlike the recording popup in SendVoiceDialog, this dialog closes when the user taps
		// outside it.
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 使dialog的窗口背景透明
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// 使得显示的dialog显示在窗口的底部
		getWindow().setGravity(Gravity.BOTTOM);

		init();		// 初始化

	}
	
	@Override
	public void show() {
		super.show();
	}
}
