/*
 * Drives a voice-message recording panel for an Activity, from start through stop, cancel or send.
 * start() stops any earlier recording, resets the duration, shows the animated panel and arms a
 * max-time handler on the UI thread, then starts the recorder on a worker thread. The recorder's
 * callbacks feed the static refresh helpers that redraw the duration text and volume image. Send,
 * cancel and the max-time dialog all end in stop(), which disarms the handler and hides the panel,
 * and then in closeUI(); send hands the kept file to SendVoiceProcessor. Old files starting with
 * "temp_" are purged in the background at construction.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendvoice;

import android.app.Activity;
import android.content.Context;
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
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PromtHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * <p>发送语音的综合Wrapper类，内部需要依赖一个Activity。</p>
 * <p>本类<b>不能</b>独立运行，它的使用一般分两步：<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;1)需要重写closeUI()以实现录音UI界面的关闭；<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;2)还需要重写findViewById（因SendVoiceWrapper不是一个activity实例）。</p>
 *
 */
public abstract class SendVoiceWrapper
{
	/**
	 * Formats an elapsed millisecond count as if it were an epoch instant, so 75000 ms prints
	 * "01:15"; hours are not shown, so 3,675,000 ms also prints "01:15".
	 */
	public final static SimpleDateFormat duraionFormatter = new SimpleDateFormat("mm:ss");
	static
	{
		// UTC keeps the epoch at 00:00; under a zone offset such as +05:30, a zero duration would
		// print "30:00".
		duraionFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	// log tag
	private static final String TAG = SendVoiceWrapper.class.getSimpleName();

	// Activity 实例
	private Activity parentActivity = null;
	// 语音所发往的好友用户uid
	private String friendUid = null;

	// 用于什么样的场景
	private String usedFor;

	// 录音时的volumn动画
	private ViewGroup layoutOfRecording	= null;
	/**
	 * Loaded in initViews and started or cleared by showRecordingUI on viewLightEfect.
	 */
	private Animation animLightEfect	= null;
	private ImageView viewVolumn		= null;
	private ImageView viewLightEfect 	= null;
	private TextView viewDuration		= null;

	// 发送按钮布局
	private View layoutSend	= null;
	// 取消按钮
	private Button btnCancel = null;

	// 用于录音功能的包装对象
	private VoiceRecorder voiceRecorderWrapper = null;
	// 录音时的最大录制时长控制器
	private DelayedHandler delayedHandler = null;

	/**
	 *
	 * @param parentActivity Activity实例
	 * @param friendUid 语音所发往的好友用户uid
	 * @param usedFor 用于什么样的场景
	 */
	public SendVoiceWrapper(Activity parentActivity, String friendUid, String usedFor)
	{
		this.parentActivity = parentActivity;
		this.friendUid = friendUid;
		this.usedFor = usedFor;

		// The recorder is built first, and initViews must run before initListeners because the
		// listeners attach to layoutSend and btnCancel. Because the abstract findViewById is
		// called here, a subclass override must not depend on fields the subclass sets after
		// super() returns.
		initVoiceRecorderWrapper();
		initViews();
		initListeners();
		// Deletes "temp_" files at least one hour old (60*60*1000 = 3,600,000 ms) without blocking
		// construction.
		tryClearOldFilesAsync(parentActivity, 60*60*1000L, "temp_");
	}

	/*
	 * -------------------------------------------------------------------------------
	 * 本类子类必须实现的方法
	 * -------------------------------------------------------------------------------
	 */
	/**
	 * 关闭子类实现中的界面.
	 * <p>注意：在UI界面关闭之前，请做好所有的资源释放。</p>
	 */
	public abstract void closeUI();

	/**
	 * 系统标准的View.findViewById方法.
	 *
	 * @param viewId
	 * @return
	 */
	public abstract View findViewById(int viewId);

	/**
	 * 初始化监听.注意此方法必须在{@code initViews()}方法之后被调用。
	 *
	 * @see {@link #initViews()}
	 */
	public void initListeners()
	{
		// 整个发送按钮
		layoutSend.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Stops the recording but keeps its file, closes the UI, then sends.
				sendVoice();
			}
		});

		// 取消按钮
		btnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Discards the recording and its temp file, then closes the UI.
				cancelRecording(true);
			}
		});
	}

	/**
	 * UI初始化在这里完成。
	 */
	public void initViews()
	{
		layoutOfRecording = (ViewGroup)findViewById(R.id.chatting_list_view_record_frame_llRecording);
		animLightEfect = AnimationUtils.loadAnimation(this.parentActivity, R.anim.chatting_list_view_voice_recording_light_rotate);
		layoutSend = findViewById(R.id.chatting_list_view_record_frame_llSend);
		viewVolumn = (ImageView)findViewById(R.id.chatting_list_view_record_frame_viewVolumn);
		viewLightEfect = (ImageView)findViewById(R.id.chatting_list_view_record_frame_viewLightEfect);
		viewDuration = (TextView)findViewById(R.id.chatting_list_view_record_frame_viewDuration);
		btnCancel = (Button)findViewById(R.id.chatting_list_view_record_frame_btnCalcel);
	}

	/**
	 * 初始化语音录制包装对象。
	 */
	public void initVoiceRecorderWrapper()
	{
		// Anonymous subclass that routes the recorder's duration and volume callbacks to the
		// static UI refresh helpers, using this wrapper's views.
		voiceRecorderWrapper = new VoiceRecorder(this.parentActivity)
		{
			@Override
			public void durationChanged(long millisecond)
			{
				SendVoiceWrapper.refreshDurationToUI(SendVoiceWrapper.duraionFormatter, SendVoiceWrapper.this.viewDuration, millisecond);
			}

			@Override
			public void volumnCaptured(int value)
			{
				SendVoiceWrapper.refreshVolumnAnimationToUI(SendVoiceWrapper.this.viewVolumn, value);
			}
		};
	}

	/**
	 * 发送录音动作。
	 */
	public void sendVoice()
	{
		// 先退出录制
		String tempVoicePath = stop(false);
		// 关闭整个UI界面
		closeUI();
		// 真正执行发送任务
		sendVoiceImpl(tempVoicePath);
	}

	/**
	 * 开始进入录音状态。
	 */
	public void start()
	{
		// AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
		// worker thread, so the panel is shown before the recorder starts.
		new AsyncTask<Object, Boolean, Boolean>()
		{
			@Override
			public Boolean doInBackground(java.lang.Object... urls)
			{
				try
				{
					// Each recording gets a path in the send-voice directory built from "temp_"
					// plus the current time, the same prefix the constructor passes to the
					// cleanup.
					String voiceFullPath = SendVoiceHelper.getSendVoiceSavedDirHasSlash(SendVoiceWrapper.this.parentActivity) +
							SendVoiceHelper.constructVoiceFileName("temp_" + System.currentTimeMillis());
					SendVoiceWrapper.this.voiceRecorderWrapper.start(voiceFullPath);

					return true;
				}
				catch (Exception e)
				{
					// Any failure only yields false here, and the UI side is handled in
					// onPostExecute.
					Logger.debug(TAG, "开启录音时出错了："+e.getMessage());
				}

				return false;
			}

			@Override
			public void onPreExecute()
			{
				// 时长置0
				stopImpl(false);
				SendVoiceWrapper.this.voiceRecorderWrapper.resetDuration();
				// Shows the freshly reset duration, so the panel opens at "00:00" rather than the
				// previous length.
				refreshDurationToUI(duraionFormatter, SendVoiceWrapper.this.viewDuration, SendVoiceWrapper.this.voiceRecorderWrapper.getDuration());
				// 动画显示
				showRecordingUI(true);
				PromtHelper.playVoiceRecordingSound(SendVoiceWrapper.this.parentActivity);

				// 启动最大录制时长控制（超过后将提示用户是否立即发送语音）
				startupMaxTimeDelayer();
			}

			@Override
			public void onPostExecute(Boolean result)
			{
				// Only an explicit false shows the failure dialog; on success the panel stays up
				// until send, cancel or the max-time handler ends it.
				if(null != result && !result)
				{
					stopMaxTimeDelayer();
					showRecordingUI(false);
					new AlertDialog.Builder(SendVoiceWrapper.this.parentActivity)//
							.setTitle(R.string.sdk_general_prompt)//
							.setMessage(SendVoiceWrapper.this.parentActivity.getString(R.string.sdk_chat_sendvoice_startup_recorder_faild))//
							.setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener()//
							{
								public void onClick(DialogInterface dialog, int whichButton)
								{
									// Deleting the temp file and closing the UI; if the recorder
									// never started, stopImpl returns null and only the UI is
									// reset.
									stop(true);
									closeUI();
								}

							})//
							.show();
				}
			}
		}.execute();
	}

	/**
	 * 结束录音。
	 *
	 * @param needToDeleteTempFile true表示结束录制后需要把录制的临时文件删除，否则只结束录制不删除临时文件（以便外部有需要的话可以转移该文件）
	 * @return 录制的语音完整存储路径（未在录音或停止出错时返回null）
	 */
	public String stop(boolean needToDeleteTempFile)
	{
		// Returns null when nothing was recording or stopping threw; the panel is hidden and the
		// duration reset to "00:00" in every case.
		String tempVoicePath = stopImpl(needToDeleteTempFile);

		showRecordingUI(false);
		refreshDurationToUI(duraionFormatter, viewDuration, 0);

		return tempVoicePath;
	}

	/**
	 * 取消语音录制。
	 *
	 * @param needToStopRecording
	 */
	private void cancelRecording(boolean needToStopRecording)
	{
		// 退出语音录制
		if(needToStopRecording)
			stop(true);
		// 关闭整个UI界面
		closeUI();
	}

	/**
	 * 发送语音具体实现。
	 */
	private void sendVoiceImpl(String tempVoicePath)
	{
		// A null path, for example from pressing send when recording had not started, gives a
		// warning toast instead of sending.
		if(null != tempVoicePath)
		{
			// 真正的发送任务由{@link doSend}完成，本类只负责UI部分
			new SendVoiceProcessor(this.parentActivity, this.usedFor, this.friendUid, tempVoicePath, this.voiceRecorderWrapper.getDuration()).doSend();
		}
		else
		{
			// getDuration is read after stop; within this class the duration is reset only by
			// resetDuration in start's onPreExecute.
			WidgetUtils.showToast(this.parentActivity, this.parentActivity.getString(R.string.sdk_chat_sendvoice_voice_file_invalid), WidgetUtils.ToastType.WARN);
		}
	}

	/**
	 * 录制语音过程中UI的统一处理。
	 *
	 * @param toShow
	 */
	private void showRecordingUI(boolean toShow)
	{
		// 显示
		if(toShow)
		{
			// 在这启动灯效动画
			viewLightEfect.startAnimation(animLightEfect);
			// 在这开始播放灯效动画，也可以在XML定义
			animLightEfect.setInterpolator(new LinearInterpolator());

			// Made visible after the rotating light animation is started on viewLightEfect.
			layoutOfRecording.setVisibility(View.VISIBLE);
		}
		// 隐藏
		else
		{
			// Hides the panel and clears the light animation so it does not keep running while
			// hidden.
			layoutOfRecording.setVisibility(View.GONE);
			// 在这停止灯效动画
			viewLightEfect.clearAnimation();
			// 在这停止播放灯效动画
			animLightEfect.setInterpolator(null);
		}
	}

	/**
	 * 启动最大录制时长控制器。
	 */
	private void startupMaxTimeDelayer()
	{
		// 确保当前的"最大录制时长Helper"在重新启动前被停止和回收
		stopMaxTimeDelayer();

		// 启动"最大录制时长Helper"
		delayedHandler = new DelayedHandler(60 * 1000)
		{
			// Recording is stopped with the file kept so the user can still choose to send it; the
			// dialog then either sends it or closes without sending.
			@Override
			public void fireRun()
			{
				// 先退出录制
				String tempVoicePath = SendVoiceWrapper.this.stop(false);

				// 询问用户是否发送此语音
				new AlertDialog.Builder(SendVoiceWrapper.this.parentActivity)//
						.setTitle(R.string.sdk_general_prompt)//
						.setMessage(SendVoiceWrapper.this.parentActivity.getString(R.string.sdk_chat_playvoice_send_for_at_max_hint))//
						.setPositiveButton(R.string.sdk_chat_playvoice_send_for_at_max, new DialogInterface.OnClickListener()//
						{
							// Sends the path captured by stop(false) above, which is null if
							// stopping had failed.
							public void onClick(DialogInterface dialog, int whichButton)
							{
								// 关闭录音UI
								closeUI();

								// 真正发送录音
								sendVoiceImpl(tempVoicePath);
							}
						})//
						.setNegativeButton(R.string.sdk_general_cancel, new DialogInterface.OnClickListener()//
						{
							// cancelRecording(false) skips stopping because recording already
							// ended, and the file kept by stop(false) is not deleted on this path.
							public void onClick(DialogInterface dialog, int whichButton)
							{
								// 关闭录音UI
								closeUI();

								// 取消发送
								cancelRecording(false);
							}
						}).show();
			}};
	}

	/**
	 * 具体进行录音结束实现。
	 *
	 * @param needToDeleteTempFile
	 * @return
	 */
	private String stopImpl(boolean needToDeleteTempFile)
	{
		// 停止"录制时最大时长Helper"
		stopMaxTimeDelayer();

		// When nothing is recording the recorder is left untouched and null is returned.
		if (this.voiceRecorderWrapper.isRecording())
		{
			String tempVoicePath = null;
			try
			{
				// 停止录音
				tempVoicePath = this.voiceRecorderWrapper.stop();
				// 删除无用的临时语音文件
				if (needToDeleteTempFile)
				{
					// A delete failure is only logged, and the path is still returned.
					try
					{
						FileHelper.deleteFile(tempVoicePath);
					}
					catch (Exception e)
					{
						Logger.debug(TAG, e.getMessage());
					}
				}

				return tempVoicePath;
			}
			catch (Exception e)
			{
				// If recorder.stop() throws, the method falls through and returns null, so callers
				// treat it as no file.
				Logger.debug(TAG, "停止录音时出错了："+e.getMessage() + "(" + tempVoicePath + ")");
			}
		}
		return null;
	}

	/**
	 * 停止录制最大录制时长控制器。
	 */
	private void stopMaxTimeDelayer()
	{
		// 停止"录制时最大时长Helper"
		if (delayedHandler != null)
		{
			// Nulling the field makes repeated calls no-ops and lets startupMaxTimeDelayer keep at
			// most one handler live.
			delayedHandler.stop();
			delayedHandler = null;
		}
	}

	/**
	 * 定时刷新UI上的录音时长显示。
	 *
	 * @param dateFormatter
	 * @param viewDuration
	 * @param millisecond
	 */
	public static void refreshDurationToUI(SimpleDateFormat dateFormatter, TextView viewDuration, long millisecond)
	{
		// DateFormat.format(Object) takes the boxed long as epoch milliseconds, so 0 prints
		// "00:00" with the UTC formatter.
		viewDuration.setText(dateFormatter.format(millisecond));
	}

	/**
	 * 定时从VoiceRecorder中取出当前音量值，以便进行动画(mp3声波)显示。
	 *
	 * @param viewVolumn
	 * @param value
	 */
	public static void refreshVolumnAnimationToUI(ImageView viewVolumn, int value)
	{
		/** 此段用于显示音柱大小 */
		if (value < 200.0)
		{
			// Volume values map to fourteen images in ascending bands; for example 1000 falls in
			// 800 to 1600 and shows record_animate_04, and any negative value shows
			// record_animate_01.
			viewVolumn.setImageResource(R.drawable.record_animate_01);
		}
		else if (value >= 200.0 && value < 400)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_02);
		}
		else if (value >= 400.0 && value < 800)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_03);
		}
		else if (value >= 800.0 && value < 1600)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_04);
		}
		else if (value >= 1600.0 && value < 3200)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_05);
		}
		else if (value >= 3200.0 && value < 5000)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_06);
		}
		else if (value >= 5000.0 && value < 7000)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_07);
		}
		else if (value >= 7000.0 && value < 10000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_08);
		}
		else if (value >= 10000.0 && value < 14000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_09);
		}
		else if (value >= 14000.0 && value < 17000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_10);
		}
		else if (value >= 17000.0 && value < 20000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_11);
		}
		else if (value >= 20000.0 && value < 24000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_12);
		}
		else if (value >= 24000.0 && value < 28000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_13);
		}
		else if (value >= 28000.0)
		{
			// Every value of 28000 or more shows the last image, so the level image stops changing
			// above that point.
			viewVolumn.setImageResource(R.drawable.record_animate_14);
		}
	}

	/**
	 * 指定前缀的文件名过滤器。
	 */
	public static class TempVoiceFilter implements FilenameFilter
	{
		/**
		 * Must be non-null, since String.startsWith(null) throws NullPointerException.
		 */
		private String prefix = null;

		public TempVoiceFilter(String prefix)
		{
			this.prefix = prefix;
		}

		@Override
		public boolean accept(File dir, String fname)
		{
			String name = fname;
			return this.isTemp(name);
		}

		public boolean isTemp(String fname)
		{
			// A file name passes only when it begins with the prefix, for example "temp_..." with
			// prefix "temp_".
			return (fname != null) && (fname.startsWith(prefix));
		}
	}

	/**
	 * 清理掉过期的临时文件。
	 *
	 * @param parentActivity
	 * @param MAX_TIME_FOR_OLD_VOICE_FILE 临时文件最长生存期(过了最长生存期，文件将被删除)
	 */
	public static void tryClearOldFiles(Context parentActivity, long MAX_TIME_FOR_OLD_VOICE_FILE, String prefix)
	{
		try
		{
			// If the directory does not exist, nothing is done.
			File dir = new File(SendVoiceHelper.getSendVoiceSavedDir(parentActivity));
			if (dir.exists())
			{
				TempVoiceFilter filter = new TempVoiceFilter(prefix);
				// listFiles returns null on an I/O error, which the null check below treats like
				// an empty directory.
				File[] files = dir.listFiles(filter);
				if (files != null && files.length > 0)
				{
					for (File f : files)
					{
						// Skips directories and entries that vanished between listing and
						// checking.
						if ((!f.isFile()) || (!f.exists()))
						{
							continue;
						}
						// Age is measured from the last modification; a file touched 90 minutes
						// ago is 5,400,000 ms old, which meets the 3,600,000 ms limit and is
						// deleted.
						long duration = System.currentTimeMillis() - f.lastModified();
						if (duration >= MAX_TIME_FOR_OLD_VOICE_FILE)
						{
							Logger.verbose(TAG, "文件" + f.getAbsolutePath() + "距今已" + duration + "毫秒(超过了最大生存期" + MAX_TIME_FOR_OLD_VOICE_FILE + ")了，即将被删除！");
							f.delete();
						}
						else
						{
							Logger.verbose(TAG, "文件" + f.getAbsolutePath() + "距今只有" + duration + "毫秒(没有超过最大生存期" + MAX_TIME_FOR_OLD_VOICE_FILE + ")，无需被删除.");
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any exception stops the scan; it is logged and not rethrown, so the caller never
			// sees a failure.
			Logger.verbose(TAG, "清理目录" + SendVoiceHelper.getSendVoiceSavedDir(parentActivity) + "下的临时语音文件时出错了，" + e.getMessage());
		}
	}

	/**
	 * 异步方式清理掉过期的临时文件。
	 *
	 * @param parentActivity
	 * @param MAX_TIME_FOR_OLD_VOICE_FILE 临时文件最长生存期(过了最长生存期，文件将被删除)
	 */
	public static void tryClearOldFilesAsync(final Context parentActivity, final long MAX_TIME_FOR_OLD_VOICE_FILE, final String prefix)
	{
		// Runs the scan on an AsyncTask worker thread and returns at once; nothing is reported
		// back to the caller.
		new AsyncTask<Object, Object, Object>()
		{
			@Override
			public Object doInBackground(Object... urls)
			{
				tryClearOldFiles(parentActivity, MAX_TIME_FOR_OLD_VOICE_FILE, prefix);
				return null;
			}
		}.execute();
	}
}
