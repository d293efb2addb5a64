/*
 * Hosts the profile voice recording in a dialog anchored to the bottom of the screen with a
 * transparent background, and hands the recording work to an UploadPVoiceWrapper. onCreate sets
 * the layout and builds the wrapper, and show starts recording once the dialog is up. hide and
 * dismiss stop recording but keep the recorded file. The wrapper finds its views through the
 * dialog's findViewById and reports closing and the processed file back through the dialog, which
 * passes the file on to the abstract onVoiceFileReady.
 */
package com.renvovan.rainbowchat.logic.profile.voice;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.renvovan.rainbowchat.R;

/**
 * 标准录音对话框（用于个人声音秀录制过程）。
 * <br>本类封装对话框样式及生命周期管理，真正的录音逻辑在 {@link UploadPVoiceWrapper}中处理。
 */
public abstract class UploadPVoiceDialog extends AppCompatDialog {
	public static final String TAG = UploadPVoiceDialog.class.getSimpleName();
	
	public Activity activity = null;
	
	/**
	 * Created in initViews, so it stays null until onCreate has run; dismiss, hide and show all
	 * call into it.
	 */
	public UploadPVoiceWrapper wrapper = null;
	
    public UploadPVoiceDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

	/**初始化
	 */
	private void init() {
		// 界面初始化
		initViews();
		initListeners();
	}
	
	/**
	 * 录音完成且语音文件经预处理后被回调，用于接入者重写后处理各自逻辑。
	 * 
	 * @param voiceFileAbsPath 经预处理后的语音文件
	 */
	public abstract void onVoiceFileReady(String voiceFileAbsPath);

	@Override
	public void dismiss() {
		// Passing false stops the recorder and the limit timer but leaves the recorded file on
		// disk.
		wrapper.stopRecording(false);
		super.dismiss();
	}

	@Override
	public void hide() {
		super.hide();
		wrapper.stopRecording(false);
	}

	public void initListeners() {
	}

	public void initViews() {
		setContentView(R.layout.main_more_profile_pvoice_recording_popup);
		
		// 点击外部区域不要关闭对话框
		this.setCanceledOnTouchOutside(false);
		
		// Built only after setContentView, because the wrapper's constructor looks up its views
		// through the findViewById override below.
		this.wrapper = new UploadPVoiceWrapper(this.activity) {
			@Override
			public void onRecordingClosed() {
				// Closing from the wrapper hides the dialog rather than dismissing it; hide calls
				// stopRecording(false) again, which finds the recorder stopped and only resets the
				// UI.
				UploadPVoiceDialog.this.hide();
			}
			
			@Override
			public View findViewById(int id) {
				return UploadPVoiceDialog.this.findViewById(id);
			}
			
			@Override
			public void onVoiceReady(String voiceFileNameAfterPreprocess) {
				UploadPVoiceDialog.this.onVoiceFileReady(voiceFileNameAfterPreprocess);
			}
		};
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 去除背景
		getWindow().setBackgroundDrawable( new ColorDrawable(0) );
		// 位于屏幕底部
		getWindow().setGravity(Gravity.BOTTOM);
		
		// 初始化
		init();
    }
	

	@Override
	public void show() {
		// super.show() runs onCreate on first show, so the wrapper exists before recording is
		// started.
		super.show();
		// 显示录音界面后自动开启录音
		wrapper.startRecording();
	}
}
