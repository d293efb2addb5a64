/*
 * Hosts the voice recording panel in a dialog with a transparent window, pinned to the bottom
 * edge, and ties recording to the dialog's visibility. onCreate inflates the popup layout and
 * builds a SendVoiceWrapper whose findViewById reads this dialog's views and whose closeUI hides
 * the dialog. show() starts recording, while hide() and dismiss() stop it with removeVoiceFile
 * false.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendvoice;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.renvovan.rainbowchat.R;

/**
 * 录制并发送语音消息的弹出对话框（显示在窗口底部）。
 */
public class SendVoiceDialog extends AppCompatDialog {
	private static final String TAG = SendVoiceDialog.class.getSimpleName();

	private Activity parentActivity = null;
	private String friendUid =null;
	private String usedFor =null;
	protected SendVoiceWrapper sendVoiceWrapper = null;	//实现发送语音逻辑的对象


	public SendVoiceDialog(Activity _parentActivity, String friendUid, String usedFor)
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
		sendVoiceWrapper.stop(false);
		super.dismiss();
	}

	@Override
	public void hide() {
		super.hide();
		sendVoiceWrapper.stop(false);
	}

	public void initListeners() {
	}

	public void initViews() {
		setContentView(R.layout.chatting_list_view_voice_recording_popup);

		// Taps outside the dialog do not cancel it, so an accidental tap cannot end a take.
		setCanceledOnTouchOutside(false);

		// Built after setContentView because the wrapper looks up its views through this dialog's
		// findViewById.
		this.sendVoiceWrapper = new SendVoiceWrapper(SendVoiceDialog.this.parentActivity, friendUid, usedFor)
		{
			@Override
			public void closeUI() {
				SendVoiceDialog.this.hide();
			}

			@Override
			public View findViewById(int id) {
				return SendVoiceDialog.this.findViewById(id);
			}
		};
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
	
		// super.show() runs onCreate on the first show, and onCreate creates sendVoiceWrapper, so
		// start() must come after it.
		this.sendVoiceWrapper.start();
	}
}
