/*
 * Shows a bottom popup that starts recording a voice clip as soon as it is created, and sends or
 * discards that clip depending on the wave view's gestures. onCreate builds the recorder before
 * calling start(), which needs that recorder to exist. A shared running flag marks whether the
 * popup still wants the recording, and a single max-duration timer caps each clip at sixty
 * seconds. Every way out of recording goes through stopRecorder, which also cancels that timer,
 * and dismiss deletes any clip still being recorded. Old temporary voice files are cleaned up on a
 * background thread each time the popup opens.
 */
package com.renvovan.rainbowchat.widgt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsatec.android.DelayedHandler;
import com.selsatec.android.VoiceRecorder;
import com.selsatec.android.widget.WidgetUtils;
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
import java.util.TimeZone;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

public class SendChatVoicePopup extends BottomPopupView {
    /**
     * The formatter is applied to a millisecond count, not to a clock time, so it must be in UTC.
     * For example, 65000 ms prints as "01:05", and 0 prints as "00:00" instead of being shifted by
     * the device's time zone offset.
     */
    public final static SimpleDateFormat durationFormatter = new SimpleDateFormat("mm:ss");

    static {
        durationFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private final static String TAG = SendChatVoicePopup.class.getSimpleName();

    private WaveView waveView;
    private TextView timeView = null;
    private TextView leftSlideDelView = null;

    private VoiceRecorder voiceRecorder = null;

    private Activity parentActivity;
    private String friendUid;

    private DelayedHandler maxDurationHandler = null;

    /**
     * Cleared by dismiss and stopRecording, so late callbacks such as a delayed recorder start or
     * onSend can tell that the popup has already been closed.
     */
    private boolean running = false;
    private boolean recording = false;

    private String usedFor;


    public SendChatVoicePopup(@NonNull Context context, Activity parentActivity, String friendUid, String usedFor){
        super(context);
        this.parentActivity = parentActivity;
        this.friendUid = friendUid;
        this.usedFor = usedFor;
    }

    /**
     * 删除生存期达到指定时长（小于该时长的不删除）的“临时”语音文件，以释放存储空间。
     * <p>
     * <b>本方法将自动异步（异步线程中）执行</b>
     * <p>
     *
     * @param expireTimeMillisecond 过期时长（毫秒）
     * @param prefix 临时语音文件名前缀
     */
    public static void cleanOldTempVoiceFilesAsync(Context context, final long expireTimeMillisecond, final String prefix) {
        // The file scan and deletes run off the UI thread, and no result is passed back.
        new AsyncTask<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object... params) {
                cleanOldTempVoiceFiles(context, expireTimeMillisecond, prefix);

                return null;
            }
        }.execute();
    }

    /**
     * 用于在异步线程中执行{@link #cleanOldTempVoiceFilesAsync(Context, long, String)}中的逻辑使用.
     *
     * @see #cleanOldTempVoiceFilesAsync(Context, long, String)
     */
    public static void cleanOldTempVoiceFiles(Context context, final long expireTimeMillisecond, String prefix) {
        try {
            File dir = new File(SendVoiceHelper.getSendVoiceSavedDir(context));
            if (dir.exists()) {
                // Only files accepted by the wrapper's prefix filter are checked, and the age of
                // each file is measured from its last-modified time. For example, with a limit of
                // 3600000 ms, a file last modified 3700000 ms ago is deleted and one modified
                // 100000 ms ago is kept.
                File[] files = dir.listFiles(new SendVoiceWrapper.TempVoiceFilter(prefix));
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        if (f.isFile() && f.exists()) {
                            long now = System.currentTimeMillis();
                            long del = now - f.lastModified();

                            // 生存期（毫秒）不小于参数指定值的“临时”文件，删除
                            if (del >= expireTimeMillisecond) {
                                Logger.verbose(TAG, "文件" + f.getAbsolutePath() + "距今已" + del + "毫秒(超过了最大生存期" + expireTimeMillisecond + ")了，即将被删除！");
                                f.delete();
                            }
                            else {
                                Logger.verbose(TAG, "文件" + f.getAbsolutePath() + "距今只有" + del + "毫秒(没有超过最大生存期" + expireTimeMillisecond + ")，无需被删除.");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the scan ends the whole cleanup and is only logged, so files not
            // yet checked stay on disk until the next call.
            Logger.verbose(TAG, "清理目录" + SendVoiceHelper.getSendVoiceSavedDir(context) + "下的临时语音文件时出错了，" + e.getMessage());
        }
    }

    /**
     * 更新时间框上的时间显示.
     */
    public static void updateDurationText(SimpleDateFormat duraionFormatter, TextView viewDuration, long millisecond) {
        // The value is formatted as a date offset, so 5000 ms shows as "00:05" with the UTC
        // formatter.
        viewDuration.setText(duraionFormatter.format(millisecond));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.chat_send_voice_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.waveView = this.findViewById(R.id.wv);
        timeView = (TextView) findViewById(R.id.tv_time);
        leftSlideDelView = (TextView) findViewById(R.id.tv_left_slide_del);

        initVoiceRecorder();
        waveView.setLongClickable(true);
        waveView.setOnlListener(new WaveView.OnListener() {
            @Override
            public void onPressed() {
                recording = true;
            }

            @Override
            public void onReleased() {
                recording = false;
            }

            @Override
            public void onCancel() {
                stopRecording(true); //取消录音，放弃没用的语音文件
            }

            @Override
            public void onSend() {
                sendRecordedVoice(); //发送录音语音文件
            }
        });
        // The limit of 60 * 60 * 1000 gives 3600000 ms, and the prefix is the same "temp_" that
        // start() uses when it names new recordings.
        cleanOldTempVoiceFilesAsync(parentActivity, 60 * 60 * 1000, "temp_"); // 删除超过1小时的临时文件

        start();
    }

    /**
     * running is set before the task runs, so a dismiss that happens while the recorder is still
     * starting leaves it false, and onPostExecute then sees that.
     */
    public void start() {
        running = true;
        new AsyncTask<Object, Boolean, Boolean>() {
            @Override
            public Boolean doInBackground(Object... objects) {
                try {
                    String savedDirPath = SendVoiceHelper.getSendVoiceSavedDirHasSlash(parentActivity);
                    String recordingTempVoiceFilePath =
                            savedDirPath + SendVoiceHelper.constructVoiceFileName("temp_" + System.currentTimeMillis());
                    // The recorder is started on this task's background thread, so its result
                    // reaches onPostExecute.
                    return voiceRecorder.start(recordingTempVoiceFilePath);
                } catch (Exception e) {
                    Logger.debug(TAG, "开启录音时出错了：" + e.getMessage());
                    return false;
                }
            }

            // A successful start after the popup has closed is stopped at once and its file
            // deleted. A failed start shows a dialog whose button ends recording and closes the
            // popup. A null result matches neither branch.
            public void onPostExecute(Boolean startUpRecorderOK) {
                if (startUpRecorderOK != null && startUpRecorderOK && !running) {
                    stopRecorder(true);
                    return;
                }
                if (startUpRecorderOK != null && !startUpRecorderOK) {
                    cancelMaxDurationTimer();

                    new AlertDialog.Builder(parentActivity)
                            .setTitle(R.string.sdk_general_prompt)
                            .setMessage(parentActivity.getString(R.string.sdk_chat_sendvoice_startup_recorder_faild))
                            .setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finishRecording(true);

                                    dismissPopup();
                                }
                            })
                            .show();
                }
            }

            // Runs on the UI thread before the background start. Any earlier recording is stopped
            // and its file deleted, the counter is reset and shown as zero, and the sixty-second
            // timer begins.
            public void onPreExecute() {
                leftSlideDelView.setVisibility(View.VISIBLE);
                findViewById(R.id.iv_del).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_time).setVisibility(View.VISIBLE);
                stopRecorder(false);
                voiceRecorder.resetDuration();

                updateDurationText(durationFormatter, timeView, voiceRecorder.getDuration());

                scheduleMaxDuration();
            }
        }.execute();
    }

    /**
     * 停止录音（包括：按需停止录音并删除语音文件 + 关闭当前弹框）。
     */
    private void stopRecording(boolean needStop) {
        // Cleared first so that a pending start or a later send sees the popup as closed.
        running = false;
        if (needStop) {
            finishRecording(true);
        }
        dismissPopup();
    }

    private void dismissPopup() {
        dismiss();
    }

    /**
     * 录音时长到达最大时长（60秒）时，自动停止录音并提示是否发送。
     */
    private void scheduleMaxDuration() {
        // 先取消已有的定时器
        cancelMaxDurationTimer();

        // 新开启的定时器
        this.maxDurationHandler = new DelayedHandler(60 * 1000) {
            @Override
            public void fireRun() {
                //! 语音录制最大时长到达

                final String voiceFilePath = finishRecording(false);
                new AlertDialog.Builder(parentActivity)
                        .setTitle(R.string.sdk_general_prompt)
                        .setMessage(parentActivity.getString(R.string.sdk_chat_playvoice_send_for_at_max_hint))
                        .setPositiveButton(R.string.sdk_chat_playvoice_send_for_at_max, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissPopup();

                                sendVoiceFile(voiceFilePath);
                            }
                        })
                        .setNegativeButton(R.string.sdk_general_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissPopup();

                                // Cancelling keeps the stopped file on disk, because needStop is
                                // false and the recorder has already stopped.
                                stopRecording(false);
                            }
                        })
                        .show();
            }
        };
    }

    /**
     * Returns null if nothing was recording or if stopping failed. Otherwise it returns the path,
     * even when needDel has already deleted that file.
     */
    public String finishRecording(boolean needDel) {
        String recordingVoiceFilePath = stopRecorder(needDel);
        setWaveAnimating(false); //关闭录音声波动画
        updateDurationText(durationFormatter, timeView, 0);
        return recordingVoiceFilePath;
    }

    /**
     * 停止录音
     */
    private String stopRecorder(boolean needDel) {
        // The timer is cancelled first, so a sixty-second expiry cannot fire for a recording that
        // has already ended.
        cancelMaxDurationTimer();

        String recordingVoiceFilePath = null;
        if (voiceRecorder.isRecording()) {
            try {
                //! 到此处，说明正处于录音过程中，则立即停止录音
                recordingVoiceFilePath = voiceRecorder.stop();
                // 需要删除时，直接删除已生成的语音文件
                if (needDel) {
                    try {
                        FileHelper.deleteFile(recordingVoiceFilePath);
                    } catch (Exception e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }
                // The path is returned even after a delete. A failed delete is only logged.
                return recordingVoiceFilePath;
            } catch (Exception e) {
                Logger.debug(TAG, "停止录音时出错了：" + e.getMessage() + "(" + recordingVoiceFilePath + ")");
            }
        }
        return null;
    }

    private void cancelMaxDurationTimer() {
        // Safe to call repeatedly, because the field is cleared after the first stop.
        if (this.maxDurationHandler != null) {
            this.maxDurationHandler.stop();
            this.maxDurationHandler = null;
        }
    }

    public void initVoiceRecorder() {
        // Volume samples are ignored, and each duration change refreshes the time label.
        voiceRecorder = new VoiceRecorder(parentActivity) {
            @Override
            public void volumnCaptured(int volumn) {
            }

            @Override
            public void durationChanged(long duration) {
                updateDurationText(durationFormatter, timeView, duration);
            }
        };
    }

    @Override
    public void dismiss() {
        // The order matters. running is cleared so that an in-flight start stops its own recorder,
        // and stopRecorder(true) deletes any clip still being recorded. A clip already stopped by
        // finishRecording(false) survives, because the recorder no longer reports that it is
        // recording.
        running = false;
        stopRecorder(true);
        super.dismiss();
        waveView.stopAnim();
    }

    public void sendRecordedVoice() {
        // finishRecording must run before dismissPopup. Otherwise dismiss would find the recorder
        // still active and delete the file that is about to be sent.
        if (running) {
            String voiceFilePath = finishRecording(false);
            dismissPopup();
            sendVoiceFile(voiceFilePath);
        }
    }

    private void sendVoiceFile(String voiceFilePath) {
        if (voiceFilePath != null) {
            // 开始发送语音
            SendVoiceProcessor svp = new
                    SendVoiceProcessor(parentActivity
                    , this.usedFor
                    , this.friendUid
                    , voiceFilePath
                    , voiceRecorder.getDuration()
            );
            svp.doSend();
        } else {
            // A null path, from a recorder that was not recording or failed to stop, results in a
            // warning toast and nothing is sent.
            WidgetUtils.showToast(parentActivity, parentActivity.getString(R.string.sdk_chat_sendvoice_voice_file_invalid), WidgetUtils.ToastType.WARN);
        }
    }

    private void setWaveAnimating(boolean animating) {
        if (animating)
            waveView.startAnim();
        else
            waveView.stopAnim();
    }

    /**
     * 用于过滤指定前缀的语音文件。
     */
    public static class TempVoiceFilter implements FilenameFilter {
        private String prefix;

        public TempVoiceFilter(String prefix) {
            this.prefix = prefix;
        }

        /**
         * A null name never matches. The prefix must be non-null, because String.startsWith throws
         * NullPointerException for a null argument. Matching is case-sensitive.
         */
        public boolean matchesPrefix(String fname) {
            if (fname != null) {
                if (fname.startsWith(prefix))
                    return true;
                else
                    return false;
            }
            return false;
        }

        @Override
        public boolean accept(File dir, String fname) {
            return matchesPrefix(fname);
        }
    }
}
