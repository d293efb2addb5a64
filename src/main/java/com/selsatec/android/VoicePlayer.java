/*
 * Plays audio files, holding at most one MediaPlayer in mediaPlayer: playFile stops the current
 * one, then prepares and starts a new one. On natural completion, stop releases the player before
 * the observer is told with update(null, null).
 */
package com.selsatec.android;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.util.Observer;

/**
 * 语音文件播放器：一次播放一个文件，新的播放会先停掉正在播放的；播放自然结束时通知观察者。
 */
public class VoicePlayer
{
	protected Context context;
	/** true: through the loudspeaker, false: through the earpiece. */
	protected boolean useSpeaker;
	protected MediaPlayer mediaPlayer = null;
	protected Observer playCompletedObserver = null;

	public VoicePlayer(Context context, boolean useSpeaker)
	{
		this.context = context;
		this.useSpeaker = useSpeaker;
	}

	public void setPlayCompletedObserver(Observer observer)
	{
		this.playCompletedObserver = observer;
	}

	/** Plays the audio file; false when it could not be opened. */
	public boolean playFile(String path)
	{
		stop();
		MediaPlayer player = new MediaPlayer();
		try
		{
			// The usage picks the output: media plays on the loudspeaker, voice communication on
			// the earpiece.
			player.setAudioAttributes(new AudioAttributes.Builder()
					.setUsage(useSpeaker ? AudioAttributes.USAGE_MEDIA : AudioAttributes.USAGE_VOICE_COMMUNICATION)
					.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
			player.setDataSource(path);
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mp)
				{
					stop();
					if (playCompletedObserver != null)
						playCompletedObserver.update(null, null);
				}
			});
			// prepare blocks until the file is ready; the player is kept only after start
			// succeeds, so a failure leaves mediaPlayer null.
			player.prepare();
			player.start();
			mediaPlayer = player;
			return true;
		}
		catch (Exception e)
		{
			player.release();
			return false;
		}
	}

	public boolean isPlaying()
	{
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	public void stop()
	{
		if (mediaPlayer != null)
		{
			try
			{
				// stop throws IllegalStateException in some states, and release still follows it.
				mediaPlayer.stop();
			}
			catch (IllegalStateException e)
			{
				// not started yet
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void release()
	{
		stop();
		playCompletedObserver = null;
	}
}
