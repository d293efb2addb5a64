/*
 * Shows a bottom popup that records a voice message while the user holds a button, then sends or
 * discards it depending on where the finger is lifted. onCreate looks up the views and builds a
 * VoiceRecorder whose volume callbacks drive the wave view. It also starts an async cleanup of
 * "temp_" files older than an hour, then calls start(), which arms a 60-second timeout and starts
 * the recorder on a background thread. ACTION_UP above the button layout cancels and deletes the
 * recording; otherwise onVoiceButtonReleased stops it and hands the file to SendVoiceProcessor.
 * The recording and maxDurationReached flags coordinate the touch path, the async start, the
 * timeout dialog and dismiss().
 */
package com.renvovan.rainbowchat.widgt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsatec.android.DelayedHandler;
import com.selsatec.android.VoiceRecorder;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.file.FileHelper;
import com.lxj.xpopup.core.BottomPopupView;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceProcessor;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceWrapper;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

/**
 * 语音消息录制的弹出视图封（全新的基于xpopup实现的）。
 */
public class SendChatVoicePopupNew extends BottomPopupView {
	public static final String TAG = SendChatVoicePopupNew.class.getSimpleName();
	
    /**
     * Serves as the context for dialogs, strings, the recording directory and the sender.
     */
    public final Activity parentActivity;
    public final String friendUid;
    
	/** 语音消息录制的最长持续时长：60秒 */
    private final static long RECORD_FOR_MAX_DURATION = 60 * 1000;

    public String usedFor = "";
    /**
     * Created in initRecorder during onCreate; every stop path dereferences it, so they rely on
     * onCreate having run.
     */
    public VoiceRecorder recorder = null;
    public LinearLayout buttonLayout;
    public VoiceWaveView waveView;

    /** 录音过程 Handler Timer */
    public DelayedHandler timeoutHandler = null;
    /**
     * True from start() until release, cancel or dismiss. onPostExecute checks it to catch a
     * release that came before the recorder finished starting, and onVoiceButtonReleased checks it
     * so a second release cannot send twice.
     */
    public boolean recording = false;
    /** 已录制达到最大时长？ */
    public volatile boolean maxDurationReached = false;
	
    /**
     * Accepts file names that begin with the given prefix.
     */
    public static class TempVoiceFilter implements FilenameFilter {
    	
    	public String prefix = null;
    	
    	public TempVoiceFilter(String prefix){
    		this.prefix = prefix;
    	}
    	
		/**
		 * A null file name is rejected rather than matched.
		 */
		public boolean matchesPrefix(String thisName)
		{
			if(thisName != null)
			{
				return thisName.startsWith(this.prefix);
			}
			return false;
		}
		
		@Override
		public boolean accept(File dir, String filename) {
			return this.matchesPrefix(filename);
		}
	};
	
    /**
     * Only stores the arguments; views and the recorder are created later in onCreate.
     */
    public SendChatVoicePopupNew(@NonNull Context context, Activity parentActivity, String friendUid, String usedFor) {
        super(context);
        this.parentActivity = parentActivity;
        this.friendUid = friendUid;
        this.usedFor = usedFor;
    }

    /**
     * Clears the flag, optionally stops and deletes the file, then closes the popup, whose dismiss
     * override stops the recorder again if it is still running.
     */
    private void resetRecording(boolean sendCommand){
        recording = false;
        if(sendCommand){
            stopRecording(true);
        }
        dismissPopup();
    }
    private void dismissPopup(){
        this.dismiss();
    }
	/**
	 * A null path means the stop failed or nothing was recording, so only a log line is written;
	 * otherwise the recorder's current duration is sent along with the file.
	 */
	private void sendVoiceFile(String filePath) {
        if(filePath != null) {
            new SendVoiceProcessor(parentActivity,
                    usedFor,
                    this.friendUid,
                    filePath,
                    recorder.getDuration())
                    .doSend();
        } else {
            Logger.verbose(TAG, parentActivity.getString(R.string.sdk_chat_sendvoice_voice_file_invalid));
        }
    }

    private void setWaveVisible(boolean visible){
    }

    /**
     * Formats the millisecond count as a Date with the caller's pattern.
     */
    public static void showDuration(SimpleDateFormat duraionFormatter, TextView viewDuration, long millisecond) {
        viewDuration.setText(duraionFormatter.format(millisecond));
    }

    /**
     * 停止录音并隐藏波形。
     *
     * @param deleteFile 为true时同时删除已录制的语音文件
     * @return 录制的语音文件路径，停止录音出错时为null
     */
	public String stopRecording(boolean deleteFile)
	{
		// The recorder is stopped before the wave is hidden, and the path is returned either way.
		String recordedVoiceFile = stopRecorder(deleteFile);
		setWaveVisible(false);
		return recordedVoiceFile;
	}
	
    /**
     * 停止录音器（同时取消超时计时）。
     *
     * @param deleteFile 为true时同时删除已录制的语音文件
     * @return 录制的语音文件路径，未在录音或停止录音出错时为null
     */
	private String stopRecorder(boolean deleteFile)
	{
		// cancel timeout handler
		stopTimeoutHandler();
		
		String file = null;
		// When the recorder is not running there is nothing to stop, and null is returned.
		if (this.recorder.isRecording())
		{
			try 
			{
				file = recorder.stop();
				if(deleteFile){
					try
					{
						// A failed delete is only logged, and the path is still returned even
						// though the file may be gone.
						FileHelper.deleteFile(file);
					}
					catch (Exception e)
					{
						Logger.debug(TAG, e.getMessage());
					}
				}
				return file;
			} 
			catch (Exception e) 
			{
    			// Any error from stop is logged and the method falls through to return null.
    			Logger.debug(TAG, "停止录音时出错了：" + e.getMessage() + "(" + file + ")");
			}
		}
		return null;
	}
	
	/**
	 * Cancels any earlier timer first, so at most one 60-second timeout is armed at a time.
	 */
	private void startTimeoutTimer()
	{
        stopTimeoutHandler();
        timeoutHandler = new DelayedHandler(RECORD_FOR_MAX_DURATION) {
            // Holds the path stopped by the timeout so the dialog's send button can use it later.
            private String voicePath = null;

			@Override
			public void fireRun()
			{
                        // Step_1：先停止录制
                        voicePath = stopRecording(false);
						// Nothing shown resets this, so every later ACTION_UP is ignored and only
						// the dialog buttons decide the outcome.
						maxDurationReached = true;

                        // Step_2：然后弹窗显示超大时长的框框
						new AlertDialog.Builder(parentActivity)
								.setTitle(R.string.sdk_general_prompt)
								.setMessage(parentActivity.getString(R.string.sdk_chat_playvoice_send_for_at_max_hint))
								.setPositiveButton(R.string.sdk_chat_playvoice_send_for_at_max, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int whichButton) {
										// Step ①发送录制的语音消息出去
										dismissPopup();
										// Dismissing first is harmless because the recorder is
										// already stopped, so dismiss() finds nothing recording
										// and keeps the file.
										sendVoiceFile(voicePath);
									}

								})
								.setNegativeButton(R.string.sdk_general_cancel, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int whichButton) {
										dismissPopup();
										// The recorder is already stopped here, so neither call
										// deletes the file; it stays until the cleanup of old
										// "temp_" files removes it.
										resetRecording(false);
									}

								})
								.show();
			}

		};
	}
	
	/**
	 * Can be called repeatedly; the handler is nulled after stopping so a second call does
	 * nothing.
	 */
	private void stopTimeoutHandler()
	{
		if(timeoutHandler != null)
		{
			timeoutHandler.stop();
			timeoutHandler = null;
		}
	}

	/**
	 * Lists files in the send-voice directory that start with the prefix and deletes each one
	 * whose age is at least maxAliveTime. For example, with maxAliveTime 3600000, a file modified
	 * 90 minutes ago has x = 5400000 and is deleted. Errors are logged, not thrown.
	 */
	public static void deleteOldVoiceFiles(Context context, final long maxAliveTime, final String tempVoiceFileFilterPrefx) {
		try {
			File dir = new File(SendVoiceHelper.getSendVoiceSavedDir(context));
			if(dir.exists()) {
				File[] files = dir.listFiles(new SendVoiceWrapper.TempVoiceFilter(tempVoiceFileFilterPrefx));
				if (files != null && files.length > 0) {
					for (File f : files) {
						if (f.isFile() && f.exists()) {
							long x = System.currentTimeMillis() - f.lastModified();
							if (x >= maxAliveTime) {
								Logger.verbose(TAG, "文件" + f.getAbsolutePath() + "距今已" + x + "毫秒(超过了最大生存期" + maxAliveTime + ")了，即将被删除！");
								f.delete();
							} else {
								Logger.verbose(TAG, "文件" + f.getAbsolutePath() + "距今只有" + x + "毫秒(没有超过最大生存期" + maxAliveTime + ")，无需被删除.");
							}
						}
					}
				}
			}
		}catch (Exception e){
			Logger.verbose(TAG, "清理目录"+ SendVoiceHelper.getSendVoiceSavedDir(context)+"下的临时语音文件时出错了，"+e.getMessage());
		}
	}

	/**
	 * Runs deleteOldVoiceFiles on an AsyncTask background thread and returns at once.
	 */
	public static void cleanOldVoiceFilesAsync(final Context context, final long maxAliveTime, final String tempVoiceFileFilterPrefx) {
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... paramArrayOfParams) {
                deleteOldVoiceFiles(context, maxAliveTime, tempVoiceFileFilterPrefx);
                return null;
            }
        }
        .execute();
	}


    @Override
    public int getImplLayoutId() {
        return R.layout.chat_send_voice_layout_new;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The views exist only after super.onCreate has inflated getImplLayoutId's layout.
        this.buttonLayout = (LinearLayout) findViewById(R.id.ll_bt);
        this.waveView =  (VoiceWaveView) findViewById(R.id.voiceWaveView0);
        waveView.setWaveMode(WaveMode.LEFT_RIGHT);
        waveView.setLineWidth(2);
        waveView.setLineSpace(5);
        waveView.setDuration(200);

        // 初始化录制器
        initRecorder();

        // 异步清理过期的临时录音文件
        cleanOldVoiceFilesAsync(parentActivity, DateUtils.HOUR_IN_MILLIS, "temp_");

        // 启动录音
        start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getY();
        // Both y2 and the button's top are screen coordinates, so they compare directly: with the
        // button top at 1500 and the finger at 1200, the finger is above the button.
        float y2 = event.getRawY();
        int[] buttonLocation = new int[2];
        buttonLayout.getLocationOnScreen(buttonLocation);
        float top = buttonLocation[1];
        // Only MOVE and UP are handled, and true is always returned so the popup consumes every
        // touch event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (y2 < top) {
                    // Shows the cancel background while the finger is above the button.
                    buttonLayout.setBackgroundResource(R.drawable.voice_cancel_bg);
                } else {
                    buttonLayout.setBackgroundResource(R.drawable.voice_bt_bg);
                }
                break;
            case MotionEvent.ACTION_UP:
                // After the timeout the dialog owns the outcome, so lifting the finger does
                // nothing.
                if(maxDurationReached) {
                    return true;
                }

                if (y2 < top) {
                    // Releasing above the button cancels the recording: it stops and deletes the
                    // file, then closes the popup.
                    resetRecording(true);
                } else {
                    onVoiceButtonReleased();
                }
                break;
        }
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public void start() {
        // Set before the task runs so a release during startup clears it and onPostExecute can
        // detect that.
        recording = true;
        new AsyncTask<Object, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                try {
                    // Uses the same "temp_" prefix that onCreate passes to the cleanup, plus the
                    // current time for a distinct name.
                    final String voicePath = SendVoiceHelper.getSendVoiceSavedDirHasSlash(parentActivity) + SendVoiceHelper.constructVoiceFileName("temp_" + System.currentTimeMillis());
                    // The method returns true once the recorder has started.
                    return recorder.start(voicePath);
                } catch (Exception e) {
                    Logger.debug(TAG, "开启录音时出错了：" + e.getMessage());
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // The recorder started but the user already released or cancelled, so the new
                // recording is stopped and deleted.
                if (success != null && success && !recording) {
                    // Released or cancelled before the recorder had started.
                    stopRecording(true);
                } else if (success != null && (!success)) {
                    // On a failed start the timeout is cancelled so the max-duration dialog cannot
                    // fire as well.
                    stopTimeoutHandler();
                    new AlertDialog.Builder(parentActivity).setTitle(R.string.sdk_general_prompt).setMessage(parentActivity.getString(R.string.sdk_chat_sendvoice_startup_recorder_faild)).setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            stopRecording(true);

                            dismissPopup();
                        }
                    }).show();
                }
            }

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the background start: it stops any leftover
                // recording without deleting it, resets the duration and arms the timeout, so the
                // 60 seconds count from here.
                stopRecorder(false);
                recorder.resetDuration();
                startTimeoutTimer();
            }
        }.execute();
    }

    public void initRecorder() {
        // Each captured volume is scaled and pushed into the wave view, which is then redrawn.
        this.recorder = new VoiceRecorder(parentActivity) {
            @Override
            public void durationChanged(long duration) {
            }

            @Override
            public void volumnCaptured(int volumn) {
                int amp = scaleAmplitude(volumn);
                Logger.verbose(TAG, "volumn:" + volumn + ",scaleAmplitude:" + amp);
                waveView.addAmplitude(amp, 23);
                waveView.refreshWave();
            }
        };
    }

    /**
     * Divides by 230 and clamps the result to 1..100. For example, 5000 gives 21, 30000 gives 130
     * and becomes 100, and 100 gives 0 and becomes 1.
     */
    public int scaleAmplitude(int amp){
        amp = amp / 230;
        amp = amp >= 100 ? 100 : amp;
        amp = amp <= 0 ? 1 : amp;
        return amp;
    }
    @Override
    public void dismiss(){
        recording = false;
        stopRecorder(true);
        super.dismiss();
    }
    /**
     * Stopping without deletion before dismissPopup matters: dismiss() then finds nothing
     * recording and does not delete the file that is about to be sent.
     */
    public void onVoiceButtonReleased(){
        if(recording) {
            recording = false;
            String voicePath = stopRecording(false);
            dismissPopup();
            sendVoiceFile(voicePath);
        }
    }
}
