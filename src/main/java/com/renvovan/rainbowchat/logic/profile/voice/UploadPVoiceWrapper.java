/*
 * Drives one profile voice recording: it owns the recorder, the recording layout and its
 * animations, the Send and Cancel buttons, and a one-minute limit timer. startRecording stops any
 * earlier take, shows the UI, arms the timer and starts the recorder on a background thread. Send,
 * Cancel, the timer and a failed start all end in stopRecording, which cancels the timer, stops
 * the recorder and hides the UI. A kept file goes to uploadVoice, which preprocesses it and
 * reports through onVoiceReady. Every ending path calls onRecordingClosed so the host can close
 * its window.
 */
package com.renvovan.rainbowchat.logic.profile.voice;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatec.android.DelayedHandler;
import com.selsatec.android.VoiceRecorder;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.file.FileHelper;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceWrapper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PromtHelper;

/**
 * 个人声音秀录音流程封装类（包含录音UI及录音逻辑）。
 */
public abstract class UploadPVoiceWrapper {
	public static final String TAG = UploadPVoiceWrapper.class.getSimpleName();

	/** 录音UI界面中的录音状态图层 */
	public ViewGroup recordingLayout = null;
	/** 录音UI界面中灯光特效的旋转动画 */
	public Animation rotateAnimation = null;
	/** 录音UI界面中麦克风音量动画圆点 */
	public ImageView volumnView = null;
	/** 录音UI界面中录音时缓慢旋转的灯光效果图层 */
	public ImageView lightEffectView = null;
	/** 录音UI界面中的时间显示View */
	public TextView durationView = null;
	/** 录音UI弹出层中的录制完成/发送组件按钮 */
	public View sendView = null;
	/** 录音UI弹出层中的取消组件按钮 */
	public Button cancelButton = null;
	
	/** 真正的录音机 */
	public VoiceRecorder recorder = null;
	
	/** 最大录音时长检测处理器 */
	public DelayedHandler timeoutHandler = null;
	
	/**
	 * Used to build the recorder and the animation, load strings, and show toasts and alerts.
	 */
	public Activity activity = null;
	
	/**
	 * 构造方法。
	 * @param activity
	 */
    public UploadPVoiceWrapper(final Activity activity) {
		// activity must be set first because initRecorder and initViews both use it; initViews
		// must come before bindClickListeners, which sets listeners on the views it looks up.
		this.activity = activity;

		// 准备录音器
		initRecorder();
		// 界面初始化
		initViews();
		// 绑定事件
		bindClickListeners();
		
		// 清理过期的临时录音文件
		SendVoiceWrapper.tryClearOldFilesAsync(activity, UploadPVoiceHelper.ONE_HOUR_MS, UploadPVoiceHelper.TEMP_FILE_PREFIX);
    }

	/**
	 * Static forwarders that take the wrapper explicitly; the anonymous classes in startRecording
	 * and startTimeout call several of them instead of the instance methods.
	 */
	public static Activity getActivity(UploadPVoiceWrapper wrapper) {
		return wrapper.activity;
	}

	public static TextView getDurationView(UploadPVoiceWrapper wrapper) {
		return wrapper.durationView;
	}

	public static ImageView getVolumnView(UploadPVoiceWrapper wrapper) {
		return wrapper.volumnView;
	}

	public static VoiceRecorder getRecorder(UploadPVoiceWrapper wrapper) {
		return wrapper.recorder;
	}

	public static void closeRecordingOf(UploadPVoiceWrapper wrapper, boolean needStop) {
		wrapper.closeRecording(needStop);
	}

	public static void uploadVoiceOf(UploadPVoiceWrapper wrapper, String recordingFilePath) {
		wrapper.uploadVoice(recordingFilePath);
	}

	public static void setRecordingVisibleOf(UploadPVoiceWrapper wrapper, boolean show) {
		wrapper.setRecordingVisible(show);
	}

	public static void startTimeoutOf(UploadPVoiceWrapper wrapper) {
		wrapper.startTimeout();
	}

	public static String stopRecorderOf(UploadPVoiceWrapper wrapper, boolean needRemoveFile) {
		return wrapper.stopRecorder(needRemoveFile);
	}

	public static void cancelTimeoutOf(UploadPVoiceWrapper wrapper) {
		wrapper.cancelTimeout();
	}

	public static String getTag() {
		return TAG;
	}
    
	/**
	 * 个人声音秀录音对话框关闭动作通知。
	 * <br>无论是录制完成 、手动取消或是因超时导致的关闭，本方法都会被调用，接入者可在此方法中做具体逻辑处理（比如对话框的关闭等）。
	 */
	public abstract void onRecordingClosed();
	
    /** 按id查找录音界面中的组件 */
    public abstract View findViewById(int id);
    
	/**
	 * 语音预处理成功后被回调，接入者可在此进行后续的逻辑处理。
	 * @param voiceFileAbsPath 经预处理后的语音文件
	 */
	public abstract void onVoiceReady(String voiceFileAbsPath);
	
    /**
     * true stops the recorder, hides the UI and deletes the recorded file; false only notifies. In
     * both cases onRecordingClosed is called once here.
     */
    public final void closeRecording(final boolean waitForAnimFinish) {
    	if(waitForAnimFinish)
    		this.stopRecording(true);
    	onRecordingClosed();
    }
    
    /**绑定按钮事件
     */
	public void bindClickListeners() {
		// “发送”
		sendView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UploadPVoiceWrapper.this.onSendClicked();
			}			
		});
		// “取消”
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel discards the take: closeRecording(true) deletes the file before the host
				// is notified.
				closeRecording(true);
			}			
		});
	}
	
	/**
	 * Every lookup goes through the abstract findViewById, so each field holds whatever the host
	 * returns for that id.
	 */
	public void initViews() {
		// 录音状态图层
		recordingLayout = (ViewGroup)findViewById(R.id.main_more_profile_pvoice_recording_popup_llRecording);

		// 旋转动画声明
		rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.chatting_list_view_voice_recording_light_rotate);

		// “发送”
		sendView = findViewById(R.id.main_more_profile_pvoice_recording_popup_llSend);
		
		// 语音动画小圆点
		volumnView = (ImageView)findViewById(R.id.main_more_profile_pvoice_recording_popup_viewVolumn);
		
		// 灯光特效图层
		lightEffectView = (ImageView)findViewById(R.id.main_more_profile_pvoice_recording_popup_viewLightEfect);
		
		// 录音界面中正在“录音”的累计时间文本框
		durationView = (TextView)findViewById(R.id.main_more_profile_pvoice_recording_popup_viewDuration);
		
		// “取消”
		cancelButton = (Button)findViewById(R.id.main_more_profile_pvoice_recording_popup_btnCalcel);
	}
	
	/**初始化录音器
	 */
	public void initRecorder() {
		// 实例化一个语音录制器对象
		recorder = new VoiceRecorder(activity) {
			// Recorder callbacks are forwarded to SendVoiceWrapper helpers, which update
			// durationView with the formatted duration and volumnView with the volume level.
			@Override
			public void durationChanged(long duration) {
				SendVoiceWrapper.refreshDurationToUI(SendVoiceWrapper.duraionFormatter, UploadPVoiceWrapper.this.durationView, duration);
			}
			
			@Override
			public void volumnCaptured(int volumnLvl) {
				SendVoiceWrapper.refreshVolumnAnimationToUI(UploadPVoiceWrapper.this.volumnView, volumnLvl);
			}
		};
	}
	
	/**“发送”按钮事件处理。
	 */
	public void onSendClicked() {
		// 记录下发送的语音文件在手机存储中的绝对路径
		String recordingFilePath = this.stopRecording(false);
		
		// 关闭语音输入界面
		this.onRecordingClosed();
		// 停止录音后立即处理
		uploadVoice(recordingFilePath);
	}
	
	/**
	 * 对录音文件进行预处理，成功后回调 {@link #onVoiceReady(String)}。
	 * @param recordingFilePath 录音保存的本地全路径
	 */
	public final void uploadVoice(String recordingFilePath) {
		// A null path means the recorder was not recording or its stop threw.
		if(recordingFilePath != null) {
			// The duration is read after stopping. stopRecording only zeroes the text view, and
			// resetDuration runs only when the next recording starts, so getDuration still holds
			// this take's length.
			new UploadPVoiceProcessor(activity, recordingFilePath, recorder.getDuration()) {
				@Override
				public void onVoiceReady(String voiceFileAbsPath) {
					UploadPVoiceWrapper.this.onVoiceReady(voiceFileAbsPath);
				}
			}.preprocessAndUpload();
		}
		else {
			// 提示录音文件无效
			WidgetUtils.showToast(activity, activity.getString(R.string.sdk_main_more_profile_pvoice_upload_validpath), WidgetUtils.ToastType.WARN);
		}
	}
	
	/**
	 * @param show true表示显示录音状态及动画，否则隐藏之
	 */
	public final void setRecordingVisible(boolean show) {
		// The interpolator is set after startAnimation on the shared Animation; hiding clears the
		// animation and sets the interpolator back to null, so each show applies a new
		// LinearInterpolator.
		if(show) {
			// 启动灯光特效动画
			lightEffectView.startAnimation(rotateAnimation);
			// 匀速转
			rotateAnimation.setInterpolator(new LinearInterpolator());
			// 显示录音状态图层
			recordingLayout.setVisibility(View.VISIBLE);
		}
		else { // 用在停止录音时
			// 隐藏录音状态图层
			recordingLayout.setVisibility(View.GONE);
			// 停止灯光特效动画
			lightEffectView.clearAnimation();
			// 恢复动画转速
			rotateAnimation.setInterpolator(null);
		}
	}
	
	/**开始录音。
	 * 录音器的启动在后台线程中进行，启动失败时提示用户并关闭录音界面。
	 */
	public void startRecording() {
		// onPreExecute runs on the UI thread before doInBackground, so the UI, the start sound and
		// the timer are in place before the recorder actually starts; onPostExecute acts only on a
		// failed start.
		new AsyncTask<Object, Boolean, Boolean>() {
			@Override
			public Boolean doInBackground(Object... arg0) {
		        // The temp name is built from the temp_ prefix plus System.currentTimeMillis(),
		        // the same prefix the constructor passes to tryClearOldFilesAsync.
		        try {
		        	// 准备好录音临时文件名
					String recordingFilePath = UploadPVoiceHelper.getPVoiceDirectoryPrefix(activity) + SendVoiceHelper.constructVoiceFileName(UploadPVoiceHelper.TEMP_FILE_PREFIX + System.currentTimeMillis());
					// 正式开启录音（启动失败时将抛出异常）
					UploadPVoiceWrapper.this.recorder.start(recordingFilePath);
					return true;
				} 
		        catch (Exception e) {
		        	// 打印日志即可，将由onPostExecute()方法做进一步的处理
		        	Logger.debug(UploadPVoiceWrapper.TAG,"开启录音时出错了："+e.getMessage());
					// Any exception, including a failed start, becomes false; the alert is left to
					// onPostExecute because this method runs off the UI thread.
					return false;
				}
			}

			// On failure the timer armed in onPreExecute is cancelled first, so it cannot fire
			// after the alert appears.
			@Override
			public void onPostExecute(Boolean success) {
				// 录音器启动失败
				if(success != null && !success) {
					// 取消计时
					cancelTimeoutOf(UploadPVoiceWrapper.this);
					// 界面隐藏
					setRecordingVisibleOf(UploadPVoiceWrapper.this, false);

					new AlertDialog.Builder(UploadPVoiceWrapper.getActivity(UploadPVoiceWrapper.this)).setTitle(R.string.sdk_general_prompt).setMessage(UploadPVoiceWrapper.getActivity(UploadPVoiceWrapper.this).getString(R.string.sdk_main_more_profile_pvoice_upload_startfaild)).setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener() {
						// stopRecording(true) deletes a partial file only if the recorder still
						// reports recording; in any case it resets the UI before the host is told
						// to close.
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 停止录音
							UploadPVoiceWrapper.this.stopRecording(true);
							// 关闭录音UI界面
							UploadPVoiceWrapper.this.onRecordingClosed();
						}
					}).show();
				}
			}

			// stopRecorder(false) ends an earlier take without deleting its file and cancels its
			// timer before startTimeout arms a new one.
			@Override
			public void onPreExecute() {
				// 停止可能正在进行的录音
				stopRecorderOf(UploadPVoiceWrapper.this, false);
				// 录制时长清零
				UploadPVoiceWrapper.getRecorder(UploadPVoiceWrapper.this).resetDuration();
				// 界面刷新
				SendVoiceWrapper.refreshDurationToUI(SendVoiceWrapper.duraionFormatter, UploadPVoiceWrapper.this.durationView, UploadPVoiceWrapper.this.recorder.getDuration());
				
				// 显示录音界面
				setRecordingVisibleOf(UploadPVoiceWrapper.this, true);
				//播放开始音符
				PromtHelper.playVoiceRecordingSound(UploadPVoiceWrapper.getActivity(UploadPVoiceWrapper.this));
				
				// 启动超时处理器
				startTimeoutOf(UploadPVoiceWrapper.this);
			}
		}.execute();
	}
	
	/**语音录制上限 检测方法。
	 */
	public final void startTimeout() {
		// Cancelling first keeps at most one pending timer per wrapper.
		cancelTimeout();
		// 默认启动超时处理器
		timeoutHandler = new DelayedHandler(60000) {
			@Override
			public void fireRun() {
				// 停止录音（不删除录音文件）
				final String voicePath = UploadPVoiceWrapper.this.stopRecording(false);
				
				// The take is already stopped and kept before the user chooses. Send uploads
				// voicePath, and a null path only shows the warning toast. Cancel closes without
				// uploading and without deleting the file.
				new AlertDialog.Builder(UploadPVoiceWrapper.getActivity(UploadPVoiceWrapper.this)).setTitle(R.string.sdk_general_prompt)
					.setMessage(UploadPVoiceWrapper.getActivity(UploadPVoiceWrapper.this).getString(R.string.sdk_main_more_profile_pvoice_upload_timesolong_hint))
					.setPositiveButton(UploadPVoiceWrapper.getActivity(UploadPVoiceWrapper.this).getString(R.string.sdk_main_more_profile_pvoice_upload_timesolong_send), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 关闭UI
							UploadPVoiceWrapper.this.onRecordingClosed();
							// 发送
							UploadPVoiceWrapper.uploadVoiceOf(UploadPVoiceWrapper.this, voicePath);
						}
					}).setNegativeButton(R.string.sdk_general_cancel, new DialogInterface.OnClickListener() {
						// The negative button notifies the host twice: once directly, then again
						// through closeRecording(false), which stops nothing.
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 关闭UI
							UploadPVoiceWrapper.this.onRecordingClosed();
							// 再次发出关闭通知（不再停止录音）
							UploadPVoiceWrapper.closeRecordingOf(UploadPVoiceWrapper.this, false);
						}
					}).show();

			}

		};
	}
	
	/**停止录音
	 * @param needRemoveFile 停止录音后是否删除掉录制的音频文件
	 * @return 停止录音后被录制到临时文件的文件全路径
	 */
	public String stopRecording(boolean needRemoveFile) {
		// 停止录音（需返回原始录音文件全路径）
		String result = this.stopRecorder(needRemoveFile);
		
		// 关闭录音界面
		this.setRecordingVisible(false);
		
    	// 界面刷新（重置时长归零）
		SendVoiceWrapper.refreshDurationToUI(SendVoiceWrapper.duraionFormatter, UploadPVoiceWrapper.this.durationView, 0);
		
		// Null when nothing was recording or stop threw; with needRemoveFile true the returned
		// path names a file that has just been deleted.
		return result;
	}
	
	/**停止录音
	 * @param needRemoveFile
	 * @return 停止录音后被录制到临时文件的文件全路径
	 */
	public final String stopRecorder(boolean needRemoveFile) {
		// 取消超时检测处理器
		cancelTimeout();
		
		// 如果有正在录音
		if(recorder.isRecording()) {
			// cancelTimeout ran above even when nothing is recording, so any stop also disarms the
			// limit timer.
			try {
				// 立即终止录音
				String recordingFilePath = UploadPVoiceWrapper.this.recorder.stop();

				// 删除录音
				if(needRemoveFile) {
						try {
							// A failed delete is only logged, and the path is still returned.
							FileHelper.deleteFile(recordingFilePath);
						} catch (Exception e) {
							Logger.debug(TAG, e.getMessage());
						}
					}
				
				return recordingFilePath;
			} 
			catch (Exception e) { // 停止录音时有可能会抛出异常
				Logger.debug(TAG, "停止录音时出错了："+e.getMessage());
				// A throwing stop yields null, which uploadVoice reports with a toast.
				return null;
			}
		}
		// Not recording also yields null, so repeated stops, such as hide after a close, just
		// return null.
		return null;
	}
	
	public final void cancelTimeout() {
		// The field is cleared after stop, so a second call does nothing.
		if(timeoutHandler != null) {
			timeoutHandler.stop();
			timeoutHandler = null;
		}
	}
}
