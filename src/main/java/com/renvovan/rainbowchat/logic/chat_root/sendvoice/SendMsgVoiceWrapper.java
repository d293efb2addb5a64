/*
 * Drives one voice recording at a time inside a view that a subclass supplies through
 * findViewById, and closes that view through closeUI. start() shows the panel and arms a 60-second
 * timer on the main thread, then starts the recorder in the background; the recorder's callbacks
 * push elapsed time and volume back to the panel. A take ends by Send (keep the file and hand it
 * to SendVoiceProcessor), Cancel (delete it), or the timer, which stops and asks whether to send.
 * Each new instance also sweeps the voice directory for temp files older than an hour.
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
 * 聊天过程中语音消息发送核心逻辑实现类。
 * 用于语音对话框、完整聊天界面中语音消息的发送逻辑实现。
 */
public abstract class SendMsgVoiceWrapper
{
	/**
	 * Formats a duration in milliseconds as minutes and seconds, e.g. 75000 gives "01:15". Minutes
	 * wrap after 59, so 3,600,000 shows "00:00".
	 */
	public final static SimpleDateFormat duraionFormatter = new SimpleDateFormat("mm:ss");// 录制语音时间显示格式

	static {
		// 格式化的是时长而不是时刻，不能受本地时区偏移影响
		duraionFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	// 界面上用于语音录制的容器
	private ViewGroup layoutOfRecording = null;
	// 语音录制过程中的动画图标(旋转动画)
	private Animation animLightEfect = null;
	// 语音录制过程中的动画图标(音量大小显示)
	private ImageView viewVolumn = null;
	// 语音录制过程中的动画图标(背景光晕)
	private ImageView viewLightEfect = null;
	// 语音录制过程中的时长显示
	private TextView viewDuration = null;
	// 语音录制结束时发送按钮
	private View layoutSend = null;
	// 语音录制结束时取消发送按钮
	private Button btnCancel = null;

	// 录音实现类
	private VoiceRecorder voiceRecorderWrapper = null;

	// 录音最大时长延时器：当进入录制状态超过最大录入时间后的下一步处理
	private DelayedHandler delayedHandler = null;
	// 清理语音目录下无用临时文件的最大生存期（单位：ms）。默认1小时（=1 x 60 x 60 x 1000 毫秒）
	private final static long MAX_TIME_FOR_OLD_VOICE_FILE = 1 * 60 * 60 * 1000;
	// 临时语音文件命名前缀（前缀单独出来，方便管理同名前缀的一组文件，比如用于清理老的临时文件时有用）
	protected final static String PREFIX_TEMP_VOICE_NAME = "temp_";


	private final static String TAG = SendMsgVoiceWrapper.class.getSimpleName();

	// 本类的父界面对象
	private Activity parentActivity = null;
	/**
	 * friendUid and usedFor are passed unchanged to SendVoiceProcessor, together with the file
	 * path and the duration.
	 */
	private String friendUid =null;
	private String usedFor =null;


	/**
	 * Order matters here: initListeners dereferences layoutSend and btnCancel, which initViews
	 * fills in. findViewById is abstract and is called from this constructor, so a subclass
	 * override runs before the subclass's own constructor body and must not depend on its fields.
	 * The recorder's callbacks read viewDuration and viewVolumn, which initViews sets before
	 * start() can be called.
	 */
	public SendMsgVoiceWrapper(Activity parentActivity, String friendUid, String usedFor)
	{
		this.parentActivity = parentActivity;
		this.friendUid = friendUid;
		this.usedFor = usedFor;

		// 1) 录音处理逻辑的初始化
		this.initVoiceRecorderWrapper();
		// 2) UI初始化
		this.initViews();
		// 3) 事件处理
		this.initListeners();
		// 4) 异步清理系统目录下临时语音文件
		tryClearOldFilesAsync(parentActivity, MAX_TIME_FOR_OLD_VOICE_FILE, PREFIX_TEMP_VOICE_NAME);
	}

	/**
	 * A subclass must map findViewById to a view hierarchy that already holds the recording
	 * layout, and map closeUI to hiding or closing that UI.
	 */
	public abstract View findViewById(int id);
	public abstract void closeUI();

	/**
	 * 事件处理。
	 */
	public void initListeners()
	{
		// “发送”按钮事件
		layoutSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendVoice();
			}
		});
		// “取消发送”按钮事件
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passing true makes cancelRecording stop the recorder and delete its file before
				// closing the UI.
				cancelRecording(true);
			}
		});
	}

	/**
	 * UI初始化
	 */
	public void initViews()
	{
		// The casts assume these ids resolve to a ViewGroup, an ImageView, a TextView and a Button
		// in the subclass's layout.
		this.layoutOfRecording = (ViewGroup) findViewById(R.id.chatting_list_view_record_frame_llRecording);
		this.animLightEfect = AnimationUtils.loadAnimation(parentActivity, R.anim.chatting_list_view_voice_recording_light_rotate);
		this.layoutSend = findViewById(R.id.chatting_list_view_record_frame_llSend);
		this.viewVolumn = (ImageView) findViewById(R.id.chatting_list_view_record_frame_viewVolumn);
		this.viewLightEfect = (ImageView) findViewById(R.id.chatting_list_view_record_frame_viewLightEfect);
		this.viewDuration = (TextView) findViewById(R.id.chatting_list_view_record_frame_viewDuration);
		this.btnCancel = (Button) findViewById(R.id.chatting_list_view_record_frame_btnCalcel);
	}

	/**
	 * 录音处理逻辑的初始化。
	 */
	public  void initVoiceRecorderWrapper()
	{
		// 录音包装器的初始化
		VoiceRecorder vr = new VoiceRecorder(parentActivity)
		{
			@Override
			public void durationChanged(long duration) {
				// Reads the field directly, so viewDuration must be assigned before the recorder
				// reports any time.
				refreshDurationToUI(duraionFormatter, viewDuration, duration);
			}

			@Override
			public void volumnCaptured(int volumn) {
				// The int volume is widened to double and mapped to one of 14 level images.
				refreshVolumnAnimationToUI(viewVolumn, volumn);
			}
		};
		this.voiceRecorderWrapper = vr;
	}

	/**
	 * 通知实现语音录制结束，确定发送，并走发送逻辑。
	 * 本方法被“发送”按钮的点击事件调用。
	 *
	 * @see #cancelRecording(boolean)
	 */
	public void sendVoice()
	{
		// 结束当前录制，并把语音文件发送给对方（文件未被删除）
		String tempVoicePath = stop(false);
		// 关闭界面
		closeUI();

		// 如果语音录制文件保存成功了，就确定发起发送逻辑
		sendVoiceImpl(tempVoicePath);
	}

	/**
	 * 实现录音实际的发送逻辑.
	 *
	 * @param tempVoicePath
	 */
	private void sendVoiceImpl(String tempVoicePath)
	{
		// A null path comes from stopImpl when nothing was recording or stopping threw. Only a
		// real path reaches SendVoiceProcessor; a null path shows a warning toast instead. The
		// duration is read after stop(), which here resets only the displayed text and never calls
		// resetDuration, so the recorder's own length is what gets sent.
		if(tempVoicePath != null)
		{
			// 语音文件的后续处理（包括消息发送等）由语音处理器完成
			new SendVoiceProcessor(parentActivity, usedFor, friendUid, tempVoicePath, this.voiceRecorderWrapper.getDuration()).doSend();
		}
		else
		{
			WidgetUtils.showToast(parentActivity, parentActivity.getString(R.string.sdk_chat_sendvoice_voice_file_invalid), WidgetUtils.ToastType.WARN);
		}
	}

	/**
	 * Static entry point so that callbacks holding only an instance, such as the timer's Send
	 * button, can reach the private sendVoiceImpl.
	 */
	public static void sendVoiceFor(SendMsgVoiceWrapper instance, String tempVoicePath)
	{
		instance.sendVoiceImpl(tempVoicePath);
	}

	/**
	 * 通知开始录音！
	 *
	 * 本方法被录音按钮的onTouch事件中调用，当“按下”时开始录音。
	 */
	public void start()
	{
		// onPreExecute runs on the calling thread before the background work. The panel, prompt
		// sound and timer are therefore in place before the recorder starts, and onPostExecute
		// undoes them if starting fails.
		new AsyncTask<Object, Boolean, Boolean>()
		{
			@Override
			protected Boolean doInBackground(Object... voids)
			{
				// The name handed to constructVoiceFileName begins with PREFIX_TEMP_VOICE_NAME
				// followed by the current milliseconds. Each take gets a fresh name that falls
				// under the prefix the cleanup filter matches. Any exception from building the
				// path or starting the recorder falls through to return false.
				try {
					// 获得语音文件的保存路径（此处为临时文件路径）
					String tempVoicePath = SendVoiceHelper.getSendVoiceSavedDirHasSlash(getParentActivity(SendMsgVoiceWrapper.this)) + SendVoiceHelper.constructVoiceFileName(PREFIX_TEMP_VOICE_NAME + String.valueOf(System.currentTimeMillis()));
					// 通知语音录制包装器开始录音
					getVoiceRecorderWrapper(SendMsgVoiceWrapper.this).start(tempVoicePath);
					return true;
				} catch (Exception e) {
					Logger.debug(getTag(), "开启录音时出错了："+e.getMessage());
				}

				return false;
			}

			@Override
			protected void onPostExecute(Boolean aBoolean) {
				// Only an explicit false triggers the rollback. The timer is stopped so it cannot
				// fire for a take that never began, the panel is hidden, and the alert's button
				// runs stop(true) to delete any partial file before closing the UI.
				if (aBoolean != null && !aBoolean)
				{
					// 停止最大时长控制延时器
					stopMaxTimeDelayerFor(SendMsgVoiceWrapper.this);
					// 隐藏UI显示
					showRecordingUIFor(SendMsgVoiceWrapper.this, false);

					new AlertDialog.Builder(getParentActivity(SendMsgVoiceWrapper.this))
							.setTitle(R.string.sdk_general_prompt)
							.setMessage(getParentActivity(SendMsgVoiceWrapper.this).getString(R.string.sdk_chat_sendvoice_startup_recorder_faild))
							.setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									// 结束录音
									SendMsgVoiceWrapper.this.stop(true);
									// 关闭UI显示
									SendMsgVoiceWrapper.this.closeUI();
								}
							}).show();
				}
			}

			// Stops any earlier take with removeVoiceFile false, so its file stays on disk.
			// stopImpl also cancels the earlier timer before a new one is armed.
			@Override
			protected void onPreExecute() {
				// 先结束可能还未结束的上一次录音
				stopImplFor(SendMsgVoiceWrapper.this, false);

				// 时长重置为0
				getVoiceRecorderWrapper(SendMsgVoiceWrapper.this).resetDuration();
				// Shows the recorder's duration right after resetDuration, so the panel does not
				// open showing the previous take's length.
				refreshDurationToUI(duraionFormatter, getViewDuration(SendMsgVoiceWrapper.this), getVoiceRecorderWrapper(SendMsgVoiceWrapper.this).getDuration());

				// 显示录音UI
				showRecordingUIFor(SendMsgVoiceWrapper.this, true);
				// 播放录音提示声音
				PromtHelper.playVoiceRecordingSound(getParentActivity(SendMsgVoiceWrapper.this));
				// 启动最大时长延时器
				startupMaxTimeDelayerFor(SendMsgVoiceWrapper.this);
			}
		}.execute();
	}

	public static String getTag()
	{
		return TAG;
	}

	/**
	 * These static accessors expose private state to code that holds only an instance reference,
	 * such as the anonymous AsyncTask and timer classes.
	 */
	public static Activity getParentActivity(SendMsgVoiceWrapper instance)
	{
		return instance.parentActivity;
	}

	public static ImageView getViewVolumn(SendMsgVoiceWrapper instance)
	{
		return instance.viewVolumn;
	}

	public static TextView getViewDuration(SendMsgVoiceWrapper instance)
	{
		return instance.viewDuration;
	}

	public static VoiceRecorder getVoiceRecorderWrapper(SendMsgVoiceWrapper instance)
	{
		return instance.voiceRecorderWrapper;
	}

	public static void showRecordingUIFor(SendMsgVoiceWrapper instance, boolean show)
	{
		instance.showRecordingUI(show);
	}

	/**
	 * Showing starts the glow rotation and reveals the panel. Hiding removes the panel from layout
	 * with GONE and clears the animation so the rotation stops.
	 */
	private void showRecordingUI(boolean show) {
		if(show)
		{
			// 显示语音录音面板（整个面板全部显示出来）
			viewLightEfect.startAnimation(animLightEfect);
			animLightEfect.setInterpolator(new LinearInterpolator());
			layoutOfRecording.setVisibility(View.VISIBLE);
		}
		else
		{
			layoutOfRecording.setVisibility(View.GONE);
			viewLightEfect.clearAnimation();
			animLightEfect.setInterpolator(null);
		}
	}

	public static void startupMaxTimeDelayerFor(SendMsgVoiceWrapper instance)
	{
		instance.startupMaxTimeDelayer();
	}

	/**
	 * 开启录音最大时长延时器。
	 */
	private void startupMaxTimeDelayer()
	{
		// 先停止之前的延时器
		stopMaxTimeDelayer();

		// 录音最大时长为60秒
		this.delayedHandler = new DelayedHandler(60000)
		{
			// Runs once 60000 ms pass without a stop. stop(false) keeps the file and also clears
			// delayedHandler. The returned path is captured final so both buttons act on the same
			// file. Send closes the UI and then sends. Cancel closes the UI and calls
			// cancelRecording with needStop false, since recording has already ended, so the file
			// is not deleted on that path.
			@Override
			public void fireRun() {
				// 结束录音（保留语音文件）
				final String tempVoicePath = SendMsgVoiceWrapper.this.stop(false);

				// 弹出提示框，提示用户语音已录制完毕，并提供后续要选择的操作
				new AlertDialog.Builder(getParentActivity(SendMsgVoiceWrapper.this))
						// 标题文本
						.setTitle(R.string.sdk_general_prompt)
						// 提示文本
						.setMessage(getParentActivity(SendMsgVoiceWrapper.this).getString(R.string.sdk_chat_playvoice_send_for_at_max_hint))
						// “发送”按钮
						.setPositiveButton(R.string.sdk_chat_playvoice_send_for_at_max,
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										// 关闭界面
										SendMsgVoiceWrapper.this.closeUI();
										// 确定发送录音
										sendVoiceFor(SendMsgVoiceWrapper.this, tempVoicePath);
									}
								})
						// “取消”按钮
						.setNegativeButton(R.string.sdk_general_cancel,
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										// 关闭界面
										SendMsgVoiceWrapper.this.closeUI();
										// 取消发送录音
										cancelRecordingFor(SendMsgVoiceWrapper.this, false);
									}
								}).show();
			}
		};
	}

	/**
	 * 停止实际的录音逻辑.
	 *
	 * @param removeVoiceFile
	 * @return
	 */
	public static String stopImplFor(SendMsgVoiceWrapper instance, boolean removeVoiceFile)
	{
		return instance.stopImpl(removeVoiceFile);
	}

	/**
	 * Cancels the timer first, so a stop by any route cannot be followed by the 60-second prompt.
	 * Returns null when the recorder is not recording or stopping throws. Otherwise it returns the
	 * recorder's path, even when removeVoiceFile is true and that file was just deleted. A failed
	 * delete is logged and ignored.
	 */
	private String stopImpl(boolean removeVoiceFile) {
		// 因为是可能在UI主线程中调用的本方法，所有要尽快返回调用，所以在主线程中直接“释放”延时器即可
		stopMaxTimeDelayer();

		String savedTempPath = null;
		// 仅当在录音时才停止录制的逻辑，否则本方法调用忽略
		if(voiceRecorderWrapper.isRecording())
		{
			try {
				// 停止语音录制
				savedTempPath = voiceRecorderWrapper.stop();
			} catch (Exception e) {
				Logger.debug(getTag(), "停止录音时出错了："+e.getMessage()+"("+savedTempPath+")");
				return null;
			}

			if(removeVoiceFile)
			{
				try {
					FileHelper.deleteFile(savedTempPath);
				} catch (Exception e) {
					Logger.debug(getTag(), e.getMessage());
				}
			}
		}

		return savedTempPath;
	}

	public static void stopMaxTimeDelayerFor(SendMsgVoiceWrapper instance)
	{
		instance.stopMaxTimeDelayer();
	}

	/**
	 * 停止录音最大时长延时器
	 */
	private void stopMaxTimeDelayer()
	{
		// Clearing the field makes repeated calls harmless, and the null check lets stop run when
		// no timer was armed.
		if(this.delayedHandler != null) this.delayedHandler.stop();
		this.delayedHandler = null;
	}

	/**
	 * 结束录音。
	 *
	 * @param removeVoiceFile true表示删除录音文件，否则不删除
	 * @see #stopImpl(boolean)
	 * @return 返回被结束的录音文件的本机存储路径，参考{@link VoiceRecorder#stop()}
	 */
	public String stop(boolean removeVoiceFile)
	{
		// The panel is hidden and the label reset even when stopImpl found nothing recording and
		// returned null.
		String savedTempPath = stopImpl(removeVoiceFile);

		// 隐藏UI显示
		this.showRecordingUI(false);
		// 时长重置为0（因为语音录制UI在显示下次时会沿用，所以需要这里重置好）
		refreshDurationToUI(duraionFormatter, viewDuration, 0);

		return savedTempPath;
	}

	/**
	 * 取消发送录音，本方法被“取消发送”按钮的点击事件调用。
	 *
	 * @param needStop 是否需要进一步停止录音（此参数设为true表示“取消发送”后本方法内直接调用{@link #stop(boolean)}并删除录音文件）
	 * @see #stop(boolean)
	 */
	private void cancelRecording(boolean needStop)
	{
		// 如果需要停止录音
		if(needStop)
		{
			// 停止语音录制，且同时删除语音文件
			stop(true);
		}
		// 关闭UI
		closeUI();
	}

	public static void cancelRecordingFor(SendMsgVoiceWrapper instance, boolean needStop)
	{
		instance.cancelRecording(needStop);
	}

	/**
	 * 尝试清理语音发送目录下的过期的临时语音文件。本方法内启动一个Task来异步执行清理操作，
	 * 即虽然本方法是顺序调用的，但会立即返回（不阻塞语句直接的后续调用），而实际的 清理操作
	 * 是在异步实现的。
	 *
	 * @param parentActivity
	 * @param MAX_TIME_FOR_OLD_VOICE_FILE
	 * @param prefix
	 */
	public static void tryClearOldFilesAsync(final Context parentActivity, final long MAX_TIME_FOR_OLD_VOICE_FILE, final String prefix)
	{
		// Runs the sweep on a background thread so the constructor returns at once; the task's
		// result is discarded.
		new AsyncTask<Object, Object, Object>()
		{
			@Override
			protected Object doInBackground(Object... voids) {
				tryClearOldFiles(parentActivity, MAX_TIME_FOR_OLD_VOICE_FILE, prefix);
				return null;
			}
		}.execute();
	}

	/**
	 * 尝试清理语音发送目录下的过期的临时语音文件。
	 *
	 * @param parentActivity
	 * @param MAX_TIME_FOR_OLD_VOICE_FILE
	 * @param prefix
	 */
	public static void tryClearOldFiles(Context parentActivity, long MAX_TIME_FOR_OLD_VOICE_FILE, String prefix)
	{
		// Any exception during the sweep is logged and swallowed, so cleanup does not propagate
		// failures to the caller.
		try {
			File dir = new File(SendVoiceHelper.getSendVoiceSavedDir(parentActivity));

			if (dir.exists()) {
				// The filter checks names only; directories carrying the prefix are skipped below
				// by isFile. listFiles returns null on an I/O error, which the next check handles.
				File[] files = dir.listFiles(new SendMsgVoiceWrapper.TempVoiceFilter(prefix));

				if (files != null && files.length > 0) {
					for(File file : files) {
						// Example: a file last modified 90 minutes ago has an age of 5,400,000 ms,
						// which is at least 3,600,000, so it is deleted. One modified 20 minutes
						// ago (1,200,000 ms) is kept. lastModified returns 0 when it cannot be
						// read, which gives a huge age and so deletion.
						if (file.isFile() && file.exists()) {
							// 当前时间（系统当前）
							long now = System.currentTimeMillis();
							// 文件的最后修改时间
							long lastModified = file.lastModified();
							// 算出该文件已存在的时长
							long alreadyTime = now - lastModified;
							// 如果文件存在的时间大于最大删除期，就删之
							if (alreadyTime >= MAX_TIME_FOR_OLD_VOICE_FILE) {
								Logger.verbose(getTag(), "文件" + file.getAbsolutePath() + "距今已" + alreadyTime + "毫秒(超过了最大生存期" + MAX_TIME_FOR_OLD_VOICE_FILE + ")了，即将被删除！");
								// The result of delete is ignored; a file that survives still
								// matches the filter and is checked again on the next sweep.
								file.delete();
							} else {
								Logger.verbose(getTag(), "文件" + file.getAbsolutePath() + "距今只有" + alreadyTime + "毫秒(没有超过最大生存期" + MAX_TIME_FOR_OLD_VOICE_FILE + ")，无需被删除.");
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.verbose(getTag(), "清理目录"+SendVoiceHelper.getSendVoiceSavedDir(parentActivity)+"下的临时语音文件时出错了，"+e.getMessage());
		}
	}

	public static void refreshDurationToUI(SimpleDateFormat duraionFormatter, TextView viewDuration, long duration)
	{
		// format treats the duration as milliseconds since the epoch; the UTC zone set above makes
		// that read as elapsed time.
		viewDuration.setText(duraionFormatter.format(duration));
	}

	public static void refreshVolumnAnimationToUI(ImageView viewVolumn, double volumn)
	{
		// Picks one of 14 images by half-open bands. For example, 450 falls in [400, 800) and
		// shows record_animate_03. Anything below 200, including negatives, shows the first image,
		// and 28000 or more shows the last. Bands double up to 3200, then grow by 1800 to 4000 per
		// step.
		if(volumn<200.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_01);
		}
		else if(volumn>=200.0 && volumn<400)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_02);
		}
		else if(volumn>=400.0 && volumn<800)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_03);
		}
		else if(volumn>=800.0 && volumn<1600)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_04);
		}
		else if(volumn>=1600.0 && volumn<3200)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_05);
		}
		else if(volumn>=3200.0 && volumn<5000)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_06);
		}
		else if(volumn>=5000.0 && volumn<7000)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_07);
		}
		else if(volumn>=7000.0 && volumn<10000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_08);
		}
		else if(volumn>=10000.0 && volumn<14000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_09);
		}
		else if(volumn>=14000.0 && volumn<17000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_10);
		}
		else if(volumn>=17000.0 && volumn<20000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_11);
		}
		else if(volumn>=20000.0 && volumn<24000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_12);
		}
		else if(volumn>=24000.0 && volumn<28000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_13);
		}
		else if(volumn>=28000.0)
		{
			viewVolumn.setImageResource(R.drawable.record_animate_14);
		}
	}

	/**
	 * 发送语音时需要用到的临时文件过滤器：只扫描出以指定前缀开头的文件。
	 *
	 */
	public static class TempVoiceFilter implements FilenameFilter
	{
		private String prefix = null;

		public TempVoiceFilter(String prefix)
		{
			this.prefix = prefix;
		}

		/**
		 * @param localFileName 不带路径但带后缀文件名，比如test.mdb
		 * @return
		 */
		public boolean isTemp(String localFileName)
		{
			// Matches by case-sensitive prefix only; a null name is rejected rather than throwing.
			return (localFileName != null && localFileName.startsWith(this.prefix));
		}

		@Override
		public boolean accept(File dir, String fileName)
		{
			return this.isTemp(fileName);
		}
	}
}
