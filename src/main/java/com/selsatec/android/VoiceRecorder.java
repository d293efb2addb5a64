package com.selsatec.android;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * 录音：把麦克风录成AMR文件；录音期间每隔一段时间在主线程报告已录时长与音量。
 */
public class VoiceRecorder
{
	private static final long TICK_MS = 200;

	protected final Activity activity;
	private final Handler main = new Handler(Looper.getMainLooper());
	private MediaRecorder mediaRecorder;
	private String filePath;
	private long startTime;
	private long duration;

	private final Runnable ticker = new Runnable()
	{
		@Override
		public void run()
		{
			if(!isRecording())
				return;
			duration = System.currentTimeMillis() - startTime;
			durationChanged(duration);
			int amplitude = 0;
			try
			{
				amplitude = mediaRecorder.getMaxAmplitude();
			}
			catch (Exception ignored)
			{
			}
			volumnCaptured(amplitude * 10 / 32768);
			main.postDelayed(this, TICK_MS);
		}
	};

	public VoiceRecorder(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Starts recording into the file; false when the recorder could not start.
	 */
	public boolean start(String path)
	{
		stop();
		MediaRecorder r = null;
		try
		{
			r = new MediaRecorder();
			r.setAudioSource(MediaRecorder.AudioSource.MIC);
			r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			r.setOutputFile(path);
			r.prepare();
			r.start();
			mediaRecorder = r;
			filePath = path;
			startTime = System.currentTimeMillis();
			duration = 0;
			main.postDelayed(ticker, TICK_MS);
			return true;
		}
		catch (Exception e)
		{
			mediaRecorder = null;
			if(r != null)
				r.release();
			return false;
		}
	}

	/**
	 * Stops recording and returns the file recorded into (null when nothing was recording).
	 */
	public String stop()
	{
		if(mediaRecorder == null)
			return null;
		main.removeCallbacks(ticker);
		duration = System.currentTimeMillis() - startTime;
		try
		{
			mediaRecorder.stop();
		}
		catch (Exception ignored)
		{
		}
		mediaRecorder.release();
		mediaRecorder = null;
		return filePath;
	}

	public boolean isRecording()
	{
		return mediaRecorder != null;
	}

	/** Length of the current (or last) recording in ms. */
	public long getDuration()
	{
		return duration;
	}

	public void resetDuration()
	{
		duration = 0;
	}

	/** Told the recorded length (ms) while recording. */
	public void durationChanged(long millisecond)
	{
	}

	/** Told the input volume (0..10) while recording. */
	public void volumnCaptured(int value)
	{
	}
}
