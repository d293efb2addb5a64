/*
 * Records a short video of at most ten seconds from the camera through MediaRecorder and hands its
 * file path and duration back to the calling screen. onCreate reads the save directory from the
 * intent and sets up the views; the surface callback opens the camera and its preview only once
 * the surface exists, and releases it when the surface goes away. A tap on the record control
 * starts recording through beginRecording and startRecording, which unlock the camera, build the
 * recorder and start it. A second tap, or the recorder reporting its maximum duration, calls
 * stopRecording, which goes through cancelRecording to release the recorder and camera before
 * finishing with a result. The fields recording, camera, mediaRecorder and outputPath are shared
 * by these steps and are set and cleared in that order.
 */
package com.selsatec.android.shortvideo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatec.android.widget.BaseActivity;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.file.FileHelper;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.qrcode.utils.StatusBarUtils;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 短视频录制界面。
 */
public class ShortVideoRecordActivity extends BaseActivity
{
	public final static String TAG = ShortVideoRecordActivity.class.getSimpleName();

	/**
	 * Directory from the "__saveDir__" extra; beginRecording appends the file name to it directly,
	 * so it needs a trailing separator for the file to land inside it.
	 */
	public String saveDir = null;
	public TextView maxTimeText;
	public Camera camera;
	/**
	 * Set for each recording in beginRecording; releaseMediaRecorder sets it to null when the file
	 * could not be finished, and stopRecording reads that as "no video".
	 */
	public String outputPath;
	public SurfaceView surfaceView;
	public SurfaceHolder surfaceHolder;
	public Chronometer recordTimer;
	public ImageView recordControl;
	public Button closeButton;
	public ImageView recordAnim;
	/**
	 * True from a successful start until cancelRecording clears it; finish, onDestroy and the
	 * record control all branch on it.
	 */
	public boolean recording = false;
	/**
	 * Wall-clock start time, used by stopRecording only when no duration is passed in.
	 */
	public long recordStartTime = 0L;//ms

	public MediaRecorder mediaRecorder;

	public ShortVideoRecordActivity()
	{
		super();
	}

	private void initListeners()
	{
		recordControl.setOnClickListener(v -> onRecordControlClick (v));
		closeButton.setOnClickListener(v -> onCloseClick (v));
	}

	private void initViews()
	{
		this.surfaceView = (SurfaceView) findViewById(R.id.common_short_video_record_ac_record_surfaceView);
		this.recordControl = (ImageView) findViewById(R.id.common_short_video_record_ac_record_control);
		this.recordTimer = (Chronometer) findViewById(R.id.common_short_video_record_ac_record_time);
		this.maxTimeText = (TextView) findViewById(R.id.common_short_video_record_ac_record_maxtime);
		this.recordAnim = (ImageView) findViewById(R.id.common_short_video_record_ac_record_anim);
		this.closeButton = (Button) findViewById(R.id.common_short_video_record_ac_record_closeBtn);

		// 设置最大录制时长（界面显示）
		this.maxTimeText.setText(this.getString(R.string.sdk_t_0266, 10));

		this.surfaceHolder = this.surfaceView.getHolder();
		// Push-buffer surfaces are what camera preview needed on early platform versions; newer
		// versions ignore this call.
		this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		this.surfaceHolder.setFixedSize(320, 280);
		this.surfaceHolder.setKeepScreenOn(true);
		// The camera is opened only from surfaceCreated, so camera stays null until the surface
		// exists.
		this.surfaceHolder.addCallback(surfaceCallback);
	}

	/**
	 * Serves as the recorder's error listener; what and extra are only logged through, and after
	 * reset a later stop() throws, which releaseMediaRecorder handles.
	 */
	public static void resetRecorder(MediaRecorder mr, int what, int extra)
    {
        if (mr != null ) {
            try {
                mr.reset();
            } catch (Exception e) {
                Logger.debug(TAG, e.getMessage());
            }
        }
    }

    /**
     * 取消当前录制。
     *
     * @param deleteFile 是否删除已录制的视频文件
     */
	public void cancelRecording(boolean deleteFile)
	{
		// 当前录制中
		if(this.recording)
		{
			Logger.verbose(TAG, "【视频录制】当前正在录制中，cancelRecording时需先停止录制相关逻辑。。。");

			// Any step that throws skips the steps after it, including clearing recording and the
			// UI update.
			try
            {
				// stop() inside releaseMediaRecorder throws when too little data was captured; it is
				// caught there, so the later steps here still run.
				releaseMediaRecorder(); // 释放录制器
				this.recordStartTime = 0;

				// startRecording unlocked the camera for the recorder; it is locked again so this
				// process owns it before release.
				camera.lock(); // 重新锁定相机

				releaseCamera(); // 释放相机

				this.recording = false;

				// With recording now false this takes the stop branch: the timer stops and the
				// start icon returns.
				updateRecordingUi();

				// 若视频录制文件要删除，这里删除之
				if(deleteFile)
				{
					if(outputPath != null)
					{
						FileHelper.deleteFile(outputPath);
					}
				}
            }
            catch (Exception e)
            {
                Logger.error(TAG, "【视频录制】cancelRecording时发生异常，原因："+ e.getMessage());
            }
		}
		else {
			Logger.verbose(TAG, "【视频录制】当前未在录制中，cancelRecording时直接通出当前界面即可。");
		}
	}

	@Override
    public void finish()
    {
    	// While recording, closing needs confirmation; "cancel" only dismisses the dialog, and the
    	// confirm path calls super.finish so it does not come back here.
    	if(this.recording)
		{
			new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.sdk_general_prompt))
					.setMessage("视频正在录制中，点击\"确认\"将取消本次录制并退出当前界面。")
					.setPositiveButton(getResources().getString(R.string.sdk_general_ok), (dialog, which) -> { confirmCancelAndExit (dialog,which); })
					.setNegativeButton(getResources().getString(R.string.sdk_general_cancel), null)
					.show();
		}
		else {
    		super.finish();
		}
	}

	/**
	 * 停止录制。
	 *
	 * @param isReachedMaxRecordTime 是否是到达最大录制时长时自动停止录制的
	 * @param _recordDuration 最终录制时长（单位：ms，本参数优先生效，若本参数为-1，则取的是当前时间与录制起始时间的差）
	 */
	public void stopRecording(boolean isReachedMaxRecordTime, long _recordDuration)
	{
		// -1 means "measure": a start at 1000 ms and a stop at 4500 ms gives 3500 ms.
		long recordDuration = _recordDuration == -1?(System.currentTimeMillis() - this.recordStartTime):_recordDuration;

		// 下面的取消录制，参数为false以示仅停止录制，而不删除文件
		this.cancelRecording(false);

		Logger.info(TAG, "【视频录制】视频录制完成(时长:"+recordDuration+"ms)，保存路径是："+this.outputPath);

		// Result extras: "path" (String), "duration" (long ms) and "reachedMaxRecordTime"
		// (boolean).
		Intent data = new Intent();
		data.putExtra("path", this.outputPath);
		data.putExtra("duration", recordDuration);
		data.putExtra("reachedMaxRecordTime", isReachedMaxRecordTime);
		// outputPath is null when the recorder could not finish the file (releaseMediaRecorder): no
		// result is set then, so the chat gets no video, as after a cancelled recording.
		if(this.outputPath != null)
		{
			setResult(Activity.RESULT_OK, data);
		}

		// Calls super.finish because recording is already false here and no dialog is wanted.
		super.finish();
	}

	/**
	 * 配置相机参数。
	 */
	public final void configureCameraParameters()
	{
		Camera.Parameters parameters = camera.getParameters();

		int orientation = this.getResources().getConfiguration().orientation;
		// Every orientation other than landscape, undefined included, rotates the preview by 90
		// degrees.
		if(orientation != Configuration.ORIENTATION_LANDSCAPE)
        {
            parameters.set("orientation", "portrait");
            camera.setDisplayOrientation(90);
        }
        else
        {
            parameters.set("orientation", "landscape");
            camera.setDisplayOrientation(0);
        }

		List<String> supportedFocusModes = parameters.getSupportedFocusModes();
		if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		}
		// Tells the camera the preview is used for video, which lets the recorder start faster.
		parameters.setRecordingHint(true);

		enableVideoStabilization(parameters);
		// Changes made to the parameters object take effect only when set back here.
		camera.setParameters(parameters);
	}

	/**
	 * 设置录制参数。
	 */
	public final void setupMediaRecorder()
	{
        // A new recorder for every recording; releaseMediaRecorder releases it and sets the field
        // to null.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.reset();

        // setCamera needs the camera unlocked first, which startRecording does before calling this
        // method.
        mediaRecorder.setCamera(camera);
        mediaRecorder.setOnErrorListener(errorListener);
        mediaRecorder.setOnInfoListener(infoListener);

        // Reaching this limit sends MEDIA_RECORDER_INFO_MAX_DURATION_REACHED to onRecorderInfo,
        // which passes the same 10000 ms; the "10" shown in maxTimeText matches it, so all three
        // must change together.
        mediaRecorder.setMaxDuration(10000); // 单位为ms

        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

        // MediaRecorder needs this order: sources, then output format, then encoders and encoding
        // settings, then the output file, with prepare after; any other order throws
        // IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		CamcorderProfile mProfile;
		try
        {
        	// get throws when the device has no 480P profile, which sends it to the QUALITY_LOW
        	// fallback.
        	mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        }
        catch(Exception ex)
        {
        	// 不支持480P时退回到最低质量
        	Logger.error(TAG, "【视频录制】此手机不支持QUALITY_480P录制，为保兼容性将使用最低质量进行录制。");
        	mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        }

		Logger.info(TAG, "【视频录制】预定义录制参数中，mProfile.videoFrameWidth="+mProfile.videoFrameWidth+", mProfile.videoFrameHeight="+mProfile.videoFrameHeight);
        mediaRecorder.setAudioEncodingBitRate(44100);

        // 视频码率：预定义码率高于2Mbps时取2Mbps，否则取1Mbps
        if (mProfile.videoBitRate > 2 * 1024 * 1024)
        {
        	mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
        }
        else
        {
        	mediaRecorder.setVideoEncodingBitRate(1024 * 1024);
        }

        mediaRecorder.setVideoFrameRate(mProfile.videoFrameRate);
        // The 90-degree hint is fixed, whichever branch configureCameraParameters took for the
        // preview.
        mediaRecorder.setOrientationHint(90);

        // The video size comes from the profile, not from the 320x280 surface size set in
        // initViews.
        mediaRecorder.setVideoSize(mProfile.videoFrameWidth, mProfile.videoFrameHeight);
        mediaRecorder.setOutputFile(this.outputPath);
	}

	/**
	 * 视频增稳设置。
	 */
	@TargetApi(15)
	public final void enableVideoStabilization(Camera.Parameters parameters)
	{
		// This query exists only from API level 15, hence the TargetApi annotation.
		if (parameters.isVideoStabilizationSupported())
		{
			parameters.setVideoStabilization(true);
		}
	}

	public final String createVideoFileName()
	{
		// Local time to the second, giving names of the form shortvideo_yyyyMMdd_HHmmss.mp4.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

		String date = dateFormat.format(new Date());

		String name = "shortvideo_" + date + ".mp4";

		return name;
	}

	/**
     * 初始化录制相机。
     */
	@SuppressWarnings("deprecation")
	public final void initCamera()
	{
		try
		{
			if (null != this.camera)
			{
				// 如果相机已打开，则先释放掉，然后重新打开
				releaseCamera();
			}

			// Opens the first back-facing camera, or returns null when there is none; that case
			// shows a toast and leaves camera null.
			camera = Camera.open();

			if (null == camera)
			{
				Toast.makeText(this, R.string.sdk_t_0014, Toast.LENGTH_SHORT).show();
				return;
			}

			// The preview surface must be set before startPreview.
			camera.setPreviewDisplay(surfaceHolder);
			configureCameraParameters();
			camera.startPreview();
		}
		catch (Exception e)
		{
			// Failures are only logged, so camera may stay open without a preview, or be null.
			Logger.error(TAG, "【视频录制】Error initCamera: " + e.getMessage());
		}
	}

	public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback()
	{
		@Override
		public void surfaceCreated(SurfaceHolder holder)
		{
			//surfaceView初始化成功以后执行
			initCamera();
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			surfaceHolder.getSurface();
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Releasing here frees the camera for other apps; surfaceCreated reopens it when the
			// surface comes back.
			releaseCamera();
		}
	};

	public MediaRecorder.OnErrorListener errorListener = (mr, what, extra) -> resetRecorder (mr, what, extra);


	public MediaRecorder.OnInfoListener infoListener = (mediaRecorder, what, extra) -> onRecorderInfo (mediaRecorder, what, extra);

	public final void confirmCancelAndExit(DialogInterface dialog, int which)
	{
		// The user abandoned the recording, so the partial file is deleted before leaving.
		cancelRecording(true);
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 接收录制短视频存临时放时的目录路径（存放路径参数）
		saveDir = getIntent().getStringExtra("__saveDir__");
		this.setContentView(R.layout.common_short_video_record_activity);

		StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.toolbar), 0.0F);

		// Without a directory a dialog offers only closing, but setup still goes on underneath it.
		if(saveDir == null)
		{
			new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.sdk_general_prompt))
					.setMessage(getResources().getString(R.string.sdk_short_video_dir_not_prepared))
					.setPositiveButton(getResources().getString(R.string.sdk_general_ok), (dialog, which) -> { onNoDirDialogOk (dialog,which); })
					.show();
		}

		// Views can only be looked up after setContentView.
		initViews();
		initListeners();
	}

	public final void onCloseClick(View v)
	{
		finish();
	}

	@Override
	public void onDestroy()
	{
		if(this.recording)
		{
			// Closing mid-recording discards the partial file.
			cancelRecording(true);
		}
		super.onDestroy();
	}

	public final void onRecordControlClick(View v)
	{
		if(v.getId() == R.id.common_short_video_record_ac_record_control)
		{
			if(!this.recording)
    		{
    			beginRecording();
    		}
	    	else
	    	{
	    		stopRecording(false, -1L);
	    	}
		}
	}

	public final void onRecorderInfo(MediaRecorder mediaRecorder, int what, int extra)
	{
		if(what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED)
		{
			Logger.warn(TAG, "【视频录制】到达了最大录制时长（10000ms）");
			// Passes the limit itself rather than measuring, so the duration is exactly 10000 ms.
			stopRecording(true, 10000L);
		}
	}

	public final void onNoDirDialogOk(DialogInterface dialog, int which)
	{
		super.finish();
	}

	public final void enableRecordControl()
	{
		recordControl.setEnabled(true);
	}

	public final void onCameraFailDialogOk(DialogInterface dialog, int which)
	{
		super.finish();
	}

	/**
	 * 短视频录制时相关UI更新的收口方法。
	 */
	public final void updateRecordingUi()
	{
		if(this.recording)
		{
			// 开始读秒
			this.recordTimer.setBase(SystemClock.elapsedRealtime());
			// The base was just reset to now, so the timer counts from zero.
			this.recordTimer.start();

			recordControl.setImageResource(R.drawable.common_short_video_recordvideo_stop);
			// The control stays disabled for one second (re-enabled below), so a second tap cannot
			// stop a recording less than a second old.
			recordControl.setEnabled(false);

			// 启动动画渲染
			recordAnim.setImageResource(R.drawable.common_short_video_recording_animation);
			AnimationDrawable recordingAnim = (AnimationDrawable)recordAnim.getDrawable();
			recordingAnim.start();

			// Created on the UI thread, so enableRecordControl runs there as well.
			Handler handler = new Handler();
			Runnable r = () -> enableRecordControl();
			handler.postDelayed(r, 1000); // 一秒后启用录制结束按钮
		}
		else
		{
			// 停止读秒
			this.recordTimer.stop();

			recordControl.setImageResource(R.drawable.common_short_video_recordvideo_start);
            //播放取景界面UI动画
            recordAnim.setImageResource(R.drawable.common_short_video_recordvideo_start_amination_normal);
		}
	}

    /**
     * 清除相机对象，包括停止预览。
     */
    public final void releaseCamera()
    {
        if (camera != null)
        {
			// Clearing the callback first stops frame delivery before the preview stops; setting
			// camera to null lets later calls skip all of this.
			camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 开始录制
     */
    public final boolean startRecording()
	{
        try
        {
            // The recorder can use the camera only while this process has it unlocked.
            this.camera.unlock();

            setupMediaRecorder();

            this.mediaRecorder.prepare();
            this.mediaRecorder.start();

            return true;
        }
        catch (Exception e)
        {
        	Logger.error(TAG, e.getMessage());
        	if (this.mediaRecorder != null)
        	{
        		this.mediaRecorder.reset();
        		this.mediaRecorder.release();
        		this.mediaRecorder = null;
        	}
        	if (this.camera != null)
        	{
        		this.camera.lock();
        	}
        }

        return false;
	}

	public void beginRecording()
	{
		this.outputPath = this.saveDir + createVideoFileName();

		File file = new File(this.saveDir);
		if (!file.exists())
		{
			file.mkdirs();
		}

		if (startRecording()) {
			this.recording = true;

			this.recordStartTime = System.currentTimeMillis();

			updateRecordingUi();
		} else {

			// Starting failed; OK on this dialog closes the screen.
			new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.sdk_general_prompt))
					.setMessage(R.string.sdk_t_0013)
					.setPositiveButton(getResources().getString(R.string.sdk_general_ok),
							(dialog, which) -> onCameraFailDialogOk (dialog,which)).show();
		}
	}

    /**
     * 释放录制资源。
     */
    public final void releaseMediaRecorder()
	{
        // Removing the error listener first keeps resetRecorder from firing during teardown;
        // mediaRecorder must be non-null, which holds only while recording.
        this.mediaRecorder.setOnErrorListener(null);
        this.mediaRecorder.setPreviewDisplay(null);
        try
        {
            this.mediaRecorder.stop();
        }
        catch (RuntimeException e)
        {
            Logger.error(TAG, "【视频录制】stop时发生异常，原因：" + e.getMessage());
            // The recorder could not finish the file (too little data, or reset after an error),
            // so it holds no video: it is deleted, and stopRecording then hands back no result.
            FileHelper.deleteFile(this.outputPath);
            this.outputPath = null;
        }
        // reset, release and null run whether stop succeeded or not, so each recording frees its
        // recorder.
        this.mediaRecorder.reset();
        this.mediaRecorder.release();
        this.mediaRecorder = null;
	}

}
