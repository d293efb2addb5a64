/*
 * Runs a recorded voice file through the chat voice preprocessing and hands the processed path to
 * the abstract onVoiceReady. The constructor stores the context, temp path and duration.
 * preprocessAndUpload passes these to SendVoiceProcessor.beforeSend together with an Observer that
 * stores the processed path. Only when beforeSend returns true does it play the send sound and
 * call onVoiceReady with the stored path.
 */
package com.renvovan.rainbowchat.logic.profile.voice;

import android.content.Context;

import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceProcessor;
import com.renvovan.rainbowchat.utils.PromtHelper;

import java.util.Observable;
import java.util.Observer;

/**
 * 个人声音秀语音上传前的预处理器。
 */
public abstract class UploadPVoiceProcessor {
	public static final String TAG = UploadPVoiceProcessor.class.getSimpleName();
	
	public Context context = null;
	public String voicePath = null;
	/**
	 * Stays null unless the observer passed to beforeSend has been called before onVoiceReady
	 * reads it.
	 */
	public String processedVoicePath = null;
	public long duration = 0;
	
	/**
	 * 构造方法
	 * @param context
	 * @param tempVoicePath 临时录制文件路径
	 * @param duration 本语音的时长
	 */
	public UploadPVoiceProcessor(final Context context, final String tempVoicePath, final long duration) {
		this.context = context;
		this.voicePath = tempVoicePath;
		this.duration = duration;
	}

	/**
	 * 语音预处理成功后被回调，接入者可在此进行后续的逻辑处理。
	 * @param voiceFileAbsPath 经预处理后的语音文件
	 */
	public abstract void onVoiceReady(String voiceFileAbsPath);
	
	/**
	 * 单纯用于包装一个参数作为回调值之用，间接达到传值作用。
	 * @param upvp
	 * @param processedPath 要设置的值
	 */
	public static void setProcessedVoicePath(UploadPVoiceProcessor upvp, String processedPath) {
		upvp.processedVoicePath = processedPath;
	}
	
	/**预处理语音文件，成功后回调 {@link #onVoiceReady(String)}。
	 */
	public void preprocessAndUpload() {
		// 发送前先对语音文件进行预处理
		if(SendVoiceProcessor.beforeSend(this.context, this.voicePath, this.duration, 1L,
                new Observer() {
					public void update(Observable observable, Object data) {
						// The observer's data is cast to String, so beforeSend must report the
						// processed path as a String.
						setProcessedVoicePath(UploadPVoiceProcessor.this, (String)data);
					}
				})) {
			// 预处理成功后播放发送提示音
			PromtHelper.playVoiceSendSound(context);
			// 预处理后的文件路径由上面的回调设置
			onVoiceReady(this.processedVoicePath);
		}
	}
}
