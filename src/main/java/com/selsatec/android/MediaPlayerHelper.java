package com.selsatec.android;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 提示音的播放（raw资源）。
 */
public class MediaPlayerHelper
{
	private static MediaPlayerHelper instance = null;

	private final Context context;

	private MediaPlayerHelper(Context context)
	{
		this.context = context.getApplicationContext();
	}

	public static synchronized MediaPlayerHelper getInstance(Context context)
	{
		if (instance == null)
			instance = new MediaPlayerHelper(context);
		return instance;
	}

	/** A player for the raw sound, not started yet (null when it can not be opened). */
	public MediaPlayer createPlayer(int rawResId)
	{
		return MediaPlayer.create(context, rawResId);
	}

	/** Plays the raw sound once; the player is released when it ends. */
	public void playSound(int rawResId)
	{
		MediaPlayer player = createPlayer(rawResId);
		if (player == null)
			return;
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
			}
		});
		player.start();
	}
}
